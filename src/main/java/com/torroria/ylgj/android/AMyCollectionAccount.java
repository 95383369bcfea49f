/*
 * Lets the user view and edit the bank account that receives payments. onCreate sets up the
 * toolbar, looks up the views and attaches one shared TextWatcher, then loadData fetches the saved
 * account by user id. When an account exists it fills a summary card and the edit fields and hides
 * the submit button. Any later edit makes the button visible again. Submitting checks the four
 * fields in order, posts them with the user id under a progress dialog, and reports the server's
 * answer in a dialog. The Handler shows a success or warning dialog built from messageStr.
 */
package com.torroria.ylgj.android;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.android.volley.Request;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.js.LoadJSON;
import com.torroria.ylgj.sundry.CharacterCheck;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class AMyCollectionAccount extends BaseActivity {


    /**
     * Title text for the dialogs the Handler shows for messages 1 and 2.
     */
    String messageStr = "";

    // 银行卡号
    EditText etCardnum;
    // 开户人姓名
    EditText etCardname;
    // 银行开户名称
    EditText etBankname;
    // 开户银行名称
    EditText etBank;
    // 提交
    Button btSubmit;

    ImageView ivBanklogo;
    TextView tvBank;
    TextView tvCardno;
    RelativeLayout rlBank;
    private JSON mData;

    /**
     * One watcher is shared by all four edit fields, so typing into any of them reveals the submit
     * button.
     */
    TextWatcher tw = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // The button is only ever shown here, never hidden, so clearing a field later leaves
            // it visible; the submit handler's checks catch the empty field instead.
            if (arg0.length() > 0) {
                btSubmit.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        }

        @Override
        public void afterTextChanged(Editable arg0) {

        }
    };

    private SweetAlertDialog progDialog = null;
    /**
     * Message what=1 dismisses the progress dialog and shows a success dialog, what=2 does the
     * same with a warning dialog; any other value is ignored.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    dissmissProgressDialog();
                    new SweetAlertDialog(AMyCollectionAccount.this, SweetAlertDialog.SUCCESS_TYPE).setTitleText(messageStr)
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    // The confirm click cancels the dialog itself and takes no
                                    // other action.
                                    sweetAlertDialog.cancel();
                                }
                            }).show();

                }
                break;
                case 2: {
                    dissmissProgressDialog();
                    new SweetAlertDialog(AMyCollectionAccount.this, SweetAlertDialog.WARNING_TYPE).setTitleText(messageStr)
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.cancel();
                                }
                            }).show();
                }
                break;
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mycoll_account);
        initActionBar();
        initLayout();
        loadData();
    }

    private void initActionBar() {
        SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "我的金库");
    }


    @Override
    protected String getPageName() {
        return "我的金库";
    }

    /**
     * Requests the saved account with the user id as the fbzId query parameter.
     */
    private void loadData() {
        String fbzString = ConfigUser.getInstance().getUserId();
        String url = GET_BANK_INFO + "?fbzId=" + fbzString;
        jsonRequest(Request.Method.GET, url, null, "getCode",
                new RequestCallback() {

                    @Override
                    public void onRequestSuccess(Object response) {
                        JSON json = new JSON((JSONObject) response);
                        // Any state other than "0" leaves the screen empty and the submit button
                        // as inflated; a failed request shows the error message instead.
                        if (json.getString("state").equals("0")) {
                            String accountId = json.getString("accountId");
                            String accountName = json.getString("accountName");
                            String bankName = json.getString("bankName");
                            String bankAccount = json.getString("bankAccount");

                            // An empty accountId, as judged by CharacterCheck.isNull, means no
                            // account is saved, so the summary card stays hidden and the fields
                            // stay empty for a first entry.
                            if (!CharacterCheck.isNull(accountId)) {
                                tvBank.setText(bankName);
                                tvCardno.setText(accountId);
                                getBankLogo(bankName);
                                btSubmit.setText("确认更改");
                                rlBank.setVisibility(View.VISIBLE);
                                // etBank receives bankAccount, which matches submit sending the
                                // etBank value under both the "bank" and "bankAccount" keys.
                                etBank.setText(bankAccount);
                                etCardnum.setText(accountId);
                                etCardname.setText(accountName);
                                etBankname.setText(bankName);
                            }
                            // Placed after the setText calls because each of them fires the
                            // TextWatcher and shows the button; hiding it last means it stays
                            // hidden until the user actually edits a field.
                            btSubmit.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onRequestFailed(int errorType, String message) {
                        new SweetAlertDialog(AMyCollectionAccount.this, SweetAlertDialog.ERROR_TYPE).setTitleText(message).show();
                    }
                });
    }

    /**
     * Each check uses find() with a pattern that matches any name containing one character, tried
     * in a fixed order so the first match sets the background and returns; for example a name
     * containing 工 but not 建 stops at the second check. A name matching none of them leaves the
     * image unchanged.
     */
    private void getBankLogo(String bankName) {
        // 建设银行
        String regExp = "(.*)建(.*)";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(bankName);
        if (m.find()) {
            ivBanklogo.setBackgroundDrawable(getResources().getDrawable(R.drawable.bank_zs));
            return;
        }
        // 工商银行
        regExp = "(.*)工(.*)";
        p = Pattern.compile(regExp);
        m = p.matcher(bankName);
        if (m.find()) {
            ivBanklogo.setBackgroundDrawable(getResources().getDrawable(R.drawable.bank_zs));
            return;
        }

        // 农业银行
        regExp = "(.*)农(.*)";
        p = Pattern.compile(regExp);
        m = p.matcher(bankName);
        if (m.find()) {
            ivBanklogo.setBackgroundDrawable(getResources().getDrawable(R.drawable.bank_zs));
            return;
        }
        // 招商银行
        regExp = "(.*)招(.*)";
        p = Pattern.compile(regExp);
        m = p.matcher(bankName);
        if (m.find()) {
            ivBanklogo.setBackgroundDrawable(getResources().getDrawable(R.drawable.bank_zs));
            return;
        }
        // 交通银行
        regExp = "(.*)交(.*)";
        p = Pattern.compile(regExp);
        m = p.matcher(bankName);
        if (m.find()) {
            ivBanklogo.setBackgroundDrawable(getResources().getDrawable(R.drawable.bank_zs));
            return;
        }
    }

    /**
     * The dialog is created once and reused on later submits, with its title and non-cancelable
     * flag set again on each call.
     */
    private void showProgressDialog() {
        if (progDialog == null) {
            progDialog = new SweetAlertDialog(AMyCollectionAccount.this, SweetAlertDialog.PROGRESS_TYPE);
        }
        // Non-cancelable so the user cannot dismiss it with back while the request is running;
        // every result path dismisses it.
        progDialog.setCancelable(false);
        progDialog.setTitleText("正在提交...");
        progDialog.show();
    }

    /**
     * The null check makes this a no-op when the progress dialog was never shown.
     */
    private void dissmissProgressDialog() {
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }

    private void initLayout() {
        rlBank = (RelativeLayout) findViewById(R.id._rl_bank);
        etCardnum = (EditText) findViewById(R.id._et_cardNum);
        etCardname = (EditText) findViewById(R.id._et_cardName);
        etBankname = (EditText) findViewById(R.id._et_bankName);
        etBank = (EditText) findViewById(R.id._et_bank);
        ivBanklogo = (ImageView) findViewById(R.id._iv_banklogo);
        tvBank = (TextView) findViewById(R.id._tv_bank);
        tvCardno = (TextView) findViewById(R.id._tv_cardno);

        // Added before loadData runs, so the programmatic setText calls there also reach the
        // watcher.
        etCardnum.addTextChangedListener(tw);
        etCardname.addTextChangedListener(tw);
        etBankname.addTextChangedListener(tw);
        etBank.addTextChangedListener(tw);

        btSubmit = (Button) findViewById(com.torroria.usercenter.R.id._bt_submit);
        btSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Reads all four fields, and the first empty one in the order card number, account
                // name, account bank name, bank name shows a warning and stops the submit.
                LoadJSON loadJSON = new LoadJSON();
                String cardnum = etCardnum.getText().toString();
                String cardname = etCardname.getText().toString();
                String bankname = etBankname.getText().toString();
                String bank = etBank.getText().toString();
                if (CharacterCheck.isNull(cardnum)) {
                    new SweetAlertDialog(AMyCollectionAccount.this, SweetAlertDialog.WARNING_TYPE).setTitleText("请输入银行卡号").show();
                    return;
                }
                if (CharacterCheck.isNull(cardname)) {
                    new SweetAlertDialog(AMyCollectionAccount.this, SweetAlertDialog.WARNING_TYPE).setTitleText("请输入户名").show();
                    return;
                }
                if (CharacterCheck.isNull(bankname)) {
                    new SweetAlertDialog(AMyCollectionAccount.this, SweetAlertDialog.WARNING_TYPE).setTitleText("请输入开户行名称").show();
                    return;
                }
                if (CharacterCheck.isNull(bank)) {
                    new SweetAlertDialog(AMyCollectionAccount.this, SweetAlertDialog.WARNING_TYPE).setTitleText("请输入银行名称").show();
                    return;
                }
                // The payload carries the user id and the four field values; the bank field is
                // sent twice, as "bank" and as "bankAccount".
                loadJSON.put("fbzId", ConfigUser.getInstance().getUserId());
                loadJSON.put("accountId", cardnum);
                loadJSON.put("accountName", cardname);
                loadJSON.put("bankName", bankname);
                loadJSON.put("bank", bank);
                loadJSON.put("bankAccount", bank);

                // Shown only after validation passes, so a rejected form never leaves a progress
                // dialog behind.
                showProgressDialog();
                jsonRequest(Request.Method.POST, Constants.SUBMIT_BANK_INFO, loadJSON.getJSON(), "bankInfo",
                        new RequestCallback() {

                            @Override
                            public void onRequestSuccess(Object response) {
                                JSON json = new JSON((JSONObject) response);
                                // State "0" shows the server message as success and any other
                                // state shows it as a warning; the summary card is not refreshed
                                // here.
                                if (json.getString("state").equals("0")) {
                                    dissmissProgressDialog();
                                    new SweetAlertDialog(AMyCollectionAccount.this, SweetAlertDialog.SUCCESS_TYPE).setTitleText(json.getString("message"))
                                            .show();
                                } else {
                                    dissmissProgressDialog();
                                    new SweetAlertDialog(AMyCollectionAccount.this, SweetAlertDialog.WARNING_TYPE).setTitleText(json.getString("message"))
                                            .show();
                                }
                            }

                            @Override
                            public void onRequestFailed(int errorType, String message) {
                                // A transport or server failure also dismisses the progress dialog
                                // and shows the failure message as an error dialog.
                                dissmissProgressDialog();
                                new SweetAlertDialog(AMyCollectionAccount.this, SweetAlertDialog.ERROR_TYPE).setTitleText(message).show();
                            }
                        });
            }
        });

    }
}
