/*
 * Scrolls the list continuously without user input. start() posts a task that scrolls by one pixel
 * and reposts itself every 16 ms while mRunning and mCanRun are both set. stop() clears mRunning
 * and removes the pending post. A finger down pauses the chain, lifting the finger restarts it
 * once start() has ever been called, and detaching stops it. draw() can fade the top edge by
 * compositing a gradient over the content in an offscreen layer, and the nested layout manager
 * gives smooth scrolls a fixed time per inch.
 */
package com.torroria.ylgj.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import java.lang.ref.WeakReference;

/**
 * A RecyclerView that scrolls by itself (a ticker of the latest sends): {@link #start()} moves
 * it a little every few milliseconds, a touch pauses it. {@link #doTopGradualEffect(int)} fades
 * the top edge.
 */
public class AutoPollRecyclerView extends RecyclerView {

    /**
     * Delay between scroll steps in milliseconds; one pixel every 16 ms is about 62 pixels a
     * second.
     */
    private static final long TIME_AUTO_POLL = 16;
    private final AutoPollTask mAutoPollTask;
    private boolean mRunning;
    /**
     * Set by start() and never cleared by stop(), so it tells onTouchEvent whether scrolling was
     * started and should resume after a touch.
     */
    private boolean mCanRun;
    private int mTopFadeHeight;
    private Paint mFadePaint;

    public AutoPollRecyclerView(Context context) {
        this(context, null);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mAutoPollTask = new AutoPollTask(this);
    }

    /**
     * Refers to the view only weakly and ends the chain once the view is gone or scrolling is
     * switched off; each run posts itself again, so one instance drives the whole loop.
     */
    private static class AutoPollTask implements Runnable {
        private final WeakReference<AutoPollRecyclerView> mReference;

        AutoPollTask(AutoPollRecyclerView view) {
            mReference = new WeakReference<>(view);
        }

        @Override
        public void run() {
            AutoPollRecyclerView view = mReference.get();
            if (view != null && view.mRunning && view.mCanRun) {
                view.scrollBy(1, 1);
                view.postDelayed(view.mAutoPollTask, TIME_AUTO_POLL);
            }
        }
    }

    /**
     * Starts (or restarts) the scrolling.
     */
    public void start() {
        // Removing the pending post first keeps two self-posting chains from running at once,
        // which would double the speed.
        if (mRunning) {
            stop();
        }
        mCanRun = true;
        mRunning = true;
        postDelayed(mAutoPollTask, TIME_AUTO_POLL);
    }

    public void stop() {
        mRunning = false;
        removeCallbacks(mAutoPollTask);
    }

    /**
     * Fades the top height pixels of the list out.
     */
    public void doTopGradualEffect(int height) {
        mTopFadeHeight = Math.max(0, height);
        if (mFadePaint == null) {
            mFadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mFadePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        }
        invalidate();
    }

    @Override
    public void draw(Canvas c) {
        if (mTopFadeHeight <= 0 || mFadePaint == null || getHeight() == 0) {
            super.draw(c);
            return;
        }
        // The fade covers at most half the view: a request of 200 px on a 300 px tall view becomes
        // 150.
        int fade = Math.min(mTopFadeHeight, getHeight() / 2);
        int layer = c.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        super.draw(c);
        // DST_IN scales the content by the gradient's alpha, so the top row is transparent and
        // rows from fade downward stay fully opaque; the saved layer limits this to this view's
        // own pixels.
        mFadePaint.setShader(new LinearGradient(0, 0, 0, fade, 0x00000000, 0xFF000000, Shader.TileMode.CLAMP));
        c.drawRect(0, 0, getWidth(), fade, mFadePaint);
        c.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mRunning) {
                    stop();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (mCanRun) {
                    start();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the pending post keeps the task from scrolling a view that is no longer shown.
        stop();
        super.onDetachedFromWindow();
    }

    /**
     * A vertical LinearLayoutManager whose smooth scrolls run slower (for the ticker).
     */
    public static class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {
        private static final float MILLISECONDS_PER_INCH = 300f;

        public ScrollSpeedLinearLayoutManger(Context context) {
            super(context, VERTICAL, false);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
            LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // Time per pixel is 300 ms per inch divided by the screen density, e.g. 0.625
                    // ms per pixel at 480 dpi.
                    return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
                }
            };
            scroller.setTargetPosition(position);
            startSmoothScroll(scroller);
        }
    }
}
