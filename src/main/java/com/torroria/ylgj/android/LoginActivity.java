/*
 * Collects a phone number and password, checks them locally, and sends them to the freight data
 * source's logIn call as a RegisterBody with user type "1". When the result state is "0", it
 * stores the number, the password and the whole result as JSON through FileUtils. It then
 * registers a JPush alias and tag, records an analytics sign-in, emits Apollo events and finishes
 * with RESULT_OK. On any other state or a network error it calls FileUtils.freshLoginInfo, shows
 * an error dialog and makes the login button clickable again.
 */
package com.torroria.ylgj.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.torroria.android.ylgj.R;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.dao.FileUtils;
import com.torroria.ylgj.js.JA;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.model.RegisterBody;
import com.torroria.ylgj.model.RegisterResult;
import com.torroria.ylgj.sundry.CharacterCheck;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.LinkedHashSet;
import java.util.Set;

public class LoginActivity extends BaseActivity implements Constants {
    /**
     * This plain launch gives the caller no result, so a caller that needs the RESULT_OK set on
     * success must use startActivityForResult instead.
     */
    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, com.torroria.ylgj.android.LoginActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login);
        initActionBar();
        // Order matters: initLayout assigns the fields that login reads, and initDialog creates
        // the mDialog that login shows, so both must run before any tap can reach login.
        initLayout();
        initDialog();
    }

    private void initDialog() {
        mDialog = OrderStateSettings.createLoadingDialog(this, "正在登录...");
    }

    /**
     * When the Apollo event FILL_USER_NAME_PASSWORD is received, this screen just closes.
     */
    @Receive("FILL_USER_NAME_PASSWORD")
    public void onFillEvent() {
        finish();
    }


    private void initActionBar() {
        SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "登录");
    }

    @Override
    protected String getPageName() {
        return "登录";
    }

    /**
     * Loading dialog for the request in flight; it is shown in login and dismissed in onNext or
     * onError.
     */
    MaterialDialog mDialog;
    JA list = new JA();
    TextView tvforgetPassword;
    EditText etTel;
    EditText etPassword;
    Button btnLogin;
    TextView tvServiceAgreement;
    Button btnRegister;

    private void initLayout() {
        tvforgetPassword = (TextView) findViewById(R.id.tv_forget_password);
        etTel = (EditText) findViewById(com.torroria.common.R.id.et_tel);
        etPassword = (EditText) findViewById(R.id._et_password);
        btnLogin = (Button) findViewById(R.id.btn_login);
        tvServiceAgreement = (TextView) findViewById(R.id.service_agreement);
        btnRegister = (Button)findViewById(R.id.bt_register);

        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started for a result with request code 133, which keeps the register screen's
                // result apart from the forgot-password screen's 134.
                startActivityForResult(new Intent(getApplicationContext(),RegisterActivity.class),133);
            }
        });

        tvServiceAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(com.torroria.ylgj.android.LoginActivity.this, ServiceAgreementActivity.class);
                startActivity(intent);

            }
        });

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing false makes a successful login emit LOGIN_SUCCESS rather than
                // authentication_guidance.
                login(false);
            }
        });
        tvforgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getApplicationContext(),ForgetPasswordActivity.class),134);
            }
        });

    }

    /**
     * Runs only after the server answers with state "0".
     */
    private void persistent(String phoneNumber, String password, JSON token) {
        FileUtils.getInstance(this).storeLoginInfo(phoneNumber, password, token);
    }

    /**
     * Runs on both failure paths, server rejection and network error.
     */
    private void flushLoginInfo() {
        FileUtils.getInstance(this).freshLoginInfo();
    }

    private String getLoginId() {
        return FileUtils.getInstance(this).getLoginID();
    }

    public void setJpushTag(String tel) {
        // The alias is the current user id with hyphens removed when that id is non-empty,
        // otherwise the phone number; e.g. the id "ab-12-cd" gives "ab12cd", and an empty id gives
        // tel.
        String aliasStr = TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId()) ? tel : ConfigModuleCommon.getSUser().getUserId().replace("-", "");

        // The tag set always holds just the phone number, whichever alias was chosen.
        Set<String> tagSet = new LinkedHashSet<String>();
        tagSet.add(tel);
        JPushInterface.setAliasAndTags(getApplicationContext(), aliasStr, tagSet, new TagAliasCallback() {
            @Override
            public void gotResult(int responseCode, String alias, Set<String> tags) {
            }
        });
    }

    public void clearJpushTag() {
    }

    private boolean login(boolean fromRegister) {
        final String tel = etTel.getText().toString();
        final String password = etPassword.getText().toString();
        // Only the length is checked: exactly 11 characters pass, so "1380013800" (10 characters)
        // is rejected, while any 11 characters are accepted.
        if (tel.length() != 11) {
            new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("请输入正确的电话号码")
                    .show();
            return false;
        }

        // An early return here sends no request and leaves the button clickable.
        if (CharacterCheck.isNull(password)) {
            new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("请输入密码")
                    .show();
            return false;
        }
        // From here the request is under way; the dialog stays up until onNext or onError
        // dismisses it.
        mDialog.show();
        RegisterBody body = new RegisterBody();
        body.setUserType("1");
        body.setTel(tel);
        body.setPassword(password);
        bind(getDataLayer().getFreightDataSource().logIn(body))
                .subscribe(new Observer<RegisterResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RegisterResult result) {
                        mDialog.dismiss();

                        // State "0" means success; every other state counts as a rejection, and
                        // the server's message is shown.
                        if (result.getState().equals("0")) {
                            // The whole result object is serialized again with Gson, so everything
                            // the server returned is stored as the token.
                            JSON tokenJson = new JSON(new Gson().toJson(result));
                            persistent(tel, password, tokenJson);
                            setJpushTag(tel);
                            MobclickAgent.onProfileSignIn(tel);
                            // refresh_truck_list is emitted on every successful login, and then
                            // exactly one of authentication_guidance (fromRegister true) or
                            // LOGIN_SUCCESS follows.
                            Apollo.emit("refresh_truck_list", true);
                            if (fromRegister)
                                Apollo.emit("authentication_guidance");
                            else Apollo.emit("LOGIN_SUCCESS");
                            // RESULT_OK tells a caller that used startActivityForResult that the
                            // login succeeded.
                            setResult(RESULT_OK);
                            LoginActivity.this.finish();

                        } else {
                            flushLoginInfo();
                            clearJpushTag();
                            new SweetAlertDialog(LoginActivity.this, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText(result.getMessage())
                                    .show();
                            // Only the password is cleared, so the phone number stays for the next
                            // try.
                            etPassword.setText("");
                            // Undoes the disable at the end of login so the user can retry.
                            btnLogin.setClickable(true);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        flushLoginInfo();
                        mDialog.dismiss();
                        clearJpushTag();
                        new SweetAlertDialog(LoginActivity.this, SweetAlertDialog.ERROR_TYPE)
                                .setTitleText("请检查您的网络")
                                .show();
                        btnLogin.setClickable(true);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Disabled after subscribing, so repeated taps cannot start parallel logins; both failure
        // paths turn it back on, and success closes the screen.
        btnLogin.setClickable(false);

        return true;
    }
}
