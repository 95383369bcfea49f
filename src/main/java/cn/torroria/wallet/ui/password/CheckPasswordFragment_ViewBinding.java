/*
 * Binds the fragment's widgets inside its inflated view and sends taps on the forget link to the
 * fragment's package-private onClick. There is no window-based constructor, so the caller must
 * supply the fragment's root view.
 */
package cn.torroria.wallet.ui.password;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvotia.base.widget.edittext.PasswordEditText;

public class CheckPasswordFragment_ViewBinding implements Unbinder {
  private CheckPasswordFragment target;

  private View forgetView;

  /**
   * source must be the fragment's inflated root; a required id that is not found under it makes
   * the lookup throw.
   */
  public CheckPasswordFragment_ViewBinding(final CheckPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.mInputPiv = Utils.findRequiredViewAsType(source, R.id.piv_input, "field 'mInputPiv'", PasswordEditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onClick'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    // Kept so unbind can detach the click listener later.
    forgetView = view;
    // Extra taps that arrive before the first is handled are dropped, so onForget and backFragment
    // are not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckPasswordFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mInputPiv = null;
    target.tvTitle = null;
    target.tvForget = null;

    // Detaching the listener drops the view's reference to the fragment held by the click handler.
    forgetView.setOnClickListener(null);
    forgetView = null;
  }
}
