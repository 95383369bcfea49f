/*
 * Drives individual membership verification: it loads the user's stored profile into the form,
 * lets the user correct the address, certificate dates, bank card and reserved phone, and then
 * runs a chain of server checks. Every request follows the same steps: fields go into
 * HashMapParams, become JSON, get wrapped by JsonData with a ServiceCodeEnum code, and are posted
 * through OkMgrHelper. Each reply is decrypted with ToolsHelper.decrypt and then parsed. On
 * submit, control passes from checkIdCard to verifyFourElements to submitPersonalInfo, and each
 * step starts only when the previous reply has statusCode "200" and, for the first two, body "0".
 * After a confirmed submit the face check activity opens, and a successful result leads on to
 * payment password setup. The fields hold the views, the ID card image locations filled by
 * loadPersonalInfo, and the expiry date computed in onClick and read later inside
 * verifyFourElements' callback.
 */
package com.mirorix.sxsdk.activity.business.individualmember;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mirorix.sxsdk.R;
import com.mirorix.sxsdk.activity.BaseActivity;
import com.mirorix.sxsdk.activity.comm.CardWebViewMainActivity;
import com.mirorix.sxsdk.activity.faceauth.SDKCheckFaceActivity;
import com.mirorix.sxsdk.activity.user.payment.SetPaymentPwdOneActivity;
import com.mirorix.sxsdk.bean.HashMapParams;
import com.mirorix.sxsdk.prefs.PrefsHelper;
import com.mirorix.sxsdk.check.TextChecker;
import com.mirorix.sxsdk.callback.StartForResultListener;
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

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人会员认证
 */
