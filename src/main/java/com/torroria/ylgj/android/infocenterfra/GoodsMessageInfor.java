/*
 * Shows a paged list of the user's messages in the message center, requested with fromUserId "1",
 * and lets the user open rows or swipe-delete them. Pull-to-refresh, the error and empty views,
 * and the "REFRESH_MESSAGE_STATUS" event each reset pagenum to 1 and call loadat. The load-more
 * callback advances pagenum first and then calls loadat. The reply either replaces the adapter's
 * rows (page 1) or appends to them. Deletes reach deletOneMsg through the adapter's IDelet
 * callback. Each delete request is wrapped in "show" and "hide" events, which
 * MessageCenterActivity turns into a loading dialog.
 */
package com.torroria.ylgj.android.infocenterfra;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.capa.CapaLayout;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.delatemessage.CustomSwipeListView;
import com.torroria.delatemessage.HistoryListViewAdapter;
import com.torroria.delatemessage.SwipeItemView;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.android.AMesssagedelat;
import com.torroria.ylgj.android.BaseFragment;
import com.torroria.ylgj.js.JA;
import com.torroria.ylgj.model.ApiResponResult;
import com.torroria.ylgj.model.message.MsgReq;
import com.torroria.ylgj.model.message.MsgResult;
import com.torroria.ylgj.utils.ToastUtil;
import com.torroria.ylgj.view.MyRefreshLayout;

/**
 * 说明:消息中心->货源消息
 */

