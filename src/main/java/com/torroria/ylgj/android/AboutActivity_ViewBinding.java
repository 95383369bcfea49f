/*
 * Binds AboutActivity's tvServicePhone from a root view, by default the window's decor view, and
 * clears it on unbind. The first unbind nulls the target, so a second call throws.
 */
package com.torroria.ylgj.android;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;
import com.torroria.android.ylgj.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a QMUILinkTextView, naming the field in the message.
    target.tvServicePhone = Utils.findRequiredViewAsType(source, R.id.tvServicePhone, "field 'tvServicePhone'", QMUILinkTextView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvServicePhone = null;
  }
}
