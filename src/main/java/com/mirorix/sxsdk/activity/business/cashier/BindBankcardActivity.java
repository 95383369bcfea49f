/*
 * Collects a bank card number, account holder name, ID number and phone for a quick-pay card
 * binding, then runs a two-step server exchange to bind the card. The confirm button is enabled
 * only when the agreement box is ticked and all four fields are filled. Tapping it sends a check
 * request, and the flag in the reply decides whether an SMS code dialog opens or the bind is
 * confirmed at once. The dialog's callbacks either request a fresh code, storing its msgCodeId, or
 * submit the entered code with that id. A successful bind returns RESULT_OK and finishes.
 * Separately, CardNumberWatcher debounces card number edits into a card BIN lookup that shows or
 * hides the bank name row.
 */
package com.mirorix.sxsdk.activity.business.cashier;

import cardscan.ocr.result.BankCardResult;

import android.content.Intent;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirorix.sxsdk.R;
import com.mirorix.sxsdk.activity.BaseActivity;
import com.mirorix.sxsdk.activity.comm.AgreementActivity;
import com.mirorix.sxsdk.activity.ocr.BankCardScanActivity;
import com.mirorix.sxsdk.bean.HashMapParams;
import com.mirorix.sxsdk.bean.PayMethodSummary;
import com.mirorix.sxsdk.bean.ResponseData;
import com.mirorix.sxsdk.bean.SignCheckResult;
import com.mirorix.sxsdk.callback.StartForResultListener;
import com.mirorix.sxsdk.fanpermission.PermissionCallback;
import com.mirorix.sxsdk.fanpermission.PermissionManager;
import com.mirorix.sxsdk.helper.Logs;
import com.mirorix.sxsdk.helper.ToastHelper;
import com.mirorix.sxsdk.helper.ToolsHelper;
import com.mirorix.sxsdk.net.JsonData;
import com.mirorix.sxsdk.net.OkMgrHelper;
import com.mirorix.sxsdk.net.ServiceCodeEnum;
import com.mirorix.sxsdk.utils.SpannableBuilder;
import com.mirorix.sxsdk.utils.UrlConfig;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.lang.reflect.Type;

import okhttp3.Call;

/**
 * The activity is its own click, checkbox and text listener, so every input change ends up in
 * updateConfirmButton.
 */
public class BindBankcardActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, TextWatcher {
    /**
     * These three ids are filled from intent extras in initView and sent unchanged in each check,
     * resend and confirm request.
     */
    private String sxfSeqNo;
    private String sxfId;
    private String platId;
    /**
     * Holds the latest BIN lookup so that queryCardBin can cancel the one still in flight before
     * starting another.
     */
    private RequestCall cardBinCall;
    private TextView tipText;
    private View bankPlaceDivider;
    private LinearLayout bankPlaceLayout;
    private TextView bankNameText;
    private EditText accountNameEdit;
    private EditText idCardNoEdit;
    private EditText phoneEdit;
    private TextView confirmButton;
    private CheckBox agreementCheckBox;
    /**
     * Non-null only while a code dialog is open. showVerificationDialog, onClose and
     * dismissVerificationDialog keep this true, and the posted dialog updates check it before
     * touching the dialog.
     */
    private VerificationCodeDialogFragment verificationDialog;
    /**
     * Read from the intent. It supplies tradeAmount to every bind request and userType to the tip
     * text, so it must be set before initAgreement runs.
     */
    private PayMethodSummary paySummary;
    /**
     * Set from a successful resend reply and sent with the entered code in confirmBindCard;
     * cleared when the check says no code is needed.
     */
    private String msgCodeId;
    /**
     * Package-visible so CardNumberWatcher can post and remove its debounced lookup on this view.
     */
    EditText bankCardNoEdit;
    private ImageButton scanButton;

    /**
     * Creates and shows the SMS code dialog only when none is open, so a repeated check reply
     * cannot stack a second dialog. An entered code goes to confirmBindCard and a resend goes to
     * resendVerificationCode. Closing the dialog only clears the field, which lets the next check
     * open a fresh one.
     */
    private void showVerificationDialog() {
        if (verificationDialog == null) {
            verificationDialog = new VerificationCodeDialogFragment();
            verificationDialog.setListener(new VerificationCodeDialogFragment.VerificationCodeListener() {
                @Override
                public void onCodeEntered(String code) {
                    confirmBindCard(code);
                }

                @Override
                public void onResend() {
                    resendVerificationCode();
                }

                @Override
                public void onClose() {
                    if (verificationDialog != null) {
                        verificationDialog = null;
                    }
                }
            });
            verificationDialog.show(getSupportFragmentManager(), "VerificationCodeDialogFragment");
        }
    }

