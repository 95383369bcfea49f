/*
 * Connects the cardholder dialog's fields to views in the inflated layout and routes its clicks.
 * The constructor looks up each required view by id and casts it to the field's type. It gives
 * tv_finish and img_change_name debouncing listeners, and both of them call the target's
 * onViewClicked(View). unbind clears every field, detaches both listeners through the two stored
 * view references, and throws if it is called again. The ids come from several R classes, so the
 * layout must contain each view under the id its class defines.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;

public class CardholderMessageDialogFragment_ViewBinding implements Unbinder {
  /**
   * The target is held until unbind, and a null target marks the bindings as already cleared.
   */
  private CardholderMessageDialogFragment target;

  /**
   * This reference is kept only so that unbind can remove the tv_finish listener. The next field
   * does the same for img_change_name.
   */
  private View view2131299206;

  private View view2131297267;

  @UiThread
  public CardholderMessageDialogFragment_ViewBinding(final CardholderMessageDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the view is missing, so a
    // layout without any one of these ids fails to bind.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.etCardholder = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.et_cardholder, "field 'etCardholder'", EditText.class);
    target.etIdentificationCard = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.et_identification_card, "field 'etIdentificationCard'", EditText.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.et_card_number, "field 'etCardNumber'", EditText.class);
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, com.torroria.android.ylgj.R.id.tv_finish, "field 'tvFinish'", TextView.class);
    view2131299206 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which keeps a double tap from
    // submitting the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stateLayout = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.img_change_name, "field 'imgChangeName' and method 'onViewClicked'");
    target.imgChangeName = Utils.castView(view, com.torroria.android.ylgj.R.id.img_change_name, "field 'imgChangeName'", ImageView.class);
    view2131297267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.identityCard = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.identityCard, "field 'identityCard'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardholderMessageDialogFragment target = this.target;
    // The target is cleared first, so a second unbind fails here instead of nulling fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etCardholder = null;
    target.etIdentificationCard = null;
    target.etCardNumber = null;
    target.tvFinish = null;
    target.stateLayout = null;
    target.imgChangeName = null;
    target.identityCard = null;
    target.tvPhone = null;
    target.etPhone = null;

    view2131299206.setOnClickListener(null);
    view2131299206 = null;
    view2131297267.setOnClickListener(null);
    view2131297267 = null;
  }
}
