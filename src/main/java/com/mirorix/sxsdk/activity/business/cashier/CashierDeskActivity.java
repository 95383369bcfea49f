/*
 * Runs a checkout screen that reads order identifiers from the launching Intent, asks the server
 * which payment methods apply, and lets the user pay by balance, bank card or loan after entering
 * a password. queryPayMethods fills payMethodSummary and selectedBankcard, and every later request
 * and the pay button depend on them. loadOrderInfo runs alongside it and only stores part of its
 * reply in preferences. The check boxes set payMode and onPayNowClicked branches on it.
 * PayDialogFragment then reports the verified password back, so the matching pay request is sent.
 * Each pay reply ends in one of three ways: the result screen opens and this activity finishes, an
 * error appears inside the still-open dialog, or a toast is shown.
 */
package com.mirorix.sxsdk.activity.business.cashier;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.mirorix.sxsdk.R;
import com.mirorix.sxsdk.activity.BaseActivity;
import com.mirorix.sxsdk.activity.comm.CommWebViewMainActivity;
import com.mirorix.sxsdk.storage.PrefsHelper;
import com.mirorix.sxsdk.bean.HashMapParams;
import com.mirorix.sxsdk.bean.PayMethodSummary;
import com.mirorix.sxsdk.bean.PayResult;
import com.mirorix.sxsdk.bean.ResponseData;
import com.mirorix.sxsdk.bean.SignCheckResult;
import com.mirorix.sxsdk.dialog.PayMethodSelectDialog;
import com.mirorix.sxsdk.dialog.comm.DialogButtonListener;
import com.mirorix.sxsdk.helper.DialogHelper;
import com.mirorix.sxsdk.helper.Logs;
import com.mirorix.sxsdk.helper.ToastHelper;
import com.mirorix.sxsdk.helper.ToolsHelper;
import com.mirorix.sxsdk.net.JsonData;
import com.mirorix.sxsdk.net.OkMgrHelper;
import com.mirorix.sxsdk.net.ServiceCodeEnum;
import com.mirorix.sxsdk.utils.CardNoFormatter;
import com.mirorix.sxsdk.utils.SpannableBuilder;
import com.mirorix.sxsdk.utils.UrlConfig;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own click and check-change listener, so both callbacks dispatch on the id of the
 * view that fired.
 */
