/*
 * Finds the fragment's list, refresh layout and state layout by id in the inflated view and stores
 * them in the fragment's package-private fields; findRequiredViewAsType fails if a view is missing
 * or has a different type. The three ids come from three different R classes. unbind clears those
 * fields and the stored target.
 */
package com.torroria.ylgj.android.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.android.ylgj.R;

public class OftenGoodsFragment_ViewBinding implements Unbinder {
    private OftenGoodsFragment target;

    @UiThread
    public OftenGoodsFragment_ViewBinding(OftenGoodsFragment target, View source) {
        this.target = target;

        target.rcListview = Utils.findRequiredViewAsType(source, R.id.rc_listview, "field 'rcListview'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OftenGoodsFragment target = this.target;
        // The first unbind sets the target to null, so a second call throws here instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcListview = null;
        target.swipeRefreshLayout = null;
        target.stateLayout = null;
    }
}
