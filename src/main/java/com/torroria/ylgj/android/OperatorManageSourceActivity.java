/*
 * Shows one shipper's goods listings in three tabs and pages through them from the freight data
 * source. The shipper's id, name and phone come from the launching intent. afterCreate builds the
 * adapter in initList, and then setRgClick selects the first tab and loads page one. A tab switch,
 * pull-to-refresh or load-more updates the shared pageNumber, state and type fields, then calls
 * getGoodsList (type 1) or getOftenGoodList (type 2); their callbacks fill or extend the adapter
 * and set the refresh footer and state layout. loadSeq ties each reply to the tab that asked for
 * it, and row buttons open publish screens or take a listing down through mcancelOrder.
 */
package com.torroria.ylgj.android;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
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
import com.torroria.ylgj.adapter.goods.GoodsAdapter;
import com.torroria.ylgj.android.base.BaseActivity;
import com.torroria.ylgj.model.ApiResponResult;
import com.torroria.ylgj.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class OperatorManageSourceActivity extends BaseActivity {

    GoodsAdapter goodsAdapter;
    RelativeLayout mToolbar;
    RadioButton rbSendGoods;
    RadioButton rbSendGoodsHistory;
    RadioButton rbSendGoodsFrequent;
    RadioGroup rgContent;
    RecyclerView rcListview;
    SmartRefreshLayout swipeRefreshLayout;
    CapaLayout stateLayout;
    TextView tvSendBtn;
    Unbinder unbinder;
    /**
     * One-based page to request next; load-more raises it before the request, and a failed
     * load-more lowers it back.
     */
    private int pageNumber = 1;
    /**
     * Rows per page; a reply with fewer rows than this is taken as the last page.
     */
    private int pageSize = 10;
    /**
     * Sent as the state filter by getGoodsList only: "4" on the first tab and empty on the history
     * tab.
     */
    private String state = "";
    /**
     * Goes up by one on every tab switch. A reply to a request made before the switch is dropped.
     */
    private int loadSeq = 0;
    /**
     * Backing list given to the adapter at start and on each tab switch; after a first-page reply
     * the adapter holds the reply's rows instead.
     */
    List<GoodsListResult.DataBean.RowsBean> mlist;
    private String shipperId;
    private String shipperName;
    private String shipperTel;
    public static final String TAG = OperatorManageSourceActivity.class.getSimpleName();

    @Override
    protected int getLayoutId() {
        return R.layout.act_operator_manage_source;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Each extra is null when the launching intent lacks it; shipperId is sent as the
        // request's fbzId and passed on to the publish routes.
        shipperId = getIntent().getStringExtra("shipperId");
        shipperName = getIntent().getStringExtra("shipperName");
        shipperTel = getIntent().getStringExtra("shipperTel");
        // Hidden here until setRgClick selects the first tab, which shows it again.
        tvSendBtn.setVisibility(View.GONE);
        mlist = new ArrayList<>();
        // initList must run first, because setRgClick starts a load whose callback uses
        // goodsAdapter and attaches a tab listener that uses it too.
        initList();
        setRgClick();
    }

    private void setRgClick() {
        // Checked before the listener is attached, so this selection fires no callback, and the
        // explicit load below is the only request for the first tab.
        rgContent.check(R.id.rb_send_goods);
        tvSendBtn.setVisibility(View.VISIBLE);
        state = "4";
        type = 1;
        getGoodsList();
        rgContent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Resets to page one, invalidates replies still in flight for the old tab, and
                // empties the visible list before the new tab's first page arrives. For example, a
                // history reply sent with loadSeq 3 that returns after a switch to the frequent
                // tab has made it 4 is dropped.
                pageNumber = 1;
                loadSeq++;
                mlist.clear();
                goodsAdapter.setNewData(mlist);
                switch (checkedId) {
                    case R.id.rb_send_goods:
                        tvSendBtn.setVisibility(View.VISIBLE);
                        state = "4";
                        type = 1;
                        goodsAdapter.setType(type);
                        getGoodsList();
                        break;
                    case R.id.rb_send_goods_history:
                        state = "";
                        tvSendBtn.setVisibility(View.GONE);
                        type = 1;
                        goodsAdapter.setType(type);
                        getGoodsList();
                        break;
                    // This tab leaves state as it was, since getOftenGoodList sends no state
                    // filter.
                    case R.id.rb_send_goods_frequent:
                        tvSendBtn.setVisibility(View.GONE);
                        type = 2;
                        goodsAdapter.setType(type);
                        getOftenGoodList();
                        break;
                }
            }
        });
    }

    GoodsAdapter goodOftenAdapter;
    /**
     * 1 makes refresh and load-more call getGoodsList, and 2 makes them call getOftenGoodList; it
     * is also given to the adapter and, as a string, to the detail route.
     */
    private int type = 1;

    private void initList() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Row buttons: cancel goes through mcancelOrder, while re-create and modify open the
        // publish route with "2" and "1" plus the row's requirement number and shipperId.
        goodsAdapter = new GoodsAdapter(mlist, new GoodsAdapter.IClick() {
            @Override
            public void cancelOrder(String orderNum, int pos) {
                mcancelOrder(orderNum, pos);
            }

            @Override
            public void reCreatOrder(GoodsListResult.DataBean.RowsBean rowsBean, int pos) {
                SRouter.nav(new PublishRouterPath("2", rowsBean.getRequirementNum(), shipperId));
            }

            @Override
            public void modifyOrder(GoodsListResult.DataBean.RowsBean rowsBean, int pos) {
                SRouter.nav(new PublishRouterPath("1", rowsBean.getRequirementNum(), shipperId));
            }
        });
        goodsAdapter.setType(type);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter != null) {
                    // Casts the tapped row and opens its detail with the requirement number and
                    // the current type, for example "2" on the frequent tab.
                    GoodsListResult.DataBean.RowsBean rowsBean = (GoodsListResult.DataBean.RowsBean) adapter.getData().get(position);
                    SRouter.nav(new SourceDetailRoute(rowsBean.getRequirementNum(), "" + type));
                }
            }
        });
        rcListview.setNestedScrollingEnabled(false);
        rcListview.setLayoutManager(manager);
        rcListview.setAdapter(goodsAdapter);


        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; the load's onError lowers it back if the request
                // fails, so the next load-more asks for the same page again.
                pageNumber++;
                if (type == 1) {
                    getGoodsList();
                } else {
                    getOftenGoodList();
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page one, and the first-page reply then replaces the adapter
                // data through setNewData; loadSeq is not raised here.
                pageNumber = 1;
                mlist.clear();
                if (type == 1) {
                    getGoodsList();
                } else {
                    getOftenGoodList();
                }
            }
        });
    }

    private void getGoodsList() {
        // With no signed-in user id the method returns without sending a request.
        if (TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())) {
            return;
        }
        GoodsListReq req = new GoodsListReq();
        req.setFbzId(shipperId);
        req.setPageSize("" + pageSize);
        req.setPageNum("" + pageNumber);
        req.setState(state);
        // Captures the tab generation when the request is made; onNext compares it with loadSeq to
        // discard replies for a tab the user has since left.
        final int seq = loadSeq;
        bind(getDataLayer().getFreightDataSource().getGoodsList(req)).subscribe(new SimpleNextObserver<GoodsListResult>() {
            @Override
            public void onNext(GoodsListResult result) {
                if (seq != loadSeq) {
                    return;
                }
                swipeRefreshLayout.finishRefresh();
                swipeRefreshLayout.finishLoadMore();
                if (null != result) {
                    if (result.isSuccess()) {
                        if (result.getData().getRows() != null && result.getData().getRows().size() > 0) {
                            stateLayout.toContent();
                            // Fewer rows than pageSize marks the last page and turns load-more
                            // off. For example, 7 rows of 10 ends paging, while exactly 10 keeps
                            // it on even if the next page turns out empty.
                            if (result.getData().getRows().size() < pageSize) {
                                swipeRefreshLayout.setEnableLoadMore(false);
                                swipeRefreshLayout.setNoMoreData(true);
                            } else {
                                swipeRefreshLayout.setEnableLoadMore(true);
                                swipeRefreshLayout.setNoMoreData(false);
                            }
                            // Page one replaces the list; later pages append to it.
                            if (pageNumber == 1) {
                                goodsAdapter.setNewData(result.getData().getRows());
                            } else {
                                goodsAdapter.addData(result.getData().getRows());
                            }
                        } else {
                            // An empty later page leaves the rows already shown and the content
                            // state in place.
                            if (pageNumber == 1) {
                                stateLayout.toEmpty();
                            }
                        }
                    } else {
                        // A reply that is not a success shows its message and switches to the
                        // empty state, whatever the page.
                        ToastUtil.show(result.getMessage());
                        stateLayout.toEmpty();
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                swipeRefreshLayout.finishLoadMore();
                swipeRefreshLayout.finishRefresh();
                // Rolls back only a load-more for the current tab. For example, a failed page 3
                // returns pageNumber to 2, while a failure for an old tab leaves the new tab's
                // page alone.
                if (seq == loadSeq && pageNumber > 1) {
                    pageNumber--;
                }
                stateLayout.toError();
                Log.e(TAG, String.valueOf(e.getMessage()), e);
            }

        });
    }

    private void mcancelOrder(String itemOrderNumber, final int position) {
        // Emits "show" before the request and "hide" in both onNext and onError, so the two events
        // stay paired.
        Apollo.emit("show");
        // Sends state "3" together with the row's order number.
        bind(getDataLayer().getFreightDataSource().updateGoodsState("3", itemOrderNumber)).subscribe(new SimpleNextObserver<ApiResponResult>() {
            @Override
            public void onNext(ApiResponResult result) {
                Apollo.emit("hide");
                if (result.isSuccess()) {
                    showToast("下架成功");
                    // Removes the row at the position reported when its button was tapped.
                    goodsAdapter.remove(position);
                } else {
                    ToastUtil.show(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Apollo.emit("hide");
            }
        });
    }


    /**
     * 获取常用货源
     */
    private void getOftenGoodList() {
        if (TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())) {
            return;
        }
        // Paging, loadSeq checks and footer handling match getGoodsList, but the source is
        // getOftenGoods and no state filter is sent.
        GoodsListReq req = new GoodsListReq();
        req.setFbzId(shipperId);
        req.setPageSize("" + pageSize);
        req.setPageNum("" + pageNumber);
        final int seq = loadSeq;
        bind(getDataLayer().getFreightDataSource().getOftenGoods(req)).subscribe(new SimpleNextObserver<GoodsListResult>() {
            @Override
            public void onNext(GoodsListResult result) {
                if (seq != loadSeq) {
                    return;
                }
                swipeRefreshLayout.finishLoadMore();
                swipeRefreshLayout.finishRefresh();
                if (result != null) {
                    if (result.isSuccess()) {
                        if (result.getData().getRows() != null && result.getData().getRows().size() > 0) {
                            stateLayout.toContent();
                            if (result.getData().getRows().size() < pageSize) {
                                swipeRefreshLayout.setEnableLoadMore(false);
                                swipeRefreshLayout.setNoMoreData(true);
                            } else {
                                swipeRefreshLayout.setEnableLoadMore(true);
                                swipeRefreshLayout.setNoMoreData(false);
                            }
                            if (pageNumber == 1) {
                                goodsAdapter.setNewData(result.getData().getRows());
                            } else {
                                goodsAdapter.addData(result.getData().getRows());
                            }
                        } else {
                            if (pageNumber == 1) {
                                stateLayout.toEmpty();
                            }
                        }
                    } else {
                        ToastUtil.show(result.getMessage());
                        stateLayout.toEmpty();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Unlike getGoodsList, onError here leaves the state layout unchanged.
                super.onError(e);
                swipeRefreshLayout.finishRefresh();
                swipeRefreshLayout.finishLoadMore();
                if (seq == loadSeq && pageNumber > 1) {
                    pageNumber--;
                }
                Log.e(TAG, String.valueOf(e.getMessage()), e);
            }
        });

    }

    /**
     * The view binding wires this as the click handler for both the back view and the send view;
     * send opens the publish route with 0, "5" and the shipper's id, name and phone.
     */
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_send_btn:
                SRouter.nav(new PublishRouterPath(0, "5", shipperId, shipperName, shipperTel));
                break;
        }
    }

}
