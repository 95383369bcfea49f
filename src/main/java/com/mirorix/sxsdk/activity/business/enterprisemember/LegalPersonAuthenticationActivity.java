/*
 * Lets the legal person of an enterprise be verified by a face check, by sharing a QR code, or by
 * switching to payment verification. initView binds the three options and calls
 * loadLegalPersonInfo, which stores the paths of the fileType "100" and "101" entries in
 * preferences and takes the legal person's name and certificate number from the user list. The
 * face-check option needs those two values. When the face activity returns success,
 * submitLegalAuth confirms step 3 and, on a 200 status, opens the state screen with the success
 * message.
 */
package com.mirorix.sxsdk.activity.business.enterprisemember;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirorix.sxsdk.R;
import com.mirorix.sxsdk.activity.BaseActivity;
import com.mirorix.sxsdk.activity.comm.AuthenticationStateInfoActivity;
import com.mirorix.sxsdk.activity.faceauth.SDKCheckFaceActivity;
import com.mirorix.sxsdk.storage.PrefsHelper;
import com.mirorix.sxsdk.bean.HashMapParams;
import com.mirorix.sxsdk.callback.StartForResultListener;
import com.mirorix.sxsdk.share.QrShareHelper;
import com.mirorix.sxsdk.helper.Logs;
import com.mirorix.sxsdk.helper.ToastHelper;
import com.mirorix.sxsdk.helper.ToolsHelper;
import com.mirorix.sxsdk.net.JsonData;
import com.mirorix.sxsdk.net.OkMgrHelper;
import com.mirorix.sxsdk.net.ServiceCodeEnum;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LegalPersonAuthenticationActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout legalFaceLayout, paymentLayout;
    private ImageView qrCodeImage;
    private QrShareHelper qrShareHelper;
    private TextView legalFaceText, legalQrText;
    /**
     * Filled from the userList entry of type "2"; they stay null until then, which the face-check
     * branch checks before starting.
     */
    private String legalName, legalCertNumber;

    private void submitLegalAuth() {
        // Confirms step "3" with the stored id, the FaceResult preference as uuid and the
        // timecurrentTimeMillis preference as channelSeqNo, which default to empty and 0 when
        // absent.
        OkMgrHelper.createRequestBody(JsonData.SetJsonNewHeadReqMsg(
                new HashMapParams().add("step", "3").add("id", PrefsHelper.getId()).add("uuid", PrefsHelper.getString("FaceResult", "")).add("channelSeqNo", PrefsHelper.getLong("timecurrentTimeMillis", 0L)).toJSONObject(),
                ServiceCodeEnum.QYCONFIRM, 1)).execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                String decryptStr = ToolsHelper.decrypt(response);
                Logs.i("my", "确认法人信息成功:" + decryptStr);
                try {
                    JSONObject jsonObject = new JSONObject(decryptStr);
                    // Only status 200 moves on to the state screen; any other status leaves the
                    // user here with no message.
                    if ("200".equals(jsonObject.getString("statusCode"))) {
                        AuthenticationStateInfoActivity.start(currentActivity, 3, "认证成功");
                    }
                } catch (JSONException e) {
                    // A parse failure is only printed, so the user stays on this screen without
                    // feedback.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Logs.i("my", "确认法人信息失败:" + e.toString());
                // Network failures are logged and shown as a toast with the exception text.
                ToastHelper.showToast("确认法人信息失败" + e.toString());
            }
        });
    }

    private void loadLegalPersonInfo() {
        // Uses the same FISERT_ONE request as the enterprise screen, but here only the file and
        // user lists are read.
        OkMgrHelper.createRequestBody(JsonData.SetJsonNewHeadReqMsg(new HashMapParams().add("sxfId", PrefsHelper.getString("sxfId", "")).add("platId", PrefsHelper.getString("platId", "")).toJSONObject(), ServiceCodeEnum.FISERT_ONE, 1)).execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                String decryptStr = ToolsHelper.decrypt(response);
                Logs.i("my", "请求法人信息成功:" + decryptStr);

                try {
                    JSONObject jsonObject = new JSONObject(decryptStr);
                    if ("200".equals(jsonObject.getString("statusCode"))) {
                        if (!jsonObject.isNull("body")) {
                            JSONObject bodyJson = jsonObject.getJSONObject("body");

                            JSONArray jsonArrayFile = bodyJson.getJSONArray("fileList");
                            for (int i = 0; i < jsonArrayFile.length(); i++) {
                                JSONObject jsonObjFile = jsonArrayFile.getJSONObject(i);
                                // The paths are stored as received under legalPersonUrlF and
                                // legalPersonUrlB, without the base URL that the enterprise screen
                                // prepends.
                                if ("100".equals(jsonObjFile.getString("fileType"))) {
                                    PrefsHelper.putString("legalPersonUrlF", jsonObjFile.getString("path"));
                                } else if ("101".equals(jsonObjFile.getString("fileType"))) {
                                    PrefsHelper.putString("legalPersonUrlB", jsonObjFile.getString("path"));
                                }
                            }

                            JSONArray jsonArrayUser = bodyJson.getJSONArray("userList");
                            for (int i = 0; i < jsonArrayUser.length(); i++) {
                                JSONObject jsonObjUser = jsonArrayUser.getJSONObject(i);
                                // An entry of type "2" sets the name, the certificate number and
                                // both option labels; with several such entries the last one wins,
                                // and with none the fields stay null.
                                if ("2".equals(jsonObjUser.getString("type"))) {
                                    legalName = jsonObjUser.getString("name");
                                    legalCertNumber = jsonObjUser.getString("certificatesNumber");
                                    legalFaceText.setText("我是" + jsonObjUser.getString("name") + "，我要认证");
                                    legalQrText.setText("向" + jsonObjUser.getString("name") + "发送验证邀请");
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Unlike the enterprise screen, a parse failure here is also shown to the user
                    // as a toast.
                    ToastHelper.showToast("解析法人信息失败" + e.toString());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Logs.i("my", "请求法人信息失败:" + e.toString());
                ToastHelper.showToast("请求法人信息失败" + e.toString());
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_legal_rz) {
            // legalName and legalCertNumber are null until the load completes; the info is requested again.
            if (legalName == null || legalCertNumber == null) {
                ToastHelper.showToast("法人信息未加载完成");
                loadLegalPersonInfo();
                return;
            }
            // Passes "3" with the loaded name and certificate number; the listener receives the
            // face activity's result.
            SDKCheckFaceActivity.start(currentActivity, "3", legalName, legalCertNumber, new StartForResultListener() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    // Both RESULT_OK and a true isOk extra are needed before the confirmation is
                    // sent.
                    if (resultCode == RESULT_OK && data.getBooleanExtra("isOk", false)) {
                        submitLegalAuth();
                    }
                }
            });
        } else if (v.getId() == R.id.iv_share_qrcode) {
            // Sharing is handled by the QrShareHelper created in initView for this activity.
            qrShareHelper.shareQrCode();
        } else if (v.getId() == R.id.ll_dk_rz) {
            PaymentAuthenticationActivity.start(currentActivity);
            // Finishing after the switch keeps Back from returning to this choice screen.
            finish();
        }
    }

    @Override
    protected void initView() {
        setTitleBar("法人身份验证", null);
        legalFaceLayout = (LinearLayout) findViewById(R.id.ll_legal_rz);
        qrCodeImage = (ImageView) findViewById(R.id.iv_share_qrcode);
        paymentLayout = (LinearLayout) findViewById(R.id.ll_dk_rz);
        qrShareHelper = new QrShareHelper(currentActivity);
        legalFaceText = (TextView) findViewById(R.id.tv_legal_face);
        legalQrText = (TextView) findViewById(R.id.tv_legal_qr_code);

        legalFaceLayout.setOnClickListener(this);
        qrCodeImage.setOnClickListener(this);
        paymentLayout.setOnClickListener(this);

        // The load starts after the listeners are set, so an early face-check click finds null
        // values and triggers another load.
        loadLegalPersonInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sdk_legal_person_authentication_method;
    }

    /**
     * Does nothing for a null activity; no extras are passed to the new screen.
     */
    public static void start(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, LegalPersonAuthenticationActivity.class));
    }
}
