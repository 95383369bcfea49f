/*
 * Shows the current user's goods listings in a paged list with pull-to-refresh and load-more. When
 * the first page comes back empty, the server rejects the request or the request fails, it also
 * fills a scrolling panel of recent send records and a count banner. Every load goes through
 * getGoodsList, which reads the shared pageNumber: resume, refresh and the SUCCESS_SEND_GOODS
 * event reset it to 1, load-more adds one, and a failed later page steps it back. Row actions
 * either cancel a listing through the freight data source or navigate to publish and detail
 * routes.
 */
package com.torroria.ylgj.android.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.router.SRouter;
import com.torroria.android.ylgj.R;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.goods.GoodsListReq;
import com.torroria.common.model.goods.GoodsListResult;
import com.torroria.common.router.ylgj.publish.PublishRouterPath;
import com.torroria.common.router.ylgj.shiporder.SourceDetailRoute;
import com.torroria.ylgj.adapter.LatestSendInfoListAdapter;
import com.torroria.ylgj.adapter.sendgoods.SendingGoodsAdapter;
import com.torroria.ylgj.android.base.BaseFragment;
import com.torroria.ylgj.android.util.LooperLayoutManager;
import com.torroria.ylgj.model.ApiResponResult;
import com.torroria.ylgj.model.LatestSendInfoListResult;
import com.torroria.ylgj.model.NearCYZNmberresult;
import com.torroria.ylgj.utils.AutoPollRecyclerView;
import com.torroria.ylgj.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SendingGoodsFragment extends BaseFragment {
    /**
     * Rows requested per page; a response with fewer rows than this is taken as the last page.
     */
    private int pageSize = 10;
    RecyclerView rcListview;
    SmartRefreshLayout swipeRefreshLayout;
    CapaLayout stateLayout;

    AutoPollRecyclerView rvLatestSend;

    private Unbinder unbinder;
    /**
     * One-based page index used by the next request; a page 1 result replaces the adapter data and
     * any other page appends to it.
     */
    private int pageNumber = 1;
    private SendingGoodsAdapter goodsAdapter;
    /**
     * Handed to the goods adapter at construction; a pull-to-refresh clears it before page 1 is
     * fetched again.
     */
    private List<GoodsListResult.DataBean.RowsBean> mlist;
    private boolean isLoadNearData = false;

    /**
     * Backs the recent-send adapter and is emptied and refilled on each accepted response.
     */
    private List<LatestSendInfoListResult.DataBean> mLatestSendInfoBeans;
    private LatestSendInfoListAdapter mLatestSendInfoListAdapter;

    TextView tvNearCyzNumbers;

    LinearLayout llNearCyzNumberspanel;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Both lists are created before initList because the two adapters are constructed with
        // them.
        mlist = new ArrayList<>();
        mLatestSendInfoBeans = new ArrayList<>();
        initList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume refetches page 1, so the list is rebuilt whenever the fragment comes back
        // into view.
        pageNumber = 1;
        getGoodsList();
    }


    /**
     * Triggered by an Apollo event with this tag; the payload string is ignored and page 1 is
     * reloaded.
     */
    @Receive("SUCCESS_SEND_GOODS")
    public void reloadData(String string) {
        pageNumber = 1;
        getGoodsList();
    }

    private void initList() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // The row callbacks: cancel goes through mcancelOrder, while re-create and modify open the
        // same publish route with different mode strings and the row's requirement number.
        goodsAdapter = new SendingGoodsAdapter(mlist, new SendingGoodsAdapter.IClick() {
            @Override
            public void cancelOrder(String requirementNum, int position) {
                mcancelOrder(requirementNum,position);
            }

            @Override
            public void reCreatOrder(GoodsListResult.DataBean.RowsBean bean, int position) {
                SRouter.nav(new PublishRouterPath("2",bean.getRequirementNum()));
            }

            @Override
            public void modifyOrder(GoodsListResult.DataBean.RowsBean bean, int position) {
                SRouter.nav(new PublishRouterPath("1",bean.getRequirementNum()));
            }
        });
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter!=null){
                    // position indexes the adapter's current data, so the clicked row's
                    // requirement number opens its detail route.
                    GoodsListResult.DataBean.RowsBean rowsBean = (GoodsListResult.DataBean.RowsBean) adapter.getData().get(position);
                    SRouter.nav(new SourceDetailRoute(rowsBean.getRequirementNum(),"1"));
                }
            }
        });

        rcListview.setNestedScrollingEnabled(false);//禁止滑动
        rcListview.setLayoutManager(manager);
        rcListview.setAdapter(goodsAdapter);
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // The increment happens before the request; onError rolls it back when that page
                // fails.
                pageNumber +=1;
                getGoodsList();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                pageNumber = 1;
                // Clearing mlist first means stale rows are dropped even if the new request never
                // returns data.
                mlist.clear();
                getGoodsList();
            }
        });
        LooperLayoutManager layoutManager = new LooperLayoutManager(getActivity());
        layoutManager.setScrollVertical(true);
        layoutManager.setLooperEnable(false);
        // The recent-send list uses the speed-adjusted linear layout manager nested in
        // AutoPollRecyclerView.
        rvLatestSend.setLayoutManager(
                new AutoPollRecyclerView.ScrollSpeedLinearLayoutManger(
                        getActivity()));
        mLatestSendInfoListAdapter = new LatestSendInfoListAdapter(getActivity(),mLatestSendInfoBeans);
        rvLatestSend.setAdapter(mLatestSendInfoListAdapter);
    }
    /**
     * Marks the listing with the given requirement number through updateGoodsState and, on
     * success, removes the row at position locally rather than reloading the page.
     */
    private void mcancelOrder(String requirementNum,int position) {
        // "show" and "hide" bracket the request; "hide" is emitted in onNext and onError.
        Apollo.emit("show");
        bind(getDataLayer().getFreightDataSource().updateGoodsState("3",requirementNum))
                .subscribe(new SimpleNextObserver<ApiResponResult>() {
                    @Override
                    public void onNext(ApiResponResult apiResponResult) {
                        Apollo.emit("hide");
                        if (apiResponResult.isSuccess()){
                            showToast("下架成功");
                            // If this removes the last visible row, page 1 is fetched again; an
                            // empty page 1 then shows the empty state and loads the fallback
                            // panel.
                            goodsAdapter.remove(position);
                            if (goodsAdapter.getData().size()<=0){
                                pageNumber = 1;
                                getGoodsList();
                            }
                        }else {
                            // On a rejected response the server's message is shown and the row
                            // stays in the list.
                            ToastUtil.show(apiResponResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Apollo.emit("hide");
                    }
                });
    }

    /**
     * The banner is hidden at the start of each load and is shown again only by getNearCyzNumbers.
     * With no user id the method returns before any request, so nothing else on screen changes.
     */
    private void getGoodsList() {
        llNearCyzNumberspanel.setVisibility(View.INVISIBLE);
        if (TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId()))
            return;
        GoodsListReq goodsListReq = new GoodsListReq();
        goodsListReq.setFbzId(ConfigModuleCommon.getSUser().getUserId());
        // Page size and page number are sent as strings, and the state filter is fixed for this
        // list.
        goodsListReq.setPageSize(pageSize + "");
        goodsListReq.setPageNum(pageNumber + "");
        goodsListReq.setState("4");
        bind(getDataLayer().getFreightDataSource().getGoodsList(goodsListReq))
                .subscribe(new SimpleNextObserver<GoodsListResult>() {
                    @Override
                    public void onNext(GoodsListResult goodsListResult) {
                        // Both indicators are stopped on every response, because the same method
                        // serves refresh and load-more.
                        swipeRefreshLayout.finishRefresh();
                        swipeRefreshLayout.finishLoadMore();
                        if (goodsListResult != null){
                            if (goodsListResult.isSuccess()){
                                if (goodsListResult.getData().getRows() != null && goodsListResult.getData().getRows().size()>0){
                                    stateLayout.setVisibility(View.VISIBLE);
                                    stateLayout.toContent();
                                    // Example: at 10 per page, 7 rows on page 3 disable load-more
                                    // and mark no more data; exactly 10 rows keep it on, so if the
                                    // total is a multiple of 10 the next load-more returns no rows
                                    // and is handled by the empty branch below.
                                    if (goodsListResult.getData().getRows().size() < pageSize){
                                        swipeRefreshLayout.setEnableLoadMore(false);
                                        swipeRefreshLayout.setNoMoreData(true);
                                    }else {
                                        swipeRefreshLayout.setEnableLoadMore(true);
                                        swipeRefreshLayout.setNoMoreData(false);
                                    }
                                    if (pageNumber == 1){
                                        goodsAdapter.setNewData(goodsListResult.getData().getRows());
                                    }else {
                                        goodsAdapter.addData(goodsListResult.getData().getRows());
                                    }
                                }else {
                                    // An empty result on a later page leaves the list untouched,
                                    // and pageNumber keeps its incremented value.
                                    if (pageNumber == 1)
                                    {
                                        stateLayout.toEmpty();
                                        getLatestSendInfoList();
                                    }
                                }
                            }else {
                                // A rejected response shows the empty state whatever page was
                                // requested, and also triggers the fallback panel.
                                ToastUtil.show(goodsListResult.getMessage());
                                stateLayout.toEmpty();
                                getLatestSendInfoList();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure, both indicators stop, the error state is shown for page 1
                        // (a later page is stepped back instead), and the fallback content is
                        // still loaded.
                        super.onError(t);
                        swipeRefreshLayout.finishLoadMore();
                        swipeRefreshLayout.finishRefresh();
                        if (pageNumber > 1) {
                            pageNumber -= 1;
                        } else {
                            stateLayout.toError();
                        }
                        // String.valueOf is used so a throwable with a null message still logs.
                        Log.e("TAG", String.valueOf(t.getMessage()), t);
                        getLatestSendInfoList();
                    }
                });
    }

    /**
     * Fills the fallback content by requesting the banner count and the recent-send list at the
     * same time. A response with a non-zero state or null data is ignored, so the previous items
     * stay visible.
     */
    private void getLatestSendInfoList(){
        boolean isAnim = isLoadNearData;
        isLoadNearData = true;
        getNearCyzNumbers();
        bind(getDataLayer().getFreightDataSource().getLatestSendInfoList())
                .subscribe(new SimpleNextObserver<LatestSendInfoListResult>() {
                    @Override
                    public void onNext(LatestSendInfoListResult result) {
                        if (null != result && result.state == 0 && result.data != null) {
                            mLatestSendInfoBeans.clear();
                            mLatestSendInfoBeans.addAll(result.data);
                            // The adapter is given the new item count before auto-scrolling starts
                            // with the top gradual effect.
                            mLatestSendInfoListAdapter.setBeansLength(mLatestSendInfoBeans.size());
                            rvLatestSend.start();
                            rvLatestSend.doTopGradualEffect(1000);
                        }
                    }
                });
    }

    /**
     * Shows the banner with the returned count when the response state is 0 and it has data, and
     * hides it otherwise. Errors go only to SimpleNextObserver's default handling.
     */
    private void getNearCyzNumbers() {
        bind(getDataLayer().getFreightDataSource().getNearCyzNumbers())
                .subscribe(new SimpleNextObserver<NearCYZNmberresult>() {
                    @Override
                    public void onNext(NearCYZNmberresult result) {
                        if (null != result && result.state == 0 && result.data != null) {
                            llNearCyzNumberspanel.setVisibility(View.VISIBLE);
                            tvNearCyzNumbers.setText(result.data.count + "");
                        } else {
                            llNearCyzNumberspanel.setVisibility(View.INVISIBLE);
                        }
                    }
                });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound right after the base class returns the inflated view; the Unbinder is
        // kept so onDestroyView can null those fields again.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null until onCreateView binds them again.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return com.torroria.android.ylgj.R.layout.fragment_sending_goods;
    }
}
