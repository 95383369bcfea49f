/*
 * Turns the ViewPager's user-visible hint into onVisible and onHidden callbacks that fire only
 * while the fragment has a view. Two flags track view state and visibility, and onVisible can fire
 * from either onViewCreated or setUserVisibleHint, whichever comes last.
 */
package com.torroria.ylgj.android.base;

import android.os.Bundle;
import android.view.View;

/**
 * 适用于在ViewPager中的懒加载解决方案
 */
public abstract class BaseViewPagerLazyFragment extends BaseFragment {

    protected boolean mIsViewInitiated;
    protected boolean mIsVisibleToUser;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mIsViewInitiated = true;
        executeVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that hint changes after the view is gone trigger neither callback.
        this.mIsViewInitiated = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.mIsVisibleToUser = isVisibleToUser;
        // Both run on every hint change, but because the visibility flag is either true or false,
        // at most one callback fires.
        executeVisible();
        executeHidden();
    }

    /**
     * Returns whether onVisible actually ran.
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
