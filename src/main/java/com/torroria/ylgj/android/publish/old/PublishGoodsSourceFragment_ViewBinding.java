/*
 * ButterKnife Unbinder for PublishGoodsSourceFragment. The constructor finds the R.id.toolbar view
 * in the given root and assigns it to the fragment's mSimpleToolBar field, and unbind clears that
 * field and this binder's target.
 */
package com.torroria.ylgj.android.publish.old;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class PublishGoodsSourceFragment_ViewBinding implements Unbinder {
  private PublishGoodsSourceFragment target;

  public PublishGoodsSourceFragment_ViewBinding(PublishGoodsSourceFragment target, View source) {
    this.target = target;

    target.mSimpleToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mSimpleToolBar'", SimpleToolBar.class);
  }

  @Override
  public void unbind() {
    PublishGoodsSourceFragment target = this.target;
    // Clearing target on the first unbind makes any second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSimpleToolBar = null;
  }
}
