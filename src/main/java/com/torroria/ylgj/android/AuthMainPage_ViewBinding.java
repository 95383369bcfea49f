/*
 * Connects AuthMainPage's view fields to views found under a root view and routes clicks on both
 * radio buttons to AuthMainPage.onViewClicked. The constructor fills every field and keeps the two
 * clickable views. unbind nulls the fields, detaches those listeners and drops the target, so it
 * can succeed only once per binding.
 */
package com.torroria.ylgj.android;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class AuthMainPage_ViewBinding implements Unbinder {
    private AuthMainPage target;

    /**
     * Kept only so unbind can remove the click listeners set on the two radio buttons.
     */
    private View view2131298312;
    private View view2131298338;

    public AuthMainPage_ViewBinding(AuthMainPage target) {
        // Without an explicit root, the activity window's decor view is searched, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AuthMainPage_ViewBinding(final AuthMainPage target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
        // findRequiredView fails with an exception naming the quoted field and method when the id
        // is absent, so a missing view stops binding at once.
        view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.rb_company_auth, "field 'rbCompanyAuth' and method 'onViewClicked'");
        target.rbCompanyAuth = Utils.castView(view, com.torroria.android.ylgj.R.id.rb_company_auth, "field 'rbCompanyAuth'", RadioButton.class);
        view2131298312 = view;
        // The debouncing listener ignores further clicks until the main thread has run the
        // re-enable it posts, so quick double taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.rb_personal_auth, "field 'rbPersonalAuth' and method 'onViewClicked'");
        target.rbPersonalAuth = Utils.castView(view, com.torroria.android.ylgj.R.id.rb_personal_auth, "field 'rbPersonalAuth'", RadioButton.class);
        view2131298338 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCompanyLine = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_company_line, "field 'tvCompanyLine'", TextView.class);
        target.tvPersonalLine = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_personal_line, "field 'tvPersonalLine'", TextView.class);
        target.llMainContent = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.ll_main_content, "field 'llMainContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AuthMainPage target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rbCompanyAuth = null;
        target.rbPersonalAuth = null;
        target.tvCompanyLine = null;
        target.tvPersonalLine = null;
        target.llMainContent = null;

        view2131298312.setOnClickListener(null);
        view2131298312 = null;
        view2131298338.setOnClickListener(null);
        view2131298338 = null;
    }
}
