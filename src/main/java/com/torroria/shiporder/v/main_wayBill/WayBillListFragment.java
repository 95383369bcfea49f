/*
 * Shows one tab of the shipper's waybill list. The tab index passed to newInstance picks which
 * adapter fills the RecyclerView. A collapsible app-bar filter offers start place, destination and
 * send-time order. Picked addresses and other app events arrive over the event bus and trigger a
 * reload through the presenter, whose paged results are appended to the adapter.
 */
package com.torroria.shiporder.v.main_wayBill;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.torroria.constants.event.BaseEvent;
import cn.torroria.route.path.pay.event.PayResultEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.ui.BaseFragment;
import com.pelvotia.base.util.StringUtil;
import com.pelvotia.base.util.ViewUtil;
import com.pelvotia.base.widget.SRefreshLayout;
import com.pelvotia.base.widget.recyclerview.adapter.CommonAdapter;
import com.torroria.android.ylgj.R;
import com.torroria.common.event.BuyInsuranceEvent;
import com.torroria.common.event.RefreshEvent;
import com.torroria.common.model.SelectLocationModel;
import com.torroria.common.model.pay.PayMoreInusranceListModel;
import com.torroria.common.router.ylgj.publish.PublishSelectAddressRouterPath;
import com.torroria.common.router.ylgj.shiporder.SourceDetailRoute;
import com.torroria.shiporder.event.SaveOrDelOftenGoodsEvent;
import com.torroria.shiporder.model.OrderCount;
import com.torroria.shiporder.model.WayBillListModel;
import com.torroria.shiporder.v.main.ShipOrderMainContract;
import com.torroria.shiporder.widget.FilterShipOrderView;

import java.util.List;

public class WayBillListFragment extends BaseFragment<WayBillListContract.P> implements WayBillListContract.V, FilterShipOrderView.FilterSelectListener<String> {

    SRefreshLayout refreshLayout;
    AppBarLayout appBarLayout;
    FilterShipOrderView<String> filterView;
    RecyclerView rv;
    /**
     * Created in initRv from the tab index, so it is null until initView runs.
     */
    private CommonAdapter mAdapter;
    /**
     * Tracks whether the filter bar is open. It starts false because initFilterView collapses the
     * bar.
     */
    private boolean mFilterViewIsExpand;
    private int mViewPagerCurrentItem;

