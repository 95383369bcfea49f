/*
 * Gives an AppBarLayout a behavior in which every layout, nested-scroll, fling and stop callback
 * passes its arguments unchanged to AppBarLayout.Behavior, so the app bar collapses, expands and
 * snaps as the default behavior does. The callbacks come in pairs. The overload taking a type
 * parameter belongs to the newer nested scrolling API, which separates touch scrolls from
 * non-touch ones such as flings, and the other overload is the older form. CoordinatorLayout calls
 * these in the order start, accepted, pre-scroll, scroll, fling and stop for each gesture.
 */
package com.torroria.shiporder.widget.behavior;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;

public class FilterFixedBehavior extends AppBarLayout.Behavior{
    private boolean mFilterViewIsExpand;
    private int mViewId;

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {

        // The result from super tells CoordinatorLayout whether the child was already laid out
        // here.
        return super.onLayoutChild(parent, abl, layoutDirection);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // A true result from super is what makes the app bar receive the later pre-scroll, scroll
        // and stop calls for this gesture.
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes) {
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedScrollAccepted(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        super.onNestedScrollAccepted(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public void onNestedScrollAccepted(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes) {
        super.onNestedScrollAccepted(parent, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout parent, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        // Super writes the distance taken up by the app bar into consumed, and the scrolling child
        // then skips that distance.
        super.onNestedPreScroll(parent, child, target, dx, dy, consumed, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout parent, AppBarLayout child, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(parent, child, target, dx, dy, consumed);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout parent, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(parent, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout parent, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(parent, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout parent, AppBarLayout child, View target, float velocityX, float velocityY) {
        // A true result from super means the app bar has taken the fling and the scrolling child
        // does not fling.
        return super.onNestedPreFling(parent, child, target, velocityX, velocityY);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout parent, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        return super.onNestedFling(parent, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout parent, AppBarLayout appBarLayout, View target, int type) {
        // type tells which kind of scroll ended, touch or non-touch, and super can settle the app
        // bar's position at this point.
        super.onStopNestedScroll(parent, appBarLayout, target, type);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout parent, AppBarLayout appBarLayout, View target) {
        super.onStopNestedScroll(parent, appBarLayout, target);
    }
}
