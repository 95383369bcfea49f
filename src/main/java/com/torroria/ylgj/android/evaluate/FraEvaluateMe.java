/*
 * Lists the comments requested with type "2" from the freight data source, fetching 10 rows per
 * page into a CommentListAdapter created with mode 2. Pull-to-refresh resets the shared page
 * counter to 1 and load-more advances it; both then call requestData, which builds the request
 * from that counter. The response observer stops both refresh indicators, sets the load-more state
 * from the row count, and replaces or appends adapter rows depending on whether page is 1. View
 * fields are filled by ButterKnife in onCreateView and released in onDestroyView.
 */
package com.torroria.ylgj.android.evaluate;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.adapter.orders.comment.CommentListAdapter;
import com.torroria.ylgj.android.BaseFragment;
import com.torroria.ylgj.model.order.comment.CommentListReq;
import com.torroria.ylgj.model.order.comment.CommentListResult;
import com.torroria.ylgj.utils.AppContext;
import com.torroria.ylgj.utils.ToastUtil;

import java.util.ArrayList;

public class FraEvaluateMe extends BaseFragment {

    private View view;
    Unbinder unbinder;
    /**
     * One-based page number sent with the next request.
     */
    private int page = 1;
    /**
     * Page size sent to the server and also the threshold used to detect the last page.
     */
    private int rows = 10;
    private int midx = 0;

    RecyclerView rvDriveList;
    NestedScrollView ssView;
    CommentListAdapter adapter;
    SmartRefreshLayout srlFragmentHomeNewList;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fra_evaluateme, container, false);
        // Binding must come before init, which uses the bound views.
        unbinder = ButterKnife.bind(this, view);
        closeInput();
        init();
        requestData();
        return view;
    }

    private void init() {
        adapter = new CommentListAdapter(getActivity(), new ArrayList(), 2);
        // Vertical scrolling is disabled in the layout manager and nested scrolling is off, so the
        // list does not scroll on its own and scrolling is left to the parent layout.
        LinearLayoutManager manager = new LinearLayoutManager(AppContext.get()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvDriveList.setNestedScrollingEnabled(false);
        rvDriveList.setLayoutManager(manager);
        rvDriveList.setAdapter(adapter);
        srlFragmentHomeNewList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Returning to page 1 makes the response replace the rows instead of appending to
                // them.
                page = 1;
                requestData();
            }
        });
        srlFragmentHomeNewList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so requestData sends the next page number.
                page++;
                requestData();
            }
        });
    }

    private void requestData() {
        String userid = ConfigUser.getInstance().getUserId();
        CommentListReq req = new CommentListReq();
        req.setPageSize(rows + "");
        req.setPageNum(page + "");
        req.setType("2");
        req.setUserid(userid);

        bind(getDataLayer().getFreightDataSource().getCommentList(req)).subscribe(new SimpleNextObserver<CommentListResult>() {
            @Override
            public void onNext(CommentListResult result) {
                // Both finish calls run on every response so whichever indicator is active stops.
                srlFragmentHomeNewList.finishRefresh();
                srlFragmentHomeNewList.finishLoadMore();
                if (result.isSuccess()) {
                    // A null or empty row list leaves the adapter contents and the load-more state
                    // untouched.
                    if (result.getData().getRows() != null && result.getData().getRows().size() > 0) {
                        //判断是否是最后一页
                        if (result.getData().getRows().size() < rows) {
                            srlFragmentHomeNewList.setEnableLoadMore(false);
                            srlFragmentHomeNewList.setEnableRefresh(true);
                            srlFragmentHomeNewList.setNoMoreData(true);
                        } else {
                            srlFragmentHomeNewList.setEnableRefresh(true);
                            srlFragmentHomeNewList.setEnableLoadMore(true);
                            srlFragmentHomeNewList.setNoMoreData(false);
                        }
                        // Page 1 replaces all rows; any later page is appended to what is shown.
                        if (page == 1) {
                            adapter.setNewData(result.getData().getRows());
                        } else {
                            adapter.addData(result.getData().getRows());
                        }
                    }

                } else {
                    // An unsuccessful result shows the server message as a toast and leaves the
                    // list unchanged.
                    ToastUtil.show(result.getMessage());
                }
            }
        });
    }

    /**
     * 关闭虚拟键盘
     */
    protected void closeInput() {
        // Hiding the keyboard is skipped when the window has no decor view yet.
        if (getActivity().getWindow().peekDecorView() != null) {
            KeyboardUtils.hideSoftInput(getActivity());
        }
    }


    @Override
    protected String getPageName() {
        return "评价我的";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the binding throws if unbind runs a second time.
        unbinder.unbind();
    }
}
