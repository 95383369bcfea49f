/*
 * Holds one scrolling child between a header, placed above it by a negative top margin, and an
 * optional footer appended after it, and moves everything by changing only the header's top
 * margin. onInterceptTouchEvent takes over a drag when the content already sits at its top or
 * bottom edge and records the direction in mCurState. onTouchEvent then shifts the margin by a
 * fraction of the finger movement, reports wait-release or idle to the callbacks, and on release
 * either starts a refresh or animates back. The owner adds the views through the callback setters
 * and ends a refresh with the public complete methods.
 */
package com.torroria.ylgj.widget.pullview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.torroria.android.ylgj.R;

public class PullView extends LinearLayout{
    private static final String TAG = "PullView";
    private Context mContext;
    /**
     * 整个控件拉动比例
     */
    private final float PULL_SCALE_RATIO = 0.6f;
    /**
     * 头部
     */
    private View mHeaderView;
    /**
     * 脚部
     */
    private View mFooterView;
    /**
     * header高度
     */
    private int mHeaderHeight;
    /**
     * footer高度
     */
    private int mFooterHeight;
    /**
     * 记录上次滑动线路，计算滑动位移
     */
    private int mLastMotionY;
    /**
     * 是否开启滑动
     */
    private boolean mEnableFresh;
    /**
     * 是否允许下拉
     */
    private boolean mEnablePullDown;
    /**
     * 是否允许上拉
     */
    private boolean mEnablePullUp;
    /**
     * 当前刷新状态：下拉 还是上推刷新
     */
    private int mCurState;
    /**
     * header当前状态
     */
    private int mHeaderState;
    /**
     * footer当前状态
     */
    private int mFooterState;
    /**
     * Assigned only by setHeaderViewCallback and setFooterViewCallback, which also add the
     * matching view to the layout.
     */
    HeaderViewCallback mHeaderViewCallback;
    FooterViewCallback mFooterViewCallback;
    /**
     * header恢复初始动画
     */
    Animation mHeaderRestoreAnim;
    // footer 不设置恢复动画
    /**
     * header下的所有子view
     */
    private View[] mViewsContainInHeader;
    /**
     * footer下的所有子view
     */
    private View[] mViewsContainInFooter;
    private boolean mLock;
    /**
     * 滑动布局可能是AdapterView or ScrollView，仅允许一种
     */
    private AdapterView<?> mAdapterView;
    private ScrollView mScrollView;
    /**
     * 紧紧是将adapterview和scrollview封装起来，不需要刷新,如果设置为true
     */
    private boolean mJustForPull = false;

    public PullView(Context context) {
        this(context,null);
    }

