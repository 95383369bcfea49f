/*
 * Shows the bank details a company must use for a verification transfer and lets the user confirm
 * that transfer. initView binds the views, prefills the payer account from the stored "accountNum"
 * and fetches company info. That reply fills the heading and saves the company's account fields to
 * PrefsHelper, where SetEnterpriseAccountInfo reads them to prefill its form. Each onResume shows
 * the "accountNumNew" value that form stores and refetches the transfer details, whose fromNo can
 * replace it. The confirm button runs verifyPayment, and its status decides which
 * AuthenticationStateInfoActivity state is opened.
 */
package com.mirorix.sxsdk.activity.business.enterprisemember;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mirorix.sxsdk.R;
import com.mirorix.sxsdk.activity.BaseActivity;
import com.mirorix.sxsdk.activity.comm.AuthenticationStateInfoActivity;
import com.mirorix.sxsdk.storage.PrefsHelper;
import com.mirorix.sxsdk.bean.HashMapParams;
import com.mirorix.sxsdk.helper.Logs;
import com.mirorix.sxsdk.helper.ToastHelper;
import com.mirorix.sxsdk.helper.ToastUtil;
import com.mirorix.sxsdk.helper.ToolsHelper;
import com.mirorix.sxsdk.net.JsonData;
import com.mirorix.sxsdk.net.OkMgrHelper;
import com.mirorix.sxsdk.net.ServiceCodeEnum;
import com.mirorix.sxsdk.view.edit.DeleteEditText;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类功能描述：
 * 打款认证
 */
public class PaymentAuthenticationActivity extends BaseActivity implements View.OnClickListener {

    //公司名称
    private TextView tv_company_name;
    //打款金额
    private TextView tv_pay_money;
    //打款卡号
    private TextView tv_payment_card_number;
    //收款卡号
    private TextView tv_collection_card_number;
    //收款账户名
    private TextView tv_collection_account_name;
    //开户行
    private TextView tv_open_bank;
    //联行号
    private TextView tv_associated_bank_number;
    //省、市
    private TextView tv_provinces_and_cities;
    //备注信息
    private DeleteEditText tv_remark;
    //从服务器获得的recordid
    private String recordId;

