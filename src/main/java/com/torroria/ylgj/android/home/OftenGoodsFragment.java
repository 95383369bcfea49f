/*
 * Shows the signed-in user's frequently used goods as a paged list with pull-to-refresh and
 * load-more, and lets each row be deleted, reused for a new publish request or opened in a detail
 * screen. Every load goes through getOftenGoodList, which reads the shared pageNumber: onResume,
 * refresh and a successful delete reset it to 1, while load-more raises it first. A page-1
 * response replaces the adapter's rows and any later page is appended, so pageNumber has to match
 * the page the response belongs to. The list, refresh layout and state layout are bound in
 * onCreateView and are then used by initList and by every response handler.
 */
package com.torroria.ylgj.android.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.router.SRouter;
import com.torroria.android.ylgj.R;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.goods.GoodsListReq;
import com.torroria.common.model.goods.GoodsListResult;
import com.torroria.common.router.ylgj.publish.PublishRouterPath;
import com.torroria.common.router.ylgj.shiporder.SourceDetailRoute;
import com.torroria.ylgj.adapter.sendgoods.OftenGoodsAdapter;
import com.torroria.ylgj.android.base.BaseFragment;
import com.torroria.ylgj.utils.ClickUtils;
import com.torroria.ylgj.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class OftenGoodsFragment extends BaseFragment {
    private Unbinder unbinder;
    RecyclerView rcListview;
    SmartRefreshLayout swipeRefreshLayout;
    CapaLayout stateLayout; //空数据显示的状态布局
    /**
     * Starting row list handed to the adapter; refresh and a successful delete clear it before
     * page 1 is reloaded.
     */
    List<GoodsListResult.DataBean.RowsBean> mlist;
    OftenGoodsAdapter goodsAdapter;
    /**
     * 1-based page to request next; load-more raises it before the call, and a failed call lowers
     * it again but never below 1.
     */
    private int pageNumber = 1;
    /**
     * Used both as the request size and as the last-page test: a page with fewer rows than this
     * means there is no further page.
     */
    private int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_often_goods;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The list must exist before initList runs, because initList passes it to the adapter.
        mlist = new ArrayList<>();
        initList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this fragment reloads from the first page, so the list reflects changes
        // made on other screens.
        pageNumber = 1;
        getOftenGoodList();
    }

    private void initList() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        goodsAdapter = new OftenGoodsAdapter(mlist, new OftenGoodsAdapter.IClick() {
            @Override
            public void deleteSource(String uuid, int position) {
                // Repeated taps within the fast-click window are dropped, so one row is not
                // deleted twice.
                if (ClickUtils.isFastClick()){
                    return;
                }
                deleteOftenSource(uuid);
            }


            // 跳转到创建货源
            @Override
            public void reCreatOrder(GoodsListResult.DataBean.RowsBean item, int position) {
                SRouter.nav(new PublishRouterPath("2",item.getRequirementNum()));
            }
        });

        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (adapter != null) {
                    // The row is read back from the adapter's own data, so the position matches
                    // what is on screen even after pages were appended.
                    GoodsListResult.DataBean.RowsBean item = (GoodsListResult.DataBean.RowsBean) adapter.getData().get(position);
                    SRouter.nav(new SourceDetailRoute(item.getRequirementNum(), 2 + ""));
                }

            }
        });
        rcListview.setNestedScrollingEnabled(false);
        rcListview.setLayoutManager(manager);
        rcListview.setAdapter(goodsAdapter);

        //设置加载更多
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; if the request fails, getOftenGoodList
                // steps it back.
                pageNumber++;
                getOftenGoodList();
            }
        });

        //顶部刷新
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                // The list is emptied before the request, and the page-1 response then replaces
                // the adapter rows.
                mlist.clear();
                getOftenGoodList();
            }
        });

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // initList dereferences rcListview and swipeRefreshLayout, so it needs the bindings made
        // here; onDestroyView releases them again.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void deleteOftenSource(String rid) {
        // Operation code 2 is sent with the row's id; on success the list reloads from page 1, so
        // the removed row disappears.
        bind(getDataLayer().getFreightDataSource()
                .oftenReqOperation(rid, 2))
                .subscribe(new SimpleNextObserver<ApiModel>() {
                    @Override
                    public void onNext(ApiModel apiModel) {
                        hideLoadingDialog();
                        if (apiModel.isSuccess()) {
                            pageNumber = 1;
                            mlist.clear();
                            getOftenGoodList();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                    }
                });
    }

    private void getOftenGoodList() {
        String userId = ConfigModuleCommon.getSUser().getUserId();
        // Without a signed-in user id, no request is sent.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        GoodsListReq req = new GoodsListReq();
        req.setFbzId(ConfigModuleCommon.getSUser().getUserId());
        req.setPageSize(pageSize + "");
        req.setPageNum(pageNumber + "");
        bind(getDataLayer().getFreightDataSource()
                .getOftenGoods(req))
                .subscribe(new SimpleNextObserver<GoodsListResult>() {
                    @Override
                    public void onNext(GoodsListResult goodsListResult) {
                        // Both indicators are finished whatever the response, because either a
                        // refresh or a load-more may have started this call.
                        swipeRefreshLayout.finishLoadMore();
                        swipeRefreshLayout.finishRefresh();
                        if (goodsListResult != null) {
                            if (goodsListResult.isSuccess()) {
                                if (goodsListResult.getData().getRows() != null && goodsListResult.getData().getRows().size() > 0) {
                                    stateLayout.toContent();
                                    //如果返回的数据小于pageSize说明已经到最后一页了
                                    if (goodsListResult.getData().getRows().size() < pageSize) {
                                        swipeRefreshLayout.setEnableLoadMore(false);

                                        swipeRefreshLayout.setNoMoreData(true);//全部加载完成

                                    } else {
                                        swipeRefreshLayout.setEnableLoadMore(true);
                                        swipeRefreshLayout.setNoMoreData(false);
                                    }
                                    // Page 1 replaces the adapter data; later pages are appended
                                    // after it.
                                    if (pageNumber == 1) {

                                        goodsAdapter.setNewData(goodsListResult.getData().getRows());
                                    } else {
                                        goodsAdapter.addData(goodsListResult.getData().getRows());
                                    }
                                } else {
                                    // An empty later page leaves the rows already shown; only an
                                    // empty first page switches to the empty state.
                                    if (pageNumber == 1) {
                                        stateLayout.toEmpty();
                                    }
                                }
                            } else {
                                // An unsuccessful result shows the server message and the empty
                                // state on any page, and steps a load-more page back so that page
                                // is requested again next time.
                                ToastUtil.show(goodsListResult.getMessage());
                                stateLayout.toEmpty();
                                if (pageNumber > 1) {
                                    pageNumber--;
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A network or parse error stops the indicators and steps a load-more page
                        // back. The rows and the state layout keep their current state.
                        swipeRefreshLayout.finishRefresh();
                        swipeRefreshLayout.finishLoadMore();
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                        Log.e("TAG", String.valueOf(e.getMessage()));
                    }
                });
    }
}
