/*
 * Connects ChinaGoldPaymentFragment to its layout using butterknife helpers. The constructor looks
 * up each required view, casts it into the fragment's field, and routes clicks on four views to
 * onViewClicked through debouncing listeners. Each clickable view is also kept in a field so
 * unbind can detach its listener. unbind reverses all of this once and throws if called again.
 */
package com.torroria.ylgj.ui.threePartiesPay;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class ChinaGoldPaymentFragment_ViewBinding implements Unbinder {
    private ChinaGoldPaymentFragment target;

    /**
     * The clickable views are kept only so that unbind can remove their listeners.
     */
    private View view7f0a0fde;
    private View view7f0a0afe;
    private View view7f0a0720;
    private View view7f0a02dc;

    /**
     * Within each step, findRequiredView fetches the view, castView stores it as the typed field,
     * and then the listener is attached. A missing view or a wrong type throws, and the quoted
     * field text names the field in that error.
     */
    public ChinaGoldPaymentFragment_ViewBinding(final ChinaGoldPaymentFragment target, View
            source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
                SimpleToolBar.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.tv_money,
                "field 'tvMoney'", TextView.class);
        target.tvPaymentMethod = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id
                .tv_payment_method, "field 'tvPaymentMethod'", TextView.class);
        view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.tv_payment_bank,
                "field 'tvPaymentBank' and " +
                "method 'onViewClicked'");
        target.tvPaymentBank = Utils.castView(view, com.torroria.android.ylgj.R.id.tv_payment_bank,
                "field " +
                "'tvPaymentBank'",
                TextView.class);
        view7f0a0fde = view;
        // DebouncingOnClickListener ignores further clicks that arrive before it re-enables, so a
        // quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etInputPassword = Utils.findRequiredViewAsType(source,
                com.torroria.android.ylgj.R.id.et_input_password,
                "field 'etInputPassword'", EditText.class);
        view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.tv_forget_password,
                "field " +
                "'tvForgetPassword' and method 'onViewClicked'");
        target.tvForgetPassword = Utils.castView(view,
                com.torroria.android.ylgj.R.id.tv_forget_password, "field " +
                "'tvForgetPassword'", TextView.class);
        view7f0a0afe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.tv_immediate_payment,
                "field " +
                "'tvImmediatePayment' and method 'onViewClicked'");
        target.tvImmediatePayment = Utils.castView(view,
                com.torroria.android.ylgj.R.id.tv_immediate_payment,
                "field 'tvImmediatePayment'", TextView.class);
        view7f0a0720 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Clicks on this view also reach onViewClicked, whose switch has no case for
        // ll_selecte_bank and so falls to default.
        view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.ll_selecte_bank,
                "field 'llSelecteBank' and " +
                "method 'onViewClicked'");
        target.llSelecteBank = Utils.castView(view, com.torroria.android.ylgj.R.id.ll_selecte_bank,
                "field " +
                "'llSelecteBank'",
                LinearLayout.class);
        view7f0a02dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Call at most once, because target is cleared first and a second call throws. The fields are
     * set to null and the listeners removed, so the views no longer reference the fragment.
     */
    @Override
    public void unbind() {
        ChinaGoldPaymentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvMoney = null;
        target.tvPaymentMethod = null;
        target.tvPaymentBank = null;
        target.etInputPassword = null;
        target.tvForgetPassword = null;
        target.tvImmediatePayment = null;
        target.llSelecteBank = null;

        view7f0a0fde.setOnClickListener(null);
        view7f0a0fde = null;
        view7f0a0afe.setOnClickListener(null);
        view7f0a0afe = null;
        view7f0a0720.setOnClickListener(null);
        view7f0a0720 = null;
        view7f0a02dc.setOnClickListener(null);
        view7f0a02dc = null;
    }
}