    /**
     * The tab index is stored in the arguments, so it survives the fragment being recreated and is
     * read back in initToolbar.
     */
    public static WayBillListFragment newInstance(int currentItem) {
        WayBillListFragment fragment = new WayBillListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("CURRENT_ITEM", currentItem);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initToolbar(View rootView) {
        if (getArguments() != null) {
            // This must run before initView, because initRv picks the adapter type from this
            // index.
            mViewPagerCurrentItem = getArguments().getInt("CURRENT_ITEM");
        }

    }

    @Override
    protected void initView(View rootView) {
        // The presenter is set first because every adapter constructor receives getP().
        setP(new WayBillListPImpl(this));
        initFilterView();
        initRv();
    }

    private void initFilterView() {
        // Collapsed without animation so that the list opens with the filter hidden, in line with
        // mFilterViewIsExpand being false.
        appBarLayout.setExpanded(false, false);
        filterView.setFilterSelectLisener(this);
    }

    private void initRv() {
        rv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        // Index 0 shows current goods, 1 shows history and 2 shows often-sent goods. Any other
        // index falls back to current goods.
        switch (mViewPagerCurrentItem) {
            case 0:
                mAdapter = new AdapterForSendingGoods(getHostActivity(), this, getP());
                break;
            case 1:
                mAdapter = new AdapterForSendGoodsHistory(getHostActivity(), this, getP());
                break;
            case 2:
                mAdapter = new AdapterForOftenSendGoods(getHostActivity(), this, getP());
                break;
            default:
                mAdapter = new AdapterForSendingGoods(getHostActivity(), this, getP());
        }

        mAdapter.bindRefreshLayout(refreshLayout);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null row is ignored. Otherwise the detail screen opens with the item's id and
                // DZ type.
                if (mAdapter.getItem(position) == null) {
                    return;
                }
                WayBillListModel.RowsBean item = (WayBillListModel.RowsBean) mAdapter.getItem(position);
                SRouter.nav(new SourceDetailRoute(item.getId(), item.getDzType()));
            }
        });
        rv.setAdapter(mAdapter);
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        // The filter tabs are filled 300 ms later, while the first data request starts at once.
        rv.postDelayed(new Runnable() {
            @Override
            public void run() {
                createFilterData();
            }
        }, 300);
        refreshData();
    }

    private void refreshData() {
        // With an empty list, a loading view shows and page 1 is requested directly. With rows
        // already shown, the refresh layout runs its own pull-to-refresh instead.
        if (mAdapter.getData().size() == 0) {
            mAdapter.showLoading();
            getP().getData(1);
        } else {
            refreshLayout.autoRefresh(0);
        }
    }

    @Override
    public void onSelectedChangeListener(BaseQuickAdapter<String, BaseViewHolder> adapter, boolean selected, int position, String value) {
        switch (position) {
            case 0://起始地
                // The picker's tag is this tab's index followed by the label. subscribeEvent
                // checks both parts so that only this fragment applies the chosen city.
                SRouter.nav(new PublishSelectAddressRouterPath(getHostFragmentViewPagerCurrentItem() + "起始地", "选择起始地"));
                break;
            case 1://目的地
                SRouter.nav(new PublishSelectAddressRouterPath(getHostFragmentViewPagerCurrentItem() + "目的地", "选择目的地"));
                break;
            case 2://发货时间
                // The send-time tab toggles the presenter's order and reloads at once, with no
                // picker.
                getP().setFilterOrder();
                refreshData();
                break;
            default:
        }
    }

    private void createFilterData() {
        filterView.setTabData(new String[]{"起始地", "目的地", "发货时间"});

    }

    /**
     * Toggles the filter bar. The scroll flags are set first so that the AppBarLayout can animate,
     * and setFilterViewLayoutParams(false) clears them again afterwards.
     */
    public void showFilterView() {
        setFilterViewLayoutParams(true);
        if (mFilterViewIsExpand) {
            appBarLayout.setExpanded(false, true);
        } else {
            appBarLayout.setExpanded(false, false);
            ViewUtil.setVisibility(appBarLayout, true);
            appBarLayout.setExpanded(true, true);
        }
        mFilterViewIsExpand = !mFilterViewIsExpand;
        setFilterViewLayoutParams(false);
    }

    private void setFilterViewLayoutParams(boolean set) {
        final AppBarLayout.LayoutParams lp = (AppBarLayout.LayoutParams) filterView.getLayoutParams();
        if (set) {
            lp.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
            filterView.setLayoutParams(lp);
        } else {
            // After the 300 ms animation the flags are cleared, so the filter no longer scrolls
            // with the list. If the bar has just closed, it is also hidden so it takes no space.
            appBarLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    lp.setScrollFlags(0);
                    filterView.setLayoutParams(lp);
                    if (!mFilterViewIsExpand) {
                        ViewUtil.setVisibility(appBarLayout, false);
                    }
                }
            }, 300);
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.so_fragment_ship_order_list;
    }

    @Override
    public void onResult(boolean success, List<WayBillListModel.RowsBean> newer, Object tag, Object total, Throwable throwable) {
        if (!success) {
            mAdapter.showError(throwable);
        } else {
            // New rows are appended after the existing ones. On failure, the adapter shows the
            // error from the throwable.
            mAdapter.addData(newer);
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getHostFragmentViewPagerCurrentItem() {
        return mViewPagerCurrentItem;
    }

    @Override
    public void deleteOftenSendGoodsResult(boolean result, int pos) {
        // A successful result removes the row at the position the action started from, and a
        // failure leaves the list as it is.
        if (result) {
            if (mAdapter != null) {
                mAdapter.remove(pos);
            }
        }
    }

    @Override
    public void cancelRequirementResult(boolean result, int pos) {
        if (result) {
            if (mAdapter != null) {
                mAdapter.remove(pos);
            }
        }
    }

    @Override
    public void setOrderCountResult(OrderCount orderCount) {

    }

    @Override
    public void setPayInsureList(PayMoreInusranceListModel data) {

    }


    @Override
    public ShipOrderMainContract.V getHostView() {
        // Both host accessors return null until the host activity reference is set, and callers
        // check for null before use.
        return mFragmentActivityShip != null ? (ShipOrderMainContract.V) mFragmentActivityShip.getHostView() : null;
    }

    @Override
    public ShipOrderMainContract.P getHostPresenter() {
        return mFragmentActivityShip != null ? (ShipOrderMainContract.P) mFragmentActivityShip.getHostPresenter() : null;
    }


    @Override
    public void subscribeEvent(BaseEvent event) {
        super.subscribeEvent(event);
        if (event instanceof SaveOrDelOftenGoodsEvent) {
            // Saving or deleting an often-sent item reloads only while the host activity's pager
            // is on item 1. Both event types lead to the same reload.
            if (getHostView() != null && getHostView().getHostActivityVPCurrentItem() == 1 && ((SaveOrDelOftenGoodsEvent) event).isDeleteType()) {
                refreshData();
            } else if (getHostView() != null && getHostView().getHostActivityVPCurrentItem() == 1 && ((SaveOrDelOftenGoodsEvent) event).isSaveType()) {
                refreshData();
            }
        } else if (event instanceof RefreshEvent) {
            refreshData();
        } else if (event instanceof BuyInsuranceEvent) {
            refreshData();
        } else if (event instanceof PayResultEvent && ((PayResultEvent) event).isSuccess()) {
            refreshData();
        } else if (event instanceof SelectLocationModel) {
            SelectLocationModel selectLocationModel = (SelectLocationModel) event;
            String tag = selectLocationModel.getTag();
            // The tag is prefixed with an empty string so that a null tag becomes text and does
            // not throw. The label check then picks the start or arrival filter, and an empty city
            // changes nothing.
            if (("" + tag).contains("" + getHostFragmentViewPagerCurrentItem())) {
                if (tag.contains("起始地")) {
                    // 选择的是起始地
                    if (!StringUtil.isEmpty(selectLocationModel.getCity())) {
                        filterView.setTabData(selectLocationModel.getCity());
                        getP().setFilterStartAddress(selectLocationModel.getCity());
                        refreshData();
                    }
                } else if (tag.contains("目的地")) {
                    if (!StringUtil.isEmpty(selectLocationModel.getCity())) {
                        filterView.setTabData(selectLocationModel.getCity());
                        getP().setFilterArriveAddress(selectLocationModel.getCity());
                        refreshData();
                    }
                }
            }
        }
    }
}
