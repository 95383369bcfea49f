/*
 * ButterKnife Unbinder that binds RequirementModifyActivity.toolbar to the SimpleToolBar with id
 * R.id.toolbar and clears it again on unbind.
 */
package com.torroria.ylgj.android.publish.old;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class RequirementModifyActivity_ViewBinding implements Unbinder {
  private RequirementModifyActivity target;

  public RequirementModifyActivity_ViewBinding(RequirementModifyActivity target) {
    // The one-argument form searches the activity's window decor view, so the activity's layout
    // must already be set or the required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public RequirementModifyActivity_ViewBinding(RequirementModifyActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
  }

  @Override
  public void unbind() {
    RequirementModifyActivity target = this.target;
    // unbind works only once, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
