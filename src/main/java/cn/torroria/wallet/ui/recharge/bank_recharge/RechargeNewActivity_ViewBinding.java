/*
 * Wires RechargeNewActivity's views: the constructor looks up the amount field and the next button
 * in the given root and attaches a debouncing click listener that calls onViewClicked; unbind
 * undoes both and may run only once.
 */
package cn.torroria.wallet.ui.recharge.bank_recharge;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

public class RechargeNewActivity_ViewBinding implements Unbinder {
    private RechargeNewActivity target;

    private View tvNextView;

    public RechargeNewActivity_ViewBinding(RechargeNewActivity target) {
        // Uses the activity window's decor view as the root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public RechargeNewActivity_ViewBinding(final RechargeNewActivity target, View source) {
        this.target = target;

        View view;
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RechargeNewActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etMoney = null;

        // Dropping the listener releases the anonymous class's reference to the activity.
        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }
}
