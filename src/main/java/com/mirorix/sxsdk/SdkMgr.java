package com.mirorix.sxsdk;

import android.app.Activity;
import android.text.TextUtils;

import com.mirorix.sxsdk.activity.business.enterprisemember.AgentInfoActivity;
import com.mirorix.sxsdk.activity.business.enterprisemember.LegalPersonAuthenticationActivity;
import com.mirorix.sxsdk.activity.business.individualmember.IndividualMemberActivity;
import com.mirorix.sxsdk.activity.comm.AuthenticationStateInfoActivity;
import com.mirorix.sxsdk.activity.comm.PersonalCertificationActivity;
import com.mirorix.sxsdk.app.AppContextHolder;
import com.mirorix.sxsdk.bean.HashMapParams;
import com.mirorix.sxsdk.callback.OnMemberResultListener;
import com.mirorix.sxsdk.callback.OnPayResultListener;
import com.mirorix.sxsdk.dialog.ProgressController;
import com.mirorix.sxsdk.helper.DialogHelper;
import com.mirorix.sxsdk.helper.Logs;
import com.mirorix.sxsdk.helper.ToastHelper;
import com.mirorix.sxsdk.helper.ToolsHelper;
import com.mirorix.sxsdk.net.JsonData;
import com.mirorix.sxsdk.net.OkMgrHelper;
import com.mirorix.sxsdk.net.ServiceCodeEnum;
import com.mirorix.sxsdk.storage.PrefsHelper;
import com.mirorix.sxsdk.utils.UrlConfig;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONObject;

import okhttp3.Call;

/**
 * Entry of the SDK. start() opens member certification for one SXF account: it loads the member's
 * summary (info service) and opens the screen its state calls for. The listeners are told how
 * certification and payment end.
 */
public class SdkMgr {
    private static final String VERSION_NAME = "1.0.0";
    private static boolean netReady;

    /** Told the trade state when the cashier result page closes. */
    public static OnPayResultListener payResultListener;
    /** Told when member certification ends. */
    public static OnMemberResultListener memberResultListener;

    public static String getVersionName() {
        return VERSION_NAME;
    }

    /**
     * @param sxfId    the SXF account of the member
     * @param userInfo the host app's id of its signed-in user (sent as head.userinfo)
     */
    public static void start(final Activity activity, String sxfId, String userInfo, OnMemberResultListener listener) {
        if (activity == null) {
            return;
        }
        AppContextHolder.init(activity);
        if (!netReady) {
            OkMgrHelper.init();
            netReady = true;
        }
        memberResultListener = listener;
        if (TextUtils.isEmpty(UrlConfig.platId)) {
            UrlConfig.platId = System.getProperty("sxsdk.plat.id", "10003000");
        }
        PrefsHelper.putString("sxfId", sxfId == null ? "" : sxfId);
        PrefsHelper.putString("platId", UrlConfig.platId);
        PrefsHelper.saveUserInfo(userInfo == null ? "" : userInfo);

        final ProgressController progress = DialogHelper.createProgressDialog(activity, "正在加载...", false);
        String body = JsonData.SetJsonNewHeadReqMsg(new HashMapParams()
                .add("sxfId", sxfId)
                .add("platId", UrlConfig.platId)
                .toJSONObject(), ServiceCodeEnum.FISERT_ONE, 1);
        OkMgrHelper.createRequestBody(body).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                progress.dismiss();
                ToastHelper.showToast("获取会员信息失败");
                fail();
            }

            @Override
            public void onResponse(String response, int id) {
                progress.dismiss();
                String text = ToolsHelper.decrypt(response);
                Logs.i("my", "会员信息:" + text);
                try {
                    JSONObject json = new JSONObject(text);
                    if (!"200".equals(json.optString("statusCode")) || json.isNull("body")) {
                        ToastHelper.showToast(json.optString("statusInfo", "获取会员信息失败"));
                        fail();
                        return;
                    }
                    JSONObject summary = json.getJSONObject("body");
                    JSONObject mainInfo = summary.optJSONObject("mainInfo");
                    if (mainInfo == null) {
                        ToastHelper.showToast("未找到会员信息");
                        fail();
                        return;
                    }
                    PrefsHelper.saveMainInfo(mainInfo.toString());
                    JSONObject companyInfo = summary.optJSONObject("companyInfo");
                    PrefsHelper.saveCompanyId(companyInfo == null ? "" : companyInfo.optString("id", ""));
                    open(activity, mainInfo.optString("type"), mainInfo.optString("status"), mainInfo.optString("step"));
                } catch (Exception e) {
                    ToastHelper.showToast(text);
                    fail();
                }
            }
        });
    }

    /**
     * Member types: "1" person, "2" company. Status: "0" not certified, "1" company transfer under
     * check, "2" certified. A company's step: "0" agent to fill in, "1" company and legal person
     * confirmed, "2" payment password set (legal person still to verify).
     */
    private static void open(Activity activity, String type, String status, String step) {
        if ("2".equals(status)) {
            if ("1".equals(type)) {
                PersonalCertificationActivity.startSuccess(activity, "会员认证", "认证成功", null);
            } else {
                AuthenticationStateInfoActivity.start(activity, 3, "认证成功");
            }
        } else if ("1".equals(status) && !"1".equals(type)) {
            AuthenticationStateInfoActivity.start(activity, 2, "身份认证");
        } else if ("1".equals(type)) {
            IndividualMemberActivity.start(activity);
        } else if ("2".equals(step)) {
            LegalPersonAuthenticationActivity.start(activity);
        } else {
            AgentInfoActivity.start(activity);
        }
    }

    private static void fail() {
        if (memberResultListener != null) {
            memberResultListener.OnFail();
        }
    }
}