public class IndividualMemberActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds text as yyyy-MM-dd, filled by the picker or by loadPersonalInfo; on submit it is
     * compared with today and sent as certificatesBegin.
     */
    private TextView startTimeView; //选择开始时间
    /**
     * Shows either yyyy-MM-dd or the long-term label; onClick turns the label into a date before
     * validation.
     */
    private TextView expireTimeView;  //选择过期时间
    private TextView nextButton; // 下一步
    private DeleteEditText addressEdit; //输入详细地址
    /**
     * Typing into this field can trigger a card BIN lookup through the watcher installed in
     * initView.
     */
    private DeleteEditText bankCardEdit; //输入银行卡号

    private TextView nameView; //姓名
    private TextView phoneView; //手机号
    private TextView idCardView; //身份证号
    private TextView accountNameView; //账户名
    private DeleteEditText reservePhoneEdit; //银行预留手机号
    /**
     * Filled only by the bank name returned from loadPersonalInfo or queryCardBin; the user never
     * types into it.
     */
    private TextView bankNameView; //所属银行
    private FrameLayout cardFFrame;  //身份证正面图片布局
    private FrameLayout cardBFrame;  //身份证反面图片布局

    private TextView seeCardFButton; //查看身份证正面按钮
    private TextView seeCardBButton; //查看身份证反面按钮
    /**
     * Built in loadPersonalInfo as the base URL plus the server path; stays null if no front-side
     * file entry was returned.
     */
    private String cardFUrl; //身份证正面URL
    private String cardBUrl; //身份证反面URL

    /**
     * Holds the raw server path; the same path is also written to preferences under
     * individualUrlF.
     */
    private String cardFPath; //身份证正面图片路径
    private String cardBPath; //身份证反面图片路径

    private boolean pending = false;
    /**
     * Set in onClick just before checkIdCard starts, so the later verifyFourElements callback
     * sends the already-validated value rather than rereading the view.
     */
    private String expireDate;


    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id, since this activity is the single click listener
        // for every button it wires up.
        int i = v.getId();
        if (i == R.id.tv_start_time) {
            // Picker mode 1 is used for both date fields; the listener is attached after show()
            // and fires once a date is chosen.
            DatePickerDialog dialog = new DatePickerDialog(currentActivity);
            dialog.setPickerMode(1);
            dialog.show();
            dialog.setDatePickListener(new DatePickerDialog.DatePickListener() {
                @Override
                public void onDatePicked(String year, String month, String day, boolean longTerm) {
                    // Pads single-digit parts so the text sorts and parses as yyyy-MM-dd, e.g.
                    // year "2020", month "3", day "7" becomes "2020-03-07".
                    if (month.length() == 1) {
                        month = "0" + month;
                    }
                    if (day.length() == 1) {
                        day = "0" + day;
                    }
                    startTimeView.setText(year + "-" + month + "-" + day);

                }
            });

        } else if (i == R.id.tv_expire_time) {
            DatePickerDialog dialog = new DatePickerDialog(currentActivity);
            // Uses a layout with a long-term option, so the callback may report longTerm instead
            // of a concrete date.
            dialog.setPickerModeWithLayout(1, R.layout.defaultdialog_picker_bottom_long_term);
            dialog.setLongTermVisible(true);
            dialog.show();
            dialog.setDatePickListener(new DatePickerDialog.DatePickListener() {
                @Override
                public void onDatePicked(String year, String month, String day, boolean longTerm) {
                    if (longTerm) {
                        // This exact label is later matched in onClick and in loadPersonalInfo to
                        // convert to and from the 9999-12-31 sentinel.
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


        } else if (i == R.id.btn_next_face) {
            // Checks run in order and stop at the first failure: empty address, empty card number,
            // then card length.
            if (TextChecker.isEmpty(addressEdit.getText().toString().trim())) {
                ToastHelper.showToast("请输入地址");
            } else if (TextUtils.isEmpty(bankCardEdit.getText().toString().trim())) {
                ToastHelper.showToast("请输入银行卡号");
            } else if (bankCardEdit.getText().toString().trim().length() < 16 || bankCardEdit.getText().toString().trim().length() > 19) {
                ToastHelper.showToast("请输入正确的银行卡号");
            } else {
                // The long-term label is replaced by 9999-12-31, the same value loadPersonalInfo
                // maps back to the label.
                if ("长期有效".equals(expireTimeView.getText().toString())) {
                    expireDate = "9999-12-31";
                } else {
                    expireDate = expireTimeView.getText().toString();
                }

                // Rejects the form when DateUtils.isAfter reports the start date as later than
                // today.
                if (DateUtils.isAfter(startTimeView.getText().toString(), DateUtils.getToday())) {
                    ToastHelper.showToast("请选择正确的日期");
                    return;
                }

                // The expiry date, including the 9999-12-31 sentinel, must be reported as later
                // than today to go on.
                if (!DateUtils.isAfter(expireDate, DateUtils.getToday())) {
                    ToastHelper.showToast("请选择正确的日期");
                    return;
                }

                // Begins the server-side chain; submission continues asynchronously only if each
                // check passes.
                checkIdCard();
            }

        } else if (i == R.id.tv_see_card_f) {
            CardWebViewMainActivity.start(currentActivity, new HashMapParams()
                    .add("url", cardFUrl));

        } else if (i == R.id.tv_see_card_b) {
            CardWebViewMainActivity.start(currentActivity, new HashMapParams()
                    .add("url", cardBUrl));

        } else if (i == R.id.icon_clear_webview_f) {
            // Only hides the preview frame; the stored URL and path fields keep their values.
            cardFFrame.setVisibility(View.GONE);

        } else if (i == R.id.icon_clear_webview_b) {
            cardBFrame.setVisibility(View.GONE);

        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.sdk_individual_member;
    }

    @Override
    protected void initView() {
        setTitleBar("会员认证", null);
        // View lookups must happen before loadPersonalInfo runs, because its callback writes into
        // these fields.
        startTimeView = (TextView) findViewById(R.id.tv_start_time);
        expireTimeView = (TextView) findViewById(R.id.tv_expire_time);
        nextButton = (TextView) findViewById(R.id.btn_next_face);
        addressEdit = (DeleteEditText) findViewById(R.id.et_address);
        bankCardEdit = (DeleteEditText) findViewById(R.id.et_idcard_num);

        nameView = (TextView) findViewById(R.id.tv_name);
        phoneView = (TextView) findViewById(R.id.tv_user_phone);
        idCardView = (TextView) findViewById(R.id.tv_idcard);
        accountNameView = (TextView) findViewById(R.id.tv_account_name);
        reservePhoneEdit = (DeleteEditText) findViewById(R.id.tv_user_reserve_phone);
        bankNameView = (TextView) findViewById(R.id.tv_open_bank);
        cardFFrame = (FrameLayout) findViewById(R.id.fl_card_f);
        cardBFrame = (FrameLayout) findViewById(R.id.fl_card_b);
        seeCardFButton = (TextView) findViewById(R.id.tv_see_card_f);
        seeCardBButton = (TextView) findViewById(R.id.tv_see_card_b);
        seeCardFButton.setOnClickListener(this);
        seeCardBButton.setOnClickListener(this);

        startTimeView.setOnClickListener(this);
        expireTimeView.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        // Watches the card number so that a BIN lookup can fill the bank name while the user is
        // typing.
        bankCardEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on any edit that leaves exactly six characters, either when the sixth
                // digit is typed or when deleting back down to six, and sends those six characters
                // as the BIN.
                if (s.length() == 6) {
                    queryCardBin(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Prefills the form from the server as soon as the views are wired.
        loadPersonalInfo();


    }

    /***
     * 四要素验证
     */
    private void verifyFourElements() {
        // Sends name, ID number, bank card and reserved phone together; the name and ID are taken
        // from the read-only views filled by loadPersonalInfo.
        HashMapParams hashMapParams = new HashMapParams();
        hashMapParams.add("name", nameView.getText().toString())
                .add("number", idCardView.getText().toString())
                .add("card", bankCardEdit.getText().toString())
                .add("phone", reservePhoneEdit.getText().toString());
        JSONObject jsonObject = hashMapParams.toJSONObject();

        // Wraps the payload in the request envelope with service code FORECHECK; the same builder
        // is used for every call in this class.
        String reqBody = JsonData.SetJsonNewHeadReqMsg(jsonObject, ServiceCodeEnum.FORECHECK, 1);

        OkMgrHelper.createRequestBody(reqBody).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                Logs.i("my", "四要素验证失败:" + e.toString());
                ToastHelper.showToast("四要素验证失败" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                // Closes the progress dialog that checkIdCard opened, since this call runs as the
                // second step of the same submit chain.
                dismissProgress();
                String decryptStr = ToolsHelper.decrypt(response);
                Logs.i("my", "四要素验证请求成功:" + decryptStr);
                try {
                    JSONObject jsonObject = new JSONObject(decryptStr);
                    // A reply of body "0" under statusCode "200" counts as a pass and moves on to
                    // submitting the edited details.
                    if ("200".equals(jsonObject.getString("statusCode"))) {
                        if ("0".equals(jsonObject.getString("body"))) {
                            // Sends the trimmed card number but the untrimmed address and phone,
                            // with expireDate as computed in onClick.
                            submitPersonalInfo(addressEdit.getText().toString(), startTimeView.getText().toString(), expireDate
                                    , bankCardEdit.getText().toString().trim(), reservePhoneEdit.getText().toString());
                        } else {
                            ToastHelper.showToast("四要素验证失败");
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                }

            }
        });


    }

    /**
     * 身份证联网核查
     */
    private void checkIdCard() {
        // The dialog is non-cancelable and stays open across the next step; verifyFourElements'
        // response closes it.
        showProgress(false, false, "核查中.....");

        HashMapParams hashMapParams = new HashMapParams();
        hashMapParams.add("name", nameView.getText().toString())
                .add("number", idCardView.getText().toString());
        JSONObject jsonObject = hashMapParams.toJSONObject();

        String reqBody = JsonData.SetJsonNewHeadReqMsg(jsonObject, ServiceCodeEnum.CHECK_IDCARD, 1);

        OkMgrHelper.createRequestBody(reqBody).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                dismissProgress();
                Logs.i("my", "联网核查失败:" + e.toString());
                ToastHelper.showToast("联网核查失败失败" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                dismissProgress();
                String decryptStr = ToolsHelper.decrypt(response);
                Logs.i("my", "联网核查成功:" + decryptStr);
                try {
                    JSONObject jsonObject = new JSONObject(decryptStr);
                    if ("200".equals(jsonObject.getString("statusCode"))) {
                        // Only a body of "0" leads on to the four-element check; any other body
                        // means the name and ID number did not match.
                        if ("0".equals(jsonObject.getString("body"))) {
                            verifyFourElements();
                        } else {
                            ToastHelper.showToast("该身份证与姓名不匹配");
                        }

                    } else {
                        ToastHelper.showToast("系统开小差了！");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastHelper.showToast("系统开小差了！");
                }

            }
        });


    }

    /***
     * 获取个人信息
     */
    private void loadPersonalInfo() {

        // Each path through the callback dismisses this dialog: error, success, or a parse failure
        // after success.
        showProgress(false, false, "加载.....");

        HashMapParams hashMapParams = new HashMapParams();
        // Identity keys come from preferences and default to empty strings when they are not
        // stored.
        hashMapParams.add("sxfId", PrefsHelper.getString("sxfId", "")).add("platId", PrefsHelper.getString("platId", ""));
        JSONObject jsonObject = hashMapParams.toJSONObject();

        String reqBody = JsonData.SetJsonNewHeadReqMsg(jsonObject, ServiceCodeEnum.FISERT_ONE, 1);

        OkMgrHelper.createRequestBody(reqBody).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                dismissProgress();
                Logs.i("my", "请求个人信息失败:" + e.toString());
                ToastHelper.showToast("请求个人信息失败" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                dismissProgress();
                String decryptStr = ToolsHelper.decrypt(response);
                Logs.i("my", "请求个人信息成功:" + decryptStr);
                //decryptStr为响应参数
                try {
                    JSONObject jsonObject = new JSONObject(decryptStr);
                    // Parsing happens only for statusCode "200" with a non-null body; otherwise
                    // the form stays empty.
                    if ("200".equals(jsonObject.getString("statusCode")) && !jsonObject.isNull("body")) {
                        JSONObject result = jsonObject.getJSONObject("body");
                        JSONArray userList = result.getJSONArray("userList");
                        // Only the first user is read; an empty userList throws JSONException,
                        // which is caught, so no fields are filled.
                        JSONObject user = userList.getJSONObject(0);
                        // A field whose text is the literal "null" is shown as empty instead of
                        // that word.
                        nameView.setText(user.getString("name").equals("null") ? "" : user.getString("name"));
                        phoneView.setText(user.getString("phone").equals("null") ? "" : user.getString("phone"));
                        addressEdit.setText(user.getString("address").equals("null") ? "" : user.getString("address"));
                        idCardView.setText(user.getString("certificatesNumber").equals("null") ? "" : user.getString("certificatesNumber"));
                        // The account name copies the user's name, and the reserved phone below is
                        // prefilled with the user's phone.
                        accountNameView.setText(user.getString("name").equals("null") ? "" : user.getString("name"));
                        reservePhoneEdit.setText(user.getString("phone").equals("null") ? "" : user.getString("phone"));
                        bankNameView.setText(user.getString("bankName").equals("null") ? "" : user.getString("bankName"));
                        startTimeView.setText(user.getString("certificatesBegin"));
                        // Maps the 9999-12-31 sentinel back to the long-term label that onClick
                        // recognizes.
                        expireTimeView.setText(user.getString("certificatesEnd").equals("9999-12-31") ? "长期有效" : user.getString("certificatesEnd"));
                        bankCardEdit.setText(user.getString("bankNo").equals("null") ? "" : user.getString("bankNo"));
                        // Looks up the bank name for the stored card number right away; the text
                        // watcher does not run the lookup unless the number is exactly six
                        // characters.
                        queryCardBin(user.getString("bankNo"));

                        JSONArray fileList = result.getJSONArray("fileList");
                        // Scans every file entry; type "100" fills the front-side fields and "101"
                        // the back-side ones, and a later entry of the same type overwrites an
                        // earlier one.
                        for (int i = 0; i < fileList.length(); i++) {
                            JSONObject fileJob = fileList.getJSONObject(i);
                            if ("100".equals(fileJob.getString("fileType"))) {
                                cardFPath = fileJob.getString("path");
                                cardFUrl = UrlConfig.getBaseUrl() + fileJob.getString("path");
                                // The raw paths are also saved in preferences under individualUrlF
                                // and individualUrlB for use outside this activity.
                                PrefsHelper.putString("individualUrlF", fileJob.getString("path"));
                            } else if ("101".equals(fileJob.getString("fileType"))) {
                                cardBPath = fileJob.getString("path");
                                cardBUrl = UrlConfig.getBaseUrl() + fileJob.getString("path");
                                PrefsHelper.putString("individualUrlB", fileJob.getString("path"));

                            }

                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
        });
    }

    /***
     * 卡bin查询
     */
    private void queryCardBin(String bankCardNo) {
        HashMapParams hashMapParams = new HashMapParams();
        // The argument may be a six-character prefix from the watcher or a full stored card number
        // from loadPersonalInfo.
        hashMapParams.add("bankCardNo", bankCardNo);
        JSONObject jsonObject = hashMapParams.toJSONObject();

        String reqBody = JsonData.SetJsonNewHeadReqMsg(jsonObject, ServiceCodeEnum.QUERYCARDBIN, 1);

        OkMgrHelper.createRequestBody(reqBody).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                Logs.i("my", "请求卡bin失败:" + e.toString());
                ToastHelper.showToast("请求卡bin失败" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {

                String decryptStr = ToolsHelper.decrypt(response);
                Logs.i("my", "请求卡bin成功:" + decryptStr);
                //decryptStr为响应参数
                try {
                    JSONObject jsonObject = new JSONObject(decryptStr);
                    // This reply is not checked for statusCode; only a non-null body is required.
                    if (!jsonObject.isNull("body")) {
                        JSONObject result = jsonObject.getJSONObject("body");
                        // The bank name is updated only when body.code equals "000000"; any other
                        // code leaves the previous name in place.
                        if ("000000".equals(result.getString("code"))) {
                            JSONObject data = result.getJSONObject("data");
                            bankNameView.setText(data.getString("bankName").equals("null") ? "" : data.getString("bankName"));
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                }

            }
        });

    }


    /**
     * 确认个人信息
     */

    private void submitPersonalInfo(String address, String certificatesBegin, String certificatesEnd, String bankCardNo, String telephone) {
        HashMapParams hashMapParams = new HashMapParams();
        // Uses the stored id from PrefsHelper rather than any id from the loaded profile.
        hashMapParams.add("id", PrefsHelper.getId())
                .add("address", address)
                .add("certificatesBegin", certificatesBegin)
                .add("certificatesEnd", certificatesEnd)
                .add("bankCardNo", bankCardNo)
                .add("telephone", telephone);

        JSONObject jsonObject = hashMapParams.toJSONObject();

        String reqBody = JsonData.SetJsonNewHeadReqMsg(jsonObject, ServiceCodeEnum.CONFIRM, 1);

        OkMgrHelper.createRequestBody(reqBody).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                Logs.i("my", "请求确认个人信息失败:" + e.toString());
                ToastHelper.showToast("请求确认个人信息失败" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {

                String decryptStr = ToolsHelper.decrypt(response);
                Logs.i("my", "请求确认个人信息成功:" + decryptStr);
                //decryptStr为响应参数
                try {
                    JSONObject jsonObject = new JSONObject(decryptStr);
                    // Only statusCode "200" leads to face verification; any other status ends the
                    // flow with no message.
                    if ("200".equals(jsonObject.getString("statusCode"))) {
                        // Launches face verification with mode "1" and the displayed name and ID
                        // number; the result comes back through the listener.
                        SDKCheckFaceActivity.start(currentActivity, "1", nameView.getText().toString(), idCardView.getText().toString(), new StartForResultListener() {
                            @Override
                            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                if (resultCode == Activity.RESULT_OK) {
                                    // Reads the pass flag, a timestamp defaulting to 0, and a
                                    // uuid, all of which face verification sets in its result
                                    // intent.
                                    boolean isOk = data.getBooleanExtra("isOk", false);
                                    Long time = data.getLongExtra("timecurrentTimeMillis", 0L);
                                    String uuid = data.getStringExtra("uuid");

                                    if (isOk) {
                                        // Continues to payment password setup, passing along the
                                        // timestamp and uuid from face verification.
                                        SetPaymentPwdOneActivity.start(currentActivity, time, uuid, "123456");
                                    }

                                }
                            }
                        });
                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                }

            }
        });

    }

    /**
     * Does nothing when activity is null; otherwise opens this screen with no extras, because the
     * data is loaded from the server.
     */
    public static void start(Activity activity) {
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, IndividualMemberActivity.class);

        activity.startActivity(intent);

    }





}
