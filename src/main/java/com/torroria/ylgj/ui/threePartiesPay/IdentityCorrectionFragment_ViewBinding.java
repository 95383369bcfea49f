/*
 * Finds the correction screen's views in the inflated source view and assigns them to the
 * fragment's package-private fields, using Utils' required-view lookups for each id. Only the
 * finish view gets a click listener, and it forwards to onViewClicked. unbind clears the fields
 * and the listener, and it can run only once for each binding.
 */
package com.torroria.ylgj.ui.threePartiesPay;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class IdentityCorrectionFragment_ViewBinding implements Unbinder {
  private IdentityCorrectionFragment target;

  private View tvFinishView;

  public IdentityCorrectionFragment_ViewBinding(final IdentityCorrectionFragment target,
      View source) {
    this.target = target;

    View view;
    // The toolbar id comes from the wallet R class imported here, and every other id from the
    // fully qualified ylgj R class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.etCardholder = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.et_cardholder, "field 'etCardholder'", EditText.class);
    target.imgChangeName = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.img_change_name, "field 'imgChangeName'", ImageView.class);
    target.identityCard = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.identityCard, "field 'identityCard'", TextView.class);
    target.etIdentificationCard = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.et_identification_card, "field 'etIdentificationCard'", EditText.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.et_card_number, "field 'etCardNumber'", EditText.class);
    // The finish view is also kept in tvFinishView so unbind can remove its listener after the
    // fragment's field has been cleared.
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, com.torroria.android.ylgj.R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, which limits
    // duplicate verification requests from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IdentityCorrectionFragment target = this.target;
    // target serves as the bound flag. A second unbind finds it null and throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etCardholder = null;
    target.imgChangeName = null;
    target.identityCard = null;
    target.etIdentificationCard = null;
    target.etCardNumber = null;
    target.tvFinish = null;

    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
