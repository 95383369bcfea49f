package com.pelvotia.base.ui.stack;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.pelvotia.base.R;

/**
 * An activity that can stack full-screen fragments over its content; back removes the top one
 * first.
 */
public class StackActivity extends AppCompatActivity {

    /**
     * The view the stacked fragments go in: the whole content area by default.
     */
    protected int getFragmentContainerId() {
        return android.R.id.content;
    }

    public void addFragment(Fragment fragment) {
        addFragment(fragment, 0, 0, 0, 0);
    }

    /**
     * Stacks the fragment sliding in from the right (out to the right on back).
     */
    public void addFragmentNormalAnimation(Fragment fragment) {
        addFragment(fragment, R.anim.pelvotia_slide_in_right, R.anim.pelvotia_slide_out_right,
                R.anim.pelvotia_slide_in_right, R.anim.pelvotia_slide_out_right);
    }

    public void addFragmentBottomAnimation(Fragment fragment) {
        addFragment(fragment, R.anim.pelvotia_slide_in_bottom, R.anim.pelvotia_slide_out_bottom,
                R.anim.pelvotia_slide_in_bottom, R.anim.pelvotia_slide_out_bottom);
    }

    public void addFragment(Fragment fragment, int enter, int exit, int popEnter, int popExit) {
        if (fragment == null || isFinishing()) {
            return;
        }
        String tag = fragment.getClass().getName() + "@" + System.identityHashCode(fragment);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (enter != 0 || exit != 0 || popEnter != 0 || popExit != 0) {
            transaction.setCustomAnimations(enter, exit, popEnter, popExit);
        }
        transaction.add(getFragmentContainerId(), fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    public int getStackFragmentCount() {
        return getSupportFragmentManager().getBackStackEntryCount();
    }

    /**
     * Removes the top stacked fragment; false when none is stacked.
     */
    public boolean backFragment() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0 && !fm.isStateSaved()) {
            fm.popBackStack();
            return true;
        }
        return false;
    }

    /**
     * Removes the given stacked fragment and everything stacked above it.
     */
    public boolean removeFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        if (fragment == null || fm.isStateSaved()) {
            return false;
        }
        for (int i = fm.getBackStackEntryCount() - 1; i >= 0; i--) {
            FragmentManager.BackStackEntry entry = fm.getBackStackEntryAt(i);
            if (entry.getName() != null && entry.getName().equals(fragment.getTag())) {
                fm.popBackStack(entry.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                return true;
            }
        }
        fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
        return true;
    }
}
