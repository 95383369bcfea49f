/*
 * Lists one tab of freight bills, with pull-to-refresh and paged load-more. newInstance stores the
 * tab index in the arguments. initToolbar reads it back, and changeTabInfo turns it into the type
 * and unloadUrlFlag filters that every request sends to the presenter along with pageNumber.
 * OrderBillListPImpl passes each response to onResult. onResult stops the spinners and decides
 * whether that page replaces the adapter's list or is added to it. Page 1 is requested when the
 * list is first set up, on every onResume and after a login_success event; later pages come only
 * from load-more.
 */
package com.torroria.shiporder.v.main_orderBill;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.torroria.constants.event.BaseEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.lorsalix.apollo.core.contract.ApolloBinder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.ui.BaseFragment;
import com.pelvotia.base.widget.SRefreshLayout;
import com.torroria.android.ylgj.R;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.PathConstants;
import com.torroria.common.router.ylgj.order.OderDetailRouter;
import com.torroria.shiporder.model.FreightResultBean;

import java.util.ArrayList;

public class OrderBillListFragment extends BaseFragment<OrderBillListContract.P>
        implements OrderBillListContract.V, PathConstants {

    /**
     * Number of rows in a full page. A page shorter than this counts as the last one, so load-more
     * is switched off.
     */
    public static final int PAGE_SIZE = 20;
    public static final String TAG = OrderBillListFragment.class.getSimpleName();

    TextView nodata;
    SRefreshLayout refreshLayout;
    RecyclerView rv;

    private ApolloBinder mApolloBinder;

    /**
     * The empty default means tab 0, and any index changeTabInfo does not map, sends no type
     * filter.
     */
    private String type = "";

    private int unloadUrlFlag = 0;

    protected boolean mIsVisibleToUser;
    protected boolean mIsViewInitiated;

    private int mViewPagerCurrentItem;

    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        if (mAdapter != null) {
            mAdapter = null;
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIsViewInitiated = true;
    }

    public OrderBillListFragment() {

    }

    /**
     * newInstance also puts the index in the arguments, and initToolbar reads it from there, so
     * the value survives when the system rebuilds the fragment with the no-argument constructor.
     */
    public OrderBillListFragment(int viewPagerCurrentItem) {
        mViewPagerCurrentItem = viewPagerCurrentItem;
    }

    public static OrderBillListFragment newInstance(int index) {
        OrderBillListFragment f = new OrderBillListFragment(index);
        Bundle bundle = new Bundle();
        bundle.putInt("CURRENT_ITEM", index);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.so_include_only_refresh_rv_layout;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void initToolbar(View view) {
        if (getArguments() != null) {
            mViewPagerCurrentItem = getArguments().getInt("CURRENT_ITEM");
            // changeTabInfo parses the text back to an int, so the index makes a round trip as a
            // decimal string.
            changeTabInfo(mViewPagerCurrentItem + "");
        }
    }

    @Override
    protected void initView(View view) {
        // The presenter must exist before initRv runs, because the last step of initRv asks it for
        // page 1.
        setP(new OrderBillListPImpl(this));
        initRv();
    }

    /**
     * Current page, counted from 1. onLoadMore advances it before the request, and onResult rolls
     * it back when that page fails or comes back without rows.
     */
    private int pageNumber = 1;
    private AdapterOrderList mAdapter;

    private void initRv() {
        rv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        mAdapter = new AdapterOrderList(getHostActivity(), new ArrayList<>());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Skips positions whose item is no longer in the adapter's data.
                if (mAdapter.getItem(position) == null) return;
                FreightResultBean.DataBean.RowsBean item = mAdapter.getItem(position);
                if (item == null) return;
                SRouter.nav(new OderDetailRouter(item.getFreightNum()));
            }
        });
        rv.setAdapter(mAdapter);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Without a user id the presenter sends nothing and never calls onResult, so the
                // spinner must be stopped here or it would keep running.
                if (TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())) {
                    refreshlayout.finishLoadMore();
                    return;
                }
                pageNumber++;
                getP().getData(pageNumber, type, unloadUrlFlag);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())) {
                    refreshlayout.finishRefresh();
                    return;
                }
                // The list is cleared and pageNumber reset to 1, so onResult replaces the rows
                // instead of adding to old ones.
                mAdapter.setNewData(null);
                pageNumber = 1;
                getP().getData(pageNumber, type, unloadUrlFlag);
            }
        });
        if (getP() != null) {
            getP().getData(pageNumber, type, unloadUrlFlag);
        }
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
    }

    @Override
    public void onResult(FreightResultBean bean) {
        // Both indicators are stopped and the empty view hidden before any branch, so every
        // response, good or bad, ends the loading state.
        nodata.setVisibility(View.GONE);
        mAdapter.closeLoadAnimation();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

        if (bean == null) {
            // Undoes the increment from onLoadMore so the next load-more asks for the same page
            // again. For example, a failed page 3 leaves pageNumber at 2.
            if (pageNumber > 1) pageNumber--;
            nodata.setVisibility(View.VISIBLE);
            return;
        }
        if (!bean.isSuccess()) {
            if (pageNumber > 1) pageNumber--;
            nodata.setVisibility(View.VISIBLE);
            ToastUtils.show(bean.getMessage());
            return;
        }

        if (bean != null) {
            if (bean.isSuccess()) {
                if (bean.getData().getRows() != null) {
                    // With PAGE_SIZE 20, a page of 20 rows keeps load-more on and a page of 7 rows
                    // turns it off.
                    if (bean.getData().getRows().size() < PAGE_SIZE) {
                        refreshLayout.setEnableLoadMore(false);
                    } else refreshLayout.setEnableLoadMore(true);

                    // Page 1 replaces the whole list and shows the empty view if it has no rows;
                    // later pages are appended.
                    if (pageNumber == 1) {
                        mAdapter.setNewData(bean.getData().getRows());
                        if (bean.getData().getRows().size() == 0) {
                            nodata.setVisibility(View.VISIBLE);
                        }
                    } else mAdapter.addData(bean.getData().getRows());
                } else if (pageNumber > 1) {
                    pageNumber--;
                }
            } else {
                ToastUtils.show(bean.getMessage());
            }
        }
    }

    @Override
    public void subscribeEvent(BaseEvent event) {
        super.subscribeEvent(event);
        // Reloads from page 1 after a login, since requests made without a user id were skipped.
        if ("login_success".equals(event.getType())) {
            if (getP() != null) {
                pageNumber = 1;
                getP().getData(pageNumber, type, unloadUrlFlag);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Fills nodata, refreshLayout and rv through OrderBillListFragment_ViewBinding;
        // onDestroyView releases the returned Unbinder.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume resets to page 1, so onResult replaces the list with fresh first-page data.
        if (getP() != null) {
            pageNumber = 1;
            getP().getData(pageNumber, type, unloadUrlFlag);
        }
    }

    // Maps the tab index to the type filter and unload flag used in the request
    private void changeTabInfo(String string) {
        // Tab 3 shares type "1" with tab 2 and differs only by unloadUrlFlag 1. An index outside 0
        // to 6 leaves both filters unchanged, and a non-numeric string makes parseInt throw.
        if (TextUtils.isEmpty(string)) return;
        switch (Integer.parseInt(string)) {
            case 0:
                type = "";
                break;
            case 1:
                type = "0";
                break;
            case 2:
                type = "1";
                break;
            case 3:
                type = "1";
                unloadUrlFlag = 1;
                break;
            case 4:
                type = "4";
                break;
            case 5:
                type = "2";
                break;
            case 6:
                type = "3";
                break;
        }
    }
}
