/*
 * Keeps one visible fragment per container by showing the fragment for the chosen position and
 * hiding the previous one. Fragments already held by the FragmentManager are reused, found by a
 * tag built from the container id and the position. Subclasses supply the container, the item
 * count and new fragment instances.
 */
package cn.torroria.tbmall.library.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public abstract class FragmentRadioAdapter {
    /**
     * -1 means nothing is shown yet, so the first selection hides nothing.
     */
    private int currentItem = -1;
    private FragmentTransaction mTransaction;
    private FragmentManager mFragmentManager;

    public FragmentRadioAdapter(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }


    public void setCurrentItem(int position) {

        // Choosing the current position again does nothing, so no empty transaction is committed.
        if (currentItem != position) {
            mTransaction = mFragmentManager.beginTransaction();
            Fragment fragment = getFragmentOfPosition(position);
            if (!fragment.isAdded()) {
                mTransaction.add(getContainerId(), fragment, getTag(position));
            }
            mTransaction.show(fragment);
            if (currentItem != -1) {
                mTransaction.hide(getFragmentOfPosition(currentItem));
            }
            // Committing immediately makes the fragment added before the next call's isAdded check
            // and tag lookup.
            mTransaction.commitNowAllowingStateLoss();
            currentItem = position;
            mTransaction = null;
        }
    }

    private Fragment getFragmentOfPosition(int position) {
        // Looking up the tag first, e.g. "FragmentRadioAdapter:<container id>:2" for position 2,
        // reuses a fragment the manager already holds instead of creating a duplicate through
        // getItem.
        Fragment fragment = mFragmentManager.findFragmentByTag(getTag(position));
        if (fragment == null) {
            fragment = getItem(position);
        }
        return fragment;
    }

    public String getTag(int position) {
        return "FragmentRadioAdapter:" + getContainerId() + ":" + position;
    }

    public abstract int getCount();

    public abstract int getContainerId();

    public abstract Fragment getItem(int position);
}
