/*
 * Lets a swipe-to-refresh container hold a horizontally scrollable child. Once a drag moves
 * sideways past the touch slop, every later move of that gesture is left to the child. Separately,
 * onTouchEvent declines the refresh drag while the optional viewGroup is scrolled down more than
 * one pixel.
 */
package com.mirorix.sxsdk.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class WebViewSwipeRefreshLayout extends SwipeRefreshLayout {

    private float startY;
    private float startX;

    /**
     * System touch slop scaled to pixels; a sideways move must exceed it before the gesture counts
     * as horizontal.
     */
    private final int touchSlop;
    /**
     * Latched for one gesture only; DOWN, UP and CANCEL each reset it.
     */
    private boolean horizontalSwipe;

    public ViewGroup getViewGroup() {
        return viewGroup;
    }

    public void setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    private ViewGroup viewGroup;


    public WebViewSwipeRefreshLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public WebViewSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getY();
                startX = event.getX();
                horizontalSwipe = false;
                break;
            case MotionEvent.ACTION_UP:
                horizontalSwipe = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once latched, each later MOVE returns false without asking the parent class, so
                // the child keeps the drag.
                if (horizontalSwipe) {
                    return false;
                }
                final float y = event.getY();
                final float x = event.getX();
                final float xDiff = Math.abs(x - startX);
                final float yDiff = Math.abs(y - startY);
                // Example with a slop of 16: dx 20 and dy 5 latches horizontal; dx 20 and dy 30
                // falls through to the refresh logic.
                if (xDiff > touchSlop && xDiff > yDiff) {
                    horizontalSwipe = true;
                    return false;
                }

                break;
            case MotionEvent.ACTION_CANCEL:
                horizontalSwipe = false;
                break;

        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (viewGroup == null) {
            return super.onTouchEvent(ev);
        } else {
            // Only a scroll of 0 or 1 pixel lets the refresh handling run; otherwise the event is
            // declined.
            if (viewGroup.getScrollY() > 1) {
                return false;
            } else {
                return super.onTouchEvent(ev);
            }
        }
    }


}
