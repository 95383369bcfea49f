/*
 * Shows a full-screen search dialog over freight sources. The user types a keyword into the
 * toolbar input, then taps the right toolbar button or pulls to refresh. The fragment requests one
 * page of matching rows and lists them, and tapping an item opens a source detail route. Paging
 * state lives in pageNumber and size: a refresh resets to page 1 and replaces the adapter data,
 * while load-more advances the page and appends. The state layout switches between loading,
 * content, empty and error views around each request, and the keyboard visibility listener
 * registered at creation is unregistered in onDestroy.
 */
package com.torroria.ylgj.android.orders;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelvotia.base.router.SRouter;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.common.router.ylgj.shiporder.SourceDetailRoute;
import com.torroria.ylgj.android.adapter.SourceListSearchAdapter;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.android.util.RxUtils;
import com.torroria.ylgj.model.SourceListSearchResult;
import com.torroria.ylgj.utils.AppContext;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.ResourceObserver;

import java.util.ArrayList;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

/**
 * The view fields without modifiers are assigned by SourceSearchDialogFragment_ViewBinding and set
 * back to null by its unbind, so code that can run after unbinding must check them.
 */
public class SourceSearchDialogFragment extends BaseFullDialogFragment implements OnRefreshListener, OnLoadMoreListener {
    private EditText etCenter;
    SimpleToolBar toolbar;
    CapaLayout stateLayout;
    RecyclerView recyclerview;
    SmartRefreshLayout refreshLayout;
    MaterialHeader mhHeader;
    Unregistrar unregistrar;
    SourceListSearchAdapter adapter = new SourceListSearchAdapter(new ArrayList<>());
    /**
     * Page size passed as the size argument of every search request.
     */
    private int size = 10;
    /**
     * Page index starting at 1: reset to 1 before every refresh, raised by one before a load-more,
     * and stepped back by one if that load-more fails.
     */
    private int pageNumber = 1;
    /**
     * Named values for the isRefresh argument of query: refresh replaces the list, more appends to
     * it.
     */
    public static final boolean refresh = true;
    public static final boolean more = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_source_search;
    }

    @Override
    protected String getPageName() {
        return "货源搜索";
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Every init step dereferences a bound view, so binding must already be done here;
        // initToolbar also schedules the delayed keyboard opening.
        initKeyboardWatcher();
        initToolbar();
        initStateLayout();
        initRecyclerView();
        initRefreshLayout();
    }

    private void initKeyboardWatcher() {
        unregistrar = KeyboardVisibilityEvent.registerEventListener(getActivity(), new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                // Only the closing transition is acted on, by calling hideSoftKeyboard; an opening
                // event does nothing.
                if (!isOpen) {
                    hideSoftKeyboard();
                }
            }
        });
    }

    private void initToolbar() {
        toolbar.backMode(this, "搜索");
        toolbar.inputMode();
        // Keeps the left, top and bottom padding and sets the right padding to 10 pixels beside
        // the clear icon added next.
        toolbar.getEtCenter().setPadding(toolbar.getEtCenter().getPaddingLeft(), toolbar.getEtCenter().getPaddingTop(), 10, toolbar.getEtCenter().getPaddingBottom());
        // Index 2 of the compound drawables is the right one; the touch listener below reads this
        // drawable's bounds, so it must stay set.
        toolbar.getEtCenter().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_cancel_in_query, 0);
        toolbar.getEtCenter().setHint("请输入查询信息");
        toolbar.getTvRight().setText("搜索");
        toolbar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A search from the button always starts again from page 1 and replaces the list.
                pageNumber = 1;
                query(refresh);
            }
        });
        // Tapping the clear icon on the right of the input clears the text
        toolbar.getEtCenter().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A finger lift counts as a clear tap when its x lies within the right
                    // drawable's width of the input's right edge; with a right of 600 and an icon
                    // 40 wide, an x of 560 or more clears.
                    if (event.getRawX() >= (toolbar.getEtCenter().getRight() - toolbar.getEtCenter().getCompoundDrawables()[2].getBounds().width())) {
                        toolbar.getEtCenter().setText("");
                        hideSoftKeyboard();
                        // Returning true keeps the EditText's own touch handling from running for
                        // this lift; false lets ordinary taps reach it.
                        return true;
                    }
                }
                return false;
            }
        });
        showKeyboard();
    }

    private void initStateLayout() {
        stateLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Opens on the content view, so no loading or empty placeholder shows before the first
        // search.
        stateLayout.toContent();
    }

    private void initRecyclerView() {
        mhHeader.setColorSchemeColors(0xffff8800);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppContext.get());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter parameter shadows the field, so the row is read from the adapter
                // that raised the click. A null row is ignored, and only a click on the child with
                // id ll_item navigates, passing the row's id.
                SourceListSearchResult.RowsBean item = (SourceListSearchResult.RowsBean) adapter.getData().get(position);
                if (item == null) {
                    return;
                }
                if (view.getId() == com.torroria.common.R.id.ll_item) {
                    SRouter.nav(new SourceDetailRoute(item.getId()));
                }
            }
        });
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
    }

    private void hideSoftKeyboard() {
        KeyboardUtils.hideSoftInput(getActivity());
    }

    // Focuses the search input and opens the keyboard after a short delay
    private void showKeyboard() {
        // etCenter is assigned only when this 300 ms countdown completes; query reads the input
        // from the toolbar directly, so it does not rely on this having run first.
        bind(RxUtils.countDownMillisecond(300)).subscribeWith(new ResourceObserver<Integer>() {
            @Override
            public void onNext(Integer integer) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                etCenter = toolbar.getEtCenter();
                etCenter.setFocusable(true);
                etCenter.setFocusableInTouchMode(true);
                etCenter.requestFocus();
                KeyboardUtils.showSoftInput(etCenter);
            }
        });
    }

    private void query(final boolean isRefresh) {
        String userId = ConfigUser.getInstance().getUserId();
        // The keyword is trimmed, so input made only of spaces counts as empty.
        String wd = toolbar.getEtCenter().getText().toString().trim();
        // With no keyword, both indicators are stopped, the list is cleared and no request is
        // sent.
        if (TextUtils.isEmpty(wd)) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
            adapter.setNewData(null);
            adapter.notifyDataSetChanged();
            return;
        }
        if (isRefresh) {
            // Only a refresh shows the full loading view; a load-more keeps the current list
            // visible.
            stateLayout.toLoad();
        }
        bind(getDataLayer().getFreightDataSource().sourceListSearch(userId, pageNumber, size, wd)).subscribe(new Observer<SourceListSearchResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SourceListSearchResult sourceListSearchResult) {
                List<SourceListSearchResult.RowsBean> rows = sourceListSearchResult.getRows();
                // A missing or empty page leaves the adapter data as it is and lets tryShowContent
                // pick the state view.
                if (rows == null || rows.size() == 0) {
                    tryShowContent(isRefresh);
                } else {
                    stateLayout.toContent();
                    // setNewData swaps in the new rows for a refresh, and addData appends a
                    // load-more page after the existing rows.
                    if (isRefresh) {
                        adapter.setNewData(rows);
                    } else {
                        adapter.addData(rows);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Stops the matching indicator first. A failed load-more steps pageNumber back, so
                // from page 2 a load-more asks for 3, fails, returns to 2, and the next load-more
                // asks for 3 again.
                close();
                if (!isRefresh) {
                    pageNumber--;
                }
                stateLayout.toError();
                ToastUtil.show(getActivity(), "请检查您的网络");
            }

            @Override
            public void onComplete() {
                close();
            }

            // Finishes only the indicator that started this request; the null check covers a
            // refreshLayout already cleared by unbind.
            private void close() {
                if (isRefresh) {
                    if (refreshLayout != null)
                        refreshLayout.finishRefresh(true);
                } else {
                    if (refreshLayout != null)
                        refreshLayout.finishLoadMore(true);
                }
            }

            // With rows already listed, an empty load-more keeps them on screen and shows an
            // end-of-list toast, while an empty refresh switches to the empty view; with no rows
            // listed, both cases show the empty view.
            private void tryShowContent(boolean isRefresh) {
                if (adapter.getData().size() != 0) {
                    if (isRefresh) {
                        stateLayout.toEmpty();
                    } else {
                        stateLayout.toContent();
                        ToastUtil.show("我是有底线的!");
                    }
                } else {
                    stateLayout.toEmpty();
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;
        query(refresh);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; query's onError steps it back if the request
        // fails.
        pageNumber++;
        query(more);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the keyboard and unregisters the visibility listener so it is not called once the
        // fragment is destroyed; the null check covers a destroy before afterCreate registered it.
        KeyboardUtils.hideSoftInput(getActivity());
        if (unregistrar != null) {
            unregistrar.unregister();
        }
    }
}
