/*
 * Assigns the four views of WithdrawDepositDetailsDialogFragment from the inflated layout and
 * routes next-step clicks to onViewClicked. unbind clears the fields and detaches that listener.
 * The unqualified R is the wallet module's, so the app and common ids are written fully qualified.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class WithdrawDepositDetailsDialogFragment_ViewBinding implements Unbinder {
    private WithdrawDepositDetailsDialogFragment target;

    /**
     * Kept so unbind can detach the listener after the target's btNextStep field is nulled.
     */
    private View btNextStepView;

    public WithdrawDepositDetailsDialogFragment_ViewBinding(final WithdrawDepositDetailsDialogFragment target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.tv_money, "field 'tvMoney'", TextView.class);
        // The button id comes from the app's R class, the same id that onViewClicked's single case
        // tests.
        view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.bt_next_step, "field 'btNextStep' and method 'onViewClicked'");
        target.btNextStep = Utils.castView(view, com.torroria.android.ylgj.R.id.bt_next_step, "field 'btNextStep'", Button.class);
        btNextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawDepositDetailsDialogFragment target = this.target;
        // Calling unbind a second time throws instead of touching the already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvBankName = null;
        target.tvMoney = null;
        target.btNextStep = null;

        btNextStepView.setOnClickListener(null);
        btNextStepView = null;
    }
}
