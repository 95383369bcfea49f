/*
 * Final step of a password reset. It reads the phone number and verification code from the JSON in
 * the launching intent's "data" extra, lets the user type and confirm a new password, and posts
 * all three to the reset endpoint. A response with state "0" hands tel and password back to the
 * caller with RESULT_OK and closes the screen. A server rejection or a request failure shows the
 * error, clears both inputs and re-enables the submit button, which submit disabled once the
 * request was queued.
 */
package com.torroria.ylgj.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.android.volley.Request;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.js.LoadJSON;
import com.torroria.ylgj.sundry.CharacterCheck;
import com.torroria.ylgj.utils.ToastUtil;
import com.torroria.ylgj.widget.MToast;

import org.json.JSONObject;

public class APasswordReset extends BaseActivity implements Constants {
    /**
     * 返回的验证码
     */
    String feedbackcode;
    MToast mMToast;
    EditText etNewPassword;
    EditText etConfirm;
    Button btSubmit;
    // 用户名
    String tel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_passwordreset);
        Intent intent = getIntent();
        // The extra must be a JSON string holding validateCode and tel; both are kept in fields
        // because submit builds its request from them.
        JSON json = new JSON(intent.getStringExtra("data"));
        feedbackcode = json.getString("validateCode");
        tel = json.getString("tel");
        initActionBar();
        initLayout();
    }

    private void initActionBar() {
        SimpleToolBar.backMode(this, R.id.toolbar, "重置密码");
    }

    private void initLayout() {
        etNewPassword = (EditText) findViewById(R.id._et_newpassword);
        etConfirm = (EditText) findViewById(R.id._et_confirm);
        btSubmit = (Button) findViewById(R.id._bt_submit);
        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    /**
     * 提交重置密码
     */
    private boolean submit() {
        // 输入的密码
        final String password = etNewPassword.getText().toString();
        String confirm = etConfirm.getText().toString();
        // The empty check runs first, so an empty entry gets that message rather than the confirm
        // error; passwordCheck(password, confirm) then decides whether the pair is accepted.
        if (CharacterCheck.isNull(password)) {
            new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE).setTitleText(getResources().getString(R.string.passwordcannotbenull)).show();
            return false;
        }
        if (!CharacterCheck.passwordCheck(password, confirm)) {
            new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE).setTitleText(getResources().getString(R.string.passwordconfirmcheckerror)).show();
            return false;
        }
        // userType is always sent as "1", and validateCode is the code received from the previous
        // screen, not one typed here.
        LoadJSON loadJSON = new LoadJSON();
        loadJSON.put("userType", "1");
        loadJSON.put("tel", tel);
        loadJSON.put("password", password);
        loadJSON.put("validateCode", feedbackcode);
        // The request runs asynchronously under the tag "PasswordReset"; only a "state" of "0"
        // counts as success, and any other state is shown using the response's "message".
        jsonRequest(Request.Method.POST, RESET_PASSWROD, loadJSON.getJSON(), "PasswordReset",
                new RequestCallback() {
                    @Override
                    public void onRequestSuccess(Object o) {
                        JSON json = new JSON((JSONObject) o);
                        if (json.getString("state").equals("0")) {
                            // The caller receives the phone number and the new password in the
                            // result intent; password is final so this callback can read it.
                            Intent intent = new Intent();
                            intent.putExtra("tel", tel);
                            intent.putExtra("password", password);
                            setResult(RESULT_OK, intent);
                            ToastUtil.show("密码重置成功!");
                            finish();
                        } else {
                            // Clicks were disabled after queuing, so each failure path re-enables
                            // them to let the user retry with freshly cleared fields.
                            btSubmit.setClickable(true);
                            new SweetAlertDialog(APasswordReset.this, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText(json.getString("message")).show();
                            etConfirm.setText("");
                            etNewPassword.setText("");
                        }
                    }

                    @Override
                    public void onRequestFailed(int errorCode, String errorMessage) {
                        new SweetAlertDialog(APasswordReset.this, SweetAlertDialog.ERROR_TYPE)
                                .setTitleText(errorMessage).show();
                        etConfirm.setText("");
                        etNewPassword.setText("");
                        btSubmit.setClickable(true);
                    }
                });
        // Disabled only after jsonRequest is called, so a second tap cannot queue a duplicate
        // reset while the first is pending; the click listener ignores the return value.
        btSubmit.setClickable(false);
        return true;
    }

    @Override
    protected String getPageName() {
        return "重置密码";
    }
}
