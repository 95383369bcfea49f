/*
 * Fills the list activity's view fields by looking each one up by id in the given view and casting
 * it to the field's type. The one-argument constructor searches the window's decor view. Unbinding
 * clears those fields so the activity stops holding the views.
 */
package com.torroria.ylgj.android;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.common.R;

public class ActivityFinancialCreditList_ViewBinding implements Unbinder {
    private ActivityFinancialCreditList target;

    @UiThread
    public ActivityFinancialCreditList_ViewBinding(ActivityFinancialCreditList target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityFinancialCreditList_ViewBinding(ActivityFinancialCreditList target, View source) {
        this.target = target;

        // Butter Knife's required lookup throws if the id is missing or the view has another type,
        // so a layout without one of these four views fails while it is being bound.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.toolbar, "field 'mToolbar'", SimpleToolBar.class);
    }

    /**
     * A second call throws because the target has already been cleared. After unbind the
     * activity's view fields are null, and the list activity's close helper checks for that.
     */
    @Override
    public void unbind() {
        ActivityFinancialCreditList target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.refreshLayout = null;
        target.stateLayout = null;
        target.mToolbar = null;
    }
}
