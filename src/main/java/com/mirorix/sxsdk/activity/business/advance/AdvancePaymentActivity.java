/*
 * Loads a payment summary from the server, lets the user pick one of its bank cards, and pays the
 * summary's trade amount with that card. initView reads four launch extras and calls
 * loadPaymentMethod, whose response fills paymentSummary and selectedBankcard. The pay button, the
 * card picker and the bind flow all read those two fields. Pressing pay first runs a sign check: a
 * flag of "0" opens PayDialogFragment, whose verified password triggers requestPayment; any other
 * flag offers BankcardSignActivity. A RESULT_OK return from binding (1000) or signing (1001)
 * reloads the summary, and a payment that reaches the result branch opens CashierResultActivity
 * and finishes this screen.
 */
package com.mirorix.sxsdk.activity.business.advance;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.mirorix.sxsdk.R;
import com.mirorix.sxsdk.activity.BaseActivity;
import com.mirorix.sxsdk.activity.business.cashier.BankcardSignActivity;
import com.mirorix.sxsdk.activity.business.cashier.BankcardsDialogFragment;
import com.mirorix.sxsdk.activity.business.cashier.BindBankcardActivity;
import com.mirorix.sxsdk.activity.business.cashier.CashierResultActivity;
import com.mirorix.sxsdk.activity.business.cashier.PayDialogFragment;
import com.mirorix.sxsdk.bean.HashMapParams;
import com.mirorix.sxsdk.bean.PayMethodSummary;
import com.mirorix.sxsdk.bean.PayResult;
import com.mirorix.sxsdk.bean.ResponseData;
import com.mirorix.sxsdk.bean.SignCheckResult;
import com.mirorix.sxsdk.widget.dialog.DialogButtonListener;
import com.mirorix.sxsdk.helper.DialogHelper;
import com.mirorix.sxsdk.helper.Logs;
import com.mirorix.sxsdk.helper.ToastHelper;
import com.mirorix.sxsdk.helper.ToolsHelper;
import com.mirorix.sxsdk.net.JsonData;
import com.mirorix.sxsdk.net.OkMgrHelper;
import com.mirorix.sxsdk.net.ServiceCodeEnum;
import com.mirorix.sxsdk.utils.CardNoFormatter;
import com.mirorix.sxsdk.utils.SpannableBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;

import okhttp3.Call;

/**
 * 功能：预付款缴纳
 */
