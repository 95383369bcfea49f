/*
 * Wires PayMoreInsureActivity's views to its fields and its click handler. The constructor looks
 * up each required view under a root view and assigns it to the activity's field. Clicks on the
 * start, end, select-all and next views all go to the single onClickView method. Those four
 * clickable views are also kept in this object's own fields, so that unbind can later detach their
 * listeners. unbind may be called only once after construction; it clears the activity's view
 * fields and the listeners.
 */
package com.torroria.shiporder.v.pay;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.pelvotia.base.widget.SRefreshLayout;

public class PayMoreInsureActivity_ViewBinding implements Unbinder {
    private PayMoreInsureActivity target;
    private View viewTvStart;
    private View viewTvEnd;
    private View viewLlAllSelect;
    private View viewBtnNext;

    public PayMoreInsureActivity_ViewBinding(PayMoreInsureActivity target) {
        // The window's decor view is the search root, so every id must exist somewhere in the
        // activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    public PayMoreInsureActivity_ViewBinding(final PayMoreInsureActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field if the id is missing or the
        // view has another type, so a layout mismatch surfaces at bind time rather than as a later
        // null.
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", SimpleToolBar.class);
        target.spinner = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.spinner, "field 'spinner'", Spinner.class);
        // The view is fetched untyped first, so one reference can be cast into the field and also
        // kept for listener removal in unbind.
        view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.tv_start, "field 'tvStart' and method 'onClickView'");
        target.tvStart = Utils.castView(view, com.torroria.android.ylgj.R.id.tv_start, "field 'tvStart'", TextView.class);
        viewTvStart = view;
        // The debouncing listener drops a repeat click that arrives before the previous one is
        // processed, so a quick double tap reaches onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.tv_end, "field 'tvEnd' and method 'onClickView'");
        target.tvEnd = Utils.castView(view, com.torroria.android.ylgj.R.id.tv_end, "field 'tvEnd'", TextView.class);
        viewTvEnd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.mRvPayOrder = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.rv_pay_order, "field 'mRvPayOrder'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SRefreshLayout.class);
        target.mIvAllCheck = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.iv_all_check, "field 'mIvAllCheck'", ImageView.class);
        target.mTvTotalMoney = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
        // Only a click handler is bound here; the activity has no field for this container, so
        // unbind only has to detach its listener.
        view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.ll_all_select, "method 'onClickView'");
        viewLlAllSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClickView'");
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        PayMoreInsureActivity target = this.target;
        // Reading and then clearing target first makes a second unbind call fail fast instead of
        // repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.spinner = null;
        target.tvStart = null;
        target.tvEnd = null;
        target.mRvPayOrder = null;
        target.refreshLayout = null;
        target.mIvAllCheck = null;
        target.mTvTotalMoney = null;

        // Each anonymous listener holds the activity, so the listeners are removed to stop the
        // views from keeping it reachable.
        viewTvStart.setOnClickListener(null);
        viewTvStart = null;
        viewTvEnd.setOnClickListener(null);
        viewTvEnd = null;
        viewLlAllSelect.setOnClickListener(null);
        viewLlAllSelect = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
    }
}
