/*
 * Abstract base for order-detail screens: it reads the order id from the intent, sets up the
 * basic-info, address and cyz RecyclerViews, and asks the presenter for the detail on every
 * resume, on pull-to-refresh and after payment or refresh events. The presenter pushes list data
 * and bottom-button specs back through the V methods, and showBottomButton turns the parallel
 * arrays into equal-width buttons whose Integer tags drive onClick. onClick sends each tag to a
 * presenter action or a confirmation dialog. Subclasses supply the presenter and must assign
 * mAdapterOrderBasicInfo, which this class does not create.
 */
package com.torroria.shiporder.v.orderDetail.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.torroria.constants.event.BaseEvent;
import cn.torroria.dialog.TorroRiaDialogAction;
import cn.torroria.route.path.pay.event.PayResultEvent;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.DialogUtil;
import com.pelvotia.base.util.ViewUtil;
import com.pelvotia.base.widget.SRefreshLayout;
import com.torroria.android.ylgj.R;
import com.torroria.common.event.ConfirmToReceiveGoodsEvent;
import com.torroria.common.event.RefreshEvent;
import com.torroria.common.router.ylgj.app.AppDriverLocationRoute;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;
import com.torroria.shiporder.widget.dialog.SureReceiveGoodsBuilder;
import com.torroria.shiporder.widget.dialog.SureReceiveGoodsForDZGoodsBuilder;

import java.util.List;

/**
 * 订单详情-父类
 */
