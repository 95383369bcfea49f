/*
 * Collects and submits a company's legal-person details in a member-certification flow, then hands
 * off to face verification and payment-password setup. onParseArguments builds the agent's
 * UserInfo, a list of file references and a CompanyImport from the nested "bundleTo" bundle.
 * initView wires the views and calls loadPersonInfo, which asynchronously adds more file entries
 * and fills the form and the id and type of userInfo. Confirming validates dates and phone, runs
 * checkIdCard, and only on a match calls confirmSubmit, which serializes the CompanyImport and
 * starts face checking on success. The three stages share userInfo, userInfos, fileInfos and
 * companyImport, each adding its own part.
 */
package com.mirorix.sxsdk.activity.business.enterprisemember;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mirorix.sxsdk.R;
import com.mirorix.sxsdk.activity.BaseActivity;
import com.mirorix.sxsdk.activity.comm.CardWebViewMainActivity;
import com.mirorix.sxsdk.activity.faceauth.SDKCheckFaceActivity;
import com.mirorix.sxsdk.activity.user.payment.SetPaymentPwdOneActivity;
import com.mirorix.sxsdk.prefs.PrefsHelper;
import com.mirorix.sxsdk.bean.CompanyImport;
import com.mirorix.sxsdk.bean.FileInfo;
import com.mirorix.sxsdk.bean.HashMapParams;
import com.mirorix.sxsdk.bean.UserInfo;
import com.mirorix.sxsdk.callback.StartForResultListener;
import com.mirorix.sxsdk.helper.Logs;
import com.mirorix.sxsdk.helper.RegexHelper;
import com.mirorix.sxsdk.helper.ToastHelper;
import com.mirorix.sxsdk.helper.ToolsHelper;
import com.mirorix.sxsdk.net.JsonData;
import com.mirorix.sxsdk.net.OkMgrHelper;
import com.mirorix.sxsdk.net.ServiceCodeEnum;
import com.mirorix.sxsdk.utils.UrlConfig;
import com.mirorix.sxsdk.utils.datapicker.DatePickerDialog;
import com.mirorix.sxsdk.utils.DateUtils;
import com.mirorix.sxsdk.view.edit.DeleteEditText;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that shows and confirms one legal person; every network call posts through OkMgrHelper
 * and decrypts the reply with ToolsHelper.decrypt before parsing it as JSON.
 */
public class LegalPersonInfoActivity extends BaseActivity implements View.OnClickListener {
    private TextView startTimeView;
    private TextView expireTimeView;
    private TextView legalNameView;
    private TextView idCardView;
    private Button confirmButton;
    private Button lastButton;
    private DeleteEditText phoneEdit;
    private TextView seeCardFrontView;
    private TextView seeCardBackView;
    /**
     * The nested argument bundle read in onParseArguments; null when the caller passed no params.
     */
    Bundle bundle;
    /**
     * Legal-person record, reused across confirms: loadPersonInfo sets its id and type, and
     * onClick and confirmSubmit set its phone and dates.
     */
    UserInfo userInfo;
    /**
     * Submitted people: the agent record from the arguments, plus userInfo once confirmSubmit has
     * run.
     */
    List<UserInfo> userInfos;
    /**
     * File references gathered from the arguments, from preferences and from the server's
     * fileList, all sent with companyImport.
     */
    List<FileInfo> fileInfos;
    /**
     * Final submission object, created only when a "bundleTo" bundle is present.
     */
    CompanyImport companyImport;
    private String agentId;
    private String agentName;
    private String cardNum;
    private String cardStartTime;
    private String cardEndTime;
    private String agentPhone;
    /**
     * Ids taken from the arguments and used only when the server reports a file of type 102 or
     * 103.
     */
    private String cardFrontId;
    private String cardBackId;
    private String wtsFileId;