public class CashierDeskActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * The identifiers from here to tradeType are copied from Intent extras once in initView and
     * echoed into request bodies; nothing here changes them afterwards.
     */
    private String platId;
    private String sxfId;
    private String sxfSeqNo;
    private String deviceIme;
    private String ipAddress;
    private String address;
    /**
     * Set only in the PayMethodSelectDialog callback, as the decimal text of the chosen pay code,
     * and stays null until that dialog returns. payByLoan reads it to decide whether the request
     * carries a card number.
     */
    private String tradeType;
    private String payType;

    private TextView tradeAmountView;
    private LinearLayout balancePayLayout;
    private CheckBox balancePayCheckBox;
    private TextView balanceAmountView;
    private TextView goToRechargeView;
    private LinearLayout bankcardPayLayout;
    private CheckBox bankcardPayCheckBox;
    private LinearLayout bankcardLayout;
    private ImageView bankLogoView;
    private TextView bankcardNoView;
    private TextView changeBankcardView;
    private View loanDividerView;
    private FrameLayout loanPayLayout;
    private CheckBox loanPayCheckBox;
    private TextView loanLimitView;
    private TextView applyLoanView;
    private LinearLayout quickBindLayout;
    private TextView payNowButton;

    /**
     * 0 is balance, 1 is bank card and 2 is loan, set by onCheckedChanged. It starts at 0 before
     * any box is checked, but the pay button stays disabled until a box is checked.
     */
    private int payMode;

    /**
     * Null until the first successful pay-method query. refreshPayButton enables paying only when
     * this is set, and the pay paths read the amount, telephone and card list from it.
     */
    private PayMethodSummary payMethodSummary;
    /**
     * Reset to the first card each time a summary with cards is parsed, and replaced by the card
     * picker or by the loan method dialog. The bank card request and the sign check read its
     * cardNo directly.
     */
    private PayMethodSummary.Bankcard selectedBankcard;
    /**
     * Non-null while a password dialog is open. showPayDialog does nothing while it is set, so
     * repeated taps cannot stack dialogs. It is cleared by the dialog's onClose and by
     * dismissPayDialog.
     */
    private PayDialogFragment payDialogFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.sdk_act_cashier_desk;
    }

    @Override
    protected void initView() {
        // Keys match those written by start(); a missing extra leaves its field null.
        Intent intent = getIntent();
        platId = intent.getStringExtra("plat_id");
        sxfId = intent.getStringExtra("sxf_id");
        sxfSeqNo = intent.getStringExtra("sxf_seq_no");
        deviceIme = intent.getStringExtra("device_ime");
        ipAddress = intent.getStringExtra("ip_address");
        address = intent.getStringExtra("address");
        tradeType = intent.getStringExtra("trade_type");

        setTitleBar("收银台", null);
        tradeAmountView = findViewById(R.id.tv_trade_amount);
        balancePayLayout = findViewById(R.id.ll_balance_pay);
        balancePayCheckBox = findViewById(R.id.chb_balance_pay);
        balanceAmountView = findViewById(R.id.tv_balance_amount);
        goToRechargeView = findViewById(R.id.tv_go_to_recharge);
        bankcardPayLayout = findViewById(R.id.ll_bankcard_pay);
        bankcardPayCheckBox = findViewById(R.id.chb_bankcard_pay);
        bankcardLayout = findViewById(R.id.ll_bankcard);
        bankLogoView = findViewById(R.id.iv_bank_logo);
        bankcardNoView = findViewById(R.id.tv_bankcard_no);
        changeBankcardView = findViewById(R.id.tv_change_bankcard);
        loanDividerView = findViewById(R.id.v_divider_loan_pay);
        loanPayLayout = findViewById(R.id.fl_loan_pay);
        loanPayCheckBox = findViewById(R.id.chb_loan_pay);
        loanLimitView = findViewById(R.id.tv_loan_limit);
        applyLoanView = findViewById(R.id.tv_apply_loan);
        quickBindLayout = findViewById(R.id.ll_quick_bind);
        payNowButton = findViewById(R.id.btn_pay_now);

        // The row layouts are clickable as well as the boxes. onClick flips a row's box only when
        // that box is enabled, and the change then flows through onCheckedChanged.
        goToRechargeView.setOnClickListener(this);
        changeBankcardView.setOnClickListener(this);
        applyLoanView.setOnClickListener(this);
        quickBindLayout.setOnClickListener(this);
        payNowButton.setOnClickListener(this);
        balancePayLayout.setOnClickListener(this);
        bankcardPayLayout.setOnClickListener(this);
        loanPayLayout.setOnClickListener(this);

        balancePayCheckBox.setOnCheckedChangeListener(this);
        bankcardPayCheckBox.setOnCheckedChangeListener(this);
        loanPayCheckBox.setOnCheckedChangeListener(this);

        // Runs before any box is checked and before the summary exists, so the pay button starts
        // disabled.
        refreshPayButton();

        // The two requests run independently: the payment UI depends only on queryPayMethods,
        // while loadOrderInfo only saves mainInfo.
        queryPayMethods();
        loadOrderInfo();
    }

    /**
     * Reads payMethodSummary without checking it. parsePayMethodSummary, which sets that field, is
     * also where the apply view is made visible.
     */
    private void openLoanApplyPage() {
        JSONObject params = new HashMapParams()
                .add("companyName", payMethodSummary.companyName)
                .add("creditCode", payMethodSummary.certificatesNumber)
                .add("platId", platId)
                .toJSONObject();
        // Uses the base URL and a 180000 ms (three minute) timeout, while the other requests here
        // call createRequestBody with the JSON alone.
        String json = JsonData.SetJsonNewHeadReqMsg(params, ServiceCodeEnum.VAR_SERCICECODE, 1);
        OkMgrHelper.createRequestBody(UrlConfig.getBaseUrl(), json, 180000L).execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                String decryptStr = ToolsHelper.decrypt(response);
                Logs.i("my", "请求H5路径成功:" + decryptStr);
                try {
                    JSONObject jsonObject = new JSONObject(decryptStr);
                    String statusCode = jsonObject.getString("statusCode");
                    // statusCode is compared as text here, whereas the Gson-based paths compare it
                    // as an int. Any status other than 200 is ignored without a message.
                    if ("200".equals(statusCode)) {
                        JSONObject bodyObject = jsonObject.getJSONObject("body");
                        String goUrl = bodyObject.isNull("url") ? "" : bodyObject.getString("url");
                        Intent intent = new Intent(currentActivity, CommWebViewMainActivity.class);
                        // Only a non-empty value starting with http is passed as goUrl. A null url
                        // becomes empty text, so the web activity opens without that extra.
                        if (!TextUtils.isEmpty(goUrl) && goUrl.startsWith("http")) {
                            intent.putExtra("goUrl", goUrl);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("isshow", "0");
                        intent.putExtras(bundle);
                        intent.putExtra("tag", "2");
                        currentActivity.startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Logs.i("my", "请求H5路径失败:" + e.toString());
                ToastHelper.showToast("请求H5路径失败" + e.toString());
            }
        });
    }

    private void bindBankcard() {
        if (payMethodSummary != null){
            Intent intent = new Intent(currentActivity, BindBankcardActivity.class);
            intent.putExtra("pay_method_summary", payMethodSummary)
                    .putExtra("plat_id", platId)
                    .putExtra("sxf_id", sxfId)
                    .putExtra("sxf_seq_no", sxfSeqNo)
                    ;
            startActivityForResult(intent, 1000);
        }

    }

    /**
     * Balance goes straight to the password dialog, bank card first checks whether the card is
     * signed, and loan first asks the user to pick a sub-method.
     */
    private void onPayNowClicked() {
        if (payMode == 0) {
            showPayDialog();
        } else if (payMode == 1) {
            checkBankcardSign();
        } else if (payMode == 2) {
            // Reads payMethodSummary.bankCards directly; loan mode can only be checked after
            // parsePayMethodSummary enabled the loan box, which also set the summary.
            new PayMethodSelectDialog(currentActivity)
                    .setBankcards(payMethodSummary.bankCards)
                    .setSelectedBankcard(selectedBankcard)
                    .setPayMethodSummary(payMethodSummary)
                    .setOnMethodSelectedListener(new PayMethodSelectDialog.OnMethodSelectedListener() {
                        @Override
                        public void onSelected( PayMethodSummary.Bankcard bankcard , int payCode) {

                            // Kept as text so payByLoan can compare it with "1".
                            payType =payCode+"" ;
                            // A null card from the dialog keeps the earlier selection.
                            if (bankcard != null) {
                                selectedBankcard = bankcard;
                            }
                            // payMode stays 2 whatever code is picked, so the verified password
                            // later goes to payByLoan. Code 2 only adds the sign check on the
                            // chosen card first. For example, picking code 2 runs
                            // checkBankcardSign, then showPayDialog, then payByLoan with payType
                            // "2", which includes that card's number.
                            if (payCode == 2){
                                checkBankcardSign();
                            }else {
                                showPayDialog();
                            }

                        }
                    })
                    .show();
        }
    }

    /**
     * The fragment receives the amount, user type and, when a card is selected, its image and
     * number. A selected card is passed even in balance mode.
     */
    private void showPayDialog() {
        if (payDialogFragment == null) {
            payDialogFragment = PayDialogFragment.newInstance(platId, sxfId,
                    payMode,
                    payMethodSummary.tradeAmount,
                    selectedBankcard == null ? null : selectedBankcard.cardImg, selectedBankcard == null ? null : selectedBankcard.cardNo,
                    payMethodSummary.userType);
            payDialogFragment.setListener(new PayDialogFragment.PayDialogListener() {
                @Override
                public void onPasswordVerified(String pinFactor, String password) {
                    if (payMode == 0) {
                        payByBalance(pinFactor, password);
                    } else if (payMode == 1){
                        payByBankcard(pinFactor, password);
                    }else {
                        payByLoan(pinFactor, password);
                    }
                }
                @Override
                public void onClose() {
                    // Clearing the reference lets the next tap on pay build a new dialog.
                    if (payDialogFragment != null) {
                        payDialogFragment = null;
                    }
                }
            });
            payDialogFragment.show(getSupportFragmentManager(), "PayDialogFragment");
        }
    }

    /**
     * Sends the balance payment with the password data from the dialog and the summary's trade
     * amount.
     */
    private void payByBalance(String pinFactor, String password) {
        showProgress(false, false, "正在加载...");
        JSONObject jsonObject = new HashMapParams()
                .add("platId", platId)
                .add("sxfId", sxfId)
                .add("sxfSeqNo", sxfSeqNo)
                .add("pinFactor", pinFactor)
                .add("password", password)
                .add("tradeAmount", payMethodSummary.tradeAmount)
                .toJSONObject();

        String jsonStr = JsonData.SetJsonNewHeadReqMsg(jsonObject, ServiceCodeEnum.BALANCE_PAY, 1);
        OkMgrHelper.createRequestBody(jsonStr).execute(new StringCallback() {
            @Override
            public void onResponse(String body, int id) {
                dismissProgress();
                String decryptStr = ToolsHelper.decrypt(body);
                Logs.d("http", decryptStr);
                // A Gson failure is caught and leaves data null, which leads to a toast of the
                // decrypted text.
                ResponseData<PayResult> data = null;
                try {
                    data = new Gson().fromJson(decryptStr, new TypeToken<ResponseData<PayResult>>() {
                    }.getType());
                } catch (Exception e) {
                }
                if (data != null) {
                    // Two levels are checked. A non-200 statusCode shows statusInfo; otherwise
                    // body.code decides the outcome.
                    if (data.statusCode == 200) {
                        // On "000000" the dialog closes, the result screen opens with the result,
                        // message, amount and method label, and this activity finishes so back
                        // does not return to the cashier.
                        if (TextUtils.equals(data.body.code, "000000")) {
                            dismissPayDialog();
                            startActivity(new Intent(CashierDeskActivity.this, CashierResultActivity.class)
                                    .putExtra("pay_result", data.body.data)
                                    .putExtra("message", data.body.message)
                                    .putExtra("amount", payMethodSummary.tradeAmount)
                                    .putExtra("pay_method", "余额支付")
                                    );
                            finish();
                        } else if (TextUtils.equals(data.body.code, "SXP-ERROR-1314")) {
                            showDialogError(data.body.message);
                        } else if (TextUtils.equals(data.body.code, "SXP-ERROR-1402")) {
                            ToastHelper.showToast(data.body.message);
                            dismissPayDialog();
                        } else {
                            // Any other code still ends on the result screen. A missing PayResult
                            // is replaced by one whose tradeState is "2", so the result screen
                            // always receives an object.
                            if (data.body.data == null) {
                                data.body.data = new PayResult();
                                data.body.data.tradeState = "2";
                            }
                            dismissPayDialog();
                            startActivity(new Intent(CashierDeskActivity.this, CashierResultActivity.class)
                                    .putExtra("pay_result", data.body.data)
                                    .putExtra("message", data.body.message)
                                    .putExtra("amount", payMethodSummary.tradeAmount)
                                    .putExtra("pay_method", "余额支付")
                                    );
                            finish();
                        }
                    } else {
                        ToastHelper.showToast(data.statusInfo);
                    }
                } else {
                    ToastHelper.showToast(decryptStr);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only hides the progress; the dialog stays open and no message
                // is shown.
                dismissProgress();
            }
        });
    }

    /**
     * Only reached with payMode 2, after the method dialog set payType.
     */
    private void payByLoan(String pinFactor, String password) {
        showProgress(false, false, "正在加载...");
        JSONObject jsonObject;

        // payType "1" builds a body without cardNo. Any other value, null included, adds the
        // selected card's number, or empty text when no card is selected.
        if("1".equals(payType)){
            jsonObject = new HashMapParams()
                    .add("address", address)
                    .add("deviceIME", deviceIme)
                    .add("ipAddress", ipAddress)
                    .add("platId", platId)
                    .add("sxfId", sxfId)
                    .add("type", payType)
                    .add("sxfSeqNo", sxfSeqNo)
                    .add("tradeType", tradeType)
                    .add("pinFactor", pinFactor)
                    .add("password", password)
                    .add("tradeAmount", payMethodSummary.tradeAmount)
                    .toJSONObject();
        }else{
            jsonObject = new HashMapParams()
                    .add("address", address)
                    .add("deviceIME", deviceIme)
                    .add("ipAddress", ipAddress)
                    .add("platId", platId)
                    .add("sxfId", sxfId)
                    .add("type", payType)
                    .add("cardNo",selectedBankcard == null ? "" : selectedBankcard.cardNo)
                    .add("sxfSeqNo", sxfSeqNo)
                    .add("tradeType", tradeType)
                    .add("pinFactor", pinFactor)
                    .add("password", password)
                    .add("tradeAmount", payMethodSummary.tradeAmount)
                    .toJSONObject();
        }

        String jsonStr = JsonData.SetJsonNewHeadReqMsg(jsonObject, ServiceCodeEnum.LOAN_PAY, 1);
        OkMgrHelper.createRequestBody(jsonStr).execute(new StringCallback() {
            @Override
            public void onResponse(String body, int id) {
                dismissProgress();
                String decryptStr = ToolsHelper.decrypt(body);
                Logs.d("http", decryptStr);
                ResponseData<PayResult> data = null;
                try {
                    data = new Gson().fromJson(decryptStr, new TypeToken<ResponseData<PayResult>>(){}.getType());
                } catch (Exception e) {
                }
                // As on the balance and card paths, an unparsable response shows the decrypted text.
                if (data != null) {
                    if (data.statusCode == 200) {
                        // Only SXP-ERROR-1314 keeps the dialog here. Unlike the balance and card
                        // paths there is no toast-and-close code, so every other code ends on the
                        // result screen.
                        if (TextUtils.equals(data.body.code, "000000")) {
                            dismissPayDialog();
                            startActivity(new Intent(CashierDeskActivity.this, CashierResultActivity.class)
                                    .putExtra("pay_result", data.body.data)
                                    .putExtra("message", data.body.message)
                                    .putExtra("amount", payMethodSummary.tradeAmount)
                                    .putExtra("pay_method", "链e贷支付")
                                    );
                            finish();
                        } else if (TextUtils.equals(data.body.code, "SXP-ERROR-1314")) {
                            showDialogError(data.body.message);
                        } else {
                            if (data.body.data == null) {
                                data.body.data = new PayResult();
                                data.body.data.tradeState = "2";
                            }
                            dismissPayDialog();
                            startActivity(new Intent(CashierDeskActivity.this, CashierResultActivity.class)
                                    .putExtra("pay_result", data.body.data)
                                    .putExtra("message", data.body.message)
                                    .putExtra("amount", payMethodSummary.tradeAmount)
                                    .putExtra("pay_method", "链e贷支付")
                                    );
                            finish();
                        }
                    } else {
                        ToastHelper.showToast(data.statusInfo);
                    }
                } else {
                    ToastHelper.showToast(decryptStr);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgress();
            }
        });
    }

    /**
     * payChannel "mb" is fixed. The amount comes from the summary and bankCardNo from the selected
     * card.
     */
    private void payByBankcard(String pinFactor, String password) {
        showProgress(false, false, "正在加载...");
        JSONObject jsonObject = new HashMapParams()
                .add("platId", platId)
                .add("sxfId", sxfId)
                .add("sxfSeqNo", sxfSeqNo)
                .add("payChannel", "mb")
                .add("tradeType", tradeType)
                .add("pinFactor", pinFactor)
                .add("password", password)
                .add("tradeAmount", payMethodSummary.tradeAmount)
                .add("bankCardNo", selectedBankcard.cardNo)
                .toJSONObject();

        String jsonStr = JsonData.SetJsonNewHeadReqMsg(jsonObject, ServiceCodeEnum.BANKCARD_PAY, 1);
        OkMgrHelper.createRequestBody(jsonStr).execute(new StringCallback() {
            @Override
            public void onResponse(String body, int id) {
                dismissProgress();
                String decryptStr = ToolsHelper.decrypt(body);
                Logs.d("http", decryptStr);
                ResponseData<PayResult> data = null;
                try {
                    data = new Gson().fromJson(decryptStr, new TypeToken<ResponseData<PayResult>>() {
                    }.getType());
                } catch (Exception e) {
                }
                if (data != null) {
                    if (data.statusCode == 200) {
                        if (TextUtils.equals(data.body.code, "000000")) {
                            dismissPayDialog();
                            startActivity(new Intent(CashierDeskActivity.this, CashierResultActivity.class)
                                    .putExtra("pay_result", data.body.data)
                                    .putExtra("message", data.body.message)
                                    .putExtra("amount", payMethodSummary.tradeAmount)
                                    .putExtra("pay_method", "银行卡支付（尾号" + CardNoFormatter.format(selectedBankcard.cardNo, 4) + "）")
                                    );
                            finish();
                        } else if (TextUtils.equals(data.body.code, "SXP-ERROR-1314")) {
                            showDialogError(data.body.message);
                        } else if (TextUtils.equals(data.body.code, "SXP-ERROR-1319")) {
                            ToastHelper.showToast(data.body.message);
                            dismissPayDialog();
                        } else {
                            if (data.body.data == null) {
                                data.body.data = new PayResult();
                                data.body.data.tradeState = "2";
                            }
                            dismissPayDialog();
                            startActivity(new Intent(CashierDeskActivity.this, CashierResultActivity.class)
                                    .putExtra("pay_result", data.body.data)
                                    .putExtra("message", data.body.message)
                                    .putExtra("amount", payMethodSummary.tradeAmount)
                                    .putExtra("pay_method", "银行卡支付（尾号" + CardNoFormatter.format(selectedBankcard.cardNo, 4) + "）")
                                    );
                            finish();
                        }
                    } else {
                        ToastHelper.showToast(data.statusInfo);
                    }
                } else {
                    ToastHelper.showToast(decryptStr);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgress();
            }
        });
    }

    /**
     * Nulls the field after dismissing, so a second call does nothing and showPayDialog can create
     * a fresh dialog.
     */
    private void dismissPayDialog() {
        if (payDialogFragment != null) {
            payDialogFragment.dismiss();
            payDialogFragment = null;
        }
    }

    /**
     * Posts to the pay button's message queue, so showError runs later on the view's thread. If
     * the dialog was cleared in the meantime, the message is dropped.
     */
    private void showDialogError(final String message) {
        payNowButton.post(new Runnable() {
            @Override
            public void run() {
                if (payDialogFragment != null) {
                    payDialogFragment.showError(message);
                }
            }
        });
    }

    /**
     * Asks whether the selected card needs signing before paying. The type RECHARGE, tradeChanel
     * "mb" and sendMsgFlag "0" are fixed.
     */
    private void checkBankcardSign() {
        showProgress(false, false, "正在加载...");
        JSONObject jsonObject = new HashMapParams()
                .add("platId", platId)
                .add("sxfId", sxfId)
                .add("sxfSeqNo", sxfSeqNo)
                .add("type", "RECHARGE")
                .add("tradeChanel", "mb")
                .add("sendMsgFlag", "0")
                .add("telephone", payMethodSummary.telephone)
                .add("tradeAmount", payMethodSummary.tradeAmount)
                .add("bankCardNo", selectedBankcard.cardNo)
                .toJSONObject();

        String jsonStr = JsonData.SetJsonNewHeadReqMsg(jsonObject, ServiceCodeEnum.BANKCARD_SIGN_CHECK, 1);
        OkMgrHelper.createRequestBody(jsonStr).execute(new StringCallback() {
            @Override
            public void onResponse(String body, int id) {
                dismissProgress();
                String decryptStr = ToolsHelper.decrypt(body);
                Logs.d("http", decryptStr);
                ResponseData<SignCheckResult> data = null;
                try {
                    data = new Gson().fromJson(decryptStr, new TypeToken<ResponseData<SignCheckResult>>() {
                    }.getType());
                } catch (Exception e) {
                }
                if (data != null) {
                    if (data.statusCode == 200) {
                        if (TextUtils.equals(data.body.code, "000000")) {
                            // An empty or "0" flag goes on to the password dialog. Any other flag,
                            // for example "1", opens the sign prompt with the whole result.
                            if (TextUtils.equals(data.body.data.flag, "0") || TextUtils.isEmpty(data.body.data.flag)) {
                                showPayDialog();
                            } else {
                                promptBankcardSign(data.body.data);
                            }
                        } else {
                            ToastHelper.showToast(data.body.message);
                        }
                    } else {
                        ToastHelper.showToast(data.statusInfo);
                    }
                } else {
                    ToastHelper.showToast(decryptStr);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgress();
            }
        });
    }

    /**
     * The first button only carries its label here. The second opens BankcardSignActivity with
     * request code 1001; on RESULT_OK onActivityResult re-queries the methods, and the user must
     * tap pay again.
     */
    private void promptBankcardSign(final SignCheckResult signCheckResult) {
        DialogHelper.createCommDialog(this, null, "您的银行卡未开通快捷支付，\n您要立即开通吗？", new DialogButtonListener("更换支付方式"), new DialogButtonListener("去开通") {
            @Override
            public void onButtonClick(View v, Dialog dialog) {
                startActivityForResult(new Intent(v.getContext(), BankcardSignActivity.class)
                        .putExtra("sign_check_result", signCheckResult)
                        .putExtra("pay_method_summary", payMethodSummary)
                        .putExtra("bank_card", selectedBankcard)
                        .putExtra("plat_id", platId)
                        .putExtra("sxf_id", sxfId)
                        .putExtra("sxf_seq_no", sxfSeqNo)
                        , 1001);
            }
        }).show();
    }

    /**
     * Dispatches on view id; ids not listed fall through without effect.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_go_to_recharge) {

        } else if (v.getId() == R.id.tv_change_bankcard) {
            // Before the summary loads the tap does nothing. With no cards on file it leads to
            // binding instead of the picker.
            if (payMethodSummary != null) {
                if (payMethodSummary.bankCards != null && !payMethodSummary.bankCards.isEmpty()) {
                    new BankcardsDialogFragment()
                            .setBankcards(payMethodSummary.bankCards)
                            .setSelectedBankcard(selectedBankcard)
                            .setOnBankcardSelectedListener(new BankcardsDialogFragment.OnBankcardSelectedListener() {
                                @Override
                                public void onSelected(PayMethodSummary.Bankcard bankcard) {
                                    // Updates the field, the shown name and tail, and the logo.
                                    // payMode is left unchanged, so choosing a card does not
                                    // select bank card payment.
                                    selectedBankcard = bankcard;
                                    bankcardNoView.setText(new SpannableBuilder()
                                            .append(TextUtils.isEmpty(selectedBankcard.cardName) ? "" : selectedBankcard.cardName)
                                            .append("(").append(CardNoFormatter.format(selectedBankcard.cardNo, 4)).append(")"));
                                    Picasso.get().load(selectedBankcard.cardImg).into(bankLogoView);
                                }
                            }).show(getSupportFragmentManager(), "BankcardsDialogFragment");
                } else {
                    bindBankcard();
                }
            }
        } else if (v.getId() == R.id.btn_pay_now) {
            onPayNowClicked();
        } else if (v.getId() == R.id.tv_apply_loan) {
            openLoanApplyPage();
        } else if (v.getId() == R.id.ll_quick_bind) {
            bindBankcard();
        } else if (v.getId() == R.id.ll_balance_pay) {
            // Tapping a row flips its box. Tapping the row of the checked box unchecks it, which
            // leaves no box checked and disables pay.
            if (balancePayCheckBox.isEnabled()) {
                balancePayCheckBox.setChecked(!balancePayCheckBox.isChecked());
            }
        } else if (v.getId() == R.id.ll_bankcard_pay) {
            if (bankcardPayCheckBox.isEnabled()) {
                bankcardPayCheckBox.setChecked(!bankcardPayCheckBox.isChecked());
            }
        } else if (v.getId() == R.id.fl_loan_pay) {
            if (loanPayCheckBox.isEnabled()) {
                loanPayCheckBox.setChecked(!loanPayCheckBox.isChecked());
            }
        }
    }

    /**
     * Makes the three boxes act as a radio group. Unchecking the others re-enters this listener
     * with isChecked false, which only refreshes the button. Setting an already checked box true
     * again does not fire the listener, because CompoundButton only notifies on a real state
     * change.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (buttonView.getId() == R.id.chb_balance_pay) {
                payMode = 0;
                balancePayCheckBox.setChecked(true);
                bankcardPayCheckBox.setChecked(false);
                loanPayCheckBox.setChecked(false);
            } else if (buttonView.getId() == R.id.chb_bankcard_pay) {
                payMode = 1;
                balancePayCheckBox.setChecked(false);
                bankcardPayCheckBox.setChecked(true);
                loanPayCheckBox.setChecked(false);
            } else if (buttonView.getId() == R.id.chb_loan_pay){
                payMode = 2;
                balancePayCheckBox.setChecked(false);
                bankcardPayCheckBox.setChecked(false);
                loanPayCheckBox.setChecked(true);
            }
            // Re-checks the box matching payMode. After the branch above that box is already
            // checked, so this changes nothing there.
            syncPayModeCheck();
        }
        // Runs on uncheck as well. Unchecking the current box disables pay while payMode keeps its
        // last value.
        refreshPayButton();
    }

    /**
     * Requires a checked box and a loaded summary. It is not called when the summary arrives, so
     * the button state catches up on the next check change.
     */
    private void refreshPayButton() {
        payNowButton.setEnabled((balancePayCheckBox.isChecked() || bankcardPayCheckBox.isChecked() || loanPayCheckBox.isChecked())
                && payMethodSummary != null);
    }

    private void syncPayModeCheck() {
        switch (payMode) {
            case 0:
                balancePayCheckBox.setChecked(true);
                break;
            case 1:
                bankcardPayCheckBox.setChecked(true);
                break;
            case 2:
                loanPayCheckBox.setChecked(true);
                break;
        }
    }

    /**
     * Both the bind screen (1000) and the sign screen (1001) lead to a refetch on RESULT_OK, which
     * also resets selectedBankcard to the first card.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            assert data != null;
            if (requestCode == 1000 || requestCode == 1001) {
                queryPayMethods();
            }
        }
    }

    /**
     * Saves body.mainInfo as JSON text through PrefsHelper.saveMainInfo. A body lacking mainInfo
     * makes getJSONObject throw JSONException, which is printed and otherwise ignored.
     */
    private void loadOrderInfo() {
        JSONObject jsonObject = new HashMapParams()
                .add("sxfId", sxfId)
                .add("platId", platId)
                .toJSONObject();

        String jsonStr = JsonData.SetJsonNewHeadReqMsg(jsonObject, ServiceCodeEnum.FISERT_ONE, 1);
        OkMgrHelper.createRequestBody(jsonStr).execute(new StringCallback() {
            @Override
            public void onResponse(String body, int id) {
                String decryptStr = ToolsHelper.decrypt(body);
                Logs.i("my", "获取信息:" + decryptStr);
                try {
                    JSONObject jsonObject = new JSONObject(decryptStr);
                    String statusCode = jsonObject.getString("statusCode");
                    if ("200".equals(statusCode)) {
                        // A null or absent body with status 200 saves nothing.
                        if (!jsonObject.isNull("body")) {
                            JSONObject bodyObject = jsonObject.getJSONObject("body");
                            JSONObject mainObject = bodyObject.getJSONObject("mainInfo");
                            PrefsHelper.saveMainInfo(mainObject.toString());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Logs.i("my", "获取信息失败:" + e.toString());
                ToastHelper.showToast("获取信息失败" + e.toString());
            }
        });
    }

    /**
     * Called on start and after the bind or sign screens return. Each success overwrites
     * payMethodSummary and selectedBankcard.
     */
    private void queryPayMethods() {
        showProgress(false, false, "正在加载...");
        JSONObject jsonObject = new HashMapParams()
                .add("platId", platId)
                .add("sxfId", sxfId)
                .add("sxfSeqNo", sxfSeqNo)
                .add("tradeType", tradeType)
                .toJSONObject();

        String jsonStr = JsonData.SetJsonNewHeadReqMsg(jsonObject, ServiceCodeEnum.GET_PAYMENT_METHOD, 1);
        OkMgrHelper.createRequestBody(jsonStr).execute(new StringCallback() {
            @Override
            public void onResponse(String body, int id) {
                dismissProgress();
                String decryptStr = ToolsHelper.decrypt(body);
                Logs.d("http", decryptStr);
                // Parsing and all UI updates happen in parsePayMethodSummary, after the progress
                // is hidden.
                parsePayMethodSummary(decryptStr);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgress();
            }
        });
    }

    private void parsePayMethodSummary(String jsonStr) {
        ResponseData<PayMethodSummary> data = null;
        try {
            data = new Gson().fromJson(jsonStr, new TypeToken<ResponseData<PayMethodSummary>>() {
            }.getType());
        } catch (Exception e) {
        }
        if (data != null) {
            if (data.statusCode == 200) {
                if (TextUtils.equals(data.body.code, "000000")) {
                    payMethodSummary = data.body.data;
                    // Null amounts become "0" so that Double.parseDouble below has text to parse.
                    // For example, a missing balance with any positive trade amount disables the
                    // balance box.
                    if (payMethodSummary.tradeAmount == null){
                        payMethodSummary.tradeAmount = "0";
                    }
                    if(payMethodSummary.balanceAmount==null){
                        payMethodSummary.balanceAmount="0";
                    }

                    tradeAmountView.setText(CardNoFormatter.format(payMethodSummary.tradeAmount));
                    balanceAmountView.setText(new SpannableBuilder().append("剩余 ¥").append(CardNoFormatter.format(payMethodSummary.balanceAmount)));

                    // Example: a trade of 120.50 against a balance of 100 disables the balance
                    // box. This method only disables it.
                    if (Double.parseDouble(payMethodSummary.tradeAmount) > Double.parseDouble(payMethodSummary.balanceAmount)) {
                        balancePayCheckBox.setEnabled(false);
                    }
                    if (payMethodSummary.bankCards != null && !payMethodSummary.bankCards.isEmpty()) {
                        bankcardLayout.setVisibility(View.VISIBLE);
                        bankcardPayCheckBox.setEnabled(true);
                        // One card hides the change view; several cards show it with the change
                        // text.
                        if (payMethodSummary.bankCards.size() == 1) {
                            changeBankcardView.setVisibility(View.GONE);
                        } else {
                            changeBankcardView.setVisibility(View.VISIBLE);
                            changeBankcardView.setText(R.string.change_bankcard_to_pay);
                        }
                        // Always starts from the first card, replacing a choice made in the picker
                        // before the refresh.
                        selectedBankcard = payMethodSummary.bankCards.get(0);
                        bankcardNoView.setText(new SpannableBuilder()
                                .append(TextUtils.isEmpty(selectedBankcard.cardName) ? "" : selectedBankcard.cardName)
                                .append("(").append(CardNoFormatter.format(selectedBankcard.cardNo, 4)).append(")"));
                        Picasso.get().load(selectedBankcard.cardImg).into(bankLogoView);
                    } else {
                        // With no cards the card row is hidden, the box disabled and the change
                        // view given the bind text, and onClick then routes it to bindBankcard.
                        bankcardLayout.setVisibility(View.GONE);
                        bankcardPayCheckBox.setEnabled(false);
                        changeBankcardView.setText(R.string.bind_bankcard);
                    }
                    // waybillFlag "0", or quotaStatus "03" or "99", hides the whole loan row. "02"
                    // shows it only when the limit covers the amount. Other statuses reach the
                    // last branch.
                    if (TextUtils.equals("0", payMethodSummary.waybillFlag)) {
                        loanDividerView.setVisibility(View.GONE);
                        loanPayLayout.setVisibility(View.GONE);
                    } else if (TextUtils.equals("03", payMethodSummary.quotaStatus)
                            || TextUtils.equals("99", payMethodSummary.quotaStatus) ) {
                        loanDividerView.setVisibility(View.GONE);
                        loanPayLayout.setVisibility(View.GONE);
                    } else if (TextUtils.equals("02", payMethodSummary.quotaStatus)){
                        // The limit is compared with the trade amount: a limit of 500 against a
                        // trade of 800 hides the loan row. loanLimit must parse as
                        // a number here.
                        if (Double.parseDouble(payMethodSummary.loanLimit) < Double.parseDouble(payMethodSummary.tradeAmount)) {
                            loanDividerView.setVisibility(View.GONE);
                            loanPayLayout.setVisibility(View.GONE);
                        } else {
                            loanDividerView.setVisibility(View.VISIBLE);
                            loanPayLayout.setVisibility(View.VISIBLE);
                            applyLoanView.setVisibility(View.GONE);
                            loanLimitView.setText(new SpannableBuilder()
                                    .append("剩余").append(CardNoFormatter.format(payMethodSummary.loanLimit)).append("可借额度"));
                            // This is the only place the loan box is enabled; the last branch
                            // below disables it for every status it handles.
                            loanPayCheckBox.setEnabled(true);
                        }
                    } else {
                        // "00" shows the apply text and "01" the applying text, both on a
                        // clickable apply view that leads to openLoanApplyPage. Unknown statuses
                        // hide the row.
                        if (TextUtils.equals("00", payMethodSummary.quotaStatus)){
                            loanDividerView.setVisibility(View.VISIBLE);
                            loanPayLayout.setVisibility(View.VISIBLE);
                            applyLoanView.setVisibility(View.VISIBLE);
                            applyLoanView.setText(R.string.apply_now);
                            applyLoanView.setEnabled(true);
                        }else if(TextUtils.equals("01", payMethodSummary.quotaStatus)){
                            loanDividerView.setVisibility(View.VISIBLE);
                            loanPayLayout.setVisibility(View.VISIBLE);
                            applyLoanView.setVisibility(View.VISIBLE);
                            applyLoanView.setText(R.string.applying);
                            applyLoanView.setEnabled(true);
                        }else if(TextUtils.equals("02", payMethodSummary.quotaStatus)){
                            loanDividerView.setVisibility(View.VISIBLE);
                            loanPayLayout.setVisibility(View.VISIBLE);
                            applyLoanView.setVisibility(View.GONE);
                        }else {
                            loanDividerView.setVisibility(View.GONE);
                            loanPayLayout.setVisibility(View.GONE);
                        }
                        loanPayCheckBox.setEnabled(false);
                        // The limit text in this branch is a fixed string, not a value from the
                        // summary.
                        loanLimitView.setText(new SpannableBuilder()
                                .append("缓解资金压力，最高可贷")
                                .append("1,000,000.00"));
                    }
                } else {
                    // A non-success code shows its message and leaves any earlier summary in
                    // place.
                    ToastHelper.showToast(data.body.message);
                }
            } else {
                ToastHelper.showToast(data.statusInfo);
            }
        } else {
            ToastHelper.showToast(jsonStr);
        }
    }

    /**
     * Launches the cashier with the extras initView reads; a null activity is ignored.
     */
    public static void start(Activity activity,
                             String pPlatId,
                             String sxfId,
                             String sxfSeqNo,
                             String deviceIme,
                             String ip,
                             String address,
                             String tradeType) {
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, CashierDeskActivity.class)
                .putExtra("plat_id", pPlatId)
                .putExtra("sxf_id", sxfId)
                .putExtra("sxf_seq_no", sxfSeqNo)
                .putExtra("device_ime", deviceIme)
                .putExtra("ip_address", ip)
                .putExtra("address", address)
                .putExtra("trade_type", tradeType)
        );
    }
}