public class AdvancePaymentActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    /**
     * Views are looked up in initView, so they must not be touched before it has run.
     */
    private ImageView bankLogo;
    private TextView bankcardNoView;
    private EditText amountEdit;
    private LinearLayout quickBindLayout;
    private TextView payNowButton;

    /**
     * These are read once from the launch intent. platId, sxfId and sxfSeqNo go into every request
     * and every child intent here, while tradeType is sent only with the load and pay requests.
     */
    private String platId;
    private String sxfId;
    private String sxfSeqNo;
    private String tradeType;

    /**
     * Stays null until a load returns body code "000000". updateButtonState, the card picker click
     * and openBindBankcard all test it for null first.
     */
    private PayMethodSummary paymentSummary;
    /**
     * Holds the first card of the loaded list or the card picked in BankcardsDialogFragment. It
     * stays null when the list is null or empty, and checkBankcardSign then stops with a toast.
     */
    private PayMethodSummary.Bankcard selectedBankcard;

    /**
     * Non-null only while a pay dialog is open. Every path that ends the dialog sets it back to
     * null so that the next pay press can create a new one.
     */
    private PayDialogFragment payDialog;

    /**
     * The null check means repeated taps while a dialog is open do nothing. The card image and
     * card number are passed as null when no card is selected.
     */
    private void showPayDialog() {
        if (payDialog == null) {
            payDialog = PayDialogFragment.newInstance(platId, sxfId, 1, paymentSummary.tradeAmount,
                    selectedBankcard == null ? null : selectedBankcard.cardImg,
                    selectedBankcard == null ? null : selectedBankcard.cardNo,
                    paymentSummary.userType);
            payDialog.setListener(new PayDialogFragment.PayDialogListener() {
                @Override
                public void onPasswordVerified(String pinFactor, String password) {
                    // The dialog's pinFactor is passed as requestPayment's first parameter, which
                    // that method sends as the pinFactor field.
                    requestPayment(pinFactor, password);
                }

                @Override
                public void onClose() {
                    // Clearing only the reference lets showPayDialog build a fresh dialog on the
                    // next pay press.
                    if (payDialog != null) {
                        payDialog = null;
                    }
                }
            });
            payDialog.show(getSupportFragmentManager(), "PayDialogFragment");
        }
    }

    /**
     * Example: at start the amount is empty and paymentSummary is null, so the button is disabled.
     * After a successful load fills the amount, both conditions hold and it becomes enabled.
     */
    private void updateButtonState() {
        payNowButton.setEnabled(!TextUtils.isEmpty(amountEdit.getEditableText())
                && paymentSummary != null);
    }


    @Override
    public void afterTextChanged(Editable editable) {
        // The amount field is refreshed in code by parsePaymentMethod, so this listener also fires
        // on that change, not only on typing.
        updateButtonState();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful returns reload. Request code 1000 comes from openBindBankcard and 1001
        // from the sign dialog, and reloading refreshes the card list after either flow.
        if (resultCode == RESULT_OK) {
            assert data != null;
            if (requestCode == 1000 || requestCode == 1001) {
                loadPaymentMethod();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sdk_act_advance_payment;
    }

    @Override
    protected void initView() {
        platId = getIntent().getStringExtra("plat_id");
        sxfId = getIntent().getStringExtra("sxf_id");
        sxfSeqNo = getIntent().getStringExtra("sxf_seq_no");
        tradeType = getIntent().getStringExtra("trade_type");

        setTitleBar("预付款缴纳", null);
        bankLogo = (ImageView) findViewById(R.id.iv_bank_logo);
        bankcardNoView = (TextView) findViewById(R.id.tv_bankcard_no);
        amountEdit = (EditText) findViewById(R.id.et_amount);
        quickBindLayout = (LinearLayout) findViewById(R.id.ll_quick_bind);
        payNowButton = (TextView) findViewById(R.id.btn_pay_now);

        bankcardNoView.setOnClickListener(this);
        quickBindLayout.setOnClickListener(this);
        payNowButton.setOnClickListener(this);

        amountEdit.addTextChangedListener(this);
        // The amount field is never re-enabled in this class, so the amount shown is always the
        // formatted tradeAmount from the server. The card view waits for the load to decide
        // whether a choice exists.
        amountEdit.setEnabled(false);
        bankcardNoView.setEnabled(false);
        // Called before loading so that the pay button starts disabled.
        updateButtonState();
        loadPaymentMethod();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_quick_bind) {
            openBindBankcard();
        } else if (id == R.id.btn_pay_now) {
            checkBankcardSign();
        } else if (id == R.id.tv_bankcard_no && paymentSummary != null) {
            new BankcardsDialogFragment()
                    .setBankcards(paymentSummary.bankCards)
                    .setSelectedBankcard(selectedBankcard)
                    .setOnBankcardSelectedListener(new BankcardsDialogFragment.OnBankcardSelectedListener() {
                        @Override
                        public void onSelected(PayMethodSummary.Bankcard bankcard) {
                            selectedBankcard = bankcard;
                            // A missing card name is shown as an empty string, so the text still
                            // reads "(" plus the masked number plus ")".
                            bankcardNoView.setText(new SpannableBuilder().append(TextUtils.isEmpty(selectedBankcard.cardName) ? "" : selectedBankcard.cardName)
                                    .append("(").append(CardNoFormatter.mask(selectedBankcard.cardNo, 4)).append(")"));
                            Picasso.get().load(selectedBankcard.cardImg).into(bankLogo);
                        }
                    }).show(getSupportFragmentManager(), "BankcardsDialogFragment");
        }
    }

    /**
     * Any parse exception leaves respData null, and the raw decrypted text is then shown as the
     * toast. Results are checked in three levels: transport statusCode 200, then body code
     * "000000", then the data is used.
     */
    private void parsePaymentMethod(String response) {
        ResponseData<PayMethodSummary> respData = null;
        try {
            respData = new Gson().fromJson(response, new TypeToken<ResponseData<PayMethodSummary>>() {
            }.getType());
        } catch (Exception e) {
            // 解析失败时按原始内容提示
        }
        if (respData == null) {
            ToastHelper.showToast(response);
        } else if (respData.statusCode == 200) {
            if (!TextUtils.equals(respData.body.code, "000000")) {
                ToastHelper.showToast(respData.body.message);
            } else {
                paymentSummary = respData.body.data;
                amountEdit.setText(CardNoFormatter.formatAmount(paymentSummary.tradeAmount));
                if (paymentSummary.bankCards != null && !paymentSummary.bankCards.isEmpty()) {
                    // The picker is enabled only when there is something to choose. Example: with
                    // three cards it is enabled and the first is preselected; with one card it is
                    // disabled and that card is used.
                    bankcardNoView.setEnabled(paymentSummary.bankCards.size() != 1);
                    selectedBankcard = paymentSummary.bankCards.get(0);
                    bankcardNoView.setText(new SpannableBuilder()
                            .append(selectedBankcard.cardName)
                            .append("(").append(CardNoFormatter.mask(selectedBankcard.cardNo, 4)).append(")"));
                    Picasso.get().load(selectedBankcard.cardImg).into(bankLogo);
                }
                // Re-evaluated here because paymentSummary has just become non-null.
                updateButtonState();
            }
        } else {
            ToastHelper.showToast(respData.statusInfo);
        }
    }

    /**
     * The update is posted to the button's queue so that it runs on the main thread. If the dialog
     * has closed in the meantime, the message is dropped.
     */
    private void showPayError(final String message) {
        payNowButton.post(new Runnable() {
            @Override
            public void run() {
                if (payDialog != null) {
                    payDialog.showError(message);
                }
            }
        });
    }

    private void dismissPayDialog() {
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog = null;
        }
    }

    /**
     * This does nothing until a summary exists, because the summary is passed on to the bind
     * screen. Its result arrives in onActivityResult under request code 1000.
     */
    private void openBindBankcard() {
        if (paymentSummary != null) {
            Intent intent = new Intent(currentActivity, BindBankcardActivity.class);
            intent.putExtra("pay_method_summary", paymentSummary)
                    .putExtra("plat_id", platId)
                    .putExtra("sxf_id", sxfId)
                    .putExtra("sxf_seq_no", sxfSeqNo);
            startActivityForResult(intent, 1000);
        }
    }

    /**
     * Reaching this through the pay button implies paymentSummary is loaded, since the button is
     * disabled otherwise. The card check still guards against a summary that has no cards.
     */
    private void checkBankcardSign() {
        if (selectedBankcard == null) {
            ToastHelper.showToast("无银行卡信息");
            return;
        }

        showProgress(false, false, "正在加载...");
        OkMgrHelper.createRequestBody(JsonData.SetJsonNewHeadReqMsg(new HashMapParams()
                .add("platId", platId)
                .add("sxfId", sxfId)
                .add("sxfSeqNo", sxfSeqNo)
                .add("type", "RECHARGE")
                .add("tradeChanel", "mb")
                .add("sendMsgFlag", "0")
                .add("telephone", paymentSummary.telephone)
                .add("tradeAmount", paymentSummary.tradeAmount)
                .add("bankCardNo", selectedBankcard.cardNo)
                .toJSONObject(), ServiceCodeEnum.BANKCARD_SIGN_CHECK, 1)).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only hides the progress and shows no message, so the user can
                // press pay again.
                dismissProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissProgress();
                String decrypt = ToolsHelper.decrypt(response);
                Logs.d("http", decrypt);
                ResponseData<SignCheckResult> respData = null;
                try {
                    respData = new Gson().fromJson(decrypt, new TypeToken<ResponseData<SignCheckResult>>() {
                    }.getType());
                } catch (Exception e) {
                    // 解析失败时按原始内容提示
                }
                if (respData == null) {
                    ToastHelper.showToast(decrypt);
                } else if (respData.statusCode == 200) {
                    if (!TextUtils.equals(respData.body.code, "000000")) {
                        ToastHelper.showToast(respData.body.message);
                    } else {
                        // Only the exact string "0" opens the pay dialog. Any other value,
                        // including null, goes to the sign prompt together with the returned check
                        // result.
                        if (TextUtils.equals(respData.body.data.flag, "0")) {
                            showPayDialog();
                        } else {
                            // 未开通快捷支付，提示去开通
                            showSignRequiredDialog(respData.body.data);
                        }
                    }
                } else {
                    ToastHelper.showToast(respData.statusInfo);
                }

            }
        });

    }

    /**
     * Called from initView and again after a successful bind or sign. Each response is decrypted
     * with ToolsHelper.decrypt and logged before parsing, and on a network error the previous
     * summary is kept.
     */
    private void loadPaymentMethod() {
        showProgress(false, false, "正在加载...");
        OkMgrHelper.createRequestBody(JsonData.SetJsonNewHeadReqMsg(new HashMapParams()
                .add("platId", platId)
                .add("sxfId", sxfId)
                .add("sxfSeqNo", sxfSeqNo)
                .add("tradeType", tradeType)
                .toJSONObject(), ServiceCodeEnum.GET_PAYMENT_METHOD, 1)).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissProgress();
                String decrypt = ToolsHelper.decrypt(response);
                Logs.d("http", decrypt);
                parsePaymentMethod(decrypt);
            }
        });
    }

    /**
     * The first button has only a label, with no overridden handler. The second button starts
     * BankcardSignActivity with the check result, the summary and the selected card, and the
     * result comes back under request code 1001.
     */
    private void showSignRequiredDialog(final SignCheckResult signCheckResult) {
        DialogHelper.createCommDialog(this, null, "您的银行卡未开通快捷支付，\n您要立即开通吗？", new DialogButtonListener("更换支付方式"),
                new DialogButtonListener("去开通") {
                    @Override
                    public void onClick(View v, final Dialog dialog) {
                        startActivityForResult(new Intent(v.getContext(), BankcardSignActivity.class)
                                        .putExtra("sign_check_result", signCheckResult)
                                        .putExtra("pay_method_summary", paymentSummary)
                                        .putExtra("bank_card", selectedBankcard)
                                        .putExtra("plat_id", platId)
                                        .putExtra("sxf_id", sxfId)
                                        .putExtra("sxf_seq_no", sxfSeqNo)
                                , 1001);
                    }
                }).showDialog();
    }

    /**
     * Sends the pay request with the password and pinFactor from the dialog, the summary's
     * tradeAmount and the selected card number. The reply is then routed by body code.
     */
    private void requestPayment(String smsCode, String password) {
        showProgress(false, false, "正在加载...");
        OkMgrHelper.createRequestBody(JsonData.SetJsonNewHeadReqMsg(new HashMapParams()
                .add("platId", platId)
                .add("sxfId", sxfId)
                .add("sxfSeqNo", sxfSeqNo)
                .add("payChannel", "mb")
                .add("tradeType", tradeType)
                .add("pinFactor", smsCode)
                .add("password", password)
                .add("tradeAmount", paymentSummary.tradeAmount)
                .add("bankCardNo", selectedBankcard.cardNo)
                .toJSONObject(), ServiceCodeEnum.BANKCARD_PAY, 1)).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissProgress();
                String decrypt = ToolsHelper.decrypt(response);
                Logs.d("http", decrypt);
                ResponseData<PayResult> respData = null;
                try {
                    respData = new Gson().fromJson(decrypt, new TypeToken<ResponseData<PayResult>>() {
                    }.getType());
                } catch (Exception e) {
                    // 解析失败时按原始内容提示
                }
                if (respData == null) {
                    ToastHelper.showToast(decrypt);
                } else if (respData.statusCode == 200) {
                    if (!TextUtils.equals(respData.body.code, "000000")) {
                        // For this code the dialog stays open and shows the message inside it, so
                        // the user can try again without leaving.
                        if (TextUtils.equals(respData.body.code, "SXP-ERROR-1314")) {
                            showPayError(respData.body.message);
                        } else if (TextUtils.equals(respData.body.code, "SXP-ERROR-1319")) {
                            ToastHelper.showToast(respData.body.message);
                            dismissPayDialog();
                        } else {
                            // Any other non-success code still goes to the result screen. When the
                            // body has no data, a PayResult with tradeState "2" is created so that
                            // the result screen never receives a null pay_result.
                            if (respData.body.data == null) {
                                respData.body.data = new PayResult();
                                respData.body.data.tradeState = "2";
                            }
                            dismissPayDialog();
                            // The payment method label includes the card number masked by
                            // CardNoFormatter.mask with 4, the same masking used for the card
                            // view.
                            startActivity(new Intent(AdvancePaymentActivity.this, CashierResultActivity.class)
                                    .putExtra("pay_result", (Serializable) respData.body.data)
                                    .putExtra("message", respData.body.message)
                                    .putExtra("amount", paymentSummary.tradeAmount)
                                    .putExtra("pay_method", "银行卡支付（尾号" + CardNoFormatter.mask(selectedBankcard.cardNo, 4) + "）"));
                            // Finishing removes this screen, so going back from the result screen
                            // does not return to a form that could pay again.
                            finish();
                        }
                    } else {
                        // On success the body data is passed as is, with no default filled in.
                        dismissPayDialog();
                        startActivity(new Intent(AdvancePaymentActivity.this, CashierResultActivity.class)
                                .putExtra("pay_result", (Serializable) respData.body.data)
                                .putExtra("message", respData.body.message)
                                .putExtra("amount", paymentSummary.tradeAmount)
                                .putExtra("pay_method", "银行卡支付（尾号" + CardNoFormatter.mask(selectedBankcard.cardNo, 4) + "）"));
                        finish();
                    }

                } else {
                    ToastHelper.showToast(respData.statusInfo);
                }

            }
        });
    }

    /**
     * 跳转到预付款缴纳
     */
    public static void launch(Activity activity, String platId, String sxfId, String sxfSeqNo, String tradeType) {
        // A null activity is ignored instead of throwing. The extra keys must match the ones
        // initView reads.
        if (activity == null) {
            return;
        }

        activity.startActivity(new Intent(activity, AdvancePaymentActivity.class)
                .putExtra("plat_id", platId)
                .putExtra("sxf_id", sxfId)
                .putExtra("sxf_seq_no", sxfSeqNo)
                .putExtra("trade_type", tradeType));
    }
}
