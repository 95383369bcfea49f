// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): a vertical layout that holds one content view,
// shows a header while refreshing and a footer while loading more, and calls its listeners. Pull down at the top
// of the content to refresh; reaching the end of a RecyclerView/ListView content (or pulling up there) loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private RefreshHeader mHeader;
    private View mHeaderView;
    private View mContent;
    private TextView mFooter;
    private RefreshState mState = RefreshState.None;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mLoadMoreSet = false;
    private boolean mEnableAutoLoadMore = true;
    private boolean mNoMoreData = false;
    private float mDownY;
    private boolean mDragging;
    private final int mTouchSlop;
    private final Kernel mKernel = new Kernel();

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private class Kernel implements RefreshKernel {
        @Override
        public RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mHeader == null) {
                mHeader = (RefreshHeader) child;
                mHeaderView = child;
            } else if (mContent == null && !(child instanceof RefreshHeader)) {
                mContent = child;
            }
        }
        arrange();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mContent == null && child != mHeaderView && child != mFooter && !(child instanceof RefreshHeader)) {
            mContent = child;
            watchContent();
        }
    }

    /** header on top (hidden until refreshing), content filling the rest, footer at the bottom */
    private void arrange() {
        if (mHeaderView == null) {
            mHeaderView = defaultHeader();
        }
        if (mHeaderView.getParent() != this) {
            if (mHeaderView.getParent() instanceof ViewGroup) ((ViewGroup) mHeaderView.getParent()).removeView(mHeaderView);
            addView(mHeaderView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else if (indexOfChild(mHeaderView) != 0) {
            removeView(mHeaderView);
            addView(mHeaderView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // In this stub the header is only shown or hidden and the content never moves, unlike the
        // library, which slides the header and the content with the drag.
        mHeaderView.setVisibility(mState == RefreshState.Refreshing ? VISIBLE : GONE);
        if (mHeader != null) {
            // Both heights are passed as 0 here, while the library passes the header's measured
            // height and its maximum drag height.
            mHeader.onInitialized(mKernel, 0, 0);
        }
        if (mContent != null) {
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);
            mContent.setLayoutParams(lp);
            watchContent();
        }
        if (mFooter == null) {
            mFooter = new TextView(getContext());
            mFooter.setGravity(Gravity.CENTER);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            mFooter.setPadding(pad, pad, pad, pad);
            mFooter.setVisibility(GONE);
            addView(mFooter, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else if (indexOfChild(mFooter) != getChildCount() - 1) {
            removeView(mFooter);
            addView(mFooter);
        }
    }

    private View defaultHeader() {
        LinearLayout header = new LinearLayout(getContext());
        header.setGravity(Gravity.CENTER);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        header.setPadding(pad, pad, pad, pad);
        ProgressBar bar = new ProgressBar(getContext());
        header.addView(bar, new LayoutParams((int) (24 * getResources().getDisplayMetrics().density),
                (int) (24 * getResources().getDisplayMetrics().density)));
        TextView text = new TextView(getContext());
        text.setText("正在刷新...");
        text.setPadding(pad, 0, 0, 0);
        header.addView(text);
        return header;
    }

    private boolean watching;

    private void watchContent() {
        if (watching || mContent == null) return;
        // Only RecyclerView and AbsListView content are watched for reaching the end, so any other
        // content loads more only by pulling up, whereas the library detects the bottom of any
        // scrollable content.
        if (mContent instanceof RecyclerView) {
            watching = true;
            ((RecyclerView) mContent).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) reachedEnd();
                }
            });
        } else if (mContent instanceof AbsListView) {
            watching = true;
            ((AbsListView) mContent).setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int first, int visible, int total) {
                    if (total > 0 && first + visible >= total && view.canScrollVertically(-1)
                            && !view.canScrollVertically(1)) {
                        reachedEnd();
                    }
                }
            });
        }
    }

    private void reachedEnd() {
        if (mEnableAutoLoadMore) autoLoadMore();
    }

    // ------------------------------------------------------------------ touch: pull down / pull up

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mDownY;
                if (mState != RefreshState.None) break;
                if (dy > mTouchSlop && isEnableRefresh() && !canContentScroll(-1)) {
                    mDragging = true;
                    setState(RefreshState.PullDownToRefresh);
                    return true;
                }
                // Pulling up only starts load-more once it is released past the threshold, and no
                // footer follows the finger as it does in the library.
                if (-dy > mTouchSlop && isEnableLoadMore() && !mNoMoreData && !canContentScroll(1)) {
                    mDragging = true;
                    return true;
                }
                break;
            }
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) return super.onTouchEvent(ev);
        float dy = ev.getY() - mDownY;
        float threshold = 60 * getResources().getDisplayMetrics().density;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dy > 0 && mHeader != null) {
                    // onReleasing is never called in this stub, while the library reports the
                    // offset to it as the header springs back.
                    mHeader.onPulling(Math.min(1f, dy / threshold), (int) dy, (int) threshold, (int) threshold);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (dy > 0) {
                    if (dy >= threshold && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startRefresh();
                    } else {
                        setState(RefreshState.None);
                    }
                } else if (-dy >= threshold && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    autoLoadMore();
                }
                return true;
            default:
                return true;
        }
    }

    private boolean canContentScroll(int direction) {
        return mContent != null && mContent.canScrollVertically(direction);
    }

    // ------------------------------------------------------------------ states

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) return;
        mState = state;
        if (mHeader != null && (state.isHeader() || old.isHeader())) {
            mHeader.onStateChanged(this, old, state);
        }
    }

    private void startRefresh() {
        if (mState != RefreshState.PullDownToRefresh) setState(RefreshState.PullDownToRefresh);
        setState(RefreshState.RefreshReleased);
        if (mHeader != null) mHeader.onReleased(this, mHeaderView.getHeight(), 0);
        setState(RefreshState.Refreshing);
        mHeaderView.setVisibility(VISIBLE);
        if (mHeader != null) mHeader.onStartAnimator(this, mHeaderView.getHeight(), 0);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            finishRefresh(3000);
        }
    }

    @Override
    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    @Override
    public boolean autoRefresh(int delayed) {
        if (mState != RefreshState.None || !mEnableRefresh) return false;
        setState(RefreshState.PullDownToRefresh);
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.PullDownToRefresh) startRefresh();
            }
        };
        if (delayed > 0) postDelayed(r, delayed);
        else post(r);
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (mState != RefreshState.None || !isEnableLoadMore() || mNoMoreData) return false;
        setState(RefreshState.Loading);
        mFooter.setText("正在加载...");
        mFooter.setVisibility(VISIBLE);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        } else {
            finishLoadMore(2000);
        }
        return true;
    }

    private void doFinishRefresh(boolean success, boolean noMoreData) {
        if (mState != RefreshState.Refreshing && mState != RefreshState.PullDownToRefresh) {
            if (noMoreData) setNoMoreData(true);
            return;
        }
        setState(RefreshState.RefreshFinish);
        int wait = mHeader != null ? mHeader.onFinish(this, success) : 0;
        Runnable hide = new Runnable() {
            @Override
            public void run() {
                mHeaderView.setVisibility(GONE);
                if (mState == RefreshState.RefreshFinish) setState(RefreshState.None);
            }
        };
        if (wait > 0) postDelayed(hide, wait);
        else hide.run();
        if (noMoreData) setNoMoreData(true);
    }

    private void doFinishLoadMore(boolean success, boolean noMoreData) {
        if (mState == RefreshState.Loading) {
            setState(RefreshState.LoadFinish);
            setState(RefreshState.None);
        }
        if (noMoreData) {
            setNoMoreData(true);
        } else if (mFooter != null && !mNoMoreData) {
            mFooter.setVisibility(success ? GONE : VISIBLE);
            mFooter.setText(success ? "" : "加载失败");
        }
    }

    private void later(int delayed, Runnable r) {
        if (delayed > 0) postDelayed(r, delayed);
        else r.run();
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0, true);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed, final boolean success) {
        later(delayed, new Runnable() {
            @Override
            public void run() {
                doFinishRefresh(success, false);
            }
        });
        return this;
    }

    @Override
    public RefreshLayout finishRefreshWithNoMoreData() {
        doFinishRefresh(true, true);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0, true, false);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        return finishLoadMore(delayed, true, false);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0, success, false);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed, final boolean success, final boolean noMoreData) {
        later(delayed, new Runnable() {
            @Override
            public void run() {
                doFinishLoadMore(success, noMoreData);
            }
        });
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        return finishLoadMore();
    }

    @Override
    public RefreshLayout finishLoadmore(boolean success) {
        return finishLoadMore(success);
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        return finishLoadMore(0, true, true);
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) {
            if (noMoreData && isEnableLoadMore()) {
                mFooter.setText("没有更多数据了");
                mFooter.setVisibility(VISIBLE);
            } else if (mState != RefreshState.Loading) {
                mFooter.setVisibility(GONE);
            }
        }
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        return setNoMoreData(false);
    }

    public boolean isNoMoreData() {
        return mNoMoreData;
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    @Override
    public boolean isRefreshing() {
        return mState == RefreshState.Refreshing;
    }

    @Override
    public boolean isLoading() {
        return mState == RefreshState.Loading;
    }

    // ------------------------------------------------------------------ settings

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mHeaderView != null && mHeaderView.getParent() == this) removeView(mHeaderView);
        mHeader = header;
        mHeaderView = header.getView();
        arrange();
        return this;
    }

    public RefreshHeader getRefreshHeader() {
        return mHeader;
    }

    public boolean isEnableRefresh() {
        return mEnableRefresh;
    }

    public boolean isEnableLoadMore() {
        return mEnableLoadMore;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mLoadMoreSet = true;
        mEnableLoadMore = enabled;
        if (!enabled && mFooter != null && mState != RefreshState.Loading) mFooter.setVisibility(GONE);
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    /**
     * This setter and the six after it, up to setEnableNestedScroll, ignore their argument and
     * just return this, while the library changes content scrolling, drag, bounce, header
     * translation, footer following and nested scrolling with them.
     */
    @Override
    public RefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setEnableNestedScroll(boolean enabled) {
        return this;
    }

    /**
     * Only the header gets the colours here, while the library passes them to the footer as well.
     */
    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        if (mHeader != null && colorIds.length > 0) {
            int[] colors = new int[colorIds.length];
            for (int i = 0; i < colorIds.length; i++) colors[i] = getResources().getColor(colorIds[i]);
            mHeader.setPrimaryColors(colors);
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** giving a load-more listener turns load-more on, as long as nobody turned it off before */
    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        // Passing null while load-more was never set by hand turns load-more off in this stub,
        // unlike the library, where giving a listener can only turn it on.
        if (!mLoadMoreSet) mEnableLoadMore = listener != null;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        setOnLoadMoreListener(listener);
        return this;
    }
}
