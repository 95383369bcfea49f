/*
 * Shows the detail screen for a DZ goods order. initView installs an ODDZGoodsPImpl presenter and
 * sets up three lists: basic info, DaiShou info and the Cyz (carrier) card. The presenter sends
 * data back through the V callbacks: the DaiShou rows, the Cyz rows, and the order model whose
 * sign-seal URL turns on the agreement link. onClick routes top-bar, agreement and tagged-button
 * clicks to navigation or to presenter actions. Reject and refuse go through an input dialog that
 * only calls the presenter once a reason has been typed.
 */
package com.torroria.shiporder.v.orderDetail.dz_goods;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.torroria.dialog.TorroRiaDialogAction;

import com.blankj.utilcode.util.ColorUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.pelvotia.base.R;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.StringUtil;
import com.pelvotia.base.util.ViewUtil;
import com.torroria.common.contants.ConstantsWebUrl;
import com.torroria.common.router.WebViewRouterPath;
import com.torroria.common.router.ylgj.app.AppDriverLocationRoute;
import com.torroria.common.ui.PdfViewerActivity;
import com.torroria.shiporder.model.OrderDetailModel;
import com.torroria.shiporder.v.orderDetail.base.ODBaseActivity;
import com.torroria.shiporder.v.orderDetail.base.ODBaseBasicInfoAdapter;
import com.torroria.shiporder.v.orderDetail.normal_goods.ODNormalGoodsCyzInfoAdapter;
import com.torroria.shiporder.widget.dialog.DZRejectOrRefuseReceiveGoodsBuilder;

import java.io.File;
import java.util.List;

public class ODDZGoodsActivity extends ODBaseActivity<ODDZGoodsContract.P> implements ODDZGoodsContract.V {

    /**
     * Holds the sign-seal URL from getResultData, which tvOrderAgree's click opens in
     * PdfViewerActivity; it is only ever assigned a non-empty value.
     */
    String url;

    @Override
    protected void initBasicInfoRv() {
        // The base setup runs first, then its basic-info adapter is replaced by one bound to this
        // view and presenter, with the empty placeholder turned off.
        super.initBasicInfoRv();
        mAdapterOrderBasicInfo = new ODBaseBasicInfoAdapter(getHostActivity(), this, getP());
        mAdapterOrderBasicInfo.isUseEmpty(false);
        rvOrderBasicInfo.setAdapter(mAdapterOrderBasicInfo);
    }

    /**
     * These view fields are package-private so that ODDZGoodsActivity_ViewBinding can assign them
     * and clear them on unbind.
     */
    RecyclerView rvDaiShouInfo;
    View parentDaiShou;
    ImageView ivDaiShouTag;
    TextView tvOrderAgree;
    private ODBaseBasicInfoAdapter mAdapterDaiShouInfo;
    private ODDZGoodsCyzInfoAdapter mAdapterCyzInfo;

