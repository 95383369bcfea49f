/*
 * A full-screen dialog for confirming receipt of an order, optionally with a buckle-loss amount
 * and reason, that submits the result and then opens CommentActivity. newInstance packs the order
 * details and ids into the fragment arguments. afterCreate prepares the dimmed background, a
 * reusable loading dialog and the amount field, and onViewClicked dispatches cancel, confirm and
 * the toggle icon. Confirming runs determineTheBuckleLoss, which validates inputs when required
 * and calls httpBuckleLoss; that picks one of two server requests by settle type. On success it
 * emits an event with the order number, starts CommentActivity with the stored arguments and
 * closes itself.
 */
package com.torroria.ylgj.android.util;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorsalix.apollo.core.Apollo;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.android.CommentActivity;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.model.GoodsTypeListResult;
import com.torroria.ylgj.model.GoodsTypeListResultNew;
import com.torroria.ylgj.utils.MoneyImportUtils;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

@Deprecated
public class ConfirmreceiptDialogFragment extends BaseFullDialogFragment {
  EditText etEnterTheAmount;
  EditText etInputReason;
  LinearLayout linearInputDeductionAndAmount;
  TextView tvCancel;
  TextView tvConfirmReceipt;
  RelativeLayout relativeLayoutBackgroud;
  ImageView imgSelecte;
  /**
   * Both flags start false. The first tap on the toggle takes the hide branch (gray icon, input
   * row gone, isComplete false), the second shows the row and sets isComplete true, and taps
   * alternate from there.
   */
  boolean isSelecte = false;
  /**
   * Only isComplete is read elsewhere: when true, submission requires both an amount and a reason.
   */
  boolean isComplete = false;
  private MaterialDialog dialog;

  /**
   * Each value is stored in the argument Bundle under a key and read back by that same key in
   * httpBuckleLoss, so keys on both sides must stay in step.
   */
  public static ConfirmreceiptDialogFragment newInstance(JSON json, String settleType, String fbzId, String orderNo) {
    Bundle bundle = new Bundle();
    bundle.putString("fbzId", fbzId);
    bundle.putString("orderNo", orderNo);
    bundle.putString("settleType", settleType);
    bundle.putString("cyzId", json.getString("cyzId"));
    bundle.putString("deliverTime", json.getString("deliverTime"));
    bundle.putString("bidTime", json.getString("bidTime"));
    bundle.putString("goodsName", json.getString("goodsName"));
    bundle.putString("startAddress", json.getString("startAddress"));
    bundle.putString("arriveAddress", json.getString("arriveAddress"));
    bundle.putString("weight", json.getString("weight"));
    bundle.putString("cyzName", json.getString("cyzName"));
    bundle.putString("cyzLicense", json.getString("cyzLicense"));
    ConfirmreceiptDialogFragment fragmentResultDialog = new ConfirmreceiptDialogFragment();
    fragmentResultDialog.setArguments(bundle);
    Log.d("ss", fbzId + "....." + orderNo);
    return fragmentResultDialog;
  }

  @Override
  protected void afterCreate(Bundle saveInstance) {
    initBiew();
    initDialog();
    MoneyImportUtils.initMoneyEditText(etEnterTheAmount);
  }

  private void initBiew() {
    // Background alpha runs from 0 to 255, so 200 leaves it about 78 percent opaque.
    relativeLayoutBackgroud.getBackground().setAlpha(200);
  }

