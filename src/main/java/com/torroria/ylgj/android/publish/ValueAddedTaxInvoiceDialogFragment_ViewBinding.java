/*
 * Connects ValueAddedTaxInvoiceDialogFragment to its views. The constructor finds each required
 * view by id in source, casts it to the field's type and assigns it to the dialog's field. It also
 * wires the submit button and the unit row to the dialog's onViewClicked. unbind reverses every
 * assignment, removes both listeners, and may run only once per binding. Ids come from three
 * resource classes, so each view must exist under the exact class named at its lookup.
 */
package com.torroria.ylgj.android.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class ValueAddedTaxInvoiceDialogFragment_ViewBinding implements Unbinder {
  private ValueAddedTaxInvoiceDialogFragment target;

  /**
   * Holds the two clickable views separately so unbind can still reach them after the dialog's
   * fields have been cleared.
   */
  private View tvBtnClickView;
  private View mLlUnitClickView;

  /**
   * Uses the window's decor view as the search root, so target must already have a window with its
   * content set; otherwise the required lookups below find nothing and throw.
   */
  public ValueAddedTaxInvoiceDialogFragment_ViewBinding(ValueAddedTaxInvoiceDialogFragment target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of a different class throws at once,
   * naming the field given in the description string, so the layout and the fields must change
   * together.
   */
  public ValueAddedTaxInvoiceDialogFragment_ViewBinding(final ValueAddedTaxInvoiceDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The bare R is the imported cn.torroria.wallet.R; toolbar and tv_unit are the only ids taken
    // from it, and changing that import would move both lookups to another resource class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.cdCompanyName = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.cd_company_name, "field 'cdCompanyName'", EditText.class);
    target.cdCompanyIdNum = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.cd_company_id_num, "field 'cdCompanyIdNum'", EditText.class);
    target.cdCompanyBankName = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.cd_company_bank_name, "field 'cdCompanyBankName'", EditText.class);
    target.cdCompanyBankNum = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.cd_company_bank_num, "field 'cdCompanyBankNum'", EditText.class);
    target.cdCompanyTel = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.cd_company_tel, "field 'cdCompanyTel'", EditText.class);
    // The field name and the id differ here (cdCompanyAddress is bound to cd_company_addr), so
    // searching by only one of them finds half of the pair.
    target.cdCompanyAddress = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.cd_company_addr, "field 'cdCompanyAddress'", EditText.class);
    target.cdEmailAddress = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.cd_email_address, "field 'cdEmailAddress'", EditText.class);
    target.cdCompanyPostAddress = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.cd_company_post_address, "field 'cdCompanyPostAddress'", EditText.class);
    target.cdCompanyPostAddressDetail = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.cd_company_post_address_detail, "field 'cdCompanyPostAddressDetail'", EditText.class);
    target.cdCompanyAccpetName = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.cd_company_accpet_name, "field 'cdCompanyAccpetName'", EditText.class);
    target.cdCompanyAcceptNamePhone = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.cd_company_accept_name_phone, "field 'cdCompanyAcceptNamePhone'", EditText.class);
    target.llPostAddress = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.ll_post_address, "field 'llPostAddress'", LinearLayout.class);
    target.mRgTackTicketsWay = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.rg_tack_tickets_way, "field 'mRgTackTicketsWay'", RadioGroup.class);
    target.tvInvocePostPay = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_invoce_post_pay, "field 'tvInvocePostPay'", TextView.class);
    target.tvInvocePrice = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_invoce_price, "field 'tvInvocePrice'", TextView.class);
    target.tvInvoceTotalPay = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_invoce_total_pay, "field 'tvInvoceTotalPay'", TextView.class);
    // A clickable view is first fetched as a plain View so the listener can be set on it, then
    // cast to the field's type with castView; both references point to the same object.
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, com.torroria.android.ylgj.R.id.tv_btn, "field 'tvBtn'", TextView.class);
    tvBtnClickView = view;
    // The listener captures target, so until unbind removes it the button keeps the dialog
    // reachable; the debouncing base ignores a tap that comes too soon after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEmail = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    target.mEtCate = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.etCate, "field 'mEtCate'", EditText.class);
    target.mEtUnit = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.etUnit, "field 'mEtUnit'", EditText.class);
    target.mEtCount = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.etCount, "field 'mEtCount'", EditText.class);
    target.mEtPrice = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.etPrice, "field 'mEtPrice'", EditText.class);
    target.mEtGoodsName = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.et_goods_name, "field 'mEtGoodsName'", EditText.class);
    target.mEtProName = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.et_pro_name, "field 'mEtProName'", EditText.class);
    // Follows the same two-step pattern as tv_btn: the unit row is both a bound LinearLayout field
    // and the second view whose taps reach onViewClicked.
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.ll_unit, "field 'mLlUnit' and method 'onViewClicked'");
    target.mLlUnit = Utils.castView(view, com.torroria.android.ylgj.R.id.ll_unit, "field 'mLlUnit'", LinearLayout.class);
    mLlUnitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
    target.etTotalPay = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.etTotalPay, "field 'etTotalPay'", EditText.class);
    target.mTvRate = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_rate, "field 'mTvRate'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.llTitle1 = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.ll_title_1, "field 'llTitle1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ValueAddedTaxInvoiceDialogFragment target = this.target;
    // Setting this.target to null before clearing the fields makes any repeated unbind fail fast
    // with this exception, instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, in the same order, so the dialog holds no references
    // to the bound views once it is unbound.
    target.toolbar = null;
    target.cdCompanyName = null;
    target.cdCompanyIdNum = null;
    target.cdCompanyBankName = null;
    target.cdCompanyBankNum = null;
    target.cdCompanyTel = null;
    target.cdCompanyAddress = null;
    target.cdEmailAddress = null;
    target.cdCompanyPostAddress = null;
    target.cdCompanyPostAddressDetail = null;
    target.cdCompanyAccpetName = null;
    target.cdCompanyAcceptNamePhone = null;
    target.llPostAddress = null;
    target.mRgTackTicketsWay = null;
    target.tvInvocePostPay = null;
    target.tvInvocePrice = null;
    target.tvInvoceTotalPay = null;
    target.tvBtn = null;
    target.llEmail = null;
    target.mEtCate = null;
    target.mEtUnit = null;
    target.mEtCount = null;
    target.mEtPrice = null;
    target.mEtGoodsName = null;
    target.mEtProName = null;
    target.mLlUnit = null;
    target.mTvUnit = null;
    target.etTotalPay = null;
    target.mTvRate = null;
    target.llTitle = null;
    target.llTitle1 = null;

    // The listeners are removed last because they are reached through the binding's own fields,
    // not the dialog's fields, which were already cleared above.
    tvBtnClickView.setOnClickListener(null);
    tvBtnClickView = null;
    mLlUnitClickView.setOnClickListener(null);
    mLlUnitClickView = null;
  }
}