    /**
     * Full image URLs built in loadPersonInfo from the base URL plus the server path; they stay
     * null until a matching file entry arrives.
     */
    private String cardFrontUrl;
    private String cardBackUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.sdk_legal_person_info;
    }


    /**
     * 初始化界面
     */
    @Override
    protected void initView() {
        setTitleBar("会员认证", null);
        legalNameView = (TextView) findViewById(R.id.tv_legal_name);
        phoneEdit = (DeleteEditText) findViewById(R.id.tv_legal_phone);
        idCardView = (TextView) findViewById(R.id.tv_legal_idcard);
        startTimeView = (TextView) findViewById(R.id.tv_start_time);
        expireTimeView = (TextView) findViewById(R.id.tv_expire_time);

        confirmButton = (Button) findViewById(R.id.btn_confirm);
        lastButton = (Button) findViewById(R.id.btn_last);
        seeCardFrontView = (TextView) findViewById(R.id.tv_see_card_f);
        seeCardBackView = (TextView) findViewById(R.id.tv_see_card_b);

        seeCardFrontView.setOnClickListener(this);
        seeCardBackView.setOnClickListener(this);

        startTimeView.setOnClickListener(this);
        expireTimeView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        lastButton.setOnClickListener(this);
        // The lookup is asynchronous, so the form fields stay empty until its response fills them.
        loadPersonInfo();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_start_time) {
            DatePickerDialog datePickerDialog = new DatePickerDialog(currentActivity);
            datePickerDialog.setDateType(1);
            datePickerDialog.show();

            datePickerDialog.setDatePickListener(new DatePickerDialog.DatePickListener() {
                @Override
                public void onDatePicked(String year, String month, String day, boolean isLongTermValidity) {

                    // Single-digit parts are zero-padded so the text matches the yyyy-MM-dd form
                    // used elsewhere, e.g. month 3 and day 7 become 03 and 07.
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
            DatePickerDialog datePickerDialog = new DatePickerDialog(currentActivity);
            // The expiry picker uses a layout with a long-term option; when chosen, the callback
            // gets isLongTermValidity true.
            datePickerDialog.setDateTypeWithLayout(1,R.layout.defaultdialog_picker_bottom_long_term);
            datePickerDialog.setLongTermVisible(true);
            datePickerDialog.show();

            datePickerDialog.setDatePickListener(new DatePickerDialog.DatePickListener() {
                @Override
                public void onDatePicked(String year, String month, String day, boolean isLongTermValidity) {
                    if(isLongTermValidity){
                        // The marker text is stored in the view and turned into 9999-12-31 only in
                        // confirmSubmit.
                        expireTimeView.setText("长期有效");
                    }else{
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

        } else if (v.getId() == R.id.btn_confirm) {
            // Rejects a start date that DateUtils.isAfter places after the current date; a future
            // issue date is not accepted.
            if (DateUtils.isAfter(startTimeView.getText().toString(), DateUtils.currentDate())) {
                ToastHelper.showToast("请选择正确的日期");
                return;
            }

            // Unless it is long-term, the expiry date must fall after today.
            if (!"长期有效".equals(expireTimeView.getText().toString())
                    && !DateUtils.isAfter(expireTimeView.getText().toString(), DateUtils.currentDate())) {
                ToastHelper.showToast("请选择正确的日期");
                return;
            }

            // Phone format is checked by RegexHelper before anything is sent to the server.
            if (!RegexHelper.isMoblie(phoneEdit.getText().toString())) {
                ToastHelper.showToast("请输入正确的手机");
                return;
            }

            // The phone is copied into userInfo before the ID check; confirmSubmit copies it again
            // from the same field.
            userInfo.setPhone(phoneEdit.getText().toString());
            //调用核查接口
            checkIdCard();
        } else if (v.getId() == R.id.btn_last) {
            // Going back just closes this screen; nothing entered here is saved.
            finish();
        } else if (v.getId() == R.id.tv_see_card_f) {
            // Opens the front image in a web view; the URL is null if the server returned no file
            // of type 100.
            CardWebViewMainActivity.start(currentActivity, new HashMapParams().add("url", cardFrontUrl));

        } else if (v.getId() == R.id.tv_see_card_b) {
            CardWebViewMainActivity.start(currentActivity, new HashMapParams().add("url", cardBackUrl));
        }
    }

    //公安核查
    private void checkIdCard() {
        // Progress stays visible until onResponse or onError dismisses it.
        showProgress(false, false, "核查中.....");

        // Sends the displayed name and ID number, both filled by loadPersonInfo and not editable
        // here.
        JSONObject param = new HashMapParams()
                .add("name", legalNameView.getText().toString())
                .add("number", idCardView.getText().toString())
                .toJSONObject();
        // The request body is wrapped by JsonData.SetJsonNewHeadReqMsg with the CHECK_IDCARD
        // service code.
        OkMgrHelper.createRequestBody(JsonData.SetJsonNewHeadReqMsg(param, ServiceCodeEnum.CHECK_IDCARD, 1)).execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // Progress is dismissed on a response and also in onError.
                dismissProgress();
                String res = ToolsHelper.decrypt(response);
                Logs.i("my", "联网核查成功:"+res);
                try {
                    JSONObject jb = new JSONObject(res);

                    // The check passes only when statusCode is "200" and body is "0". Any other
                    // body shows the mismatch toast, and any other statusCode shows an error toast.
                    if("200".equals(jb.getString("statusCode"))){
                        String body = jb.getString("body");
                        if("0".equals(body)){
                            // Only this branch continues the flow; every other outcome ends with a
                            // toast and leaves the user on this screen.
                            confirmSubmit();
                        }else{
                            ToastHelper.showToast("该身份证与姓名不匹配");
                        }

                    }else{
                        ToastHelper.showToast("系统开小差了！");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that cannot be parsed shows the same toast as a non-200 status.
                    ToastHelper.showToast("系统开小差了！");
                }


            }

            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgress();
                Logs.i("my", "联网核查失败:"+ e.toString());
                // Transport failures show the exception text to the user.
                ToastHelper.showToast("联网核查失败失败" + e.toString());
            }
        });

    }

    /**
     * 确认所有信息，上传
     */
    private void confirmSubmit() {
        //填充法人信息
        userInfo.setPhone(phoneEdit.getText().toString());
        userInfo.setCertificatesBegin(startTimeView.getText().toString());
        // The long-term marker is sent as 9999-12-31; any other text is sent as shown, e.g.
        // 2030-05-01 stays 2030-05-01.
        userInfo.setCertificatesEnd(expireTimeView.getText().toString().equals("长期有效")?"9999-12-31":expireTimeView.getText().toString());
        // Because the same userInfo object is reused, this check keeps a second confirm after a
        // failed submit from appending it twice.
        if (!userInfos.contains(userInfo)) {
            userInfos.add(userInfo);
        }
        //填充最终对象

        companyImport.setId(PrefsHelper.getCompanyId());
        companyImport.setStep("1");
        companyImport.setUserInfos(userInfos);
        companyImport.setFileInfos(fileInfos);


        // Gson turns the bean into a JSON string, which is parsed back because the request builder
        // takes a JSONObject; on a parse failure param stays null.
        Gson gson = new Gson();
        String json = gson.toJson(companyImport);
        JSONObject param = null;
        try {
            param = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Same envelope as checkIdCard, but with the QYCONFIRM service code and no progress
        // dialog.
        OkMgrHelper.createRequestBody(JsonData.SetJsonNewHeadReqMsg(param, ServiceCodeEnum.QYCONFIRM, 1)).execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                String res = ToolsHelper.decrypt(response);
                Logs.i("my", "确认信息请求成功:"+res);
                //认证管理员

                try {
                    JSONObject jb = new JSONObject(res);

                    if("200".equals(jb.getString("statusCode"))){
                        // Face checking runs for the agent's name and card number taken from the
                        // arguments, not for the legal person on screen.
                        SDKCheckFaceActivity.start(currentActivity, "2",agentName, cardNum,new StartForResultListener() {
                            @Override
                            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                // Payment setup starts only when the result is RESULT_OK and the
                                // "isOk" extra is true; any other result does nothing.
                                if (resultCode == RESULT_OK) {

                                    boolean isOk = data.getBooleanExtra("isOk", false);
                                    // Defaults to 0 when the face activity returns no timestamp
                                    // extra.
                                    Long time = data.getLongExtra("timecurrentTimeMillis", 0L);
                                    String uuid = data.getStringExtra("uuid");
                                    if(isOk){
                                        SetPaymentPwdOneActivity.start(currentActivity,time, uuid,"654321");
                                    }
                                }
                            }
                        });

                    }else{
                        ToastHelper.showToast("系统开小差了！");
                    }

                } catch (JSONException e) {
                    // A malformed reply is only logged, so the user sees no message.
                    e.printStackTrace();
                }



            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Logs.i("my", "确认信息失败:"+e.toString());
                ToastHelper.showToast("确认信息失败" + e.toString());
            }
        });

    }

    /**
     * 描述：解析活动参数
     *
     * @param args
     */
    @Override
    protected void onParseArguments(Bundle args) {
        // The lists and userInfo are created before the null checks, so they exist even without
        // arguments, while companyImport is created only further down.
        userInfos = new ArrayList<>();
        fileInfos = new ArrayList<>();
        userInfo = new UserInfo();
        if (args != null) {
            UserInfo fzrui = new UserInfo();
            // Arguments arrive nested under "bundleTo", the key that start uses.
            bundle = args.getBundle("bundleTo");
            if (bundle == null)
                return;

            agentId = bundle.getString("agentId");
            agentName = bundle.getString("agentName");
            cardNum = bundle.getString("cardnum");
            cardStartTime = bundle.getString("cardStartTime");
            // The long-term marker is stored as 9999-12-31, the same mapping confirmSubmit applies
            // to the legal person's expiry.
            cardEndTime = bundle.getString("cardEndTime").equals("长期有效")?"9999-12-31":bundle.getString("cardEndTime");
            agentPhone = bundle.getString("agentPhone");
            //卡的图片id
            cardFrontId = bundle.getString("cardF");
            cardBackId = bundle.getString("cardB");

            // A missing "WTS" value becomes empty, and then no file entry of type 106 is added.
            wtsFileId = (bundle.getString("WTS") == null) ? "" : bundle.getString("WTS");
            if (!wtsFileId.isEmpty()) {
                FileInfo wtsFileInfo = new FileInfo();
                wtsFileInfo.setFileType("106");
                wtsFileInfo.setId(wtsFileId);
                fileInfos.add(wtsFileInfo);
            }

            // The business-licence file id is read from preferences, not from the arguments, and
            // is added only when non-empty.
            if(!PrefsHelper.getString("businesslicense","").isEmpty()){
                FileInfo businesslicenseFileInfo = new FileInfo();
                businesslicenseFileInfo.setFileType("104");
                businesslicenseFileInfo.setId(PrefsHelper.getString("businesslicense",""));
                fileInfos.add(businesslicenseFileInfo);
            }


            fzrui.setId(agentId);
            fzrui.setName(agentName);
            fzrui.setCertificatesNumber(cardNum);
            fzrui.setCertificatesBegin(cardStartTime);
            fzrui.setCertificatesEnd(cardEndTime);
            fzrui.setPhone(agentPhone);
            // The agent is stored with type "3", while loadPersonInfo fills the form only from
            // server users of type "2".
            fzrui.setType("3");
            userInfos.add(fzrui);

            companyImport = new CompanyImport();
            // This id is overwritten by PrefsHelper.getCompanyId() in confirmSubmit before
            // sending.
            companyImport.setId(bundle.getString("companyId"));
            companyImport.setEmail(bundle.getString("email"));
            companyImport.setAddress(bundle.getString("businessAddress"));
            companyImport.setCertificatesBegin(bundle.getString("businessStarTime"));
            companyImport.setCertificatesEnd(bundle.getString("businessEndTime").equals("长期有效") ? "9999-12-31" : bundle.getString("businessEndTime"));
            companyImport.setBankCardNo(bundle.getString("businessAccountNum"));
            companyImport.setBankAccountName(bundle.getString("businessAccountName"));
            companyImport.setOpenBankName(bundle.getString("businessOpenAccountBank"));
            companyImport.setOpenBankBranch(bundle.getString("businessOpenAccountBankzh"));
        }
    }


    /**
     * 描述：页面跳转
     *
     * @param act
     * @param bundle
     */
    public static void start(Activity act, HashMapParams bundle) {
        // A null activity is ignored; null params give a null extra, and onParseArguments then
        // returns before building companyImport.
        if (act == null) return;
        act.startActivity(new Intent(act, LegalPersonInfoActivity.class)
                .putExtra("bundleTo", (bundle == null) ? null : bundle.toBundle()));
    }


    private void loadPersonInfo() {
        // Both query keys come from preferences and default to empty strings when absent.
        String CompanyId = PrefsHelper.getString("sxfId", "");
        String Platid = PrefsHelper.getString("platId", "");
        //查询企业信息
        JSONObject param = new HashMapParams()
                .add("sxfId", CompanyId)
                .add("platId", Platid)
                .toJSONObject();

        OkMgrHelper.createRequestBody(JsonData.SetJsonNewHeadReqMsg(param, ServiceCodeEnum.FISERT_ONE, 1)).execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                String res = ToolsHelper.decrypt(response);
                Logs.i("my", "请求发人信息成功:" + res);
                try {
                    JSONObject jb = new JSONObject(res);

                    // A non-200 status or a null body returns silently, leaving the form empty.
                    if (!("200".equals(jb.getString("statusCode"))))
                        return;

                    if (jb.isNull("body"))
                        return;


                    JSONObject bodyJson = jb.getJSONObject("body");

                    // A missing fileList or userList throws JSONException, which the catch below
                    // only logs, so no later fields are filled.
                    JSONArray fileArray = bodyJson.getJSONArray("fileList");

                    for (int i = 0; i < fileArray.length(); i++) {
                        JSONObject fileJson = fileArray.getJSONObject(i);
                        // Types 100 and 101 take id and path from the server and save the path in
                        // preferences; types 102 and 103 only add entries with ids from the
                        // arguments.
                        if ("100".equals(fileJson.getString("fileType"))) {
                            FileInfo fileInfoF = new FileInfo();
                            fileInfoF.setId(fileJson.getString("id"));
                            fileInfoF.setFileType("100");
                            fileInfos.add(fileInfoF);
                            // The base URL and path are joined as is, so the server path must fit
                            // directly after UrlConfig.getBaseUrl().
                            cardFrontUrl = UrlConfig.getBaseUrl() + fileJson.getString("path");
                            PrefsHelper.putString("legalPersonUrlF",fileJson.getString("path"));
                        } else if ("101".equals(fileJson.getString("fileType"))) {
                            FileInfo fileInfoB = new FileInfo();
                            fileInfoB.setId(fileJson.getString("id"));
                            fileInfoB.setFileType("101");
                            fileInfos.add(fileInfoB);
                            cardBackUrl = UrlConfig.getBaseUrl() + fileJson.getString("path");
                            PrefsHelper.putString("legalPersonUrlB",fileJson.getString("path"));

                        } else if ("102".equals(fileJson.getString("fileType"))) {
                            FileInfo cardFrontFileInfo = new FileInfo();
                            cardFrontFileInfo.setId(cardFrontId);
                            cardFrontFileInfo.setFileType("102");
                            fileInfos.add(cardFrontFileInfo);
                        } else if ("103".equals(fileJson.getString("fileType"))) {
                            FileInfo cardBackFileInfo = new FileInfo();
                            cardBackFileInfo.setId(cardBackId);
                            cardBackFileInfo.setFileType("103");
                            fileInfos.add(cardBackFileInfo);
                        }
                    }


                    JSONArray jarray = bodyJson.getJSONArray("userList");

                    for (int i = 0; i < jarray.length(); i++) {
                        JSONObject jo = jarray.getJSONObject(i);

                        // Only users of type "2" fill the form; if several are listed, the last
                        // one wins.
                        if ("2".equals(jo.getString("type"))) {

                            legalNameView.setText(jo.getString("name"));
                            // org.json's getString returns the text "null" for a JSON null, which
                            // is shown as an empty phone field.
                            phoneEdit.setText((jo.getString("phone")).equals("null") ? "" : jo.getString("phone"));
                            startTimeView.setText(jo.getString("certificatesBegin"));
                            // Reverses the submit mapping, so a stored 9999-12-31 is shown as the
                            // long-term marker.
                            expireTimeView.setText(jo.getString("certificatesEnd").equals("9999-12-31") ? "长期有效" : jo.getString("certificatesEnd"));
                            idCardView.setText(jo.getString("certificatesNumber"));

                            // Copying the server's id and type makes the submitted userInfo refer
                            // to this existing record.
                            userInfo.setId(jo.getString("id"));
                            userInfo.setType(jo.getString("type"));

                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Logs.i("my", "请求发信息失败:" + e.toString());
                // A failed lookup only shows a toast; the form stays empty and can still be
                // confirmed.
                ToastHelper.showToast("请求发信息失败" + e.toString());
            }
        });

    }

}
