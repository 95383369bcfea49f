/*
 * Fills the dialog fragment's five view fields from the given root view and clears them again on
 * unbind. A missing or wrongly typed view makes the constructor fail, and unbind may run only
 * once.
 */
package com.torroria.ylgj.android;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;

public class FragmentFinalcialCreditDialog_ViewBinding implements Unbinder {
  private FragmentFinalcialCreditDialog target;

  public FragmentFinalcialCreditDialog_ViewBinding(FragmentFinalcialCreditDialog target,
      View source) {
    this.target = target;

    // The ids come from several R classes, and each lookup names its field for the failure
    // message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.fragment_finalcial_credit_dialog_reset, "field 'tvReset'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.fragment_finalcial_credit_dialog_sure, "field 'tvSure'", TextView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
  }

  @Override
  public void unbind() {
    FragmentFinalcialCreditDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerview = null;
    target.tvReset = null;
    target.tvSure = null;
    target.stateLayout = null;
  }
}
