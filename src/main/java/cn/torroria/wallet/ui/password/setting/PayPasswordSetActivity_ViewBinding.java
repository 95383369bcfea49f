/*
 * Finds the tv_content and piv_input views in a source view and assigns them to the activity's
 * mContentTv and mInputPiv. On unbind it clears both fields and its own target reference.
 */
package cn.torroria.wallet.ui.password.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

import com.pelvotia.base.widget.edittext.PasswordEditText;

public class PayPasswordSetActivity_ViewBinding implements Unbinder {
  private PayPasswordSetActivity target;

  public PayPasswordSetActivity_ViewBinding(PayPasswordSetActivity target) {
    // Without a source view, the activity window's decor view is searched, which covers the whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PayPasswordSetActivity_ViewBinding(PayPasswordSetActivity target, View source) {
    this.target = target;

    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentTv'", TextView.class);
    target.mInputPiv = Utils.findRequiredViewAsType(source, R.id.piv_input, "field 'mInputPiv'", PasswordEditText.class);
  }

  @Override
  public void unbind() {
    PayPasswordSetActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentTv = null;
    target.mInputPiv = null;
  }
}