    private Button btn_success;
    private Button btn_check_verification;
    /**
     * 点击事件的统一处理
     */
    @Override
    public void onClick(View v) {
        // Only the three views registered in initView send clicks here.
        if (v.getId() == R.id.btn_success) {
            // The payer account is whatever this TextView shows, taken from prefs or from the
            // server's fromNo. An empty one blocks verification until the user sets it by tapping
            // the field.
            if (TextUtils.isEmpty(tv_payment_card_number.getText().toString())){
                ToastHelper.showToast("没有打款账号");
                return;
            }
            verifyPayment();
        } else if (v.getId() == R.id.btn_check_verification) {
            // Opening the legal person flow finishes this screen, so going back does not return
            // here.
            LegalPersonAuthenticationActivity.start(currentActivity);
            finish();
        } else if (v.getId() == R.id.tv_payment_card_number) {
            // That screen saves the entered number as "accountNumNew" and finishes after a 200
            // reply, so coming back here runs onResume, which shows the number and refetches.
            SetEnterpriseAccountInfo.start(currentActivity);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the number saved by SetEnterpriseAccountInfo
        // shows at once, though the request below may overwrite it with fromNo. The views must
        // already be bound by initView, or these calls fail with a null pointer.
        tv_payment_card_number.setText(PrefsHelper.getString("accountNumNew", ""));
        requestPaymentInfo();
    }

    /**
     * 获得打款的相关信息
     */
    private void requestPaymentInfo() {
        // Looks up the transfer record for the stored id under SELECTDK. The reply arrives as an
        // encrypted string and is decrypted before parsing.
        OkMgrHelper.createRequestBody(JsonData.SetJsonNewHeadReqMsg(
                new HashMapParams()
                        .add("id", PrefsHelper.getId())
                        .toJSONObject(), ServiceCodeEnum.SELECTDK, 1))
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int i) {
                        String res = ToolsHelper.decrypt(response);
                        Logs.i("my", "请求打款信息成功:" + res);
                        try {
                            JSONObject jsonObject = new JSONObject(res);
                            // Only a 200 status with a non-null body updates the views. Any other
                            // reply is only logged, and the values already shown stay as they are.
                            if ("200".equals(jsonObject.getString("statusCode"))
                                    && !jsonObject.isNull("body")) {
                                JSONObject body = jsonObject.getJSONObject("body");
                                // getString throws if a key is missing, so parsing stops at the
                                // first absent field. Views set before it keep their new values,
                                // and the ones after it keep their old ones.
                                recordId = body.getString("id");
                                tv_pay_money.setText(body.getString("money"));
                                //如果没有打款账号返回null
                                tv_payment_card_number.setText(body.getString("fromNo").equals("null") ? "" : body.getString("fromNo"));
                                tv_collection_card_number.setText(body.getString("receiveCard"));
                                tv_collection_account_name.setText(body.getString("receiveName"));
                                tv_open_bank.setText(body.getString("openBank"));
                                tv_associated_bank_number.setText(body.getString("assBankNumber"));
                                tv_provinces_and_cities.setText(body.getString("city"));
                                // getString reads a JSON null back as the text "null", so, as with
                                // fromNo, it becomes an empty remark rather than showing that
                                // word.
                                tv_remark.setText(!"null".equals(body.getString("note")) ? body.getString("note") : "");
                            }
                        } catch (JSONException e) {
                            // Parse failures are only printed, with no toast, unlike network
                            // errors.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Logs.i("my", "请求打款信息失败:" + e.toString());
                        // A network failure shows the exception text to the user as well as
                        // logging it.
                        ToastHelper.showToast("请求打款信息失败" + e.toString());
                    }
                });
    }

    /**
     * 验证打款信息
     */
    private void verifyPayment() {
        // Sends the same id and service code as requestPaymentInfo, but reads the body's status
        // field instead of the display fields.
        OkMgrHelper.createRequestBody(JsonData.SetJsonNewHeadReqMsg(
                new HashMapParams()
                        .add("id", PrefsHelper.getId())
                        .toJSONObject(), ServiceCodeEnum.SELECTDK, 1))
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int i) {
                        String res = ToolsHelper.decrypt(response);
                        Logs.i("my", "请求打款信息成功:" + res);
                        try {
                            JSONObject jsonObject = new JSONObject(res);
                            if ("200".equals(jsonObject.getString("statusCode"))
                                    && !jsonObject.isNull("body")) {
                                JSONObject body = jsonObject.getJSONObject("body");
                                // Status "1" opens the state screen with 3 and status "2" opens it
                                // with 2, both with the same title. Any other status opens nothing
                                // and shows no message. In no case is this screen finished here.
                                if ("1".equals(body.getString("status"))) {
                                    new ToastUtil(currentActivity, "验证成功").show();
                                    AuthenticationStateInfoActivity.start(currentActivity,3, "身份认证");
                                } else if ("2".equals(body.getString("status"))) {
                                    new ToastUtil(currentActivity, "验证失败").show();
                                    AuthenticationStateInfoActivity.start(currentActivity,2, "身份认证");
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Logs.i("my", "请求打款信息失败:" + e.toString());
                        ToastHelper.showToast("请求打款信息失败" + e.toString());
                    }
                });
    }

    /**
     * 请求企业信息
     */
    private void requestCompanyInfo() {
        // Fetches company info by the stored sxfId and platId. The wanted fields sit one level
        // deeper, under body.companyInfo.
        OkMgrHelper.createRequestBody(JsonData.SetJsonNewHeadReqMsg(
                new HashMapParams()
                        .add("sxfId", PrefsHelper.getString("sxfId",""))
                        .add("platId", PrefsHelper.getString("platId",""))
                        .toJSONObject(), ServiceCodeEnum.FISERT_ONE, 1))
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int i) {
                        String res = ToolsHelper.decrypt(response);
                        Logs.i("my", "请求企业信息成功:" + res);
                        try {
                            JSONObject jsonObject = new JSONObject(res);
                            if ("200".equals(jsonObject.getString("statusCode"))
                                    && !jsonObject.isNull("body")) {
                                JSONObject body = jsonObject.getJSONObject("body").getJSONObject("companyInfo");
                                // A null company name leaves the name slot in this sentence empty
                                // instead of printing "null".
                                tv_company_name.setText("请使用开户名称为" + (body.getString("companyName").equals("null") ? "" : body.getString("companyName")) + "的银行账户汇款到以下账户");
                                // SetEnterpriseAccountInfo reads these four keys to prefill its
                                // form, and each JSON null is stored as an empty string. The
                                // "accountNum" written here is a different key from
                                // "accountNumNew", which only that form writes.
                                PrefsHelper.putString("accountName", body.getString("companyName").equals("null") ? "" : body.getString("companyName"));
                                PrefsHelper.putString("accountNum", body.getString("bankNumber").equals("null") ? "" : body.getString("bankNumber"));
                                PrefsHelper.putString("openAccountBank", body.getString("openBankName").equals("null") ? "" : body.getString("openBankName"));
                                PrefsHelper.putString("openAccountBankzh", body.getString("openBankBranch").equals("null") ? "" : body.getString("openBankBranch"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Logs.i("my", "请求企业信息失败:" + e.toString());
                        ToastHelper.showToast("请求企业信息失败" + e.toString());
                    }
                });
    }

    @Override
    protected void initView() {
        setTitleBar("打款认证", null);
        tv_company_name = (TextView) findViewById(R.id.tv_company_name_dis);
        tv_pay_money = (TextView) findViewById(R.id.tv_pay_money);
        tv_collection_card_number = (TextView) findViewById(R.id.tv_collection_card_number);
        tv_collection_account_name = (TextView) findViewById(R.id.tv_collection_account_name);
        tv_open_bank = (TextView) findViewById(R.id.tv_open_bank);
        tv_associated_bank_number = (TextView) findViewById(R.id.tv_associated_bank_number);
        tv_provinces_and_cities = (TextView) findViewById(R.id.tv_provinces_and_cities);
        tv_remark = (DeleteEditText) findViewById(R.id.tv_remark);
        tv_payment_card_number = (TextView) findViewById(R.id.tv_payment_card_number);
        btn_success = (Button) findViewById(R.id.btn_success);
        btn_check_verification = (Button) findViewById(R.id.btn_check_verification);

        btn_check_verification.setOnClickListener(this);
        btn_success.setOnClickListener(this);
        tv_payment_card_number.setOnClickListener(this);

        // Shows the company bank number saved by an earlier requestCompanyInfo. If the key has not
        // been written yet, the field starts empty.
        tv_payment_card_number.setText(PrefsHelper.getString("accountNum",""));
        requestCompanyInfo();
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id looked up in initView, or findViewById returns null
        // and the listener calls fail.
        return R.layout.sdk_authentication_legal_person;
    }

    /**
     * 供外部调用启动用
     *
     * @param activity 当前界面的实体
     */
    public static void start(Activity activity) {
        // A null caller is ignored instead of throwing.
        if (activity == null) return;
        activity.startActivity(new Intent(activity, PaymentAuthenticationActivity.class));
    }

}