public class GoodsMessageInfor extends BaseFragment implements Constants,
        SwipeRefreshLayout.OnRefreshListener, MyRefreshLayout.OnLoadListener, AdapterView.OnItemClickListener {
    View mLayout;
    private MyRefreshLayout swipeRefreshLayout;
    private CapaLayout mStateLayout;
    private HistoryListViewAdapter adapter;
    private Activity activity;
    private CustomSwipeListView customSwipeListView;


    JA mPage0ListData = null;


    /**
     * The 1-based page number sent with each request. The reply handler reads it again when the
     * reply arrives to choose between reset and append, so a change made while a request is
     * pending changes how that reply is applied.
     */
    private int pagenum = 1;
    /**
     * Sent as pageSize. The load-more test in loadat compares the row count with a literal 10,
     * which equals this value.
     */
    private int raws = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // init runs here, so the first page is requested each time the view is created.
        mLayout = inflater.inflate(R.layout.fra_goodsmessageifor, container, false);
        activity = getActivity();
        init();
        return mLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void init() {
        initViews();

        // Posted so the spinner turns on once the view is attached. onRefresh below starts the
        // request right away, without waiting for the post.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        onRefresh();
    }

    /**
     * Reached through the event MessageCenterActivity emits after marking all messages read. It
     * reloads page 1 without turning on the spinner.
     */
    @Receive("REFRESH_MESSAGE_STATUS")
    public void refreshData(){
        pagenum = 1;
        loadat();
    }

    private void initViews() {
        //获得下来刷新数据的加载控件
        swipeRefreshLayout = (MyRefreshLayout) mLayout.findViewById(cn.torroria.wallet.R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setOnLoadListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.bg_orange);

        //设置传递进去的数据和每一个滑动item上的删除点击事件
        customSwipeListView = (CustomSwipeListView) mLayout.findViewById(R.id._lv);

        // The adapter calls back with the row's id and list position when its delete button is
        // pressed. That position is used later to remove the row once the server confirms.
        adapter =new HistoryListViewAdapter(getActivity(), new HistoryListViewAdapter.IDelet() {
            @Override
            public void deletMsg(String id, int position) {
                deletOneMsg(id, position);
            }
        });
        //listView上面添加条目的点击事件：点击进入消息详情页面
        customSwipeListView.setAdapter(adapter);
        customSwipeListView.setOnItemClickListener(this);
        mStateLayout = (CapaLayout) mLayout.findViewById(com.torroria.common.R.id.state_layout);
        // Tapping the error view or the empty view retries from page 1.
        mStateLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });
        mStateLayout.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });

    }

    //消息列表请求
    private void loadat() {

        // Without a user id nothing is requested; the indicators are stopped (after the spinner
        // that init posts) and the state view does not change.
        String userId = ConfigUser.getInstance().getUserId();
        if (userId == null) {
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
            swipeRefreshLayout.setLoading(false);
            return;
        }
        // fromUserId "1" is the only request field that differs from SystemMessage, which sends
        // "0".
        MsgReq req = new MsgReq();
        req.setFromUserId("1");
        req.setId(userId);
        req.setPageNum(pagenum + "");
        req.setPageSize(raws + "");
        bind(getDataLayer().getFreightDataSource().getUserMsg(req))
                .subscribe(new SimpleNextObserver<MsgResult>() {
                    @Override
                    public void onNext(MsgResult result) {
                        // Both indicators stop on every reply, before its content is checked.
                        swipeRefreshLayout.setRefreshing(false);
                        swipeRefreshLayout.setLoading(false);
                        // Only a null reply shows the error view. An unsuccessful reply, or null
                        // data or rows, leaves the list and the state view as they were.
                        if (result != null) {
                            if (result.isSuccess()) {
                                if (result.getData() != null) {
                                    if (result.getData().getRows() != null) {

                                        if (result.getData().getRows().size() > 0) {
                                            mStateLayout.toContent();
                                            // A full page suggests more rows exist: 10 rows allow
                                            // load-more, while 7 rows, for example, turn it off.
                                            if (result.getData().getRows().size() >= 10) {
                                                swipeRefreshLayout.setCanLoadMore(true);
                                            } else {
                                                swipeRefreshLayout.setCanLoadMore(false);
                                            }
                                        } else {
                                            // Zero rows on page 1 shows the empty view; any zero
                                            // page stops paging. The adapter is still updated below.
                                            if (pagenum == 1) {
                                                mStateLayout.toEmpty();
                                            }
                                            swipeRefreshLayout.setCanLoadMore(false);
                                        }
                                        // Page 1 replaces all rows, so a refresh discards pages
                                        // appended earlier; later pages are appended.
                                        if (pagenum == 1) {
                                            //没有数据置空
                                            adapter.resetList(result.getData().getRows());

                                        } else {
                                            adapter.addAll(result.getData().getRows());
                                        }
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        } else {
                            mStateLayout.toError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the indicators are stopped and a later page is asked for again
                        // next time. The list and state view keep what they showed.
                        super.onError(e);
                        swipeRefreshLayout.setRefreshing(false);
                        swipeRefreshLayout.setLoading(false);
                        if (pagenum > 1) {
                            pagenum--;
                        }
                    }
                });
    }

    @Override
    public void onLoad() {
        pagenum++;
        loadat();

    }

    @Override
    public void onRefresh() {
        pagenum = 1;
        loadat();

    }

    /**
     * ListView上面添加条目的点击事件：点击进入消息详情页面
     *
     * @param parent   就是ListView
     * @param view     被点击的View
     * @param position 点击到的条目
     * @param id       id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row view is cast to SwipeItemView. More than 10 pixels of horizontal scroll means
        // its delete area is showing.
        if (((SwipeItemView) view).getScrollX() > 10)
            return;
        //如果点击时侧滑的布局是出于显示的状态，就不进行点击跳转的操作
        MsgResult.DataBean.RowsBean rowsBean = (MsgResult.DataBean.RowsBean) adapter.getItem(position);
        if (rowsBean == null) {
            return;
        }
        // The message state is set to "1" in the list and the list is redrawn before the detail
        // screen opens. AMesssagedelat receives only the row's id, as the "id" extra.
        rowsBean.getMessage().setState("1");
        adapter.notifyDataSetChanged();
        //重新进行条目样式赋值：记得调用notifyDataSetChanged()
        //点击条目的时候，立即进行条目的更新
        Intent intent = new Intent(getActivity(), AMesssagedelat.class);
        intent.putExtra("id", rowsBean.getId());
        startActivity(intent);
    }

    //条目中删除按钮的点击事件处理
    private void deletOneMsg(String id, final int position) {
        // A null or empty id sends nothing and gives no feedback.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // "hide" is emitted in both onNext and onError, closing the dialog that "show" opens.
        Apollo.emit("show");
        bind(getDataLayer().getFreightDataSource().deletMsg(id))
                .subscribe(new SimpleNextObserver<ApiResponResult>() {
                    @Override
                    public void onNext(ApiResponResult result) {
                        Apollo.emit("hide");
                        if (result != null && result.isSuccess()) {
                            ToastUtil.show(result.getMessage());
                            // The position captured at the delete press is removed only after a
                            // successful reply. A failed reply keeps the row and shows no toast.
                            adapter.removeByPosition(position);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Apollo.emit("hide");
                    }
                });
    }

    @Override
    protected String getPageName() {
        return "货源消息";
    }
}