    /**
     * No format checks are done here, only emptiness, so a one-digit card number still enables the
     * button once the other fields are filled and the box is ticked.
     */
    private void updateConfirmButton() {
        confirmButton.setEnabled(agreementCheckBox.isChecked() && !TextUtils.isEmpty(bankCardNoEdit.getEditableText())
                && !TextUtils.isEmpty(accountNameEdit.getEditableText()) && !TextUtils.isEmpty(idCardNoEdit.getEditableText())
                && !TextUtils.isEmpty(phoneEdit.getEditableText()));
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Each of the four input fields reports here, so the button state follows every edit.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        updateConfirmButton();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        updateConfirmButton();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Camera permission is requested before the scanner opens; if it is refused, only a toast
        // is shown and nothing else happens.
        if (viewId == R.id.btn_scan_bankcard) {
            PermissionManager.with(this).permission("android.permission.CAMERA").callback(new PermissionCallback() {
                @Override
                public void permissionRequestFail(String[] permissions, String[] requestPermissions, String[] expirePermissions) {
                    ToastHelper.showToast("请授予APP相机权限");
                }

                @Override
                public void permissionRequestSuccess() {
                    BindBankcardActivity.this.startPageForResult(BankCardScanActivity.class, new StartForResultListener() {
                        @Override
                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                            // Any result other than cancel is read from the "bankcardinfo" extra.
                            // Setting the text fires both text watchers, so the button state and
                            // the BIN lookup update as if the number had been typed.
                            if (resultCode != RESULT_CANCELED) {
                                BankCardResult bankCardResult = (BankCardResult) data.getSerializableExtra("bankcardinfo");
                                bankCardNoEdit.setText(bankCardResult.getNum());
                            }
                        }
                    });
                }
            }).request();
        } else if (viewId == R.id.btn_confirm) {
            // Confirm starts with the check step only; the actual bind request is sent later by
            // confirmBindCard.
            checkBindCard();
        }
    }

    //确认绑卡
    private void confirmBindCard(String code) {
        // Sends the bind request with the current field values, msgCodeId and the entered code,
        // which is null when the check skipped the dialog. Server code "000000" finishes with
        // RESULT_OK. "SXF-ERROR-0003" keeps the dialog open and shows the message inside it so the
        // user can retry. Any other code toasts and closes the dialog. A non-200 status only
        // toasts and leaves the dialog open.
        showProgress(false, false, "正在加载...");
        String bankCardNo = bankCardNoEdit.getEditableText().toString();
        String userName = accountNameEdit.getEditableText().toString();
        String idNo = idCardNoEdit.getEditableText().toString();
        String phone = phoneEdit.getEditableText().toString();
        OkMgrHelper.createRequestBody(JsonData.SetJsonNewHeadReqMsg(new HashMapParams()
                //平台ID
                .add("platId", platId)
                //商户ID
                .add("sxfId", sxfId)
                //商户付流水号
                .add("sxfSeqNo", sxfSeqNo)
                //类型
                .add("type", "UPDATE_BIND_BANK_CARD")
                //交易渠道
                .add("tradeChanel", "mb")
                //交易金额
                .add("tradeAmount", paySummary.tradeAmount)
                //银行卡号
                .add("bankCardNo", bankCardNo)
                //户主名称
                .add("userName", userName)
                //证件号
                .add("idNo", idNo)
                //手机号
                .add("telephone", phone)
                //验证码id
                .add("msgCodeId", msgCodeId)
                //验证码
                .add("msgCode", code)
                .toJSONObject(), ServiceCodeEnum.QUICK_BIND_CARD, 1)).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissProgress();
                // Replies are decrypted first, then parsed. A parse failure is swallowed and
                // leaves responseData null, which leads to the raw-text toast below.
                String value = ToolsHelper.decrypt(response);
                Logs.d("http", value);
                ResponseData<Object> responseData = null;
                try {
                    Type type = new TypeToken<ResponseData<Object>>() {
                    }.getType();
                    responseData = new Gson().fromJson(value, type);
                } catch (Exception ignored) {
                }
                if (responseData != null) {
                    if (responseData.statusCode == 200) {
                        if (TextUtils.equals(responseData.body.code, "000000")) {
                            ToastHelper.showToast("绑卡成功");
                            dismissVerificationDialog();
                            Intent intent = new Intent();
                            // The caller receives RESULT_OK with an empty intent; no card details
                            // are passed back.
                            BindBankcardActivity.this.setResult(RESULT_OK, intent);
                            BindBankcardActivity.this.finish();
                        } else {
                            if (TextUtils.equals(responseData.body.code, "SXF-ERROR-0003")) {
                                showVerifyError(responseData.body.message);
                            } else {
                                ToastHelper.showToast(responseData.body.message);
                                dismissVerificationDialog();
                            }
                        }
                    } else {
                        ToastHelper.showToast(responseData.statusInfo);
                    }
                } else {
                    // When parsing fails, the decrypted reply text itself is shown as the toast.
                    ToastHelper.showToast(value);
                }
            }
        });
    }

    //显示验证错误
    private void showVerifyError(final String message) {
        // Posted to the button's message queue, so the dialog field is checked when the runnable
        // runs, not now. If the dialog was closed in the meantime, the error is dropped.
        confirmButton.post(new Runnable() {
            @Override
            public void run() {
                if (verificationDialog != null) {
                    verificationDialog.showError(message);

                }
            }
        });
    }

    //关闭验证码弹框
    private void dismissVerificationDialog() {
        // A second call does nothing, because the field is cleared after dismissing.
        if (verificationDialog != null) {
            verificationDialog.dismiss();
            verificationDialog = null;
        }
    }

    //重新发送验证码
    private void resendVerificationCode() {
        // Uses the same check endpoint and fields as checkBindCard, but with sendMsgFlag "1" to
        // ask the server to send a code. On success the returned msgCodeId replaces the stored
        // one, so only the latest code's id goes with the confirm. Any failure, including a
        // network error, closes the dialog.
        showProgress(false, false, "正在加载...");
        String bankCardNo = bankCardNoEdit.getEditableText().toString();
        String userName = accountNameEdit.getEditableText().toString();
        String idNo = idCardNoEdit.getEditableText().toString();
        // Final so that the callback can hand the number captured at send time to showSentToPhone.
        final String phone = phoneEdit.getEditableText().toString();
        OkMgrHelper.createRequestBody(JsonData.SetJsonNewHeadReqMsg(new HashMapParams()
                //平台ID
                .add("platId", platId)
                //商户ID
                .add("sxfId", sxfId)
                //商户付流水号
                .add("sxfSeqNo", sxfSeqNo)
                //类型
                .add("type", "UPDATE_BIND_BANK_CARD")
                //交易渠道
                .add("tradeChanel", "mb")
                //交易金额
                .add("tradeAmount", paySummary.tradeAmount)
                //银行卡号
                .add("bankCardNo", bankCardNo)
                //户主名称
                .add("userName", userName)
                //证件号
                .add("idNo", idNo)
                //手机号
                .add("telephone", phone)
                //是否发送验证码
                .add("sendMsgFlag", "1")
                .toJSONObject(), ServiceCodeEnum.QUICK_BIND_CARD_CHECK, 1)).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgress();
                dismissVerificationDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissProgress();
                String data = ToolsHelper.decrypt(response);
                Logs.d("http", data);
                ResponseData<SignCheckResult> result = null;
                try {
                    Type type = new TypeToken<ResponseData<SignCheckResult>>() {
                    }.getType();
                    result = new Gson().fromJson(data, type);
                } catch (Exception ignored) {
                }
                if (result != null) {
                    if (result.statusCode == 200) {
                        if (TextUtils.equals(result.body.code, "000000")) {
                            msgCodeId = result.body.data.msgCodeId;
                            showSentToPhone(phone);
                        } else {
                            ToastHelper.showToast(result.body.message);
                            dismissVerificationDialog();
                        }
                    } else {
                        ToastHelper.showToast(result.statusInfo);
                        dismissVerificationDialog();
                    }
                } else {
                    ToastHelper.showToast(data);
                    dismissVerificationDialog();
                }
            }
        });
    }

    //初始化同意协议的控件
    private void initAgreement() {
        // userType "1" selects the own-card tip; any other value, including null, selects the
        // business-card tip.
        if (TextUtils.equals("1", paySummary.userType)) {
            tipText.setText(R.string.please_bind_your_own_bankcard);
        } else {
            tipText.setText(R.string.please_bind_business_bankcard);
        }
        SpannableBuilder builder = new SpannableBuilder();
        // The agreement title gets a blue colour and a click span. Turning off the underline in
        // updateDrawState makes it look like plain coloured text.
        agreementCheckBox.setText(builder.append(getString(R.string.i_agree))
                .appendWithSpans(getString(R.string.sxf_quick_pay_agreement), new ForegroundColorSpan(0xff2d97fb),
                        new ClickableSpan() {

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setUnderlineText(false);
                            }

                            @Override
                            public void onClick(View view) {
                                AgreementActivity.start(
                                        currentActivity,
                                        UrlConfig.getAgreementUrl(),
                                        new StartForResultListener() {
                                            @Override
                                            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                                // Coming back from the agreement page with RESULT_OK
                                                // ticks the box, which calls onCheckedChanged and
                                                // refreshes the button.
                                                if (resultCode == RESULT_OK) {
                                                    agreementCheckBox.setChecked(true);
                                                }
                                            }
                                        }

                                );
                            }
                        }
                ));
        // Without LinkMovementMethod, the ClickableSpan in the checkbox text would not receive
        // taps.
        agreementCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
    }

    //查询银行卡卡bin信息
    final void queryCardBin(String cardBin) {
        // Called from CardQueryRunnable with the first ten characters of the card number. Any
        // earlier lookup is cancelled first, even when this call then only hides the row. Only a
        // prefix of exactly ten characters is queried; for example, "12345678" (8 characters)
        // hides the row without sending a request.
        if (cardBinCall != null) {
            cardBinCall.cancel();
        }
        if (cardBin.length() != 10) {
            bankPlaceDivider.setVisibility(View.GONE);
            bankPlaceLayout.setVisibility(View.GONE);
            return;
        }
        cardBinCall = OkMgrHelper.createRequestBody(JsonData.SetJsonNewHeadReqMsg(new HashMapParams()
                .add("bankCardNo", cardBin)
                .toJSONObject(), ServiceCodeEnum.QUERY_CARD_BIN, 1));
        cardBinCall.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                String value = ToolsHelper.decrypt(response);
                Logs.d("http", value);
                ResponseData<PayMethodSummary.Bankcard> responseData = null;
                try {
                    Type type = new TypeToken<ResponseData<PayMethodSummary.Bankcard>>() {
                    }.getType();
                    responseData = new Gson().fromJson(value, type);
                } catch (Exception ignored) {
                }
                if (responseData != null) {
                    if (responseData.statusCode == 200) {
                        if (TextUtils.equals(responseData.body.code, "000000")) {
                            // The row shows only when the server succeeds and returns a non-empty
                            // bank name. Every other parsed reply hides it. An unparseable reply
                            // toasts the raw text and leaves the row unchanged.
                            if (responseData.body.data != null && !TextUtils.isEmpty(responseData.body.data.bankName)) {
                                bankPlaceDivider.setVisibility(View.VISIBLE);
                                bankPlaceLayout.setVisibility(View.VISIBLE);
                                bankNameText.setText(responseData.body.data.bankName);
                            } else {
                                bankPlaceDivider.setVisibility(View.GONE);
                                bankPlaceLayout.setVisibility(View.GONE);
                            }
                        } else {
                            bankPlaceDivider.setVisibility(View.GONE);
                            bankPlaceLayout.setVisibility(View.GONE);
                        }
                    } else {
                        bankPlaceDivider.setVisibility(View.GONE);
                        bankPlaceLayout.setVisibility(View.GONE);
                    }
                } else {
                    ToastHelper.showToast(value);
                }
            }
        });
    }

    //校验绑卡
    private void checkBindCard() {
        // First step of binding: sends the form with sendMsgFlag "0", so no code is sent yet, and
        // reads flag from the reply to choose the next step.
        showProgress(false, false, "正在加载...");
        String bankCardNo = bankCardNoEdit.getEditableText().toString();
        String userName = accountNameEdit.getEditableText().toString();
        String idNo = idCardNoEdit.getEditableText().toString();
        String phone = phoneEdit.getEditableText().toString();
        OkMgrHelper.createRequestBody(JsonData.SetJsonNewHeadReqMsg(new HashMapParams()
                //平台ID
                .add("platId", platId)
                //商户ID
                .add("sxfId", sxfId)
                //商户付流水号
                .add("sxfSeqNo", sxfSeqNo)
                //类型
                .add("type", "UPDATE_BIND_BANK_CARD")
                //交易渠道
                .add("tradeChanel", "mb")
                //交易金额
                .add("tradeAmount", paySummary.tradeAmount)
                //银行卡号
                .add("bankCardNo", bankCardNo)
                //户主名称
                .add("userName", userName)
                //证件号
                .add("idNo", idNo)
                //手机号
                .add("telephone", phone)
                //是否发送验证码
                .add("sendMsgFlag", "0")
                .toJSONObject(), ServiceCodeEnum.QUICK_BIND_CARD_CHECK, 1)).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissProgress();
                String data = ToolsHelper.decrypt(response);
                Logs.d("http", data);
                ResponseData<SignCheckResult> result = null;
                try {
                    Type type = new TypeToken<ResponseData<SignCheckResult>>() {
                    }.getType();
                    result = new Gson().fromJson(data, type);
                } catch (Exception ignored) {
                }
                if (result != null) {
                    if (result.statusCode == 200) {
                        if (TextUtils.equals(result.body.code, "000000")) {
                            // Any non-empty flag other than "0" means an SMS code is needed, so
                            // the dialog opens. "0" or an empty flag binds straight away with a
                            // null code and a cleared msgCodeId. For example, flag "1" opens the
                            // dialog and flag "" calls confirmBindCard(null).
                            if (!TextUtils.equals("0", result.body.data.flag) && !TextUtils.isEmpty(result.body.data.flag)) {
                                showVerificationDialog();
                            } else {
                                msgCodeId = null;
                                confirmBindCard(null);
                            }
                        } else {
                            ToastHelper.showToast(result.body.message);
                        }
                    } else {
                        ToastHelper.showToast(result.statusInfo);
                    }
                } else {
                    ToastHelper.showToast(data);
                }
            }
        });
    }

    @Override
    protected void initView() {
        // Extras are read before the views are wired, because initAgreement at the end reads
        // paySummary.userType.
        paySummary = (PayMethodSummary) getIntent().getSerializableExtra("pay_method_summary");
        platId = getIntent().getStringExtra("plat_id");
        sxfId = getIntent().getStringExtra("sxf_id");
        sxfSeqNo = getIntent().getStringExtra("sxf_seq_no");
        setTitleBar("快捷绑卡支付", null);
        tipText = (TextView) findViewById(R.id.tv_bind_tip);
        bankCardNoEdit = (EditText) findViewById(R.id.et_bankcard_no);
        scanButton = (ImageButton) findViewById(R.id.btn_scan_bankcard);
        bankPlaceDivider = findViewById(R.id.v_divider_bank_place);
        bankPlaceLayout = (LinearLayout) findViewById(R.id.ll_bank_place);
        bankNameText = (TextView) findViewById(R.id.tv_bank_name);
        accountNameEdit = (EditText) findViewById(R.id.et_account_name);
        idCardNoEdit = (EditText) findViewById(R.id.et_id_card_no);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        confirmButton = (TextView) findViewById(R.id.btn_confirm);
        agreementCheckBox = (CheckBox) findViewById(R.id.chb_agreement);
        scanButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        agreementCheckBox.setOnCheckedChangeListener(this);
        bankCardNoEdit.addTextChangedListener(this);
        accountNameEdit.addTextChangedListener(this);
        idCardNoEdit.addTextChangedListener(this);
        phoneEdit.addTextChangedListener(this);
        // A second watcher on the card field feeds the debounced BIN lookup; the activity's own
        // watcher only refreshes the button.
        bankCardNoEdit.addTextChangedListener(new CardNumberWatcher(this));
        // Sets the initial disabled state, since no text or check event has fired yet.
        updateConfirmButton();
        initAgreement();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sdk_act_bind_bankcard;
    }

    //提示验证码已发送到的手机号
    private void showSentToPhone(final String phone) {
        // Posted like showVerifyError, so the phone is shown only if the dialog is still open when
        // the runnable runs.
        confirmButton.post(new Runnable() {
            @Override
            public void run() {
                if (verificationDialog != null) {
                    verificationDialog.showSentPhone(phone);
                }
            }
        });
    }
}
