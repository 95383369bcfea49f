/*
 * Binds the views of a bank-card payment screen into fields of its activity and sends clicks on
 * four of them to the activity's single onViewClicked handler. The constructor finds each view by
 * id under the source view, failing if a required view is absent or of the wrong type, and keeps
 * its own reference to every clickable view. unbind reverses this by clearing the activity's
 * fields and detaching each listener, and it can succeed only once per binding.
 */
package cn.torroria.wallet.ui.card_pay;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class BankCardPayActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is what marks the binding as
   * cleared.
   */
  private BankCardPayActivity target;

  /**
   * Kept only so unbind can remove the click listener; the other three View fields below serve the
   * same purpose for their views.
   */
  private View tvPaymentBankView;

  private View tvForgetPasswordView;

  private View tvImmediatePaymentView;

  private View llSelecteBankView;

  public BankCardPayActivity_ViewBinding(BankCardPayActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BankCardPayActivity_ViewBinding(final BankCardPayActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'tvPaymentMethod'", TextView.class);
    View view;
    // The description string is used only in the error that findRequiredView raises when no view
    // has this id.
    view = Utils.findRequiredView(source, R.id.tv_payment_bank, "field 'tvPaymentBank' and method 'onViewClicked'");
    target.tvPaymentBank = Utils.castView(view, R.id.tv_payment_bank, "field 'tvPaymentBank'", TextView.class);
    tvPaymentBankView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks. All four listeners call the
    // same handler, so onViewClicked must tell the views apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etInputPassword = Utils.findRequiredViewAsType(source, R.id.et_input_password, "field 'etInputPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_immediate_payment, "field 'tvImmediatePayment' and method 'onViewClicked'");
    target.tvImmediatePayment = Utils.castView(view, R.id.tv_immediate_payment, "field 'tvImmediatePayment'", TextView.class);
    tvImmediatePaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_selecte_bank, "field 'llSelecteBank' and method 'onViewClicked'");
    target.llSelecteBank = Utils.castView(view, R.id.ll_selecte_bank, "field 'llSelecteBank'", LinearLayout.class);
    llSelecteBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BankCardPayActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails the check above.
    this.target = null;

    target.toolbar = null;
    target.tvMoney = null;
    target.tvPaymentMethod = null;
    target.tvPaymentBank = null;
    target.etInputPassword = null;
    target.tvForgetPassword = null;
    target.tvImmediatePayment = null;
    target.llSelecteBank = null;

    // Removing the listeners means the views no longer hold anonymous listeners that reference the
    // activity.
    tvPaymentBankView.setOnClickListener(null);
    tvPaymentBankView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    tvImmediatePaymentView.setOnClickListener(null);
    tvImmediatePaymentView = null;
    llSelecteBankView.setOnClickListener(null);
    llSelecteBankView = null;
  }
}
