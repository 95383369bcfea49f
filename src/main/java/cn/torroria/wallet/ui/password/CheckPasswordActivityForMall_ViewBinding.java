/*
 * Binds the activity's widgets by id and sends taps on the forget link to the activity's onClick.
 * unbind reverses both steps and can run only once.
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

public class CheckPasswordActivityForMall_ViewBinding implements Unbinder {
  private CheckPasswordActivityForMall target;

  private View forgetView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set; a required
   * id that is not found makes the lookup throw.
   */
  public CheckPasswordActivityForMall_ViewBinding(CheckPasswordActivityForMall target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckPasswordActivityForMall_ViewBinding(final CheckPasswordActivityForMall target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.mInputPiv = Utils.findRequiredViewAsType(source, R.id.piv_input, "field 'mInputPiv'", PasswordEditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the click handler, and the view is kept in forgetView
    // so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onClick'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    forgetView = view;
    // The debouncing listener drops extra taps that arrive before the first one is handled, so
    // finish is not triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckPasswordActivityForMall target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mInputPiv = null;
    target.tvTitle = null;
    target.tvForget = null;

    // Removing the listener drops the view's reference to the activity held by the anonymous click
    // handler.
    forgetView.setOnClickListener(null);
    forgetView = null;
  }
}
