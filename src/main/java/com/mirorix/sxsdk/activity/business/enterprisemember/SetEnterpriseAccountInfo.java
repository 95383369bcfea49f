/*
 * Lets the user enter or correct the company's settlement account and submit it to the server.
 * initView prefills the form from the values PaymentAuthenticationActivity saved from the company
 * info reply. The button checks the three editable fields, stores the account number as
 * "accountNumNew" and calls submitAccountInfo. A 200 reply finishes the screen, and the payment
 * screen's onResume then shows that number.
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
import com.mirorix.sxsdk.storage.PrefsHelper;
import com.mirorix.sxsdk.bean.HashMapParams;
import com.mirorix.sxsdk.helper.Logs;
import com.mirorix.sxsdk.helper.ToastHelper;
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
 * 结算账户信息设置
 */
public class SetEnterpriseAccountInfo extends BaseActivity implements View.OnClickListener {

    //账户名称
    private TextView et_account_name;
    //对公账号
    private DeleteEditText et_account_num;
    //开户行
    private DeleteEditText et_bank_kh;
    //支行
    private DeleteEditText et_bank_z;

    private Button btn_next;

    /**
     * 确认对公账户信息
     */
    private void submitAccountInfo(){

        // Sends step "1" with the four form values exactly as typed. This includes the account
        // name, which onClick does not check for emptiness.
        OkMgrHelper.createRequestBody(JsonData.SetJsonNewHeadReqMsg(
                new HashMapParams()
                        .add("id", PrefsHelper.getId())
                        .add("step", "1")
                        .add("bankCardNo", et_account_num.getText().toString())
                        .add("bankAccountName", et_account_name.getText().toString())
                        .add("openBankName", et_bank_kh.getText().toString())
                        .add("openBankBranch", et_bank_z.getText().toString())
                        .toJSONObject(), ServiceCodeEnum.QYCONFIRM, 1))
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int i) {
                        String res = ToolsHelper.decrypt(response);
                        Logs.i("my", "确认对公账户信息请求成功:" + res);
                        try {
                            JSONObject jsonObject = new JSONObject(res);
                            // Any other status keeps the user on this screen with a message. A
                            // response that cannot be parsed keeps them here with the same message.
                            if ("200".equals(jsonObject.getString("statusCode"))) {
                                // Closing returns to the screen that opened this one.
                                // PaymentAuthenticationActivity refreshes its payer account in
                                // onResume.
                                finish();
                            }else{
                                ToastHelper.showToast("系统开小差了！");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastHelper.showToast("系统开小差了！");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Logs.i("my", "确认信息失败:" + e.toString());
                        // A network failure keeps the form open with its contents, so the user can
                        // submit again.
                        ToastHelper.showToast("确认信息失败" + e.toString());
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.set_enterprise_account_info;
    }

    @Override
    protected void initView() {
        setTitleBar("结算账户", null);
        et_account_name = (TextView) findViewById(R.id.et_account_name);
        et_account_num = (DeleteEditText) findViewById(R.id.et_account_num);
        et_bank_kh = (DeleteEditText) findViewById(R.id.et_bank_kh);
        et_bank_z = (DeleteEditText) findViewById(R.id.et_bank_z);
        btn_next = (Button) findViewById(R.id.btn_next);

        // These keys are written by PaymentAuthenticationActivity.requestCompanyInfo, and any key
        // not yet written gives an empty field.
        et_account_name.setText(PrefsHelper.getString("accountName",""));
        et_account_num.setText(PrefsHelper.getString("accountNum",""));
        et_bank_kh.setText(PrefsHelper.getString("openAccountBank",""));
        et_bank_z.setText(PrefsHelper.getString("openAccountBankzh",""));

        btn_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_next) {
            // Example: with bank and branch filled but the account number blank, the toast shows
            // and no request is sent. The account name is not part of this check.
            if (TextUtils.isEmpty(et_bank_kh.getText().toString())
                    ||TextUtils.isEmpty(et_account_num.getText().toString())
                    ||TextUtils.isEmpty(et_bank_z.getText().toString())){
                ToastHelper.showToast("请填写对公账号或开户行");
                return;
            }
            // The number is stored before the request, so it is kept even when the server rejects
            // it or the call fails. The payment screen shows it on its next onResume.
            PrefsHelper.putString("accountNumNew",et_account_num.getText().toString());
            submitAccountInfo();
        }
    }

    @Override
    protected void onParseArguments(Bundle savedInstanceState) {
        // Only delegates and reads no intent extras, which fits start passing none.
        super.onParseArguments(savedInstanceState);
    }


    /**
     * 供外部调用启动用
     *
     * @param activity 当前界面的实体
     */
    public static void start(Activity activity) {
        // A null caller is ignored instead of throwing.
        if (activity == null) return;
        activity.startActivity(new Intent(activity, SetEnterpriseAccountInfo.class));
    }

}
