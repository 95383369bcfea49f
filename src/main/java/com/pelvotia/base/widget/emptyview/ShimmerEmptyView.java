/*
 * Adds a pulsing alpha animation to the state box while in the loading state. The animation is
 * started and stopped from the onStateChanged hook, paused when the view is detached from the
 * window and resumed on reattach.
 */
package com.pelvotia.base.widget.emptyview;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

/**
 * SEmptyView whose loading state pulses (fades in and out) instead of standing still.
 */
public class ShimmerEmptyView extends SEmptyView {

    private ObjectAnimator mShimmer;
    private boolean mResumeShimmer;

    public ShimmerEmptyView(Context context) {
        super(context);
    }

    public ShimmerEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onStateChanged(int state) {
        if (state == STATE_LOADING) {
            if (mShimmer == null) {
                // Built once on the first loading state and reused: alpha goes from 1 to 0.4 in
                // 700ms, reversing forever.
                mShimmer = ObjectAnimator.ofFloat(mStateBox, "alpha", 1f, 0.4f);
                mShimmer.setDuration(700);
                mShimmer.setRepeatMode(ValueAnimator.REVERSE);
                mShimmer.setRepeatCount(ValueAnimator.INFINITE);
            }
            if (!mShimmer.isStarted()) {
                mShimmer.start();
            }
        } else if (mShimmer != null) {
            // Cleared so a state change made while detached is not undone by a restart on
            // reattach.
            mResumeShimmer = false;
            mShimmer.cancel();
            // cancel leaves alpha at its last value, so it is set back to fully opaque.
            mStateBox.setAlpha(1f);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mResumeShimmer && mShimmer != null && !mShimmer.isStarted()) {
            mShimmer.start();
        }
        mResumeShimmer = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mShimmer != null) {
            mResumeShimmer = mShimmer.isStarted();
            mShimmer.cancel();
            mStateBox.setAlpha(1f);
        }
        super.onDetachedFromWindow();
    }
}
