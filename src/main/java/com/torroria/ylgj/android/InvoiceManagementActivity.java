/*
 * Edits the user's invoice details: company, content, bank account and bank, tax number, recipient
 * name, phone and address, and company phone and address. On start it fetches the saved record for
 * the current user and fills the fields. Submit checks that every field is filled, posts them all,
 * and then acts according to the optional flag extra. Without a flag it shows the server's message
 * and finishes with result 1 only on success. With a flag it finishes with result 1 as soon as any
 * answer or failure comes back. The submit button is hidden while the soft keyboard is visible.
 */
package com.torroria.ylgj.android;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.android.volley.Request;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.js.LoadJSON;
import com.torroria.ylgj.sundry.CharacterCheck;
import com.umeng.analytics.MobclickAgent;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import org.json.JSONObject;

public class InvoiceManagementActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Invoice object parsed from the fetch response; loadData reads it, and it is set only after a
     * state "0" response.
     */
    JSON mData;
    /**
     * Holds the flag intent extra; a non-empty value changes the button label and makes submit
     * finish without showing dialogs.
     */
    String strFlag;
    private Button btnSubmit;
    private EditText etFirmAddress;
    private EditText etFirmTel;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ainvoice_mgr);


        // initUI has to come first, because the keyboard watcher and the flag check both use the
        // button it binds.
        initUI();

        initToolbar();
        initKeyboardWatcher();
        Intent intent = getIntent();
        strFlag = intent.getStringExtra("flag");

        if (!CharacterCheck.isNull(strFlag)) {
            // This local finds the same view that the btnSubmit field already holds.
            Button btnSubmit = (Button) findViewById(R.id._btn_submit);
            btnSubmit.setText("确定");
        }

        requestPage();
    }

    private void initToolbar() {
        SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "开票信息");
    }

    private void initUI() {
        etCompany = (EditText) findViewById(R.id._et_company);
        etContent = (EditText) findViewById(R.id._et_content);
        etAccount = (EditText) findViewById(R.id._et_account);
        etTaxnum = (EditText) findViewById(R.id._et_taxnum);
        etBank = (EditText) findViewById(R.id._et_bank);
        etReceiver = (EditText) findViewById(R.id._et_receiver);
        etTel = (EditText) findViewById(com.torroria.common.R.id.et_tel);
        etAddress = (EditText) findViewById(R.id._et_address);
        etFirmTel = (EditText) findViewById(R.id.et_firm_tel);
        etFirmAddress = (EditText) findViewById(R.id.et_firm_address);
        btnSubmit = (Button) findViewById(R.id._btn_submit);

        findViewById(R.id._btn_submit).setOnClickListener(this);
    }

    private void requestPage() {
        String uid = ConfigUser.getInstance().getUserId();
        // Without a user id no request is made and the form stays blank.
        if (uid == null)
            return;
        String param = "?fbzId=" + uid;
        jsonRequest(Request.Method.GET, GETINVOICE + param, null, "InvoiceInfo", new RequestCallback() {
            @Override
            public void onRequestSuccess(Object response) {
                JSON json = new JSON((JSONObject) response);
                if (json.getString("state").equals("0")) {
                    // The nested invoice object is read as a string and parsed again into its own
                    // JSON.
                    mData = new JSON(json.getString("invoice"));
                    loadData();
                }
            }

            @Override
            public void onRequestFailed(int code, String msg) {
            }
        });
    }

    /**
     * Each value goes through judge, so empty values and the text "null" leave the field blank
     * instead of showing that word.
     */
    private void loadData() {
        etCompany.setText(judge(mData.getString("invoiceTitle")));
        etContent.setText(judge(mData.getString("invoiceContent")));
        etAccount.setText(judge(mData.getString("accountNum")));
        etTaxnum.setText(judge(mData.getString("dutyNum")));
        etBank.setText(judge(mData.getString("accountBank")));
        etReceiver.setText(judge(mData.getString("consignee")));
        etTel.setText(judge(mData.getString("consigneePhone")));
        etAddress.setText(judge(mData.getString("consigneeAddress")));
        etFirmTel.setText(judge(mData.getString("companyTel")));
        etFirmAddress.setText(judge(mData.getString("companyAddress")));
    }

    /**
     * Normalises one server value for display: judge(null) and judge("null") give "", while
     * judge("Acme") gives "Acme".
     */
    private String judge(String str) {
        if (TextUtils.isEmpty(str) || "null".equals(str)) {
            return "";
        } else {

            return str;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the submit button is wired to this listener.
        switch (v.getId()) {
            case R.id._btn_submit:
                submit();
                break;
        }

    }

    /**
     * Bound in initUI; the keys that loadData reads and that submit sends map one to one onto
     * these fields.
     */
    EditText etCompany;
    EditText etContent;
    EditText etAccount;
    EditText etTaxnum;
    EditText etBank;
    EditText etReceiver;
    EditText etTel;
    EditText etAddress;

    private void submit() {
        String company = etCompany.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        String account = etAccount.getText().toString().trim();
        String taxnum = etTaxnum.getText().toString().trim();
        String receiver = etReceiver.getText().toString().trim();
        String bank = etBank.getText().toString().trim();
        String tel = etTel.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        String firmLeter = etFirmTel.getText().toString().trim();
        String firmaddress = etFirmAddress.getText().toString().trim();
        String msg = "";
        // Checks stop at the first empty field in this order, with the tax number checked last
        // even though it is read fourth above. If both company and tax number are blank, only the
        // company warning appears.
        if (CharacterCheck.isNull(company)) {
            msg = "请填写开票公司全称";
        } else if (CharacterCheck.isNull(content)) {
            msg = "请填写开票内容";
        } else if (CharacterCheck.isNull(account)) {
            msg = "请输入开票银行账号";
        } else if (CharacterCheck.isNull(bank)) {
            msg = "请输入开票开户行";
        } else if (CharacterCheck.isNull(receiver)) {
            msg = "请输入收件人名称";
        } else if (CharacterCheck.isNull(tel)) {
            msg = "请输入收件人电话";
        } else if (CharacterCheck.isNull(address)) {
            msg = "请输入详细地址";
        } else if (CharacterCheck.isNull(firmLeter)) {
            msg = "请输入公司电话";
        } else if (CharacterCheck.isNull(firmaddress)) {
            msg = "请输入公司地址";
        } else if (CharacterCheck.isNull(taxnum)) {
            msg = "请输入开票税号";
        }

        // Any warning ends the method before a request is built.
        if (!CharacterCheck.isNull(msg)) {
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE).setTitleText(msg).show();
            return;
        }

        // Keys match those loadData reads, so a saved record reloads into the same fields.
        LoadJSON json = new LoadJSON();
        json.put("fbzId", ConfigUser.getInstance().getUserId());
        json.put("invoiceTitle", company);
        json.put("invoiceContent", content);
        json.put("accountNum", account);
        json.put("dutyNum", taxnum);
        json.put("accountBank", bank);
        json.put("consignee", receiver);
        json.put("consigneePhone", tel);
        json.put("consigneeAddress", address);

        json.put("companyAddress", firmaddress);
        json.put("companyTel", firmLeter);


        jsonRequest(Request.Method.POST, SUBMITINVOICE, json.getJSON(), "InvoiceMgr", new BaseActivity.RequestCallback() {
            @Override
            public void onRequestSuccess(final Object response) {
                // Without a flag the response state decides the outcome. State "0" shows the
                // message and finishes when the user confirms; any other state shows the message
                // as an error and keeps the screen open.
                if (CharacterCheck.isNull(strFlag)) {
                    JSON json = new JSON((JSONObject) response);
                    if (json.getString("state").equals("0")) {
                        final SweetAlertDialog sad = new SweetAlertDialog(InvoiceManagementActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                        sad.setTitleText(json.getString("message"));
                        sad.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sad.cancel();
                                // The result is set before finish so that the caller receives it
                                // in onActivityResult.
                                setResult(1);
                                finish();
                            }
                        });
                        sad.show();
                    } else {
                        new SweetAlertDialog(InvoiceManagementActivity.this, SweetAlertDialog.ERROR_TYPE).setTitleText(json.getString("message")).show();
                    }
                } else {
                    // In flag mode the response is not inspected; the screen closes with result 1
                    // even when the server refused the data.
                    setResult(1);
                    finish();
                }
            }

            @Override
            public void onRequestFailed(int code, String msg) {
                if (CharacterCheck.isNull(strFlag)) {
                    new SweetAlertDialog(InvoiceManagementActivity.this, SweetAlertDialog.ERROR_TYPE).setTitleText(msg).show();
                } else {
                    // Request failures in flag mode also close with result 1, so the caller
                    // receives the same result code as for a save.
                    setResult(1);
                    finish();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end calls pair up under the same page name, so a change to the name must
        // be made in onResume and onPause together.
        MobclickAgent.onPageStart("开票信息");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("开票信息");
        MobclickAgent.onPause(this);
    }

    private void initKeyboardWatcher() {
        KeyboardVisibilityEvent.registerEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                // The button is gone while the keyboard is up and returns when the keyboard
                // closes, so submit can only be tapped with the keyboard hidden.
                if (visible) {
                    btnSubmit.setVisibility(View.GONE);
                } else {
                    btnSubmit.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected String getPageName() {
        // The same text is used as the analytics page name in onResume and onPause and as the
        // toolbar title.
        return "开票信息";
    }
}
