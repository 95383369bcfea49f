/*
 * Shows the user's invitation code, or lets them submit one. On start it looks for a code cached
 * in the App singleton. If there is none, it asks the server for the user's existing code. Either
 * source hides the submit button and locks the text field. Submitting posts the typed code, shows
 * a progress dialog, and passes the server's verdict to the handler, which closes the progress
 * dialog and shows a success or warning dialog with the message held in messageStr. initLayout
 * must run before the lookup, because both branches of the lookup touch the views it binds.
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
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.js.LoadJSON;
import com.torroria.ylgj.sundry.CharacterCheck;

import org.json.JSONObject;

public class InvitationCodeActivity extends BaseActivity {

    EditText etCode;
    Button btSubmit;
    String messageStr = "";
    /**
     * Sent as the existInvCode and invCode query parameters of the lookup; isTegister resets both
     * before each request.
     */
    String existInvCode = "0";
    String invCode = "";
    int updateSeconds = 0;

    /**
     * Created on first use by showProgressDialog and reused for later submits.
     */
    private SweetAlertDialog progDialog = null;
    private JSON mData;
    /**
     * Bound to the thread that constructs the activity. Message 1 shows a success dialog and
     * message 2 a warning; both are titled with messageStr as it stands when the message is run.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    dissmissProgressDialog();
                    new SweetAlertDialog(InvitationCodeActivity.this, SweetAlertDialog.SUCCESS_TYPE).setTitleText(messageStr).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.cancel();
                        }
                    }).show();
                    break;
                case 2:
                    dissmissProgressDialog();
                    new SweetAlertDialog(InvitationCodeActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText(messageStr).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.cancel();
                        }
                    }).show();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_invitation_code);
        initToolbar();
        initLayout();
        inigetcode();
    }

    private void inigetcode() {
        // This local shadows the invCode field; a non-null cached code skips the network lookup
        // entirely.
        String invCode = App.Companion.getInstance().getInvCode();
        if (invCode != null) {
            btSubmit.setVisibility(View.GONE);
            etCode.setText(invCode);
            etCode.setEnabled(false);
        } else {
            isTegister();
        }
    }

    public void isTegister() {
        // Resets the query so the lookup carries existInvCode=0 and an empty invCode.
        existInvCode = "0";
        invCode = "";
        loadDataNew();
    }

    private void loadDataNew() {
        // For user id 42 the query is ?fbzId=42&existInvCode=0&invCode= with nothing after the
        // last equals sign.
        String param = "?fbzId=" + ConfigUser.getInstance().getUserId() + "&existInvCode=" + existInvCode + "&invCode=" + invCode;
        jsonRequest(Request.Method.GET, GETINVCODE + param, null, "cyzinvCode", new RequestCallback() {
            @Override
            public void onRequestSuccess(Object response) {
                JSON json = new JSON((JSONObject) response);
                // Only state "0" counts as having a code; any other state, or a failed request,
                // leaves the field editable so the user can submit one.
                if ("0".equals(json.getString("state"))) {
                    btSubmit.setVisibility(View.GONE);
                    etCode.setText(json.getString("invCode"));
                    etCode.setEnabled(false);
                    // Caching the code in the App singleton lets the next visit take the
                    // inigetcode shortcut without a request.
                    setInvCode(json.getString("invCode"));
                }
            }

            @Override
            public void onRequestFailed(int code, String msg) {

            }
        });
    }


    private void initToolbar() {
        SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "邀请码");
    }

    /**
     * Reuses one progress dialog and makes it non-cancelable, so it stays up until the handler or
     * the failure callback closes it.
     */
    private void showProgressDialog() {
        if (progDialog == null)
            progDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        progDialog.setCancelable(false);
        progDialog.setTitleText("正在提交...");
        progDialog.show();
    }

    private void dissmissProgressDialog() {
        // The null check covers a call made before any progress dialog was created.
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }


    private void initLayout() {
        etCode = findViewById(R.id._et_code);
        btSubmit = findViewById(com.torroria.usercenter.R.id._bt_submit);

        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final LoadJSON json = new LoadJSON();
                String code = etCode.getText().toString();
                // An empty code is rejected locally with a warning, and no request is sent.
                if (CharacterCheck.isNull(code)) {
                    new SweetAlertDialog(InvitationCodeActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText("请输入邀请码").show();
                    return;
                }
                json.put("fbzId", ConfigUser.getInstance().getUserId());
                json.put("code", code);

                showProgressDialog();
                jsonRequest(Request.Method.POST, Constants._SUBMIT_INVITAION_CODE, json.getJSON(), "code", new RequestCallback() {
                    @Override
                    public void onRequestSuccess(Object response) {
                        JSON json = new JSON((JSONObject) response);
                        // State "0" marks an accepted code; any other state is reported as a
                        // warning carrying the server's message.
                        if (json.getString("state").equals("0")) {
                            Message msg = handler.obtainMessage();
                            msg.what = 1;
                            handler.sendMessage(msg);
                            // The handler reads messageStr only when it runs the queued message,
                            // so this assignment must take place before that.
                            messageStr = json.getString("message");
                            // Locks the form so the accepted code is not sent again.
                            btSubmit.setVisibility(View.GONE);
                            etCode.setEnabled(false);
                        } else {
                            Message msg = handler.obtainMessage();
                            msg.what = 2;
                            handler.sendMessage(msg);
                            messageStr = json.getString("message");
                        }
                    }

                    @Override
                    public void onRequestFailed(int code, String msg) {
                        // Failures bypass the handler, so the progress dialog is closed here
                        // directly.
                        dissmissProgressDialog();
                        new SweetAlertDialog(InvitationCodeActivity.this, SweetAlertDialog.ERROR_TYPE).setTitleText(msg).show();
                    }
                });

            }
        });

    }

    /**
     * Writes to the App singleton that inigetcode reads on the next start.
     */
    public void setInvCode(String invCode) {
        App.Companion.getInstance().setInvCode(invCode);
    }

    @Override
    protected String getPageName() {
        return "邀请码";
    }
}
