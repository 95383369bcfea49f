/*
 * Runs a full-screen form that collects cargo-insurance details: holder name, mobile, card type,
 * card number and insured amount, and computes the fee from that amount. Before afterCreate runs,
 * mInitChecked, mCacheResult and mTag must already be set from the fragment arguments. afterCreate
 * fills the label map, attaches listeners and only then loads cached values, so restoring those
 * values fires the same watchers that live edits do. Every dismissal, including the one caused by
 * unchecking the checkbox, sends a Result built from the current views through Apollo under mTag.
 */
package com.torroria.ylgj.android.publish;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.Apollo;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.pelvotia.base.util.DialogUtil;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.android.bx.BxDetailActivity;
import com.torroria.ylgj.android.util.OneToOneMap;

import java.io.Serializable;
import java.text.DecimalFormat;

public class PayGoodsInsuranceDialogFragment extends BaseFullDialogFragment {
  SimpleToolBar mToolbar;
  CheckBox mCbInvoice;
  TextView mTvTip;
  EditText mEtName;
  EditText mEtMobile;
  TextView mTvCardType;
  EditText mEtCardNumber;
  EditText mEtInsuranceMoney;
  TextView mTvInsuranceFee;
  TextView tvInsuranceNotice;
  public boolean mInitChecked;
  public Result mCacheResult;
  public String mTag;
  /**
   * Maps each numeric card-type key to its label; Result stores the key while the UI shows the
   * label.
   */
  private OneToOneMap<Integer, String> mOneToOneMap = new OneToOneMap<>();
  private TextWatcher mTextWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
      updateTipStatus();
    }
  };

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_dialog_pay_goods_insurance;
  }

  @Override
  protected void afterCreate(Bundle savedInstanceState) {
    initOneToOneMap();
    init();
    initCheckbox();
    initTipStatus();
    initCacheDataIfAvailable();
  }

  private void initOneToOneMap() {
    mOneToOneMap.put(1, "身份证");
    mOneToOneMap.put(2, "签证");
    mOneToOneMap.put(3, "护照");
    mOneToOneMap.put(4, "军人证");
    mOneToOneMap.put(5, "港澳通行证");
    mOneToOneMap.put(6, "组织机构代码");
  }

  private void initCacheDataIfAvailable() {
    // This can fire the checkbox listener only when the checked state actually changes.
    mCbInvoice.setChecked(mInitChecked);
    if (mCacheResult != null) {
      mEtName.setText(mCacheResult.name);
      mEtMobile.setText(mCacheResult.mobile);
      if (!TextUtils.isEmpty(mCacheResult.cardType)) {
        // Integer.valueOf throws NumberFormatException if a non-numeric cardType was cached;
        // getResultFromView only ever stores map keys such as "3".
        mTvCardType.setText(mOneToOneMap.getByKey(Integer.valueOf(mCacheResult.cardType)));
      }
      mEtCardNumber.setText(mCacheResult.cardNumber);
      mEtInsuranceMoney.setText(mCacheResult.insuranceMoney);
      // Setting the amount has already recomputed the fee; this line then overwrites it with the
      // cached fee.
      mTvInsuranceFee.setText(mCacheResult.insuranceFee);
    }
  }

  private void initCheckbox() {
    mCbInvoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking closes the dialog, and onDismiss emits a result whose checked flag is false.
        if (isChecked) {
          updateTipStatus();
        } else {
          dismiss();
        }
      }
    });
  }

  private void initTipStatus() {
    mEtName.addTextChangedListener(mTextWatcher);
    mEtMobile.addTextChangedListener(mTextWatcher);
    mTvCardType.addTextChangedListener(mTextWatcher);
    mEtCardNumber.addTextChangedListener(mTextWatcher);
    mEtInsuranceMoney.addTextChangedListener(mTextWatcher);
    mTvInsuranceFee.addTextChangedListener(mTextWatcher);
    // mTextWatcher was added to this field first, so the tip updates before the fee is recomputed.
    // Setting the fee text then fires mTextWatcher again, which settles the tip on the new fee.
    mEtInsuranceMoney.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Empty or unparsable input leaves money at 0, so the fee shows "0.00" and is never empty
        // after the amount has been edited.
        float money = 0;
        try {
          money = Float.parseFloat(mEtInsuranceMoney.getText().toString());
        } catch (Exception e) {
        }
        // 0.0003 is a double literal, so the product is computed in double and then narrowed, e.g.
        // 10000 -> "3.00".
        mTvInsuranceFee.setText(new DecimalFormat("0.00").format((float) (money * 0.0003)));
      }
    });
  }

  private void init() {
    initToolbar();
  }

  private void initToolbar() {
    mToolbar.backMode(this, "货运险");
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    // Emits before calling super so the views are still readable when the result is built.
    emitResult();
    super.onDismiss(dialog);
  }

  private void updateTipStatus() {
    // While unchecked, the tip keeps whatever visibility it had.
    if (!mCbInvoice.isChecked()) return;
    mTvTip.setVisibility(isFormComplete() ? View.GONE : View.VISIBLE);
  }

  private boolean isFormComplete() {
    return !TextUtils.isEmpty(mEtName.getText().toString())
        && !TextUtils.isEmpty(mEtMobile.getText().toString())
        && !TextUtils.isEmpty(mTvCardType.getText().toString())
        && !TextUtils.isEmpty(mEtCardNumber.getText().toString())
        && !TextUtils.isEmpty(mEtInsuranceMoney.getText().toString())
        && !TextUtils.isEmpty(mTvInsuranceFee.getText().toString());
  }

  private void emitResult() {
    Apollo.emit(mTag, getResultFromView());
  }

  /**
   * Must list exactly the labels in mOneToOneMap, because the picker writes a label and
   * getResultFromView looks up its key by that label; position 0 gives key 1.
   */
  private String[] types = {"身份证", "签证", "护照", "军人证", "港澳通行证", "组织机构代码"};

  public void onCarTypeClick() {
    DialogUtil.showListDialogBottom(getActivity(), " 请选择", types, new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
      @Override
      public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
        mTvCardType.setText(types[position]);
      }
    });
  }

  /**
   * Serializable so the builder can store a cached Result in the argument Bundle.
   */
  public static class Result implements Serializable {
    String name;
    String mobile;
    String cardType;
    String cardNumber;
    String insuranceMoney;
    String insuranceFee;
    boolean checked = false;
  }

  public Result getResultFromView() {
    Result result = new Result();
    result.name = mEtName.getText().toString();
    result.mobile = mEtMobile.getText().toString();
    // cardType stays null when no type is chosen, which initCacheDataIfAvailable tolerates by its
    // empty check.
    if (!mTvCardType.getText().toString().isEmpty()) {
      result.cardType = String.valueOf(mOneToOneMap.getByValue(mTvCardType.getText().toString()));
    }
    result.cardNumber = mEtCardNumber.getText().toString();
    result.insuranceMoney = mEtInsuranceMoney.getText().toString();
    result.insuranceFee = mTvInsuranceFee.getText().toString();
    result.checked = mCbInvoice.isChecked();
    return result;
  }

  @Override
  protected String getPageName() {
    return "货运险";
  }

  /**
   * Opens the detail screen without any extras.
   */
  public void onViewClicked() {
    Intent intent = new Intent(getActivity(), BxDetailActivity.class);
    startActivity(intent);
  }
}
