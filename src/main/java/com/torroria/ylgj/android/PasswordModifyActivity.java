/*
 * Lets the signed-in user change their login password. The submit click reads the old, new and
 * confirmation fields, stops at the first empty or mismatched value with an error dialog, and
 * otherwise posts userType, the phone number held by App, and both passwords to the
 * password-change endpoint behind a non-cancelable progress dialog. A server reply is reduced to
 * its state field and passed to the Handler as message 1 for "0" or 2 for anything else; the
 * Handler dismisses the progress dialog and shows a result dialog whose confirm button closes the
 * screen. A request failure skips the Handler, shows the error text and leaves the screen open.
 */
package com.torroria.ylgj.android;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.android.volley.Request;
import com.torroria.android.ylgj.R;
import com.torroria.app.App;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.js.LoadJSON;
import com.torroria.ylgj.sundry.CharacterCheck;

import org.json.JSONObject;

public class PasswordModifyActivity extends BaseActivity {
    EditText etOldpassWord, etNewPassword, etConfirm;
    Button btSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initToolbar and initLayout, because both look up views
        // inside it.
        setContentView(R.layout.act_modify_pwd);
        initToolbar();
        initLayout();
    }

    private void initToolbar() {
        SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "修改密码");
    }

    /**
     * Created on the first submit and reused by later ones, so showProgressDialog sets cancelable
     * and title again each time.
     */
    private SweetAlertDialog pDialog = null;

    private void showProgressDialog() {
        if (pDialog == null) {
            pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        }
        pDialog.setCancelable(false);
        pDialog.setTitleText("正在提交...");
        pDialog.show();
    }

    /**
     * Does nothing when no submit has created the dialog yet.
     */
    private void dissmissProgressDialog() {
        if (null != pDialog) {
            pDialog.dismiss();
        }
    }

    @Override
    protected String getPageName() {
        return "修改登录密码";
    }

    private void initLayout() {
        etOldpassWord = findViewById(R.id._et_oldpassword);
        etNewPassword = findViewById(R.id._et_newpassword);
        etConfirm = findViewById(R.id._et_confirm);
        // The submit button id comes from a different R class than the three password fields, but
        // it must still exist in act_modify_pwd.
        btSubmit = findViewById(com.torroria.usercenter.R.id._bt_submit);

        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadJSON json = new LoadJSON();
                String oldPassword = etOldpassWord.getText().toString();
                String newPassword = etNewPassword.getText().toString();
                String confirm = etConfirm.getText().toString();

                // Checks run in the order old, new, confirm, then equality; the first failing
                // check shows its message and returns, so no request is sent and no progress
                // dialog appears.
                if (CharacterCheck.isNull(oldPassword)) {
                    new SweetAlertDialog(PasswordModifyActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("请输入旧密码")
                            .show();
                    return;
                }

                if (CharacterCheck.isNull(newPassword)) {
                    new SweetAlertDialog(PasswordModifyActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("请输入新密码")
                            .show();
                    return;
                }

                if (CharacterCheck.isNull(confirm)) {
                    new SweetAlertDialog(PasswordModifyActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("请确认新密码")
                            .show();
                    return;
                }

                // String.equals is exact, so "abc" against "abc " or "ABC" counts as a mismatch.
                if (!newPassword.equals(confirm)) {
                    new SweetAlertDialog(PasswordModifyActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("密码不一致")
                            .show();
                    return;
                }
                // userType is always "1" and tel comes from the application object, not from
                // anything typed on this screen.
                json.put("userType", "1");
                json.put("tel", ((App) getApplication()).getTelephone());
                json.put("oldPassword", oldPassword);
                json.put("newPassword", newPassword);

                showProgressDialog();
                jsonRequest(Request.Method.POST, Constants.MODIFY_PASSWORD, json.getJSON(), "modifyPwd", new RequestCallback() {
                    @Override
                    public void onRequestSuccess(Object response) {
                        JSON json = new JSON((JSONObject) response);
                        // Only the exact state "0" counts as success; a reply with state "1" or
                        // any other text becomes message 2.
                        if (json.getString("state").equals("0")) {
                            //成功
                            Message success = handler.obtainMessage();
                            success.what = 1;
                            handler.sendMessage(success);
                        } else {
                            //修改失败
                            Message msg = handler.obtainMessage();
                            msg.what = 2;
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void onRequestFailed(int state, String errorMessage) {
                        // Unlike the handler cases, this path does not call finish, so the user
                        // can correct input and submit again.
                        dissmissProgressDialog();
                        new SweetAlertDialog(PasswordModifyActivity.this, SweetAlertDialog.ERROR_TYPE)
                                .setTitleText(errorMessage)
                                .show();
                    }
                });
            }
        });
    }


    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    dissmissProgressDialog();
                    new SweetAlertDialog(PasswordModifyActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("操作成功")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.cancel();
                                    finish();
                                }
                            })
                            .show();
                    break;
                case 2:
                    // The failure case also finishes the activity on confirm, so a rejected change
                    // closes the screen just as a successful one does.
                    dissmissProgressDialog();
                    new SweetAlertDialog(PasswordModifyActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("操作失败")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.cancel();
                                    finish();
                                }
                            })
                            .show();
                    break;
            }
        }
    };
}
