package com.torroria.new_ylgj.base.manager;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

/**
 * Back navigation over the fragments an MvpActivity pushed on its back stack (each entry named
 * after its fragment).
 */
public class SFragmentManager {

    private final FragmentActivity mActivity;

    public SFragmentManager(FragmentActivity activity) {
        mActivity = activity;
    }

    private FragmentManager fm() {
        return mActivity.getSupportFragmentManager();
    }

    /**
     * Pops the back stack down to the entry named name (which stays). Returns false when there is
     * no such entry.
     */
    public boolean backToFragment(String name) {
        FragmentManager fm = fm();
        for (int i = fm.getBackStackEntryCount() - 1; i >= 0; i--) {
            if (name != null && name.equals(fm.getBackStackEntryAt(i).getName())) {
                return fm.popBackStackImmediate(name, 0);
            }
        }
        return false;
    }

    /**
     * Pops the top fragment; false when the back stack is empty.
     */
    public boolean goBack() {
        FragmentManager fm = fm();
        if (fm.getBackStackEntryCount() > 0) {
            return fm.popBackStackImmediate();
        }
        return false;
    }

    /**
     * The back key pops a fragment while there is one; true when it was used here.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.getRepeatCount() == 0) {
            return goBack();
        }
        return false;
    }
}
