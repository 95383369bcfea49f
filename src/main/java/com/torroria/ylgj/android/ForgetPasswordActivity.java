/*
 * Drives the forgot-password screen. A phone entry of exactly 11 characters enables the verify
 * button, which starts a one-second countdown on mHandler and posts a code request. Submit posts
 * the phone and code, and when the server answers state "0" it opens APasswordReset with request
 * code 136. The countdown state is shared by verify, handleVerifyButton and stopVerifySuddenly
 * through mCurTime and three flags, so any path that zeroes mCurTime lets the pending tick end the
 * countdown itself. While the activity is started, an SMS receiver's listener writes the text it
 * receives into the code field.
 */
package com.torroria.ylgj.android;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.android.volley.Request;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.android.util.SMSReceiver;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.js.LoadJSON;
import com.torroria.ylgj.sundry.CharacterCheck;

import org.json.JSONObject;

public class ForgetPasswordActivity extends BaseActivity implements Constants {

    /**
     * Broadcast action for incoming SMS. The receiver registered in onStart (and unregistered in
     * onStop) writes the received message text into the verification code field.
     */
    private static final String ACTION = "android.provider.Telephony.SMS_RECEIVED";
    EditText etPhone, etVerificationCode;
    int bgBtValidateActive;
    int bgBtValidateDead;
    Button btSubmit, tvVerify;
    /**
     * Seconds shown when a countdown starts; ticks count down through 0 and stop on the next one,
     * so one countdown spans 61 ticks.
     */
    public final int VERIFY_COUNTDOWN_TIME = 60;
    /**
     * Delay in milliseconds before the first tick and between later ticks.
     */
    private final int VERIFY_TICK_TIME = 1000;
    /**
     * Seconds left in the running countdown; the tick decrements it and ends the countdown once it
     * drops below 0, which is how stopVerifySuddenly cuts a countdown short.
     */
    private int mCurTime;
    /**
     * Gate checked by the verify click listener; set by handleVerifyButton and onRestart.
     */
    boolean mIsVerifyButtonActive = false;
    /**
     * Records that a code was requested since the button last became inactive; it picks the
     * re-fetch label over the initial label when the button is enabled again.
     */
    boolean mVerifyBtClicked = false;
    /**
     * Stops verify from starting a second countdown, and tells handleVerifyButton(false) that a
     * running countdown must be cut short.
     */
    boolean mIsVerifyButtonCountingDown = false;
    /**
     * Created with the activity on the thread that constructs it, so ticks run there and may
     * update the views; onRestart removes all of its pending callbacks.
     */
    Handler mHandler = new Handler();
    /**
     * A new receiver is created and registered on each onStart, and onStop unregisters that same
     * instance.
     */
    private SMSReceiver smsReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_passwordfind);
        initActionBar();
        initLayout();
        bgBtValidateActive = getResources().getColor(R.color.bg_bt_validate_active);
        bgBtValidateDead = getResources().getColor(R.color.bg_bt_validate_dead);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 136 is the request code submit uses for APasswordReset. A successful reset passes its
        // result data on to this activity's caller and closes the screen, while any other result
        // keeps the screen open.
        if (requestCode == 136) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        smsReceiver = new SMSReceiver();
        IntentFilter intentFilter = new IntentFilter(ACTION);
        // Maximum priority asks for this receiver to get the SMS broadcast ahead of lower-priority
        // receivers.
        intentFilter.setPriority(Integer.MAX_VALUE);
        registerReceiver(smsReceiver, intentFilter);
        // The listener replaces the whole code field with each received text rather than appending
        // to it.
        smsReceiver.setOnReceivedMessageListener(new SMSReceiver.MessageListener() {
            @Override
            public void onReceived(String message) {
                etVerificationCode.setText(message);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(smsReceiver);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen ends a running countdown (its pending tick is removed),
        // re-enables the verify button and clears the countdown flag, whatever the current phone
        // length is.
        mHandler.removeCallbacksAndMessages(null);
        mIsVerifyButtonActive = true;
        mIsVerifyButtonCountingDown = false;
        handleVerifyButton(true);
    }

    private void initActionBar() {
        SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "找回密码");
    }

    private void initLayout() {
        etPhone = (EditText) findViewById(R.id.et_tel);
        etVerificationCode = (EditText) findViewById(R.id._et_verificationcode);
        btSubmit = (Button) findViewById(R.id._bt_submit);
        tvVerify = (Button) findViewById(R.id._tv_verify);
        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
        // Taps are ignored while the button is inactive, for example before the phone has 11
        // characters; otherwise the click is recorded so that a later re-enable shows the re-fetch
        // label.
        tvVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mIsVerifyButtonActive)
                    return;
                mVerifyBtClicked = true;
                verify();
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            int curLength = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length is read from s, so a paste or a cleared field counts as it reads.
                curLength = s.length();
                // Exactly 11 characters enable the verify button. Any other length disables it
                // and, if a countdown is running, cuts it short.
                if (curLength == 11) {
                    handleVerifyButton(true);
                } else {
                    handleVerifyButton(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Enabling sets the label and colour but leaves a running countdown alone, so the next tick
     * overwrites the label with the seconds left. Disabling zeroes mCurTime so the next tick ends
     * the countdown, and resets mVerifyBtClicked so the next activation shows the initial label.
     */
    private void handleVerifyButton(boolean ofActive) {
        if (ofActive) {
            mIsVerifyButtonActive = true;
            if (mVerifyBtClicked)
                tvVerify.setText("重新获取");
            else tvVerify.setText("获取验证码");
            tvVerify.setTextColor(getResources().getColor(cn.torroria.wallet.R.color.cl_black));
        } else {
            if (mIsVerifyButtonCountingDown) {
                stopVerifySuddenly();
            }
            mIsVerifyButtonActive = false;
            mVerifyBtClicked = false;
            tvVerify.setText("获取验证码");
            tvVerify.setTextColor(getResources().getColor(R.color.txcl_plain));
        }
    }

    /**
     * The pending tick is not removed here. Setting mCurTime to 0 makes the next tick decrement it
     * to -1, which re-enables the button and clears mIsVerifyButtonCountingDown.
     */
    private void stopVerifySuddenly() {
        mCurTime = 0;
    }

    /**
     * The countdown starts before the request is sent, so the button shows seconds at once
     * whatever the server answers. Trace: mCurTime 60 shows "60秒"; each tick 1000 ms later shows
     * 59, 58 and so on down to 0, and the tick after that sees -1, restores the button and stops
     * reposting.
     */
    private void verify() {
        if (mIsVerifyButtonCountingDown)
            return;
        mIsVerifyButtonCountingDown = true;
        mCurTime = VERIFY_COUNTDOWN_TIME;
        tvVerify.setText(mCurTime + "秒");
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                --mCurTime;
                if (mCurTime < 0) {
                    handleVerifyButton(true);
                    mIsVerifyButtonCountingDown = false;
                    return;
                }
                tvVerify.setText(mCurTime + "秒");
                mHandler.postDelayed(this, VERIFY_TICK_TIME);
            }
        }, VERIFY_TICK_TIME);
        LoadJSON json = new LoadJSON();
        // The body carries the phone text exactly as typed, with userType "1".
        json.put("tel", etPhone.getText().toString());
        json.put("userType", "1");
        jsonRequest(Request.Method.POST, _FORGETPASSWORD_VCODE, json.getJSON(), "verify", new RequestCallback() {
            @Override
            public void onRequestSuccess(Object result) {
                JSON json = new JSON((JSONObject) result);
                // Any state other than "0" is reported with the server message and clears the code
                // field. State "0" needs nothing here, because the countdown is already running.
                if (!json.getString("state").equals("0")) {
                    SweetAlertDialog dlg = new SweetAlertDialog(ForgetPasswordActivity.this, SweetAlertDialog.ERROR_TYPE);
                    dlg.setTitleText("获取失败");
                    dlg.setContentText(json.getString("message"));
                    dlg.show();
                    // Confirming the error dialog closes it and cuts the countdown short, so the
                    // button comes back on the next tick and a new code can be requested.
                    dlg.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            dlg.cancel();
                            stopVerifySuddenly();
                        }
                    });
                    etVerificationCode.setText("");
                }
            }

            @Override
            public void onRequestFailed(int code, String failedReason) {
                // A failed request shows the failure reason as the title, and confirming it also
                // cuts the countdown short; the code field is left as it is.
                SweetAlertDialog d = new SweetAlertDialog(ForgetPasswordActivity.this, SweetAlertDialog.ERROR_TYPE);
                d.setTitleText(failedReason);
                d.show();
                d.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        d.cancel();
                        stopVerifySuddenly();
                    }
                });
            }
        });
    }


    /**
     * Checks that a code was entered, then posts userType, phone and code. Submit is made
     * unclickable once the request is issued, and each callback makes it clickable again, so a
     * second tap cannot issue another request in the meantime. The return value only tells whether
     * a request was sent, and the click listener ignores it.
     */
    private boolean submit() {
        final String tel = etPhone.getText().toString();
        String verificationCode = etVerificationCode.getText().toString();
        // A code that CharacterCheck.isNull rejects stops here with a dialog, and no request is
        // made.
        if (CharacterCheck.isNull(verificationCode)) {
            SweetAlertDialog dialog = new SweetAlertDialog(ForgetPasswordActivity.this, SweetAlertDialog.ERROR_TYPE);
            dialog.setTitleText(getResources().getString(R.string.hasyetinputvcode)).show();
            return false;
        }
        LoadJSON json = new LoadJSON();
        json.put("userType", "1");
        json.put("tel", tel);
        json.put("vcode", verificationCode);
        jsonRequest(Request.Method.POST, FORGOT_PASSWORD, json.getJSON(), "PasswordFind", new RequestCallback() {
            @Override
            public void onRequestSuccess(Object result) {
                btSubmit.setClickable(true);
                JSON json = new JSON((JSONObject) result);
                if (json.getString("state").equals("0")) {
                    // The reset screen gets the phone and the validateCode from this response as a
                    // JSON string extra named "data". Its result comes back through
                    // onActivityResult with request code 136.
                    Intent intent = new Intent(getApplicationContext(), APasswordReset.class);
                    LoadJSON json1 = new LoadJSON();
                    json1.put("tel", tel);
                    json1.put("validateCode", json.getString("validateCode"));
                    intent.putExtra("data", json1.getJSONString());
                    startActivityForResult(intent, 136);
                } else {
                    btSubmit.setClickable(true);
                    new SweetAlertDialog(ForgetPasswordActivity.this, SweetAlertDialog.ERROR_TYPE).setTitleText(json.getString("message")).show();
                    // Clearing the phone also runs the text watcher; a length of 0 is not 11, so
                    // the verify button is disabled and any countdown is cut short. The failure
                    // callback below does the same.
                    etPhone.setText("");
                    etVerificationCode.setText("");
                }
            }

            @Override
            public void onRequestFailed(int code, String failedReason) {
                new SweetAlertDialog(ForgetPasswordActivity.this, SweetAlertDialog.ERROR_TYPE).setTitleText(failedReason).show();
                etPhone.setText("");
                etVerificationCode.setText("");
                btSubmit.setClickable(true);
            }
        });
        btSubmit.setClickable(false);
        return true;
    }

    @Override
    protected String getPageName() {
        return "忘记登录密码";
    }
}
