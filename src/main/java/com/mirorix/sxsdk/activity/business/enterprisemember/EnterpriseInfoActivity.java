/*
 * Collects and checks an enterprise's company, licence-period, contact and settlement-account
 * details, then forwards them together with agent data received from the previous screen. start
 * packs the caller's parameters into the "bundle" extra, onParseArguments turns that into
 * enterpriseParams, and initView binds the views and calls loadEnterpriseInfo, whose response
 * fills the fields and sets companyId and businessLicenseUrl. The date fields are set through
 * picker dialogs from onClick. The Next branch validates the form, appends the form values and
 * companyId to enterpriseParams and opens LegalPersonInfoActivity with it.
 */
package com.mirorix.sxsdk.activity.business.enterprisemember;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mirorix.sxsdk.R;
import com.mirorix.sxsdk.activity.BaseActivity;
import com.mirorix.sxsdk.activity.comm.CardWebViewMainActivity;
import com.mirorix.sxsdk.storage.PrefsHelper;
import com.mirorix.sxsdk.bean.HashMapParams;
import com.mirorix.sxsdk.helper.Logs;
import com.mirorix.sxsdk.helper.ToastHelper;
import com.mirorix.sxsdk.helper.ToolsHelper;
import com.mirorix.sxsdk.net.JsonData;
import com.mirorix.sxsdk.net.OkMgrHelper;
import com.mirorix.sxsdk.net.ServiceCodeEnum;
import com.mirorix.sxsdk.utils.DateUtils;
import com.mirorix.sxsdk.utils.UrlConfig;
import com.mirorix.sxsdk.utils.datapicker.DatePickerDialog;
import com.mirorix.sxsdk.view.edit.DeleteEditText;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EnterpriseInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Company name, center number and account name are display-only; in this class the account
     * name is only ever set from the server's companyName.
     */
    private TextView companyNameView, centerNumView, startTimeView, expireTimeView, accountNameView, seeBusinessView;
    private DeleteEditText emailEdit, addressEdit, accountNumEdit, openBankNameEdit, openBankBranchEdit;
    private Button nextButton, lastButton;
    /**
     * Built in onParseArguments from the incoming agent data, then extended with the form values
     * when Next passes validation, and handed on to LegalPersonInfoActivity.
     */
    private HashMapParams enterpriseParams;
    /**
     * Set from companyInfo.id in the load response; it stays null until that response is parsed
     * and is sent as companyId on Next.
     */
    private String companyId;
    /**
     * Base URL plus the path of the fileList entry whose fileType is "104"; opened in the web view
     * by the see-business link.
     */
    private String businessLicenseUrl;

    @Override
    public void onClick(View v) {
        // The start-date picker offers no long-term choice, so isLongTerm is not read in this
        // listener.
        if (v.getId() == R.id.tv_start_time) {
            DatePickerDialog picker = new DatePickerDialog(currentActivity);
            picker.setType(Calendar.YEAR);
            picker.show();
            picker.setDatePickListener(new DatePickerDialog.DatePickListener() {
                @Override
                public void onDatePicked(String year, String month, String day, boolean isLongTerm) {
                    // Pads single-digit parts so the text reads yyyy-MM-dd, e.g. month "3" and day
                    // "7" become "03" and "07"; the Next branch compares this text with today's
                    // date.
                    if (month.length() == 1) {
                        month = "0" + month;
                    }
                    if (day.length() == 1) {
                        day = "0" + day;
                    }
                    startTimeView.setText(year + "-" + month + "-" + day);
                }
            });
        } else if (v.getId() == R.id.tv_expire_time) {
            DatePickerDialog picker = new DatePickerDialog(currentActivity);
            // Uses the long-term layout and enables the long-term choice, so the expiry can show
            // the long-term label instead of a date.
            picker.setTypeWithLayout(Calendar.YEAR, R.layout.defaultdialog_picker_bottom_long_term);
            picker.setLongTermEnabled(true);
            picker.show();
            picker.setDatePickListener(new DatePickerDialog.DatePickListener() {
                @Override
                public void onDatePicked(String year, String month, String day, boolean isLongTerm) {
                    if (isLongTerm) {
                        // The same label is shown by loadEnterpriseInfo when the server returns
                        // 9999-12-31 as the expiry.
                        expireTimeView.setText("长期有效");
                    } else {
                        if (month.length() == 1) {
                            month = "0" + month;
                        }
                        if (day.length() == 1) {
                            day = "0" + day;
                        }
                        expireTimeView.setText(year + "-" + month + "-" + day);
                    }
                }
            });

        } else if (v.getId() == R.id.btn_next) {
            // Next is blocked when DateUtils.isAfter reports the start date as after today, and
            // below when the expiry is not after today; a passing form has a start no later than
            // today and an expiry beyond it.
            if (DateUtils.isAfter(startTimeView.getText().toString(), DateUtils.getToday())) {
                ToastHelper.showToast("请选择正确的日期");
                return;
            }
            if (!DateUtils.isAfter(expireTimeView.getText().toString(), DateUtils.getToday())) {
                ToastHelper.showToast("请选择正确的日期");
                return;
            }
            // Email is optional: it is checked only when non-empty, against emailPattern and a
            // 31-character limit on the trimmed text, so a well-formed 32-character address is
            // still rejected.
            if (!TextUtils.isEmpty(emailEdit.getText().toString())) {
                if (!isEmailValid(emailEdit.getText().toString().trim())) {
                    ToastHelper.showToast("邮箱格式错误");
                    return;
                }
                if (emailEdit.getText().toString().trim().length() > 31) {
                    ToastHelper.showToast("邮箱格式错误");
                    return;
                }
            }

            // The settlement fields are all-or-nothing: the toast fires when at least one of
            // account number, bank name and branch is filled and at least one is empty, e.g. an
            // account number with no bank name.
            if ((!TextUtils.isEmpty(accountNumEdit.getText().toString()) || !TextUtils.isEmpty(openBankNameEdit.getText().toString()) || !TextUtils.isEmpty(openBankBranchEdit.getText().toString()))
                    && (TextUtils.isEmpty(accountNumEdit.getText().toString()) || TextUtils.isEmpty(openBankNameEdit.getText().toString()) || TextUtils.isEmpty(openBankBranchEdit.getText().toString()))) {
                ToastHelper.showToast("请填写结算账户信息");
                return;
            }
            // The untrimmed texts are sent, including the long-term label if it was chosen for the
            // expiry; these keys join the agent keys already in enterpriseParams.
            enterpriseParams.add("companyId", companyId).add("businessAddress", addressEdit.getText().toString()).
                    add("businessStarTime", startTimeView.getText().toString()).add("businessEndTime", expireTimeView.getText().toString()).
                    add("email", emailEdit.getText().toString()).add("businessAccountName", accountNameView.getText().toString()).
                    add("businessAccountNum", accountNumEdit.getText().toString()).add("businessOpenAccountBank", openBankNameEdit.getText().toString()).
                    add("businessOpenAccountBankzh", openBankBranchEdit.getText().toString());
            // LegalPersonInfoActivity receives the combined agent and enterprise parameters as the
            // next step.
            LegalPersonInfoActivity.start(currentActivity, enterpriseParams);
        } else if (v.getId() == R.id.btn_last) {
            // Returns to the previous screen without sending or storing anything.
            finish();
        } else if (v.getId() == R.id.tv_see_business) {
            // Opens the licence file in the web view using the URL captured by loadEnterpriseInfo.
            CardWebViewMainActivity.start(currentActivity, new HashMapParams().add("url", businessLicenseUrl));
        }
    }

    public static Pattern emailPattern = Pattern
            .compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");

    /**
     * Returns false for null or empty input; otherwise the whole string must match emailPattern,
     * not just a part of it.
     */
    public static boolean isEmailValid(String email) {
        if (null == email || "".equals(email))
            return false;
        Matcher m = emailPattern.matcher(email);
        return m.matches();
    }

    private void loadEnterpriseInfo() {
        // Sends the stored sxfId and platId (empty when absent) under FISERT_ONE; the response
        // text is decrypted before it is parsed.
        OkMgrHelper.createRequestBody(JsonData.SetJsonNewHeadReqMsg(new HashMapParams().add("sxfId", PrefsHelper.getString("sxfId", "")).add("platId", PrefsHelper.getString("platId", "")).toJSONObject(), ServiceCodeEnum.FISERT_ONE, 1)).execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                String decryptStr = ToolsHelper.decrypt(response);
                Logs.i("my", "请求经办人信息成功:" + decryptStr);
                try {
                    JSONObject jsonObject = new JSONObject(decryptStr);
                    // The form is filled only for a "200" statusCode with a non-null body; any
                    // other status is ignored without a message.
                    if ("200".equals(jsonObject.getString("statusCode"))) {
                        if (!jsonObject.isNull("body")) {
                            JSONObject bodyJson = jsonObject.getJSONObject("body");

                            //companyInfo
                            JSONObject jobjCompanyInfo = bodyJson.getJSONObject("companyInfo");
                            // getString returns the text "null" for a JSON null, so each field
                            // maps that to an empty string; a missing key throws and leaves the
                            // remaining fields unset.
                            companyId = jobjCompanyInfo.getString("id");
                            companyNameView.setText(jobjCompanyInfo.getString("companyName").equals("null") ? "" : jobjCompanyInfo.getString("companyName"));
                            emailEdit.setText(jobjCompanyInfo.getString("email").equals("null") ? "" : jobjCompanyInfo.getString("email"));
                            expireTimeView.setText(jobjCompanyInfo.getString("certificatesEnd").equals("null") ? "" : jobjCompanyInfo.getString("certificatesEnd"));
                            centerNumView.setText(jobjCompanyInfo.getString("certificatesNumber").equals("null") ? "" : jobjCompanyInfo.getString("certificatesNumber"));
                            startTimeView.setText(jobjCompanyInfo.getString("certificatesBegin").equals("null") ? "" : jobjCompanyInfo.getString("certificatesBegin"));
                            // Overrides the expiry set above: 9999-12-31 is shown as the long-term
                            // label, matching the picker's long-term option.
                            expireTimeView.setText("9999-12-31".equals(jobjCompanyInfo.getString("certificatesEnd")) ? "长期有效" : (jobjCompanyInfo.getString("certificatesEnd").equals("null") ? "" : jobjCompanyInfo.getString("certificatesEnd")));
                            addressEdit.setText(jobjCompanyInfo.getString("address").equals("null") ? "" : jobjCompanyInfo.getString("address"));
                            accountNumEdit.setText(jobjCompanyInfo.getString("bankNumber").equals("null") ? "" : jobjCompanyInfo.getString("bankNumber"));
                            // The account name is filled from companyName, not from a separate
                            // server field.
                            accountNameView.setText(jobjCompanyInfo.getString("companyName").equals("null") ? "" : jobjCompanyInfo.getString("companyName"));
                            openBankNameEdit.setText(jobjCompanyInfo.getString("openBankName").equals("null") ? "" : jobjCompanyInfo.getString("openBankName"));
                            openBankBranchEdit.setText(jobjCompanyInfo.getString("openBankBranch").equals("null") ? "" : jobjCompanyInfo.getString("openBankBranch"));

                            JSONArray jsonArrayFile = bodyJson.getJSONArray("fileList");
                            // If several entries have fileType "104", the last one sets both the
                            // URL and the id stored under "businesslicense".
                            for (int i = 0; i < jsonArrayFile.length(); i++) {
                                JSONObject jsonObjFile = jsonArrayFile.getJSONObject(i);
                                if ("104".equals(jsonObjFile.getString("fileType"))) {
                                    businessLicenseUrl = UrlConfig.getBaseUrl() + jsonObjFile.getString("path");
                                    PrefsHelper.putString("businesslicense", jsonObjFile.getString("id"));
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A parse failure is only printed; the fields filled before the failing key
                    // keep their values.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Network errors are logged and shown as a toast with the exception text.
                Logs.i("my", "请求经办人信息失败:" + e.toString());
                ToastHelper.showToast("请求经办人信息失败" + e.toString());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sdk_enterprise_info;
    }

    @Override
    protected void initView() {
        setTitleBar("会员认证", null);
        companyNameView = (TextView) findViewById(R.id.tv_company_name);
        emailEdit = (DeleteEditText) findViewById(R.id.tv_email);
        centerNumView = (TextView) findViewById(R.id.tv_center_num);
        startTimeView = (TextView) findViewById(R.id.tv_start_time);
        expireTimeView = (TextView) findViewById(R.id.tv_expire_time);
        addressEdit = (DeleteEditText) findViewById(R.id.et_ye_address);
        accountNumEdit = (DeleteEditText) findViewById(R.id.et_account_num);
        accountNameView = (TextView) findViewById(R.id.et_account_name);
        openBankNameEdit = (DeleteEditText) findViewById(R.id.et_bank_kh);
        openBankBranchEdit = (DeleteEditText) findViewById(R.id.et_bank_z);
        seeBusinessView = (TextView) findViewById(R.id.tv_see_business);
        nextButton = (Button) findViewById(R.id.btn_next);
        lastButton = (Button) findViewById(R.id.btn_last);

        // The request starts before the listeners are attached; the fields show their layout
        // defaults until the response arrives.
        loadEnterpriseInfo();

        startTimeView.setOnClickListener(this);
        expireTimeView.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        lastButton.setOnClickListener(this);
        seeBusinessView.setOnClickListener(this);
    }

    Bundle intentBundle;

    @Override
    protected void onParseArguments(Bundle bundle) {
        // Reads the nested "bundle" that start puts into the intent and copies the agent fields
        // into a fresh enterpriseParams; the agent name arrives under "name" and is stored as
        // agentName, and isAgentAndLegal is false when absent.
        if (bundle != null) {
            intentBundle = bundle.getBundle("bundle");
            enterpriseParams = new HashMapParams();
            enterpriseParams.add("agentId", intentBundle.getString("agentId"))
                    .add("agentName", intentBundle.getString("name"))
                    .add("cardnum", intentBundle.getString("cardnum"))
                    .add("cardStartTime", intentBundle.getString("cardStartTime"))
                    .add("cardEndTime", intentBundle.getString("cardEndTime"))
                    .add("agentPhone", intentBundle.getString("agentPhone"))
                    .add("cardF", intentBundle.getString("cardF"))
                    .add("cardB", intentBundle.getString("cardB"))
                    .add("WTS", intentBundle.getString("WTS"))
                    .add("isAgentAndLegal", intentBundle.getBoolean("isAgentAndLegal"));
        }
    }

    /**
     * Does nothing when activity is null; a null map sends a null "bundle" extra.
     */
    public static void start(Activity activity, HashMapParams map) {
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, EnterpriseInfoActivity.class).putExtra("bundle",
                map == null ? null : map.toBundle()));
    }
}