    @Override
    protected int setLayoutResId() {
        return com.torroria.android.ylgj.R.layout.so_activity_order_detail_dz_goods;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // The presenter must be set before super.initView(), so any base setup that calls getP()
        // (for example the adapters built with getP()) finds it rather than null.
        setP(new ODDZGoodsPImpl(this));
        super.initView();

        parentOrderBasicInfo.setBackgroundColor(ColorUtils.getColor(R.color.transparent));
        // The DaiShou list is built here rather than in the base class, after the base views
        // exist.
        initDaiShouInfoRv();

        tvOrderAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PdfViewerActivity.start(ODDZGoodsActivity.this,url,"运输协议");
            }
        });

    }

    @Override
    public void destroyAllView() {
        // Nulling the adapter after destroy() means a repeated call skips the destroy step.
        super.destroyAllView();
        if (mAdapterCyzInfo != null) {
            mAdapterCyzInfo.destroy();
            mAdapterCyzInfo = null;
        }
    }

    File file;

    /**
     * The DaiShou rows reuse ODBaseBasicInfoAdapter but get their own adapter instance and
     * vertical LinearLayoutManager, so they do not share rows with the basic-info list.
     */
    private void initDaiShouInfoRv() {
        rvDaiShouInfo.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        mAdapterDaiShouInfo = new ODBaseBasicInfoAdapter(getHostActivity(),
                this, getP());
        mAdapterDaiShouInfo.isUseEmpty(false);
        rvDaiShouInfo.setAdapter(mAdapterDaiShouInfo);
    }

    @Override
    protected void initCyzInfoRv() {
        // Like initBasicInfoRv, the base setup runs first and then a DZ-specific Cyz adapter
        // replaces the list's adapter; destroyAllView later releases it.
        super.initCyzInfoRv();
        mAdapterCyzInfo = new ODDZGoodsCyzInfoAdapter(getHostActivity(), this, getP());
        mAdapterCyzInfo.isUseEmpty(false);
        rvCyzInfo.setAdapter(mAdapterCyzInfo);
    }

    /**
     * Base handling runs first; then the click is matched by view id, and otherwise by an Integer
     * tag on a QMUIAlphaTextView action button.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vid = v.getId();
        if (vid == R.id.topbar_right_id_1) {
            // Every link of the chain is null-checked, and the Cyz id must be non-empty before
            // navigating. The order state is passed as text, so state 3 becomes "3".
            if (getP().getOrderDetailModel() != null && getP().getOrderDetailModel().getBidDetail() != null && !TextUtils.isEmpty(getP().getOrderDetailModel().getBidDetail().getCyzId())) {
                SRouter.nav(new AppDriverLocationRoute(getP().getOrderDetailModel().getBidDetail().getCyzId(), getP().getOrderDetailModel().getBidDetail().getCyzTel(), getP().getOrderDetailModel().getBidDetail().getBidId(), getP().getOrderDetailModel().getBidDetail().getOrderState() + ""));
            }
        } else if (vid == com.torroria.android.ylgj.R.id.tvDaiShouAgreement) {
            SRouter.nav(new WebViewRouterPath("运费代收协议",
                    ConstantsWebUrl.FREIGHT_MONEY_DAI_SHOU_AGREEMENT_URL,
                    null, true));
        } else if (v instanceof QMUIAlphaTextView) {
            // Action buttons carry a BTN_TAG_* Integer as their tag; a button without an Integer
            // tag does nothing here.
            if (v.getTag() instanceof Integer) {
                int stateTag = (int) v.getTag();
                switch (stateTag) {
                    case BTN_TAG_PAY:
                        if (getP() == null) {
                            return;
                        }
                        getP().notBuyInsuranceAndToPay();
                        break;
                    case BTN_TAG_DZ_GOODS_CONFIRM_RECEIVE:
                        if (getP() == null) {
                            return;
                        }
                        getP().dzGoodsConfirmReceiveGoods();
                        break;
                    case BTN_TAG_DZ_GOODS_REJECT:
                        if (getP() == null) {
                            return;
                        }
                        // The reject dialog keeps its builder in scope so the confirm action can
                        // read the typed reason. An empty reason shows the builder's hint as a
                        // toast and returns before dismiss(), so the dialog stays open.
                        DZRejectOrRefuseReceiveGoodsBuilder builder = new DZRejectOrRefuseReceiveGoodsBuilder(getHostActivity());
                        builder.addAction(R.string.cancel, new TorroRiaDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        }).addAction(R.string.sure_d, new TorroRiaDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                if (StringUtil.isEmpty(builder.getInputText())) {
                                    showToast(builder.getHint());
                                    return;
                                }
                                dialog.dismiss();
                                // getP() is read again at confirm time; the null check above only
                                // covered the moment the button was tapped.
                                getP().dzGoodsRejectOrRefuseReceiveGoods(builder.getInputText());
                            }

                        }).create().show();
                        break;
                    case BTN_TAG_DZ_GOODS_REFUSE_RECEIVE:
                        if (getP() == null) {
                            return;
                        }
                        // The refuse dialog is the reject flow with the builder created in mode 2;
                        // both end in the same presenter call with the typed reason.
                        DZRejectOrRefuseReceiveGoodsBuilder builder1 = new DZRejectOrRefuseReceiveGoodsBuilder(getHostActivity(), 2);
                        builder1.addAction(R.string.cancel, new TorroRiaDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        }).addAction(R.string.sure_d, new TorroRiaDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                if (StringUtil.isEmpty(builder1.getInputText())) {
                                    showToast(builder1.getHint());
                                    return;
                                }
                                dialog.dismiss();
                                getP().dzGoodsRejectOrRefuseReceiveGoods(builder1.getInputText());

                            }
                        }).create().show();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void setBasicInfoListData(List<ODBaseBasicInfoAdapter.E> listData) {
        super.setBasicInfoListData(listData);
    }

    @Override
    public void setDaiShouInfoListData(List<ODBaseBasicInfoAdapter.E> listData) {
        // The list must be non-null. Section visibility follows whether it has entries, and an
        // empty list leaves the adapter's previous rows untouched.
        ViewUtil.setGone(parentDaiShou, listData.size() > 0);
        if (listData.size() > 0) {
            mAdapterDaiShouInfo.setNewData(listData);
        }
        // The DaiShou tag icon follows the presenter's isDaiShouOrder() rather than the list
        // contents.
        ViewUtil.setGone(ivDaiShouTag, getP().isDaiShouOrder());
    }

    @Override
    public void setCyzInfoListData(List<ODNormalGoodsCyzInfoAdapter.E> listData) {
        // Replaces all Cyz rows at once; initCyzInfoRv must have run, or mAdapterCyzInfo is null
        // here.
        mAdapterCyzInfo.setNewData(listData);
    }

    @Override
    public void getResultData(OrderDetailModel orderDetailModel) {
        // Only a non-empty URL updates url and reveals the agreement text. An empty one leaves the
        // earlier URL and visibility as they were.
        if (!TextUtils.isEmpty(orderDetailModel.getSignSealImgUrl())) {
            url = orderDetailModel.getSignSealImgUrl();
            tvOrderAgree.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getDataResult(boolean isSuccess, OrderDetailModel content, Object tag, Throwable throwable) {

    }
}
