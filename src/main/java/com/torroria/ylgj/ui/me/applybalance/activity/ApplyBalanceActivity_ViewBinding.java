/*
 * Finds the three views that ApplyBalanceActivity uses and stores them in its fields, then clears
 * them again on unbind. The one-argument constructor searches the activity's window decor view,
 * the same root that ButterKnife.bind(activity) uses, so it must run after setContentView.
 * findRequiredViewAsType throws when an id is missing or a view has another type, so a layout that
 * drops one of these ids fails at bind time.
 */
package com.torroria.ylgj.ui.me.applybalance.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class ApplyBalanceActivity_ViewBinding implements Unbinder {
    private ApplyBalanceActivity target;

    public ApplyBalanceActivity_ViewBinding(ApplyBalanceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ApplyBalanceActivity_ViewBinding(ApplyBalanceActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SimpleToolBar.class);
        target.mRvContentActApplyBalance = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.rvContent_act_apply_balance, "field 'mRvContentActApplyBalance'", RecyclerView.class);
        target.mSrlActApplyBalance = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.srl_act_apply_balance, "field 'mSrlActApplyBalance'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ApplyBalanceActivity target = this.target;
        // Clearing target first makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mRvContentActApplyBalance = null;
        target.mSrlActApplyBalance = null;
    }
}
