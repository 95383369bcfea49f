/*
 * Connects AddBankCardActivity's fields to views in its layout by id and sends clicks on three
 * views (get code, next, agreement) to the activity's onViewClicked. Each clickable view is kept
 * in a field so that unbind can later detach its listener and null every reference.
 */
package cn.torroria.wallet.ui.bank_card;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

import com.torroria.common.widget.BankCardFormatEdit;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  private View tvGetVeriCodeView;

  private View tvNextView;

  private View agreementView;

  /**
   * Uses the window's decor view as the root for all id lookups.
   */
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.etVeriCode = Utils.findRequiredViewAsType(source, R.id.et_veriCode, "field 'etVeriCode'", EditText.class);
    // One view fills two roles: it is the tvTimer field and also a click target. It is kept in
    // tvGetVeriCodeView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_get_veriCode, "field 'tvTimer' and method 'onViewClicked'");
    target.tvTimer = Utils.castView(view, R.id.tv_get_veriCode, "field 'tvTimer'", TextView.class);
    tvGetVeriCodeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap sends only one call to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mUserNameEt = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mUserNameEt'", EditText.class);
    target.mCarNoEt = Utils.findRequiredViewAsType(source, R.id.et_car_no, "field 'mCarNoEt'", BankCardFormatEdit.class);
    target.mTelEt = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'mTelEt'", EditText.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.etIdNo = Utils.findRequiredViewAsType(source, R.id.et_id_no, "field 'etIdNo'", EditText.class);
    target.llIdCard = Utils.findRequiredViewAsType(source, R.id.ll_id_card, "field 'llIdCard'", LinearLayout.class);
    // Bound as a plain View because the activity only toggles its visibility.
    target.llIdCardDivider = Utils.findRequiredView(source, R.id.ll_id_card_divider, "field 'llIdCardDivider'");
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement, "method 'onViewClicked'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddBankCardActivity target = this.target;
    // A second unbind throws; target is nulled first to mark the bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etVeriCode = null;
    target.tvTimer = null;
    target.mUserNameEt = null;
    target.mCarNoEt = null;
    target.mTelEt = null;
    target.cb = null;
    target.etIdNo = null;
    target.llIdCard = null;
    target.llIdCardDivider = null;

    // Each listener captures the activity, so removing it ends the view's reference to the
    // activity.
    tvGetVeriCodeView.setOnClickListener(null);
    tvGetVeriCodeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
