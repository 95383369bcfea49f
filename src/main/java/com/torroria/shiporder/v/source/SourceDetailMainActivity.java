/*
 * Works as an invisible dispatcher: it shows a loading dialog and asks SDBasePImpl for the source
 * detail of the request id. On success it opens either SDDZGoodsTabActivity or
 * SDNormalGoodsActivity with the same REQ_ID, then finishes itself. Finishing is also tied to the
 * loading dialog, so when the presenter hides that dialog after a failed load, onDismiss closes
 * this screen too.
 */
package com.torroria.shiporder.v.source;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import cn.torroria.wallet.R;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.pelvotia.base.ui.BaseActivity;
import com.torroria.common.router.PathConstants;
import com.torroria.shiporder.model.SourceDetailModel;
import com.torroria.shiporder.v.source.base.SDBaseContract;
import com.torroria.shiporder.v.source.base.SDBasePImpl;
import com.torroria.shiporder.v.source.base.SDBasicInfoAdapter;
import com.torroria.shiporder.v.source.dz_goods.SDDZGoodsTabActivity;
import com.torroria.shiporder.v.source.normal_goods.SDNormalGoodsActivity;

import java.util.List;

/**
 * 该类主要是获取订单所属类型,然后启动相应类型的详情页
 */
public class SourceDetailMainActivity extends BaseActivity<SDBaseContract.P>
        implements SDBaseContract.V, DialogInterface.OnDismissListener, PathConstants {


    /**
     * Filled by the autowired injector from the REQ_TYPE extra.
     */
    @Autowired(name = "REQ_TYPE")
    String mREqType;
    @Autowired(name = "REQ_ID")
    String mReqId;

    @Override
    protected void initView() {
        // The presenter must be set before getData, which calls getP().getData() only when a
        // presenter exists.
        setP(new SDBasePImpl(this));
        ((Dialog) getLoadingDialog()).setOnDismissListener(this);
        getData(false);
    }

    @Override
    public void getData(boolean isRefresh) {
        showLoadingDialog();
        if (getP() != null) {
            getP().getData();
        }
    }

    @Override
    public String getReqId() {
        return mReqId;
    }

    @Override
    public void getDataResult(boolean isOk, SourceDetailModel bean, Object tag, Throwable er) {
        if (isOk) {
            if (bean != null && bean.getReq() != null) {
                Intent intent = new Intent();
                intent.putExtra("REQ_ID", mReqId);
                // isDZGoods selects the tab page, and every other type goes to the normal goods
                // page.
                if (bean.getReq().isDZGoods()) {
                    intent.setClass(getHostActivity(), SDDZGoodsTabActivity.class);
                } else {
                    intent.setClass(getHostActivity(), SDNormalGoodsActivity.class);
                }
                startActivity(intent);
            }
            // Runs on every successful response, even when the body or its req is null, so in that
            // case no detail page opens.
            finish();
        }
    }


    @Override
    protected void initToolbar() {

    }

    @Override
    protected int setLayoutResId() {
        return R.layout.layout_only_transparent_framelayout;
    }

    @Override
    public void showBtnLookMore(boolean show) {

    }

    @Override
    public void setSourceInfoData(List<SDBasicInfoAdapter.E> sourceInfoData) {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        finish();
    }

    @Override
    public void showError(String errorMsg) {

    }
}
