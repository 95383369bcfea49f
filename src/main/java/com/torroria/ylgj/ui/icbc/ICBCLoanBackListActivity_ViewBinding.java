/*
 * Binds the activity's toolbar, pager and tab layout by id and expected type, and unbind clears
 * them again. Calling unbind a second time throws IllegalStateException.
 */
package com.torroria.ylgj.ui.icbc;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.flyco.tablayout.SlidingTabLayout;

public class ICBCLoanBackListActivity_ViewBinding implements Unbinder {
    private ICBCLoanBackListActivity target;

    public ICBCLoanBackListActivity_ViewBinding(ICBCLoanBackListActivity target) {
        // The one-argument form searches the window's decor view, which contains everything set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public ICBCLoanBackListActivity_ViewBinding(ICBCLoanBackListActivity target, View source) {
        this.target = target;

        // R here is cn.torroria.wallet.R, so toolbar resolves from that module. The pager and tab
        // ids come from the app's R.
        target.simpleToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'simpleToolBar'", SimpleToolBar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.vPager, "field 'viewPager'", ViewPager.class);
        target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.mSlidingTabLayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    }

    @Override
    public void unbind() {
        ICBCLoanBackListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before the fields makes any later unbind fail fast instead of
        // touching a released activity.
        this.target = null;

        target.simpleToolBar = null;
        target.viewPager = null;
        target.mSlidingTabLayout = null;
    }
}
