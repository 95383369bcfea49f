/*
 * Binds the fragment's top bar, phone label, code input and resend button to its fields, and sends
 * clicks on the resend button and on the btn view to its onClick method. The constructor takes the
 * inflated root as source. unbind clears the fields and both listeners and may be called only
 * once.
 */
package cn.torroria.wallet.ui.tonglian;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class VerifyTongLianMessageCodeFragment_ViewBinding implements Unbinder {
  private VerifyTongLianMessageCodeFragment target;

  private View recycleview_line;

  private View recycleview_line2;

  public VerifyTongLianMessageCodeFragment_ViewBinding(final VerifyTongLianMessageCodeFragment target,
      View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.tvSendToPhone = Utils.findRequiredViewAsType(source, R.id.send_to_phone, "field 'tvSendToPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    View view;
    // tvSendVerifyCode is both stored and clickable, while btn only gets a listener, so onClick
    // tells the two apart by view id.
    view = Utils.findRequiredView(source, R.id.tvSendVerifyCode, "field 'tvSendVerifyCode' and method 'onClick'");
    target.tvSendVerifyCode = Utils.castView(view, R.id.tvSendVerifyCode, "field 'tvSendVerifyCode'", TextView.class);
    recycleview_line = view;
    // Debouncing drops a repeated click while one is pending, so a fast double tap on resend does
    // not request two codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
    recycleview_line2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyTongLianMessageCodeFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvSendToPhone = null;
    target.etCode = null;
    target.tvSendVerifyCode = null;

    recycleview_line.setOnClickListener(null);
    recycleview_line = null;
    recycleview_line2.setOnClickListener(null);
    recycleview_line2 = null;
  }
}
