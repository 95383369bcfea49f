/*
 * Looks up the form's views in the inflated layout, stores them in the fragment's fields, and
 * routes clicks on the finish and bank-name views to onViewClicked through debouncing listeners.
 * unbind reverses this exactly once: it clears the fragment's view fields and detaches both
 * listeners, and a second call throws.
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

public class BondBankCardDialogFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fragment's fields; it is set to null there to mark the bindings
   * as cleared.
   */
  private BondBankCardDialogFragment target;

  /**
   * Both clickable views are kept so that unbind can remove their listeners.
   */
  private View tvFinishView;

  private View tvBankNameView;

  /**
   * Each findRequired lookup throws if its id is missing from source, so the layout must contain
   * all ten views. The toolbar and phone ids come from a different R class than the rest.
   */
  public BondBankCardDialogFragment_ViewBinding(final BondBankCardDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.etCardholder = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.et_cardholder, "field 'etCardholder'", EditText.class);
    target.imgChangeName = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.img_change_name, "field 'imgChangeName'", ImageView.class);
    target.identityCard = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.identityCard, "field 'identityCard'", TextView.class);
    target.etIdentificationCard = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.et_identification_card, "field 'etIdentificationCard'", EditText.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.et_card_number, "field 'etCardNumber'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The view is looked up once and used both for the tvFinish field and for its click listener.
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, com.torroria.android.ylgj.R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap on finish reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.tv_bank_name, "field 'tvBankName' and method 'onViewClicked'");
    target.tvBankName = Utils.castView(view, com.torroria.android.ylgj.R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    tvBankNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BondBankCardDialogFragment target = this.target;
    // A second call to unbind throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etCardholder = null;
    target.imgChangeName = null;
    target.identityCard = null;
    target.etIdentificationCard = null;
    target.etCardNumber = null;
    target.tvPhone = null;
    target.etPhone = null;
    target.tvFinish = null;
    target.tvBankName = null;

    // Removing the listeners ensures the views no longer hold the anonymous listeners, which refer
    // to the fragment.
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    tvBankNameView.setOnClickListener(null);
    tvBankNameView = null;
  }
}