    public PullView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Attributes are read at construction, so the enable flags are fixed before inflation
        // finishes and before any callback is set.
        init(context,attrs);
    }

    /**
     * 读取PullView属性：0 开启刷新，1 允许下拉，2 允许上拉，3 footer布局，4 header布局
     */
    private void init(Context context, AttributeSet attrs) {

        TypedArray tp = context.obtainStyledAttributes(attrs, R.styleable.PullView);

        mEnableFresh = tp.getBoolean(0, false);

        // Header and footer layouts are only inflated here; they join the layout later, when the
        // matching callback is set.
        if (mEnableFresh) {
            // 页面可以上下滑动
            mEnablePullUp = tp.getBoolean(2, false);
            mEnablePullDown = tp.getBoolean(1, false);
            if (mEnablePullDown) {
                int headerViewId = tp.getResourceId(4, 0);
                if (headerViewId != 0) {
                    mHeaderView = LayoutInflater.from(context).inflate(headerViewId, null);
                }
            }
            if (mEnablePullUp) {
                int footerViewId = tp.getResourceId(3,0);
                if (footerViewId != 0) {
                    mFooterView = LayoutInflater.from(context).inflate(footerViewId, null);
                }
            }
        } else {
            // With refreshing off, a blank header is added at once, so the content can still be
            // dragged and then springs back.
            mEnablePullUp = false;
            mEnablePullDown = false;
            mHeaderView = new View(context);
            addHeaderView();
        }
        tp.recycle();
        // Loaded once and reused by every headerRestore call.
        mHeaderRestoreAnim = AnimationUtils.loadAnimation(context,
                R.anim.pelvotia_slide_in_bottom);
    }

    /**
     * Needs refreshing, pull-up and a footer callback all present; the callback's view is
     * requested only when no footer layout came from the attributes.
     */
    private void initFooterView() {
        if (mEnableFresh) {
            if(mEnablePullUp){
                if (mFooterViewCallback != null) {
                    if (mFooterView == null) {
                        mFooterView = mFooterViewCallback.getFooterView(false);
                    }
                    mViewsContainInFooter = mFooterViewCallback.getViewsContaindInFooterView(mFooterView);
                    addFooterView();
                }
            }
        }
    }

    /**
     * Runs from setHeaderViewCallback, so a header is added to the layout only once a callback is
     * set.
     */
    private void initHeaderView() {
        if (mEnableFresh) {
            if(mEnablePullDown && mHeaderViewCallback!= null){
                if (mHeaderView == null) {
                    mHeaderView = mHeaderViewCallback.getHeaderView(false);
                }
                mViewsContainInHeader = mHeaderViewCallback.getViewsContaindInHeader(mHeaderView);
            }else{
                // A blank View still goes in without pull-down or a callback, because every drag
                // works through the header's top margin.
                mHeaderView = new View(mContext);
            }
        }else{
            mHeaderView = new View(mContext);
        }

        addHeaderView();
    }

    private void addHeaderView() {
        measureView(mHeaderView);
        mHeaderHeight = mHeaderView.getMeasuredHeight();
        // A view with no natural height gets a tenth of the screen height, e.g. 192 px on a
        // display 1920 px tall.
        if (mHeaderHeight == 0) {
            DisplayMetrics display = mContext.getResources().getDisplayMetrics();
            mHeaderHeight = display.heightPixels / 10;
        }
        LayoutParams headerParm = new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight);
        // A negative top margin equal to its height keeps the header just above the visible area;
        // all later pulling only changes this margin.
        headerParm.topMargin = -mHeaderHeight;
        addView(mHeaderView, 0, headerParm);
    }

    private void addFooterView() {
        measureView(mFooterView);
        mFooterHeight = mFooterView.getMeasuredHeight();
        if (mFooterHeight == 0) {
            DisplayMetrics display = mContext.getResources().getDisplayMetrics();
            mFooterHeight = display.heightPixels / 10;
        }
        LayoutParams headerParm = new LayoutParams(LayoutParams.MATCH_PARENT, mFooterHeight);
        // The footer goes after the content with no negative margin, so it comes into view only
        // when the header margin falls below -mHeaderHeight.
        addView(mFooterView, getChildCount(), headerParm);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The pulled child's type is fixed here, when inflation ends and before any callback
        // setter adds a header.
        confirmPullType();
    }

    /**
     * Picks child 1 whenever mHeaderView is already added, otherwise child 0. Anything other than an
     * AdapterView or ScrollView switches to mJustForPull, where every drag moves the header.
     */
    private void confirmPullType() {
        View child;
        if (mHeaderView == null || mHeaderView.getParent() != this) {
            child = getChildAt(0);
        }else{
            child = getChildAt(1);
        }
        if (child instanceof AdapterView) {
            mAdapterView = (AdapterView<?>) child;
        } else if (child instanceof ScrollView) {
            mScrollView = (ScrollView) child;
        }else{
            mJustForPull = true;
        }
    }

    private void measureView(View headerView) {

        ViewGroup.LayoutParams params = headerView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A parent spec of 0 is UNSPECIFIED with size 0, so a MATCH_PARENT or WRAP_CONTENT width
        // is measured without a limit, while a positive width becomes exact.
        int with = ViewGroup.getChildMeasureSpec(0, 0, params.width);
        int height = params.height;
        int childHeightSpec;
        // A fixed positive height is kept exactly; otherwise the view reports its natural height.
        if (height > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }else{
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        headerView.measure(with,childHeightSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Raw screen coordinates keep the delta independent of this view's own content moving as
        // the margin changes.
        int y = (int) ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // mLastMotionY is not updated here, so the first move handled by onTouchEvent is
                // measured from the down point.
                if (isHeaderOrFooterNeedChangeState(y - mLastMotionY)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int y = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // mLastMotionY is refreshed after every move, so changeY is the distance since the
                // previous event; e.g. a finger moving from 500 to 540 gives 40, which changes the
                // margin by 24.
                int changeY = y - mLastMotionY;
                if (mJustForPull) {
                    changingHeaderViewTopMargin(changeY);
                }else{
                    if (mEnablePullDown || mEnablePullUp) {
                        // mCurState was set during interception; its default of 0 equals
                        // PULL_UP_STATE before any drag has been classified.
                        if (mCurState == OnPullStateCallback.PULL_DOWN_STATE) {
                            if (mEnablePullDown){
                                headerPrepareToRefresh(changeY);
                            }
                        }else if(mCurState == OnPullStateCallback.PULL_UP_STATE){
                            if (mEnablePullUp) {
                                footerPrepareToRefresh(changeY);
                            }
                        }
                    }else{
                        // With both directions disabled, the content is simply dragged and then
                        // restored on release.
                        changingHeaderViewTopMargin(changeY);
                    }
                }
                mLastMotionY = y;
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Read before branching, so the release decision uses the margin the drag reached.
                int topMargin = getHeaderTopMargin();
                if (mJustForPull) {
                    headerRestore();
                }else{
                    if(mEnablePullDown || mEnablePullUp){
                        if(mCurState == OnPullStateCallback.PULL_DOWN_STATE){
                            // A margin of 0 or more means the header was pulled fully into view;
                            // releasing while it is already refreshing does nothing.
                            if (topMargin >= 0) {
                                if(!isHeaderRefreshing() && mEnablePullDown){
                                    showHeader();
                                }
                            }else{
                                headerRestore();
                            }
                        }else if(mCurState == OnPullStateCallback.PULL_UP_STATE){
                            // Pull-up counts once the header sits a further footer height above
                            // its hidden spot, e.g. 120 + 90 = 210, so a margin of -210 or lower.
                            if (Math.abs(topMargin) >= mHeaderHeight + mFooterHeight) {
                                if(!isFooterRefreshing() && mEnablePullUp){
                                    showFooter();
                                }
                            }else{
                                headerRestore();
                            }
                        }
                    }else{
                        headerRestore();
                    }
                }
                break;
            default:
                return true;
        }
        return true;
    }

    /**
     * Returns whether to take over the drag, storing its direction in mCurState; when move is 0 or
     * the content can still scroll that way, any active refresh is ended instead.
     */
    private boolean isHeaderOrFooterNeedChangeState(int move) {
        if (mAdapterView != null) {
            if (move > 0) {
                View child = mAdapterView.getChildAt(0);
                // An AdapterView with no children is never pulled, and this early return also
                // skips the refresh restore below.
                if (child == null) {
                    return false;
                }

                if(mAdapterView.getFirstVisiblePosition() == 0 && child.getTop() == 0){
                    // 允许下拉
                    mCurState = OnPullStateCallback.PULL_DOWN_STATE;
                    return true;
                }
            }else if(move < 0){
                View lastChild = mAdapterView.getChildAt(mAdapterView.getChildCount() - 1);
                if (lastChild == null) {
                    return false;
                }

                // The last item must be both the final adapter position and fully within this
                // view's height.
                if (lastChild.getBottom() <= getHeight() && mAdapterView.getLastVisiblePosition() == mAdapterView.getCount() - 1) {
                    // 允许上拉刷新
                    mCurState = OnPullStateCallback.PULL_UP_STATE;
                    return true;
                }
            }
        }else if(mScrollView != null){
            final View scrollViewChild = mScrollView.getChildAt(0);
            if (move > 0 && mScrollView.getScrollY() == 0) {
                // 允许下拉
                mCurState = OnPullStateCallback.PULL_DOWN_STATE;
                return true;
            }else if(move < 0 && scrollViewChild.getMeasuredHeight() <= getHeight() + mScrollView.getScrollY()){
                // 允许上拉刷新
                mCurState = OnPullStateCallback.PULL_UP_STATE;
                return true;
            }
        }else{
            // Neither an AdapterView nor a ScrollView (mJustForPull): every move is taken over.
            return true;
        }
        retoreHeaderAndFooteIfNeccesary();
        return false;
    }

    /**
     * Both branches restore the header margin, since the footer is also revealed only by moving
     * the header margin.
     */
    private void retoreHeaderAndFooteIfNeccesary() {
        if(isHeaderRefreshing()){
            headerRestore();
            mHeaderViewCallback.onStopRefresh();
        }
        if(isFooterRefreshing()){
            headerRestore();
            mFooterViewCallback.onStopRefresh();
        }
    }

    private void headerPrepareToRefresh(int changeY) {
        // While a refresh is running, further drags leave the header where it is.
        if (isHeaderRefreshing()) {
            return;
        }
        // The returned value is the margin before this move, so the checks below use the previous
        // position.
        int curTopMargin = changingHeaderViewTopMargin(changeY);
        // 从滚动到拉出来的时候再执行动画，否则只管改变top值
        if(curTopMargin >= 0 && mHeaderState != OnPullStateCallback.STATE_WAITE_RELEASE){
            // 可以释放刷新
            mHeaderViewCallback.onStateWaitRelease(mHeaderView, mViewsContainInHeader);
            mHeaderState = OnPullStateCallback.STATE_WAITE_RELEASE;
        }else if(curTopMargin < 0 && (curTopMargin > -mHeaderHeight)){
            mHeaderViewCallback.onStateIdle(mHeaderView, mViewsContainInHeader);
            mHeaderState = OnPullStateCallback.STATE_IDLE;
        }
    }

    private void footerPrepareToRefresh(int chenageY) {
        int curTopMargin = changingHeaderViewTopMargin(chenageY);
        // The state check makes onStateWaitRelease fire once per crossing, while onStateIdle below
        // repeats on every move under the threshold.
        if (Math.abs(curTopMargin) >= mHeaderHeight + mFooterHeight && mFooterState != OnPullStateCallback.STATE_WAITE_RELEASE) {
            mFooterViewCallback.onStateWaitRelease(mFooterView, mViewsContainInFooter);
            mFooterState = OnPullStateCallback.STATE_WAITE_RELEASE;
        }else if(Math.abs(curTopMargin) < (mHeaderHeight + mFooterHeight)){
            mFooterViewCallback.onStateIdle(mFooterView, mViewsContainInFooter);
            mFooterState = OnPullStateCallback.STATE_IDLE;
        }
    }

    /**
     * Moves the header margin by PULL_SCALE_RATIO times changeY and returns the margin from before
     * the change.
     */
    private int changingHeaderViewTopMargin(int changeY) {
        LayoutParams params = (LayoutParams) mHeaderView.getLayoutParams();
        int topMargin = params.topMargin;
        // E.g. a margin of -120 and changeY 10 give -114; changeY -1 gives -120.6, which the int
        // cast truncates to -120.
        float newTopMargin = params.topMargin + changeY * PULL_SCALE_RATIO;
        if (!mJustForPull && mEnablePullDown) {
            // With mHeaderHeight 120, a pull-up at margin -120 is not pushed further down by
            // changeY > 0, and a pull-down at -120 is not raised by changeY < 0.
            if(changeY > 0 && mCurState == OnPullStateCallback.PULL_UP_STATE  && Math.abs(topMargin) <= mHeaderHeight){
                return topMargin;
            }else if(changeY < 0 && mCurState == OnPullStateCallback.PULL_DOWN_STATE && Math.abs(topMargin) >= mHeaderHeight ){
                return topMargin;
            }else {
                params.topMargin = (int) newTopMargin;
                mHeaderView.setLayoutParams(params);
                invalidate();
            }
        }else{
            // Without pull-down, or in mJustForPull, the margin moves freely in both directions.
            params.topMargin = (int) newTopMargin;
            mHeaderView.setLayoutParams(params);
            invalidate();
        }
        return topMargin;
    }

    private void headerRestore() {
        // Returns the margin to -mHeaderHeight, which also undoes the upward shift left by a
        // pull-up.
        mHeaderView.startAnimation(mHeaderRestoreAnim);
        setHeaderTopMargin(-mHeaderHeight);
    }

    private void showHeader(){
        // The state is set before the callbacks, so isHeaderRefreshing already returns true inside
        // onRefresh; a margin of 0 then keeps the header fully shown.
        mHeaderState = OnPullStateCallback.STATE_REFRESHING;
        mHeaderViewCallback.onStateRefreshing(mHeaderView, mViewsContainInHeader);
        mHeaderViewCallback.onRefresh();
        setHeaderTopMargin(0);
    }

    private void showFooter() {
        mFooterState = OnPullStateCallback.STATE_REFRESHING;
        // A margin of -(header + footer) keeps the content raised by exactly the footer height, so
        // the footer stays visible while refreshing.
        int index = mHeaderHeight + mFooterHeight;
        mFooterViewCallback.onStateRefreshing(mFooterView, mViewsContainInFooter);
        mFooterViewCallback.onRefresh();
        setHeaderTopMargin(-index);
    }

    /**
     * Called by the owner when the header's refresh work ends; it needs a header callback set and
     * resets the state so a new pull can start.
     */
    public void onHeaderRefreshComplete() {
        headerRestore();
        mHeaderViewCallback.onStateIdle(mHeaderView, mViewsContainInHeader);
        mHeaderState = OnPullStateCallback.STATE_IDLE;

    }
    /**
     * Same as onHeaderRefreshComplete for the footer; the header margin is what hides the footer
     * again.
     */
    public void onFooterRefreshComplete() {
        headerRestore();
        mFooterViewCallback.onStateIdle(mFooterView, mViewsContainInFooter);
        mFooterState = OnPullStateCallback.STATE_IDLE;
    }


    private int getHeaderTopMargin() {
        LayoutParams params = (LayoutParams) mHeaderView.getLayoutParams();
        return params.topMargin;
    }

    /**
     * Setting the layout params again is what applies the new margin on the next layout.
     */
    private void setHeaderTopMargin(int height) {
        LayoutParams params = (LayoutParams) mHeaderView.getLayoutParams();
        params.topMargin = height;
        mHeaderView.setLayoutParams(params);
        invalidate();
    }

    public boolean isHeaderRefreshing() {
        return mHeaderState == OnPullStateCallback.STATE_REFRESHING;
    }

    public boolean isFooterRefreshing() {
        return mFooterState == OnPullStateCallback.STATE_REFRESHING;
    }

    /**
     * Each call runs initHeaderView, which inserts the header at index 0 ahead of the content
     * already captured by confirmPullType.
     */
    public void setHeaderViewCallback(HeaderViewCallback headerViewCallback) {
        this.mHeaderViewCallback = headerViewCallback;
        initHeaderView();
    }

    /**
     * The footer is added only when refreshing and pull-up were enabled in the attributes.
     */
    public void setFooterViewCallback(FooterViewCallback FooterViewCallback) {
        this.mFooterViewCallback = FooterViewCallback;
        initFooterView();
    }
}
