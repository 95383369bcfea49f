/*
 * Looks up the fragment's views in the inflated layout and assigns them to its fields, failing
 * with an exception if a required view is missing or has the wrong type. Two of the views also get
 * debounced click listeners that forward to onCarTypeClick and onViewClicked. unbind reverses all
 * of this and may run only once per binding.
 */
package com.torroria.ylgj.android.publish;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class PayGoodsInsuranceDialogFragment_ViewBinding implements Unbinder {
  private PayGoodsInsuranceDialogFragment target;

  /**
   * Holds the card-type view so unbind can detach its click listener.
   */
  private View view2131299082;

  /**
   * Holds the insurance-notice view so unbind can detach its click listener.
   */
  private View view2131299263;

  public PayGoodsInsuranceDialogFragment_ViewBinding(final PayGoodsInsuranceDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SimpleToolBar.class);
    target.mCbInvoice = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.cb_invoice, "field 'mCbInvoice'", CheckBox.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    // Looked up untyped first because the same view both fills a field and receives a click
    // listener.
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.tv_card_type, "field 'mTvCardType' and method 'onCarTypeClick'");
    target.mTvCardType = Utils.castView(view, com.torroria.android.ylgj.R.id.tv_card_type, "field 'mTvCardType'", TextView.class);
    view2131299082 = view;
    // Butter Knife's debouncing listener drops clicks that arrive in quick succession, so the
    // bottom-sheet picker opens once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCarTypeClick();
      }
    });
    target.mEtCardNumber = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.et_card_number, "field 'mEtCardNumber'", EditText.class);
    target.mEtInsuranceMoney = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.et_insurance_money, "field 'mEtInsuranceMoney'", EditText.class);
    target.mTvInsuranceFee = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_insurance_fee, "field 'mTvInsuranceFee'", TextView.class);
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.tv_insurance_notice, "field 'tvInsuranceNotice' and method 'onViewClicked'");
    target.tvInsuranceNotice = Utils.castView(view, com.torroria.android.ylgj.R.id.tv_insurance_notice, "field 'tvInsuranceNotice'", TextView.class);
    view2131299263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PayGoodsInsuranceDialogFragment target = this.target;
    // A second unbind call throws here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mCbInvoice = null;
    target.mTvTip = null;
    target.mEtName = null;
    target.mEtMobile = null;
    target.mTvCardType = null;
    target.mEtCardNumber = null;
    target.mEtInsuranceMoney = null;
    target.mTvInsuranceFee = null;
    target.tvInsuranceNotice = null;

    // Removing the listeners lets the views no longer reference the fragment through these
    // anonymous listeners.
    view2131299082.setOnClickListener(null);
    view2131299082 = null;
    view2131299263.setOnClickListener(null);
    view2131299263 = null;
  }
}
