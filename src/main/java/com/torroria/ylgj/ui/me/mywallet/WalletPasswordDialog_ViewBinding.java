/*
 * Looks up WalletPasswordDialog's seven bound views in the inflated layout and assigns them to its
 * fields. Clicks on the close, confirm and forget-password views are routed to onViewClicked.
 * unbind clears those fields and the three click listeners. Each required lookup throws if its id
 * is missing from the layout or the view has the wrong class.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroria.android.ylgj.R;

public class WalletPasswordDialog_ViewBinding implements Unbinder {
    private WalletPasswordDialog target;

    /**
     * These three views are kept so unbind can still remove their listeners after the target's own
     * fields have been nulled.
     */
    private View imgCloseView;
    private View tvMakesureView;
    private View tvForgetPasswordView;

    public WalletPasswordDialog_ViewBinding(final WalletPasswordDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        imgCloseView = view;
        // ButterKnife's debouncing listener ignores further clicks until the reset it posts to the
        // main thread has run. This stops an immediate double tap from reaching onViewClicked
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvShowWithdrawDepositMoney = Utils.findRequiredViewAsType(source, R.id.tv_show_withdrawDeposit_money, "field 'tvShowWithdrawDepositMoney'", TextView.class);
        // The confirm view is resolved through the wallet module's R class, the same id that
        // onViewClicked's case label tests.
        view = Utils.findRequiredView(source, cn.torroria.wallet.R.id.tv_makesure, "field 'tvMakesure' and method 'onViewClicked'");
        target.tvMakesure = Utils.castView(view, cn.torroria.wallet.R.id.tv_makesure, "field 'tvMakesure'", TextView.class);
        tvMakesureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
        target.etAddcard = Utils.findRequiredViewAsType(source, R.id.et_addcard, "field 'etAddcard'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
        target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
        tvForgetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewsd = Utils.findRequiredViewAsType(source, R.id.viewsd, "field 'viewsd'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        WalletPasswordDialog target = this.target;
        // A second unbind call finds target null and throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgClose = null;
        target.tvShowWithdrawDepositMoney = null;
        target.tvMakesure = null;
        target.views = null;
        target.etAddcard = null;
        target.tvForgetPassword = null;
        target.viewsd = null;

        // The listeners are detached through the kept references, so the views no longer hold a
        // link back to the dialog.
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
        tvMakesureView.setOnClickListener(null);
        tvMakesureView = null;
        tvForgetPasswordView.setOnClickListener(null);
        tvForgetPasswordView = null;
    }
}
