/*
 * Binds CompanyComfirAgainDialog's two text views and their clicks. The constructor finds each
 * view, stores it in the dialog field and in a private field, and attaches a debouncing listener
 * that calls the dialog's onClick. unbind detaches both listeners and clears every reference.
 */
package cn.torroria.wallet.ui.recharge;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

public class CompanyComfirAgainDialog_ViewBinding implements Unbinder {
  private CompanyComfirAgainDialog target;

  private View view2131427461;

  private View view2131427507;

  public CompanyComfirAgainDialog_ViewBinding(CompanyComfirAgainDialog target) {
    // With no source view given, the views are searched in the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyComfirAgainDialog_ViewBinding(final CompanyComfirAgainDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string only labels that error.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    view2131427461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comfir, "field 'comfir' and method 'onClick'");
    target.comfir = Utils.castView(view, R.id.comfir, "field 'comfir'", TextView.class);
    view2131427507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyComfirAgainDialog target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.comfir = null;

    view2131427461.setOnClickListener(null);
    view2131427461 = null;
    view2131427507.setOnClickListener(null);
    view2131427507 = null;
  }
}
