/*
 * Invisible dispatcher screen that loads an order's detail through ODBasePImpl, then opens the
 * DZ-goods or the normal-goods detail activity with the same ORDER_ID and closes itself. Its other
 * view callbacks are empty, because nothing is drawn here besides the loading dialog. Dismissing
 * that dialog also finishes the activity, so a failed load ends the screen once the dialog goes
 * away.
 */
package com.torroria.shiporder.v.orderDetail;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import cn.torroria.wallet.R;

import com.pelvotia.base.ui.BaseActivity;
import com.torroria.shiporder.model.OrderDetailModel;
import com.torroria.shiporder.v.orderDetail.base.ODBaseBasicInfoAdapter;
import com.torroria.shiporder.v.orderDetail.base.ODBaseContract;
import com.torroria.shiporder.v.orderDetail.base.ODBasePImpl;
import com.torroria.shiporder.v.orderDetail.dz_goods.ODDZGoodsActivity;
import com.torroria.shiporder.v.orderDetail.normal_goods.ODNormalGoodsActivity;
import com.torroria.shiporder.v.orderDetail.normal_goods.ODNormalGoodsCyzInfoAdapter;

import java.util.List;

public class OrderDetailMainActivity extends BaseActivity<ODBaseContract.P> implements ODBaseContract.V, DialogInterface.OnDismissListener {

    /**
     * Order id that getBid returns to the presenter and that is forwarded as the ORDER_ID extra.
     */
    String mOrderId;

    @Override
    protected void initToolbar() {

    }

    @Override
    protected int setLayoutResId() {
        return R.layout.layout_only_transparent_framelayout;
    }

    @Override
    protected void initView() {
        // The presenter must be set before getData runs, because getData skips the request when
        // getP is null.
        setP(new ODBasePImpl<ODBaseContract.V>(this));
        ((Dialog) getLoadingDialog()).setOnDismissListener(this);
        getData(false);
    }

    @Override
    public void setBasicInfoListData(List<ODBaseBasicInfoAdapter.E> list) {

    }

    @Override
    public void setAddressInfoListData(List<ODBaseBasicInfoAdapter.E> list) {

    }

    @Override
    public void setCyzInfoListData(List<ODNormalGoodsCyzInfoAdapter.E> list) {

    }

    @Override
    public void showBottomButton(String[] btnStrings, Integer[] colorBack, Integer[] colorText, Integer[] types) {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void getData(boolean refresh) {
        // The loading dialog shown here is the one whose dismissal finishes the screen.
        showLoadingDialog();
        if (getP() != null) {
            getP().getData();
        }
    }

    @Override
    public void getDataResult(boolean success, OrderDetailModel data, Object tag, Throwable tr) {
        // A failed load does nothing here and leaves closing the screen to the dialog's dismiss
        // listener.
        if (success) {
            if (data != null && data.getBidDetail() != null) {
                Intent intent = new Intent();
                intent.putExtra("ORDER_ID", mOrderId);
                // isDZGoods chooses the target screen: true opens ODDZGoodsActivity, false opens
                // ODNormalGoodsActivity.
                if (data.getBidDetail().isDZGoods()) {
                    intent.setClass(getHostActivity(), ODDZGoodsActivity.class);
                } else {
                    intent.setClass(getHostActivity(), ODNormalGoodsActivity.class);
                }
                startActivity(intent);
            }
            // Finishes after any successful result, even one without a bid detail, where no screen
            // is opened.
            finish();
        }
    }

    @Override
    public String getBid() {
        return mOrderId;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        finish();
    }
}