public abstract class ODBaseActivity<P extends ODBaseContract.P> extends
        BaseToolbarActivity<P> implements ODBaseContract, ODBaseContract.V
        , OnRefreshListener {

    /**
     * This class never creates it, so setBasicInfoListData depends on a subclass assigning it
     * first.
     */
    protected ODBaseBasicInfoAdapter mAdapterOrderBasicInfo;
    protected ODBaseAddressInfoAdapter mAdapterAddressInfo;

    /**
     * Order id read from the intent in initToolbar and returned by getBid for the presenter's
     * requests.
     */
    private String mBidId;

    /**
     * Filled by ODBaseActivity_ViewBinding, like the other public view fields below.
     */
    public SRefreshLayout refreshLayout;

    public View parentOrderBasicInfo;
    public RecyclerView rvOrderBasicInfo;

    public RecyclerView rvAddressInfo;

    public RecyclerView rvCyzInfo;

    public LinearLayout btnBottomParent;

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle(R.string.order_detail);
        toolbar.addRightTextButton(R.string.driver_location, com.pelvotia.base.R.id.topbar_right_id_1).setOnClickListener(this);
        // Reads the "ORDER_ID" key from the extras bundle when one exists and from the intent
        // otherwise, so mBidId is set before any getData call.
        if (getIntent().getExtras() != null) {
            mBidId = getIntent().getExtras().getString("ORDER_ID");
        } else {
            mBidId = getIntent().getStringExtra("ORDER_ID");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The refresh listener is registered before any load, so autoRefresh calls from
        // getData(true) reach onRefresh.
        refreshLayout.setOnRefreshListener(this);
        initBasicInfoRv();
        initAddressInfoRv();
        // The address list is the only one that gets its adapter here; the basic-info and cyz
        // setups only configure layout and scrolling.
        initCyzInfoRv();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen returns to the foreground, for example after the payment
        // or comment pages, using the full loading state.
        getData(false);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    protected void initBasicInfoRv() {
        rvOrderBasicInfo.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        rvOrderBasicInfo.setNestedScrollingEnabled(false);
    }

    protected void initAddressInfoRv() {
        rvAddressInfo.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        rvAddressInfo.setNestedScrollingEnabled(false);
        mAdapterAddressInfo = new ODBaseAddressInfoAdapter(getHostActivity(),
                this, getP());
        // isUseEmpty(false) keeps the list blank instead of showing an empty view while there is
        // no data.
        mAdapterAddressInfo.isUseEmpty(false);
        rvAddressInfo.setAdapter(mAdapterAddressInfo);
    }

    protected void initCyzInfoRv() {
        rvCyzInfo.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        rvCyzInfo.setNestedScrollingEnabled(false);
    }

    @Override
    public void getData(boolean isRefresh) {
        // Refresh mode goes through the refresh layout, whose onRefresh then asks the presenter;
        // the other mode shows the loading page and asks the presenter directly.
        if (isRefresh) {
            refreshLayout.autoRefresh(0);
        } else {
            showLoading();
            if (getP() != null) {
                getP().getData();
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (getP() != null) {
            getP().getData();
        }
    }

    @Override
    public void onClick(final View v) {
        super.onClick(v);
        // The toolbar button opens the driver-location route only when a bid detail with a
        // non-empty cyz id exists; otherwise the click does nothing.
        if (v.getId() == com.pelvotia.base.R.id.topbar_right_id_1) {
            // 查看车辆位置
            if(getP().getOrderDetailModel() == null ||
                    getP().getOrderDetailModel().getBidDetail() == null ||
                    TextUtils.isEmpty(getP().getOrderDetailModel().getBidDetail().getCyzId()))return;

            SRouter.nav(new AppDriverLocationRoute(getP().getOrderDetailModel()
                    .getBidDetail().getCyzId(),
                    getP().getOrderDetailModel().getBidDetail().getCyzTel(),
                    getP().getOrderDetailModel().getBidDetail().getBidId(),
                    getP().getOrderDetailModel().getBidDetail().getOrderState() + ""
                    ));

        } else if (v instanceof QMUIAlphaTextView && v.getTag() instanceof Integer) {
            // Bottom buttons carry the matching types value as their tag, set in showBottomButton.
            int tag = (int) v.getTag();
            switch (tag) {
                case BTN_TAG_CANCEL:
                    // 取消订单
                    DialogUtil.showDialogTitle(getHostActivity()
                            , "确定取消订单？", new TorroRiaDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    // The order is cancelled only when the action at index 1 is
                                    // chosen; any other action just closes the dialog.
                                    if (index == 1)
                                        getP().cancelOrder();
                                }
                            });
                    break;
                case BTN_TAG_INSURANCE:
                    break;
                case BTN_TAG_PAY:
                    return;
                case BTN_TAG_SURE_RECEIVE:
                    // 确认收货
                    SureReceiveGoodsBuilder sureReceiveGoodsBuilder
                            = new SureReceiveGoodsBuilder(getHostActivity()
                            , getP().getOrderDetailModel());
                    sureReceiveGoodsBuilder.setTitle("货已收到，是否确认收货?");
                    sureReceiveGoodsBuilder.create().show();
                    break;
                case BTN_TAG_COMPLETE:
                    break;
                case BTN_TAG_COMMENT:
                    // 评价
                    getP().toCommentPage();
                    break;
                case BTN_TAG_CONTRACT:
                    getP().contractCyzDriver();
                    break;
            }
        }
    }

    @Override
    public String getBid() {
        return mBidId;
    }

    @Override
    public void setBasicInfoListData(List<ODBaseBasicInfoAdapter.E> list) {
        mAdapterOrderBasicInfo.setNewData(list);
    }

    @Override
    public void setAddressInfoListData(List<ODBaseBasicInfoAdapter.E> list) {
        mAdapterAddressInfo.setNewData(list);
    }
    @Override
    public void showBottomButton(String[] btnStrings, Integer[] colorBack
            , Integer[] colorText, Integer[] types) {
        // The do/while(false) serves as a block that break can leave early, so every invalid input
        // ends at the hide step below.
        boolean isShowBtnBottomParent = false;
        do {
            // Only btnStrings and colorBack lengths are compared, so colorText and types must each
            // have at least btnStrings.length entries or the loop throws
            // ArrayIndexOutOfBoundsException.
            if (btnStrings == null || colorBack == null
                    || colorText == null || btnStrings.length != colorBack.length) {
                break;
            }
            if (btnStrings.length == 0) {
                break;
            }
            isShowBtnBottomParent = true;
            // Applies the show flag (true here), and the false call after the block handles every
            // path that stops early.
            ViewUtil.setGone(btnBottomParent, isShowBtnBottomParent);
            // Old buttons are removed first so that repeated calls, for example after each reload,
            // do not stack duplicates.
            if (btnBottomParent.getChildCount() > 0) {
                btnBottomParent.removeAllViews();
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Weight 1 on every button splits the row evenly: two buttons get half the width each.
            layoutParams.weight = 1.0f;
            for (int i = 0; i < btnStrings.length; i++) {
                QMUIAlphaTextView btn = new QMUIAlphaTextView(getHostActivity());
                btn.setTextSize(14);
                btn.setTextColor(colorText[i]);
                btn.setGravity(Gravity.CENTER);
                btn.setText(btnStrings[i]);
                btn.setBackgroundColor(colorBack[i]);
                btn.setTag(types[i]);
                btn.setOnClickListener(this);
                // The "已购保险" button is still shown but disabled, so tapping it does nothing.
                if ("已购保险".equals(btnStrings[i])) {
                    btn.setEnabled(false);
                }
                btnBottomParent.addView(btn, layoutParams);
            }
        } while (false);
        if (!isShowBtnBottomParent) {
            ViewUtil.setGone(btnBottomParent, isShowBtnBottomParent);
        }
    }

    @Override
    public void onButtonClick(boolean success) {
        super.onButtonClick(success);
        // Reloads the detail after the base class handles the button result, so status and buttons
        // match the server.
        getData(false);
    }

    @Override
    public void showContent() {
        super.showContent();
        // Ends the pull-to-refresh animation on a successful load as well as on a failed one.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        refreshLayout.finishRefresh();
    }

    @Override
    public void subscribeEvent(BaseEvent event) {
        super.subscribeEvent(event);
        // A payment result reloads, a confirmed receipt closes the screen, and a RefreshEvent
        // reloads only when its type is the simple name of SureReceiveGoodsForDZGoodsBuilder.
        if(event instanceof PayResultEvent){
            // 支付完成的回调
            getData(true);
        }else if(event instanceof ConfirmToReceiveGoodsEvent){
            // 收货成功的回调
            finish();
        }else if(event instanceof RefreshEvent){
            // 收货弹窗通知刷新
            if(SureReceiveGoodsForDZGoodsBuilder.class.getSimpleName().equals(event.getType())){
                getData(true);
            }
        }
    }

    @Override
    public void destroyAllView() {
        super.destroyAllView();
        // Both adapters are destroyed and cleared when present; each null check covers an adapter
        // that was never created.
        if (mAdapterOrderBasicInfo != null) {
            mAdapterOrderBasicInfo.destroy();
            mAdapterOrderBasicInfo = null;
        }

        if (mAdapterAddressInfo != null) {
            mAdapterAddressInfo.destroy();
            mAdapterAddressInfo = null;
        }

    }
}
