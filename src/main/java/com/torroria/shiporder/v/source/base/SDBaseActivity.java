/*
 * Shared screen for a source's detail: it reads the request id from the intent, binds an
 * SDBasePImpl presenter, and lists the basic info rows in a RecyclerView through
 * SDBasicInfoAdapter. Loads go through getData, which either shows the full loading state or, for
 * a refresh, lets the pull-to-refresh layout call onRefresh. The presenter reports back through
 * setSourceInfoData, showContent and showError, and the last two also stop the refresh animation.
 * Event bus messages from cancelling, goods receipt, invoices or payment trigger a refresh.
 */
package com.torroria.shiporder.v.source.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.torroria.constants.event.BaseEvent;
import cn.torroria.dialog.TorroRiaDialogAction;
import cn.torroria.route.path.pay.event.PayResultEvent;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelvotia.base.util.DialogUtil;
import com.pelvotia.base.util.ViewUtil;
import com.pelvotia.base.widget.SRefreshLayout;
import com.torroria.android.ylgj.R;
import com.torroria.common.event.RefreshEvent;
import com.torroria.common.router.PathConstants;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;
import com.torroria.shiporder.v.orderDetail.dz_goods.ODDZGoodsPImpl;
import com.torroria.shiporder.widget.dialog.SureReceiveGoodsForDZGoodsBuilder;

import java.util.List;

/**
 * 货源详情
 */
public abstract class SDBaseActivity<P extends SDBaseContract.P> extends BaseToolbarActivity<P>
        implements SDBaseContract.V, OnRefreshListener, PathConstants {

    /**
     * These four views are assigned by SDBaseActivity_ViewBinding and set back to null when it
     * unbinds.
     */
    public SRefreshLayout refreshLayout;
    RecyclerView rvSourceBasicInfo;
    public TextView btnLookMore;
    public TextView btnCancel;

    protected SDBasicInfoAdapter mAdapterSourceBasicInfo;
    /**
     * Read in initToolbar and returned by getReqId, which the presenter uses for every request.
     */
    private String mReqId;

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle(R.string.source_detail);
        // Both branches read the same REQ_ID key, and a missing extra leaves mReqId null.
        if (getIntent().getExtras() != null) {
            mReqId = getIntent().getExtras().getString("REQ_ID");
        } else {
            mReqId = getIntent().getStringExtra("REQ_ID");
        }

    }

    @Override
    protected void initView() {
        super.initView();
        // initBasicInfoRv needs the presenter set first, because the adapter is built with getP().
        setP(new SDBasePImpl(this));
        refreshLayout.setOnRefreshListener(this);
        initBasicInfoRv();
    }

    protected void initBasicInfoRv() {
        rvSourceBasicInfo.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        rvSourceBasicInfo.setNestedScrollingEnabled(false);
        mAdapterSourceBasicInfo = new SDBasicInfoAdapter(getHostActivity(), this, getP());
        rvSourceBasicInfo.setAdapter(mAdapterSourceBasicInfo);
    }

    @Override
    public void getData(boolean isRefresh) {
        if (isRefresh) {
            // autoRefresh starts the refresh animation, and the layout then calls onRefresh, which
            // does the actual load.
            refreshLayout.autoRefresh(0);
        } else {
            showLoading();
            if (getP() != null) {
                getP().getData();
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.btnLookMore) {
            // 展开/闭合 货源基本信息
            if (mAdapterSourceBasicInfo != null) {
                mAdapterSourceBasicInfo.lookMoreInfo();
            }
        } else if (id == cn.torroria.wallet.R.id.btnCancel) {
            DialogUtil.showDialogTitle(getHostActivity(), "确定取消需求？", new TorroRiaDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    // Only the dialog action at index 1 cancels the requirement; any other index
                    // does nothing here.
                    if (index == 1) {
                        getP().cancelRequirement();
                    }
                }
            });
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (getP() != null) {
            getP().getData();
        }
    }

    @Override
    public void onButtonClick(boolean isLeft) {
        super.onButtonClick(isLeft);
        // Retries with a full, non-refresh load.
        getData(false);
    }

    @Override
    public void setSourceInfoData(List<SDBasicInfoAdapter.E> sourceInfoData) {
        if (mAdapterSourceBasicInfo != null) {
            mAdapterSourceBasicInfo.setNewData(sourceInfoData);
        }
    }

    @Override
    public void showContent() {
        super.showContent();
        // Stops the pull-to-refresh animation whether or not the load came from a pull.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);

        refreshLayout.finishRefresh();
    }

    @Override
    public String getReqId() {
        return mReqId;
    }

    @Override
    public void showBtnLookMore(boolean show) {
        ViewUtil.setGone(btnLookMore, show);
    }

    @Override
    public void subscribeEvent(BaseEvent baseEvent) {
        super.subscribeEvent(baseEvent);
        // 是否需要刷新并判断刷新
        if (baseEvent instanceof RefreshEvent && (SDBasePImpl.class.getSimpleName().equals(baseEvent.getType()) || ODDZGoodsPImpl.class.getSimpleName().equals(baseEvent.getType()) || SureReceiveGoodsForDZGoodsBuilder.class.getSimpleName().equals(baseEvent.getType()))) {
            getData(true);
        } else if ("ValueAddedTaxInvoiceDialogFragment".equals(baseEvent.getType())) {
            getData(true);
        } else if (baseEvent instanceof PayResultEvent) {
            // 支付完成，刷新数据页面
            getData(true);
        }
    }

    @Override
    public boolean useEventBus() {
        // Needed for subscribeEvent to receive the refresh and payment events.
        return true;
    }

    @Override
    public void destroyAllView() {
        super.destroyAllView();
        if (mAdapterSourceBasicInfo != null) {
            // Releases the adapter and clears the field, so later calls such as setSourceInfoData
            // and onClick skip it.
            mAdapterSourceBasicInfo.destroy();
            mAdapterSourceBasicInfo = null;
        }
    }
}
