/*
 * Shows one of several result panels for password and corporate verification steps, chosen by the
 * integer type that start passes along with a title. initView sets the panels from type and calls
 * loadCompanyInfo. That request runs asynchronously and fills companyName and certificatesNumber
 * from the server. The success button later sends those two fields in openH5Page, which asks the
 * H5 service for a URL and opens CommWebViewMainActivity. The three back-style buttons close every
 * activity held by ActStackHelper and then this one.
 */
package com.mirorix.sxsdk.activity.comm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirorix.sxsdk.R;
import com.mirorix.sxsdk.activity.BaseActivity;
import com.mirorix.sxsdk.prefs.PrefsHelper;
import com.mirorix.sxsdk.bean.HashMapParams;
import com.mirorix.sxsdk.helper.ActStackHelper;
import com.mirorix.sxsdk.helper.Logs;
import com.mirorix.sxsdk.helper.ToastHelper;
import com.mirorix.sxsdk.helper.ToolsHelper;
import com.mirorix.sxsdk.net.JsonData;
import com.mirorix.sxsdk.net.OkMgrHelper;
import com.mirorix.sxsdk.net.ServiceCodeEnum;
import com.mirorix.sxsdk.utils.UrlConfig;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 实名认证状态
 */

public class AuthenticationStateInfoActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleView;//title
    private Button dkDoingButton;//返回按钮
    private Button updateBackButton;//返回按钮
    private RelativeLayout updatePwdView;//修改密码view
    private RelativeLayout companyFailView;
    private RelativeLayout companySuccessView;
    private RelativeLayout hkFailView;
    private LinearLayout companyDoingView;
    private LinearLayout faceDoingView;
    private Button successButton;
    private Button dkFailButton;
    private Button enterpriseMemberBackButton;//返回按钮
    private TextView updateTextView;


    private String companyName;
    private String certificatesNumber;

    private int type;//1是修改密码成功  2是对公打款中，3是对公打款成功
    private String title;

    @Override
    protected void onParseArguments(Bundle bundle) {
        title = bundle.getString("title");
        type = bundle.getInt("type");
    }

    /**
     * Returns true without setting a result or calling finish, unlike AgreementActivity.
     */
    @Override
    protected boolean shouldInterceptBack() {
        return true;
    }

    /**
     * Uses a plain startActivity, so no result comes back to the caller; a null activity makes it
     * do nothing.
     */
    public static void start(Activity activityFrom, int type, String title) {
        if (activityFrom == null)
            return;
        Intent i = new Intent(activityFrom, AuthenticationStateInfoActivity.class);
        i.putExtra("type", type);
        i.putExtra("title", title);
        activityFrom.startActivity(i);

    }

    // 请求经办人信息
    private void loadCompanyInfo() {
        // Both ids are read from preferences and become empty strings when nothing was stored.
        HashMapParams param = new HashMapParams().add("sxfId", PrefsHelper.getString("sxfId", ""))
                .add("platId", PrefsHelper.getString("platId", ""));
        JSONObject jo = param.toJSONObject();
        // 设置报文体
        String reqbody = JsonData.SetJsonNewHeadReqMsg(jo, ServiceCodeEnum.FISERT_ONE, 1);
        // 发送请求
        OkMgrHelper.createRequestBody(reqbody).execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Logs.i("my", "请求经办人信息失败:" + e.toString());
                ToastHelper.showToast("请求经办人信息失败" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                // The body is decrypted before parsing. A status other than "200", or a null body,
                // leaves companyName and certificatesNumber unchanged, so they stay null if no
                // request succeeds.
                response = ToolsHelper.decrypt(response);
                Logs.i("my", "请求经办人信息成功:" + response);
                try {
                    JSONObject responseJson = new JSONObject(response);
                    if ("200".equals(responseJson.getString("statusCode"))) {
                        if (!responseJson.isNull("body")) {
                            JSONObject jsonObject = responseJson.getJSONObject("body");
                            // A missing companyInfo or field throws JSONException, which is caught
                            // below. For example, if companyName is present but certificatesNumber
                            // is absent, only companyName is updated.
                            JSONObject companyInfo = jsonObject.getJSONObject("companyInfo");
                            companyName = companyInfo.getString("companyName");
                            certificatesNumber = companyInfo.getString("certificatesNumber");
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    // 请求跳转H5路径
    private void openH5Page() {

        // These values are whatever loadCompanyInfo has stored when the button is tapped. If that
        // request has not returned yet, both are still null.
        HashMapParams params = new HashMapParams().add("companyName", companyName).add("creditCode", certificatesNumber).
                add("platId", PrefsHelper.getString("platId", ""));
        JSONObject json = params.toJSONObject();

        // 设置报文体
        String reqbody = JsonData.SetJsonNewHeadReqMsg(json, ServiceCodeEnum.VAR_SERCICECODE, 1);
        // 发送请求
        OkMgrHelper.createRequestBody(UrlConfig.getH5Url(), reqbody, 180000L).execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Logs.i("my", "请求H5路径失败:" + e.toString());
                ToastHelper.showToast("请求H5路径失败" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                // As in loadCompanyInfo, the response is decrypted and only a "200" status goes on
                // to open a page.
                response = ToolsHelper.decrypt(response);
                Logs.i("my", "请求H5路径成功:" + response);
                try {
                    JSONObject responseJson = new JSONObject(response);
                    if ("200".equals(responseJson.getString("statusCode"))) {
                        JSONObject body = responseJson.getJSONObject("body");
                        String url = body.isNull("url") ? "" : body.getString("url");
                        Intent intent = new Intent(currentActivity, CommWebViewMainActivity.class);
                        if (!TextUtils.isEmpty(url)) {
                            if (url.startsWith("http")) {
                                intent.putExtra("goUrl", url);
                            }
                        }
                        Bundle b = new Bundle();
                        //是否需要调用
                        b.putString("isshow", "0");
                        intent.putExtras(b);
                        //新增页面标示
                        intent.putExtra("tag", "2");
                        // The page is started from currentActivity, the field kept by
                        // BaseActivity, rather than from the anonymous callback.
                        currentActivity.startActivity(intent);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sdk_authentication_legal_state;
    }

    @Override
    protected void initView() {
        titleView = (TextView) findViewById(R.id.all_title_name);
        dkDoingButton = (Button) findViewById(R.id.btn_dk_doing);
        updateBackButton = (Button) findViewById(R.id.btn_update_back);
        updatePwdView = (RelativeLayout) findViewById(R.id.view_update_pwd);
        companyFailView = (RelativeLayout) findViewById(R.id.view_company_fail);
        companySuccessView = (RelativeLayout) findViewById(R.id.view_company_success);
        companyDoingView = (LinearLayout) findViewById(R.id.view_company_doing);
        faceDoingView = (LinearLayout) findViewById(R.id.view_face_doing);
        hkFailView = (RelativeLayout) findViewById(R.id.view_hk_fail);
        successButton = (Button) findViewById(R.id.btn_success);
        dkFailButton = (Button) findViewById(R.id.btn_dk_fail);
        enterpriseMemberBackButton = (Button) findViewById(R.id.btn_enterprisemember_back);
        updateTextView = (TextView) findViewById(R.id.tv_update);

        // The title text comes straight from the start arguments.
        titleView.setText(title);

        // Each branch changes only the views it names, and the others keep the visibility set in
        // the layout. For example, type 4 shows hkFailView and leaves companyDoingView as
        // declared, and a type outside 1 to 4 changes nothing.
        if (type == 3) {
            // 对公打款成功
            companySuccessView.setVisibility(View.VISIBLE);
            hkFailView.setVisibility(View.GONE);
            companyFailView.setVisibility(View.GONE);
            updatePwdView.setVisibility(View.GONE);
        } else if (type == 4) {
            companySuccessView.setVisibility(View.GONE);
            hkFailView.setVisibility(View.VISIBLE);
            companyFailView.setVisibility(View.GONE);
            updatePwdView.setVisibility(View.GONE);

        } else if (type == 2) {
            // 对公打款中
            companyFailView.setVisibility(View.GONE);
            companySuccessView.setVisibility(View.GONE);
            companyDoingView.setVisibility(View.VISIBLE);
            updatePwdView.setVisibility(View.GONE);
        } else if (type == 1) {
            companyFailView.setVisibility(View.GONE);
            companySuccessView.setVisibility(View.GONE);
            companyDoingView.setVisibility(View.GONE);
            updatePwdView.setVisibility(View.VISIBLE);
            // For type 1 the update text is replaced with a fixed password-changed message.
            updateTextView.setText("支付密码修改成功，快去使用吧");
        }

        // dkFailButton is looked up but gets no listener here, so onClick only sees it if another
        // place registers this activity.
        successButton.setOnClickListener(this);
        enterpriseMemberBackButton.setOnClickListener(this);
        updateBackButton.setOnClickListener(this);
        dkDoingButton.setOnClickListener(this);

        // Company info is requested for every type as soon as the view is built, so the fields may
        // be filled before the success button is tapped.
        loadCompanyInfo();


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only btn_success triggers a network request. The other handled ids either do nothing or
        // close the activity stack.
        if (id == R.id.btn_success) {
            openH5Page();

        } else if (id == R.id.btn_dk_fail) {

        } else if (id == R.id.btn_enterprisemember_back) {
            // Calling finish() after finishAllActivity closes this page whether or not the
            // helper's stack holds it; the same pair is repeated for the other two back buttons.
            ActStackHelper.getInstance().finishAllActivity();
            finish();
        } else if (id == R.id.btn_update_back) {
            ActStackHelper.getInstance().finishAllActivity();
            finish();
        } else if (id == R.id.btn_dk_doing) {
            ActStackHelper.getInstance().finishAllActivity();
            finish();
        }
    }
}
