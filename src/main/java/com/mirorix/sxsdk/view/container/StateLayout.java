/*
 * A frame that switches between its first child, the content, and three inflated views for
 * loading, empty and error. The constructors inflate the three views, and onFinishInflate adds
 * them above the content and shows the content. Each show method goes through setState, which
 * records the state and posts a StateTransition that fades out the children and fades in the
 * target. A newer transition cancels one still pending. Touches are swallowed while loading is
 * visible, and the retry button shows loading before calling the listener.
 */
package com.mirorix.sxsdk.view.container;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mirorix.sxsdk.R;

public class StateLayout extends FrameLayout {

    public interface RetryListener {
        void onRetry(View errorView);
    }

    public enum ViewState {
        None,
        Loading,
        Content,
        Empty,
        Error
    }

    private RetryListener retryListener;

    /**
     * Starts as None so the first setState(Content) is not skipped by the equality check.
     */
    ViewState state = ViewState.None;

    View loadingView;
    View emptyView;
    View errorView;
    /**
     * Child 0 at inflate time; stays null when the layout has no children.
     */
    View contentView = null; // 内容视图

    /**
     * Length in milliseconds of each fade, also the delay before onRetry.
     */
    long animDuration = 250;
    /**
     * When true, loading copies the content's background onto this layout.
     */
    boolean keepContentBackground = false;
    /**
     * When true, loading leaves the content visible and gives the loading view a fixed background
     * color.
     */
    boolean dimLoading = false;

    /**
     * Last posted transition, kept so transitionTo can cancel it before it runs.
     */
    private StateTransition pendingTransition;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        final int childCount = getChildCount();
        if (childCount > 0) {
            contentView = getChildAt(0);
            // Added after the content, so the state views draw above it in frame order.
            addStateViews();
            setState(ViewState.Content);
        }
    }

    private void retry() {
        showLoading();
        // The delay lets the loading fade play first; the listener receives the error view.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (retryListener != null) {
                    retryListener.onRetry(errorView);
                }
            }
        }, animDuration);
    }

    public StateLayout showLoading() {
        return showLoadingWithText(true);
    }

    public StateLayout showLoadingWithText(boolean loadingText) {
        setState(ViewState.Loading);
        // A missing label is tolerated; when present it is hidden if loadingText is false.
        TextView loadingTips = (TextView) loadingView.findViewById(R.id.tvLoading);
        if (loadingTips != null) {
            loadingTips.setVisibility(loadingText ? VISIBLE : GONE);
        }
        return this;
    }

    public StateLayout showContent() {
        setState(ViewState.Content);
        return this;
    }

    public StateLayout showEmpty() {
        setState(ViewState.Empty);
        return this;
    }

    public StateLayout showError() {
        setState(ViewState.Error);
        return this;
    }


    class StateTransition implements Runnable {

        View target;

        StateTransition(View target) {
            this.target = target;
        }

        private void fadeOut(final View view) {
            if (view == null) {
                return;
            }
            // Cancelling first keeps an unfinished earlier fade from overriding this one.
            view.animate().cancel();
            view.animate().alpha(0).setDuration(animDuration).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // The view turns INVISIBLE as soon as the fade starts, not when it ends.
                    view.setVisibility(INVISIBLE);
                }
            }).start();
        }

        private void fadeIn(final View view) {
            if (view == null) {
                return;
            }
            view.animate().cancel();
            view.animate().alpha(1).setDuration(animDuration).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    view.setVisibility(VISIBLE);
                }
            }).start();
        }

        @Override
        public void run() {
            // The target is also among the children; its fade-out is cancelled by the fadeIn that
            // follows. Example: showing Error fades out content, empty and loading, and fades in
            // the error view.
            for (int i = 0; i < getChildCount(); ++i) {
                // state is read when the transition runs, not when it was posted.
                if (state == ViewState.Loading && dimLoading && getChildAt(i) == contentView) {
                    continue;
                }
                fadeOut(getChildAt(i));
            }

            fadeIn(target);
        }

    }


    public StateLayout(Context context) {
        super(context);
        loadingView = LayoutInflater.from(getContext()).inflate(R.layout.sdk_loading_layout_loading, this, false);
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.sdk_loading_layout_empty, this, false);
        errorView = LayoutInflater.from(getContext()).inflate(R.layout.sdk_loading_layout_error, this, false);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = LayoutInflater.from(getContext()).inflate(R.layout.sdk_loading_layout_loading, this, false);
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.sdk_loading_layout_empty, this, false);
        errorView = LayoutInflater.from(getContext()).inflate(R.layout.sdk_loading_layout_error, this, false);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadingView = LayoutInflater.from(getContext()).inflate(R.layout.sdk_loading_layout_loading, this, false);
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.sdk_loading_layout_empty, this, false);
        errorView = LayoutInflater.from(getContext()).inflate(R.layout.sdk_loading_layout_error, this, false);
    }

    public ViewState getCurrentState() {
        return state;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While loading is visible, every touch is consumed so the content underneath cannot be
        // touched.
        if (state == ViewState.Loading && loadingView.getVisibility() == VISIBLE) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void addStateViews() {
        // The parent checks let this run more than once without adding twice; loading is added
        // last and so sits on top.
        if (emptyView.getParent() == null) {
            emptyView.setVisibility(INVISIBLE);
            emptyView.setAlpha(0);
            addView(emptyView);
        }
        if (errorView.getParent() == null) {
            errorView.setVisibility(INVISIBLE);
            errorView.setAlpha(0);
            final View retryBtn = errorView.findViewById(R.id.btn_retry);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        retry();
                    }
                });
            }
            addView(errorView);
        }
        if (loadingView.getParent() == null) {
            loadingView.setVisibility(INVISIBLE);
            loadingView.setAlpha(0);
            addView(loadingView);
        }
    }


    private void setState(ViewState state) {

        // Repeating the current state does nothing, so no transition is posted and the loading
        // background is left as is.
        if (this.state == state) return;

        this.state = state;

        switch (state) {
            case Loading:
                transitionTo(loadingView);
                if (keepContentBackground && contentView != null && contentView.getBackground() != null) {
                    setBackground(contentView.getBackground());
                }
                if (dimLoading) {
                    loadingView.setBackgroundColor(Color.parseColor("#66000000"));
                } else {
                    // Resource 0 clears the loading view's background.
                    loadingView.setBackgroundResource(0);
                }
                break;
            case Empty:
                transitionTo(emptyView);
                break;
            case Error:
                transitionTo(errorView);
                break;
            case Content:
                transitionTo(contentView);
                break;
            default:
                break;
        }

    }

    private void transitionTo(View target) {
        // replace any pending transition with a new posted one
        if (pendingTransition != null) {
            removeCallbacks(pendingTransition);
        }
        // Posting defers the switch to the next pass of the UI loop, so several calls in one pass
        // end with only the last target.
        post(pendingTransition = new StateTransition(target));
    }



}
