/*
 * Connects PaltRulesActivity to its layout. It assigns the toolbar field and installs a debouncing
 * click listener on each of the four rule rows. Every listener forwards the clicked view to
 * onViewClicked, which switches on its id. The row views are kept in fields so that unbind can
 * detach exactly the listeners set here.
 */
package com.torroria.ylgj.android.mine;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class PaltRulesActivity_ViewBinding implements Unbinder {
    private PaltRulesActivity target;

    /**
     * These four row views are held only so unbind can remove the listeners attached to them.
     */
    private View privaceView;
    private View userView;
    private View authView;
    private View transportView;

    @UiThread
    public PaltRulesActivity_ViewBinding(PaltRulesActivity target) {
        // Defaults the source to the activity's decor view, so all four row ids are searched
        // across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaltRulesActivity_ViewBinding(final PaltRulesActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
        View view;
        // findRequiredView throws if the row is absent, so a layout missing any of the four ids
        // fails at bind time rather than when tapped.
        view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.privace, "method 'onViewClicked'");
        privaceView = view;
        // ButterKnife's debouncing listener ignores a click that arrives before the previous one
        // has been handled, so a rapid double tap does not open a page twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener passes the view it received, so onViewClicked sees this row's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.user, "method 'onViewClicked'");
        userView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.auth, "method 'onViewClicked'");
        authView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.transport, "method 'onViewClicked'");
        transportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PaltRulesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before anything is cleared, so a second unbind throws instead of
        // touching views that were already released.
        this.target = null;

        target.toolbar = null;

        // Each listener captures the final target, so removing them drops the views' references to
        // the activity.
        privaceView.setOnClickListener(null);
        privaceView = null;
        userView.setOnClickListener(null);
        userView = null;
        authView.setOnClickListener(null);
        authView = null;
        transportView.setOnClickListener(null);
        transportView = null;
    }
}
