/*
 * Connects the activity's title, card field and next button to its layout: the constructors look
 * up the required views and attach a debounced click listener that calls onViewClicked, and unbind
 * clears those references once.
 */
package cn.torroria.wallet.ui.pay_center.pay_center;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

public class PayCenterInputBankCardNumberActivity_ViewBinding implements Unbinder {
    private PayCenterInputBankCardNumberActivity target;

    private View tvNextView;

    /**
     * Uses the window's decor view as the root, so the activity's content must already be set.
     */
    public PayCenterInputBankCardNumberActivity_ViewBinding(PayCenterInputBankCardNumberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PayCenterInputBankCardNumberActivity_ViewBinding(final PayCenterInputBankCardNumberActivity target,
                                                            View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.etBankCardNumber = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etBankCardNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    /**
     * A second call throws because the first call nulled target; the button's listener is removed
     * so the released activity is no longer held by the view.
     */
    @Override
    public void unbind() {
        PayCenterInputBankCardNumberActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.etBankCardNumber = null;

        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }
}
