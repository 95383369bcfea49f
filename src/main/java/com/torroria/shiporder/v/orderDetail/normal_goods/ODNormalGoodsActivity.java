/*
 * Shows the detail screen of an ordinary-goods order, with a basic-info list and a carrier-bid
 * list on top of the shared order-detail activity. initView attaches an ODNormalGoodsPImpl
 * presenter before the base setup runs. The presenter sends data back through setCyzInfoListData,
 * getResultData and showNoProtectGoodsDialog. A tap on a pay-tagged button calls
 * notBuyInsuranceAndToPay on the presenter. When the order has a sign-seal image URL, a link opens
 * it in the PDF viewer. destroyAllView releases the carrier adapter.
 */
package com.torroria.shiporder.v.orderDetail.normal_goods;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.torroria.constants.event.BaseEvent;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.torroria.android.ylgj.R;
import com.torroria.common.router.PathConstants;
import com.torroria.common.ui.PdfViewerActivity;
import com.torroria.shiporder.model.OrderDetailModel;
import com.torroria.shiporder.v.orderDetail.base.ODBaseActivity;
import com.torroria.shiporder.v.orderDetail.base.ODBaseBasicInfoAdapter;
import com.torroria.shiporder.widget.dialog.InsuranceNotGuaranteedDialog;

import java.io.File;
import java.util.List;

public class ODNormalGoodsActivity extends ODBaseActivity<ODNormalGoodsContract.P> implements ODNormalGoodsContract.V, ODNormalGoodsContract, View.OnClickListener, PathConstants {
    TextView tvOrderAgree;

    private ODNormalGoodsCyzInfoAdapter mAdapterCyzInfo;
    private String url;
    private File mfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
    }

    @Override
    protected void initView() {
        // The presenter is set before super.initView() so that getP() already returns it for any
        // setup the base class runs from there.
        setP(new ODNormalGoodsPImpl(this));
        super.initView();


        tvOrderAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // url is read at click time, so it holds whatever getResultData last stored;
                // before that it is null.
                PdfViewerActivity.start(ODNormalGoodsActivity.this, url, "运输协议");
            }
        });
    }

    @Override
    protected void initBasicInfoRv() {
        super.initBasicInfoRv();
        mAdapterOrderBasicInfo = new ODBaseBasicInfoAdapter(getHostActivity(), this, getP());
        // Turns off the adapter's empty-state view, so the list shows nothing until data arrives.
        mAdapterOrderBasicInfo.isUseEmpty(false);
        rvOrderBasicInfo.setAdapter(mAdapterOrderBasicInfo);
    }

    @Override
    protected void initCyzInfoRv() {
        super.initCyzInfoRv();
        // The adapter gets this activity as V and the current presenter as P; it checks both again
        // on each bind.
        mAdapterCyzInfo = new ODNormalGoodsCyzInfoAdapter(getHostActivity(), this, getP());
        mAdapterCyzInfo.isUseEmpty(false);
        rvCyzInfo.setAdapter(mAdapterCyzInfo);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only QMUIAlphaTextView views whose tag is the Integer BTN_TAG_PAY act here; other clicks
        // are handled only by super.onClick.
        if (v instanceof QMUIAlphaTextView) {
            Object tag = v.getTag();
            if (tag instanceof Integer) {
                int tagId = (int) tag;
                if (tagId == BTN_TAG_PAY) {// 不承保
                    getP().notBuyInsuranceAndToPay();
                }
            }
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.so_activity_order_detail_normal_goods;
    }

    @Override
    public void setCyzInfoListData(List<ODNormalGoodsCyzInfoAdapter.E> list) {
        // Needs initCyzInfoRv to have run and destroyAllView not to have run, since
        // mAdapterCyzInfo is null outside that span.
        mAdapterCyzInfo.setNewData(list);
    }

    @Override
    public void showNoProtectGoodsDialog(String title, List<String> content) {
        InsuranceNotGuaranteedDialog dialog = new InsuranceNotGuaranteedDialog(getHostActivity());
        dialog.show();
        dialog.setTitle(title);
        dialog.setList(content);
    }

    @Override
    public ODNormalGoodsCyzInfoAdapter getCyzInfoAdapter() {
        return mAdapterCyzInfo;
    }

    @Override
    public void getResultData(OrderDetailModel model) {
        // A null or empty URL leaves the link and the stored url unchanged, so a later model with
        // no URL never hides an already shown link.
        if (!TextUtils.isEmpty(model.getSignSealImgUrl())) {
            url = model.getSignSealImgUrl();
            tvOrderAgree.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getDataResult(boolean success, OrderDetailModel data, Object tag, Throwable error) {

    }

    @Override
    public void subscribeEvent(BaseEvent event) {
        super.subscribeEvent(event);
    }

    @Override
    public void destroyAllView() {
        super.destroyAllView();
        // The null check lets destroyAllView run more than once without failing.
        if (mAdapterCyzInfo != null) {
            mAdapterCyzInfo.destroy();
            mAdapterCyzInfo = null;
        }
    }
}
