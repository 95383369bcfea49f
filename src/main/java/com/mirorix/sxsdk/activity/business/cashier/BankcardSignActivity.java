/*
 * Runs the screen that opens quick payment for one bank card. The card, holder details and request
 * identifiers arrive as intent extras. The confirm button is enabled only while the phone field is
 * non-empty and the agreement box is ticked. Confirm opens a verification-code dialog. Asking it
 * to resend calls the sign-check service, which stores an SMS code id. Entering a code sends that
 * id and the code to the sign service. Success returns RESULT_OK to the caller and finishes.
 */
package com.mirorix.sxsdk.activity.business.cashier;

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
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirorix.sxsdk.R;
import com.mirorix.sxsdk.activity.BaseActivity;
import com.mirorix.sxsdk.activity.comm.AgreementActivity;
import com.mirorix.sxsdk.bean.HashMapParams;
import com.mirorix.sxsdk.bean.PayMethodSummary;
import com.mirorix.sxsdk.bean.ResponseData;
import com.mirorix.sxsdk.bean.SignCheckResult;
import com.mirorix.sxsdk.callback.StartForResultListener;
import com.mirorix.sxsdk.helper.Logs;
import com.mirorix.sxsdk.helper.ToastHelper;
import com.mirorix.sxsdk.helper.ToolsHelper;
import com.mirorix.sxsdk.net.JsonData;
import com.mirorix.sxsdk.net.OkMgrHelper;
import com.mirorix.sxsdk.net.ServiceCodeEnum;
import com.mirorix.sxsdk.utils.SpannableBuilder;
import com.mirorix.sxsdk.utils.UrlConfig;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class BankcardSignActivity extends BaseActivity implements View.OnClickListener, TextWatcher,
        CompoundButton.OnCheckedChangeListener {
    private TextView cardNoView;
    private TextView bankNameView;
    private TextView accountNameView;
    private TextView idCardNoView;
    private EditText phoneEditText;
    private TextView confirmButton;
    private CheckBox agreementCheckBox;
    private PayMethodSummary payMethodSummary;
    private SignCheckResult signCheckResult;
    private VerificationCodeDialogFragment verificationDialog;
    /**
     * Set only by a successful requestSmsCode response and sent with the entered code by
     * sendSignRequest; it stays null until such a response arrives.
     */
    private String msgCodeId; // 验证短息编号
    /**
     * Like sxfId and sxfSeqNo, this comes from the intent and is sent unchanged in both the SMS
     * request and the sign request.
     */
    private String platId;
    private String sxfId;
    private String sxfSeqNo;
    private PayMethodSummary.Bankcard bankcard;

    @Override
    protected int getLayoutId() {
        return R.layout.sdk_act_bankcard_sign;
    }

    @Override
    protected void initView() {
        // signCheckResult and bankcard are dereferenced further down, so callers must supply the
        // "sign_check_result" and "bank_card" extras; payMethodSummary supplies tradeAmount to
        // both requests.
        signCheckResult = (SignCheckResult) getIntent().getSerializableExtra("sign_check_result");
        payMethodSummary = (PayMethodSummary) getIntent().getSerializableExtra("pay_method_summary");
        bankcard = (PayMethodSummary.Bankcard) getIntent().getSerializableExtra("bank_card");
        platId = getIntent().getStringExtra("plat_id");
        sxfId = getIntent().getStringExtra("sxf_id");
        sxfSeqNo = getIntent().getStringExtra("sxf_seq_no");
        setTitleBar("开通快捷支付", null);
        cardNoView = (TextView) findViewById(R.id.tv_bankcard_no);
        bankNameView = (TextView) findViewById(R.id.tv_bank_name);
        accountNameView = (TextView) findViewById(R.id.tv_account_name);
        idCardNoView = (TextView) findViewById(R.id.tv_id_card_no);
        phoneEditText = (EditText) findViewById(R.id.et_phone);
        confirmButton = (TextView) findViewById(R.id.btn_confirm);
        agreementCheckBox = (CheckBox) findViewById(R.id.chb_agreement);
        agreementCheckBox.setOnCheckedChangeListener(this);
        confirmButton.setOnClickListener(this);
        // The listener is registered before the phone is prefilled, so setText below already runs
        // afterTextChanged once.
        phoneEditText.addTextChangedListener(this);
        cardNoView.setText(bankcard.cardNo);
        bankNameView.setText(bankcard.cardName);
        accountNameView.setText(signCheckResult.userName);
        idCardNoView.setText(signCheckResult.idNo);
        // The prefilled number can be edited; whatever the field holds at request time is sent as
        // telephone.
        phoneEditText.setText(signCheckResult.telephone);
        agreementCheckBox.setText(new SpannableBuilder()
                .append(getString(R.string.i_agree))
                .appendSpan(getString(R.string.sxf_quick_pay_agreement), new ForegroundColorSpan(0xff2d97fb), new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        AgreementActivity.start(currentActivity, UrlConfig.getQuickPayAgreementUrl(), new StartForResultListener() {
                            @Override
                            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                if (resultCode == RESULT_OK) {
                                    agreementCheckBox.setChecked(true);
                                }
                            }
                        });
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Keeps the span's colour but drops the default link underline.
                        ds.setUnderlineText(false);
                    }
                }));
        // Without a link movement method, the ClickableSpan inside the checkbox text would not
        // receive taps.
        agreementCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
        // Re-evaluates the button once prefilling is done: it needs a non-empty phone and a ticked
        // agreement.
        updateConfirmButton();
    }

    /**
     * The null check keeps a single dialog instance, so repeated confirm taps do nothing while one
     * is open. onClose clears the field, so the next confirm builds a fresh dialog.
     */
    private void showVerificationDialog() {
        if (verificationDialog == null) {
            verificationDialog = new VerificationCodeDialogFragment();
            verificationDialog.setListener(new VerificationCodeDialogFragment.VerificationCodeListener() {
                @Override
                public void onCodeEntered(String verificationCode) {
                    sendSignRequest(verificationCode);
                }

                @Override
                public void onResend() {
                    requestSmsCode();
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
     * Sends the entered code with msgCodeId to the sign service. Only statusCode 200 with body
     * code "000000" counts as success. "SXF-ERROR-0003" keeps the dialog open and shows the
     * message inside it so the user can retry. Other body codes show a toast and close the dialog.
     * A non-200 status shows statusInfo and leaves the dialog open.
     */
    private void sendSignRequest(String msgCode) {
        showProgress(false, false, "正在加载...");
        HashMapParams params = new HashMapParams()
                .add("platId", platId)
                .add("sxfId", sxfId)
                .add("sxfSeqNo", sxfSeqNo)
                .add("type", "RECHARGE")
                .add("tradeChanel", "mb")
                .add("telephone", phoneEditText.getEditableText().toString())
                .add("msgCode", msgCode)
                .add("msgCodeId", msgCodeId)
                .add("tradeAmount", payMethodSummary.tradeAmount)
                .add("bankCardNo", bankcard.cardNo);
        OkMgrHelper.createRequestBody(JsonData.SetJsonNewHeadReqMsg(
                params.toJSONObject(), ServiceCodeEnum.BANKCARD_SIGN, 1)).execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                dismissProgress();
                String json = ToolsHelper.decrypt(response);
                Logs.d("http", json);
                ResponseData responseData = null;
                try {
                    // Parse failures are swallowed; a null responseData then shows the raw
                    // decrypted text as a toast.
                    responseData = new Gson().fromJson(json, new TypeToken<ResponseData<Object>>() {
                    }.getType());
                } catch (Exception ignore) {
                }
                if (responseData == null) {
                    ToastHelper.showToast(json);
                } else if (responseData.statusCode == 200) {
                    if (TextUtils.equals(responseData.body.code, "000000")) {
                        ToastHelper.showToast("签约成功");
                        dismissDialog();
                        Intent intent = new Intent();
                        // The empty intent only signals RESULT_OK; the caller learns nothing else
                        // from it.
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        if (TextUtils.equals(responseData.body.code, "SXF-ERROR-0003")) {
                            showErrorOnDialog(responseData.body.message);
                        } else {
                            ToastHelper.showToast(responseData.body.message);
                            dismissDialog();
                        }
                    }
                } else {
                    ToastHelper.showToast(responseData.statusInfo);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error only hides the progress indicator; the dialog stays open for
                // another attempt.
                dismissProgress();
            }
        });
    }

    /**
     * Posting through confirmButton runs the update on the UI thread after current work. The null
     * check covers a dialog closed before the runnable runs.
     */
    private void showErrorOnDialog(String errorMsg) {
        confirmButton.post(new Runnable() {
            @Override
            public void run() {
                if (verificationDialog != null) {
                    verificationDialog.showError(errorMsg);
                }
            }
        });
    }

    /**
     * Same posting pattern as showErrorOnDialog, used to show which number the code was sent to.
     */
    private void showSmsCodeOnDialog(String phone) {
        confirmButton.post(new Runnable() {
            @Override
            public void run() {
                if (verificationDialog != null) {
                    verificationDialog.showSentPhone(phone);
                }
            }
        });
    }

    /**
     * Asks the sign-check service to send an SMS ("sendMsgFlag" "1"). On success, msgCodeId is
     * taken from the SignCheckResult data and the dialog shows the number. Every failure path,
     * including parse and network errors, closes the dialog.
     */
    private void requestSmsCode() {
        showProgress(false, false, "正在加载...");
        // Captured before the call, so the dialog shows the number actually used even if the field
        // is edited while waiting.
        String phone = phoneEditText.getEditableText().toString();
        HashMapParams params = new HashMapParams()
                .add("platId", platId)
                .add("sxfId", sxfId)
                .add("sxfSeqNo", sxfSeqNo)
                .add("type", "RECHARGE")
                .add("tradeChanel", "mb")
                .add("sendMsgFlag", "1")
                .add("telephone", phone)
                .add("tradeAmount", payMethodSummary.tradeAmount)
                .add("bankCardNo", bankcard.cardNo);
        OkMgrHelper.createRequestBody(JsonData.SetJsonNewHeadReqMsg(
                params.toJSONObject(), ServiceCodeEnum.BANKCARD_SIGN_CHECK, 1)).execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                dismissProgress();
                String json = ToolsHelper.decrypt(response);
                Logs.d("http", json);
                ResponseData responseData = null;
                try {
                    responseData = new Gson().fromJson(json, new TypeToken<ResponseData<SignCheckResult>>(){}.getType());
                } catch (Exception ignore) {
                }
                if (responseData == null) {
                    // parse exception
                    ToastHelper.showToast(json);
                    dismissDialog();
                } else if (responseData.statusCode == 200) {
                    if (TextUtils.equals(responseData.body.code, "000000")) {
                        msgCodeId = ((SignCheckResult) responseData.body.data).msgCodeId;
                        showSmsCodeOnDialog(phone);
                    } else {
                        ToastHelper.showToast(responseData.body.message);
                        dismissDialog();
                    }
                } else {
                    ToastHelper.showToast(responseData.statusInfo);
                    dismissDialog();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgress();
                dismissDialog();
            }
        });
    }

    /**
     * Clearing the field after dismiss lets showVerificationDialog create a new instance next
     * time.
     */
    private void dismissDialog() {
        if (verificationDialog != null) {
            verificationDialog.dismiss();
            verificationDialog = null;
        }
    }

    /**
     * For example, an empty phone disables the button even when the box is ticked.
     */
    private void updateConfirmButton() {
        confirmButton.setEnabled(!TextUtils.isEmpty(phoneEditText.getEditableText())
                && agreementCheckBox.isChecked());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_confirm) {
            showVerificationDialog();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        updateConfirmButton();
    }

    /**
     * beforeTextChanged and onTextChanged are unused; only afterTextChanged drives the button
     * state.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        updateConfirmButton();
    }
}