  private void initDialog() {
    // Created once and reused: shown at the start of each submission and dismissed on every exit
    // path below.
    dialog = OrderStateSettings.createLoadingDialog(getActivity());
  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case cn.torroria.wallet.R.id.tv_cancel:
        // Cancel only closes the dialog; no request is sent.
        dismiss();
        break;
      case R.id.tv_confirmReceipt:
        determineTheBuckleLoss();
        break;
      case R.id.img_selecte:
        if (isSelecte) {
          imgSelecte.setImageResource(R.drawable.individual_center_deduction_yellow);
          linearInputDeductionAndAmount.setVisibility(View.VISIBLE);
          isSelecte = false;
          isComplete = true;
        } else {
          imgSelecte.setImageResource(R.drawable.individual_center_deduction_gray);
          linearInputDeductionAndAmount.setVisibility(View.GONE);
          isSelecte = true;
          isComplete = false;
        }
        break;
    }
  }

  double buckleLossAmount;
  String buckleLossCauses;

  protected void determineTheBuckleLoss() {
    // The loading dialog is shown before validation, so each validation failure must dismiss it
    // again.
    dialog.show();
    String fbzId = getArguments().getString("fbzId");
    String orderNo = getArguments().getString("orderNo");
    // With the input row active, both trimmed fields must be non-empty; otherwise submission goes
    // ahead without checking them.
    if (isComplete) {
      if (TextUtils.isEmpty(etEnterTheAmount.getText().toString().trim())) {
        ToastUtil.show(getActivity(), "请输入扣损金额！");
        dialog.dismiss();
      } else {
        if (TextUtils.isEmpty(etInputReason.getText().toString().trim())) {
          ToastUtil.show(getActivity(), "请输入扣损原因！");
          dialog.dismiss();
        } else {
          httpBuckleLoss(fbzId, orderNo);
        }
      }
    } else {
      httpBuckleLoss(fbzId, orderNo);
    }
  }

  private void httpBuckleLoss(String fbzId, String orderNo) {
    // A blank amount is sent as 0; otherwise the trimmed text is parsed, so "12.5" becomes 12.5.
    if (TextUtils.isEmpty(etEnterTheAmount.getText().toString().trim())) {
      buckleLossAmount = 0;
    } else {
      buckleLossAmount = Double.valueOf(etEnterTheAmount.getText().toString().trim());
    }
    Log.d("buckleLossAmount", "" + buckleLossAmount);
    // The reason is read even when the input row is hidden, so whatever text it still holds is
    // sent, trimmed.
    buckleLossCauses = etInputReason.getText().toString().trim();
    String settleType = getArguments().getString("settleType");
    // Settle type "1" or "2" uses orderBuckleLossNew; any other value, including a missing one,
    // uses orderBuckleLoss. Both branches handle the response the same way.
    if ("1".equals(settleType) || "2".equals(settleType)) {
      bind(getDataLayer().getFreightDataSource().orderBuckleLossNew(fbzId, orderNo, buckleLossAmount, buckleLossCauses)).subscribe(new Observer<GoodsTypeListResultNew>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(GoodsTypeListResultNew gtlrn) {
          dialog.dismiss();
          // A state of 1 counts as failure: the server message is shown and the dialog stays open
          // so the user can retry; any other state is success.
          if (gtlrn.getState() == 1) {
            ToastUtil.show(getActivity(), gtlrn.getMessage());
          } else {
            // Emits the order number under this tag so subscribers elsewhere can react, before
            // CommentActivity is started.
            Apollo.emit("confirm_the_buckle_loss", orderNo);
            final Intent intent = new Intent(getContext(), CommentActivity.class);
            intent.putExtra("fbzId", getArguments().getString("fbzId"));
            intent.putExtra("cyzId", getArguments().getString("cyzId"));
            // The order number goes under the key "orderId", not "orderNo".
            intent.putExtra("orderId", getArguments().getString("orderNo"));
            intent.putExtra("addr", R.id.addr);
            intent.putExtra("deliverTime", getArguments().getString("deliverTime"));
            intent.putExtra("bidTime", getArguments().getString("bidTime"));
            intent.putExtra("goodsName", getArguments().getString("goodsName"));
            intent.putExtra("startAddress", getArguments().getString("startAddress"));
            intent.putExtra("arriveAddress", getArguments().getString("arriveAddress"));
            intent.putExtra("weight", getArguments().getString("weight"));
            intent.putExtra("cyzName", getArguments().getString("cyzName"));
            intent.putExtra("cyzLicense", getArguments().getString("cyzLicense"));
            startActivity(intent);
            // Closes this dialog once the comment screen has been started.
            dismiss();
          }
        }

        @Override
        public void onError(Throwable e) {
          // On error only the loading dialog closes; no message is shown and the confirm dialog
          // stays open.
          dialog.dismiss();
        }

        @Override
        public void onComplete() {

        }
      });
    } else {
      // Same flow as above for the other settle types, with the older result type.
      bind(getDataLayer().getFreightDataSource().orderBuckleLoss(fbzId, orderNo, buckleLossAmount, buckleLossCauses)).subscribe(new Observer<GoodsTypeListResult>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(GoodsTypeListResult result) {
          dialog.dismiss();
          if (result.getState() == 1) {
            ToastUtil.show(getActivity(), result.getMessage());
          } else {
            Apollo.emit("confirm_the_buckle_loss", orderNo);
            final Intent intent = new Intent(getContext(), CommentActivity.class);
            intent.putExtra("fbzId", getArguments().getString("fbzId"));
            intent.putExtra("cyzId", getArguments().getString("cyzId"));
            intent.putExtra("orderId", getArguments().getString("orderNo"));
            intent.putExtra("addr", R.id.addr);
            intent.putExtra("deliverTime", getArguments().getString("deliverTime"));
            intent.putExtra("bidTime", getArguments().getString("bidTime"));
            intent.putExtra("goodsName", getArguments().getString("goodsName"));
            intent.putExtra("startAddress", getArguments().getString("startAddress"));
            intent.putExtra("arriveAddress", getArguments().getString("arriveAddress"));
            intent.putExtra("weight", getArguments().getString("weight"));
            intent.putExtra("cyzName", getArguments().getString("cyzName"));
            intent.putExtra("cyzLicense", getArguments().getString("cyzLicense"));
            startActivity(intent);
            dismiss();
          }
        }

        @Override
        public void onError(Throwable e) {
          dialog.dismiss();
        }

        @Override
        public void onComplete() {

        }
      });
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_dialog_confirmreceipt;
  }
}
