/*
 * Connects FreightCollectActivity's view fields to views found under a root view, and routes
 * clicks on tvSet1 and tvSet to onViewClicked through debouncing listeners. The one-argument
 * constructor uses the activity window's decor view as the root. unbind may be called once: it
 * clears the target, nulls every bound field and removes both click listeners, and a second call
 * throws IllegalStateException.
 */
package com.torroria.modulecollectioncharges.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.modulecollectioncharges.R;

public class FreightCollectActivity_ViewBinding implements Unbinder {
    private FreightCollectActivity target;

    private View tvSet1ClickView;
    private View tvSetClickView;

    @UiThread
    public FreightCollectActivity_ViewBinding(FreightCollectActivity target) {
        // The search starts from the decor view, so any view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FreightCollectActivity_ViewBinding(final FreightCollectActivity target, View source) {
        this.target = target;

        // findRequiredView throws, naming the quoted field, when the id is absent, so every id
        // looked up here must exist in the inflated layout.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvSet1, "field 'tvSet1' and method 'onViewClicked'");
        target.tvSet1 = Utils.castView(view, R.id.tvSet1, "field 'tvSet1'", TextView.class);
        // The clickable views are kept so that unbind can remove their listeners later.
        tvSet1ClickView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap triggers
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlBtn = Utils.findRequiredViewAsType(source, R.id.rlBtn, "field 'rlBtn'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tvSet, "field 'tvSet' and method 'onViewClicked'");
        target.tvSet = Utils.castView(view, R.id.tvSet, "field 'tvSet'", TextView.class);
        tvSetClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", SmartRefreshLayout.class);
        target.llList = Utils.findRequiredViewAsType(source, R.id.llList, "field 'llList'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FreightCollectActivity target = this.target;
        // Clearing target first makes any later unbind throw instead of repeating the work on null
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvSet1 = null;
        target.rlBtn = null;
        target.recyclerView = null;
        target.tvSet = null;
        target.fresh = null;
        target.llList = null;

        // Removing the listeners drops the references that the anonymous listeners hold to the
        // activity.
        tvSet1ClickView.setOnClickListener(null);
        tvSet1ClickView = null;
        tvSetClickView.setOnClickListener(null);
        tvSetClickView = null;
    }
}
