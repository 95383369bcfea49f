/*
 * Shows the system-message list of the message center, requesting pages with fromUserId "0"
 * through the same adapter, paging and delete flow as the goods list. pagenum starts at 1.
 * Refresh, retry from the state views and the "REFRESH_MESSAGE_STATUS" event set it back to 1, and
 * load-more increments it. loadat then sends one request, whose reply either replaces the
 * adapter's rows on page 1 or appends them. Rows can be opened, which updates them locally and
 * starts AMesssagedelat. They can also be swiped and deleted, with "show" and "hide" events around
 * the delete request.
 */
package com.torroria.ylgj.android.infocenterfra;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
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
import com.torroria.ylgj.model.ApiResponResult;
import com.torroria.ylgj.model.message.MsgReq;
import com.torroria.ylgj.model.message.MsgResult;
import com.torroria.ylgj.utils.ToastUtil;
import com.torroria.ylgj.view.MyRefreshLayout;

public class SystemMessage extends BaseFragment implements Constants,
        SwipeRefreshLayout.OnRefreshListener, MyRefreshLayout.OnLoadListener, AdapterView.OnItemClickListener {
    View mLayout;
    private CustomSwipeListView lv;
    private MyRefreshLayout swipeRefreshLayout;
    private HistoryListViewAdapter adapter;
    /**
     * The current 1-based page. The reply handler reads it when the reply arrives, so it decides
     * between reset and append and whether to step back.
     */
    private int pagenum = 1;
    /**
     * Rows asked for per page. The load-more test compares the row count with a literal 10, which
     * equals this value.
     */
    private int pageSize = 10;
    private String TAG = "SystemMessage";
    private CapaLayout mStateLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mLayout = inflater.inflate(R.layout.fra_systemmessageinfo, container, false);
        // Looked up before init, because initViews attaches the adapter to this list.
        lv = (CustomSwipeListView) mLayout.findViewById(R.id._lv);


        init();

        return mLayout;
    }


    private void init() {

        initViews();

        // Posting lets the spinner appear once the view is laid out. The request from onRefresh
        // starts right away.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        onRefresh();


    }
    /**
     * Runs when mark-all-read succeeds in MessageCenterActivity and reloads page 1 without the
     * spinner.
     */
    @Receive("REFRESH_MESSAGE_STATUS")
    public void refreshData(){
        pagenum = 1;
        loadat();
    }

    private void initViews() {

        swipeRefreshLayout = (MyRefreshLayout) mLayout.findViewById(cn.torroria.wallet.R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setOnLoadListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.bg_orange);


        // Delete presses on a row come back here with the row's id and position.
        adapter = new HistoryListViewAdapter(getActivity(), new HistoryListViewAdapter.IDelet() {
            @Override
            public void deletMsg(String id, int position) {
                deletOneMsg(id, position);
            }
        });
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        mStateLayout = (CapaLayout) mLayout.findViewById(com.torroria.common.R.id.state_layout);
        // Both the error view and the empty view act as a retry from page 1.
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

    private void loadat() {

        String userId = ConfigUser.getInstance().getUserId();
        // Without a user id nothing is requested; the indicators are stopped (after the spinner
        // that init posts).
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
        MsgReq req = new MsgReq();
        // fromUserId "0" is the only request field that differs from the goods list.
        req.setFromUserId("0");
        req.setId(userId);
        req.setPageNum(pagenum + "");
        req.setPageSize(pageSize + "");

        bind(getDataLayer().getFreightDataSource().getUserMsg(req))
                .subscribe(new SimpleNextObserver<MsgResult>() {
                    @Override
                    public void onNext(MsgResult result) {
                        swipeRefreshLayout.setRefreshing(false);
                        swipeRefreshLayout.setLoading(false);
                        // A null or unsuccessful reply for a later page steps pagenum back, so the
                        // next load-more asks for the same page again. For example, a failed page
                        // 3 leaves pagenum at 2.
                        if ((result == null || !result.isSuccess()) && pagenum > 1) {
                            pagenum--;
                        }
                        // Only a null reply shows the error view. An unsuccessful reply, or
                        // missing data or rows, leaves the list and the state view unchanged.
                        if (result != null) {
                            if (result.isSuccess()) {
                                if (result.getData() != null) {
                                    if (result.getData().getRows() != null) {
                                        if (result.getData().getRows().size() > 0) {
                                            mStateLayout.toContent();
                                            // A page of 10 rows enables load-more; a page of 4
                                            // rows, for example, disables it.
                                            if (result.getData().getRows().size() >= 10) {
                                                swipeRefreshLayout.setCanLoadMore(true);
                                            } else {
                                                swipeRefreshLayout.setCanLoadMore(false);
                                            }
                                        } else {
                                            // Zero rows on page 1 shows the empty view; any zero
                                            // page turns paging off.
                                            if (pagenum == 1) {
                                                mStateLayout.toEmpty();
                                            }
                                            swipeRefreshLayout.setCanLoadMore(false);
                                        }
                                        // Page 1 replaces all rows, so a refresh discards appended
                                        // pages; later pages append.
                                        if (pagenum == 1) {
                                            //初始化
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
                        // On error the indicators stop and a later page number steps back. Rows and
                        // state view are kept.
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

    /*
       要点击进入详情页面，需满足 scrollX 不大于10
       */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row view must be a SwipeItemView. More than 10 pixels of horizontal scroll means its
        // delete area is open.
        if (((SwipeItemView) view).getScrollX() > 10)
            return;
        //如果点击时侧滑的布局是出于显示的状态，就不进行点击跳转的操作
        MsgResult.DataBean.RowsBean rowsBean = (MsgResult.DataBean.RowsBean) adapter.getItem(position);
        if (rowsBean == null) {
            return;
        }
        // The message state is set to "1" in the list and the list is redrawn before
        // AMesssagedelat starts with the row's id as the "id" extra.
        rowsBean.getMessage().setState("1");
        adapter.notifyDataSetChanged();
        Intent intent = new Intent(getActivity(), AMesssagedelat.class);
        intent.putExtra("id", rowsBean.getId());
        startActivity(intent);

    }

    private void deletOneMsg(String id, final int position) {
        // A null or empty id sends nothing.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        Log.e(TAG, id + "-------" + position);
        // MessageCenterActivity shows its loading dialog on "show". "hide" is emitted in both
        // onNext and onError.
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
        return "系统消息";
    }
}
