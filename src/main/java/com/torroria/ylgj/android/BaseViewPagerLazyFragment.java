/*
 * Turns the fragment's view lifecycle and ViewPager visibility hint into onVisible and onHidden
 * callbacks, which fire only while a view exists. Two flags record view creation and visibility.
 * Each entry point updates one flag and re-checks both, so onVisible is triggered by whichever of
 * onViewCreated or setUserVisibleHint arrives last.
 */
package com.torroria.ylgj.android;

import android.os.Bundle;
import android.view.View;

/**
 * ViewPager中使用的Fragment，视图创建后根据对用户的可见性回调 onVisible / onHidden
 */

public abstract class BaseViewPagerLazyFragment extends BaseFragment {

    protected boolean mIsViewInitiated;

    protected boolean mIsVisibleToUser;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIsViewInitiated = true;
        executeVisible();
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so that nothing running during or after teardown sees a live view,
        // and neither callback can fire.
        mIsViewInitiated = false;
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        // At most one of these two fires, because they need opposite values of mIsVisibleToUser.
        // Before the view exists, neither fires.
        executeVisible();
        executeHidden();
    }

    /**
     * Returns true only when onVisible actually ran, letting a caller know whether the visible
     * work happened.
     */
    protected boolean executeVisible() {
        if (mIsVisibleToUser && mIsViewInitiated) {
            onVisible();
            return true;
        }
        return false;
    }

    protected boolean executeHidden() {
        if (!mIsVisibleToUser && mIsViewInitiated) {
            onHidden();
            return true;
        }
        return false;
    }

    public abstract void onVisible();
    public abstract void onHidden();

}
