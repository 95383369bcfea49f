/*
 * Compares a live face with ID photos on the server and returns the outcome to the launching page.
 * start passes the global id, name, both photos and the container path, and onParseArguments reads
 * them back by the same keys. After a face capture, uploadPhoto encodes the picture on a new
 * thread and sends an upload request. A 200 reply stores the UploadResult and moves on to
 * submitFaceAuth, which sends the compare request. Every outcome that returns uses RESULT_OK, so
 * callers must read the "success" extra; a successful one also carries "seq_no" and "uuid".
 */
package com.mirorix.sxsdk.activity.faceauth;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirorix.sxsdk.bean.FaceAuthResult;
import com.mirorix.sxsdk.bean.HashMapParams;
import com.mirorix.sxsdk.bean.ResponseData2;
import com.mirorix.sxsdk.bean.UploadResult;
import com.mirorix.sxsdk.callback.StartForResultListener;
import com.mirorix.sxsdk.helper.Logs;
import com.mirorix.sxsdk.helper.ToastHelper;
import com.mirorix.sxsdk.helper.ToolsHelper;
import com.mirorix.sxsdk.net.JsonData;
import com.mirorix.sxsdk.net.OkMgrHelper;
import com.mirorix.sxsdk.net.ServiceCodeEnum;
import com.mirorix.sxsdk.utils.CardNoFormatter;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONObject;

import java.io.File;

import okhttp3.Call;

/**
 * 通用的人脸对比证件照的界面
 * 提供过来的信息：证件图片，人脸图片
 * 需要返回的信息：uuid、操作码
 */

public class CommonFaceActivity extends BaseFaceActivity {
    /**
     * These fields are filled by onParseArguments and sent unchanged in the compare request.
     */
    private String userName;
    private String containerPath;

    private String photo1;
    private String photo2;
    private String globalId;

    /**
     * Set only from a 200 upload reply; submitFaceAuth reads its path and is called only after
     * this assignment.
     */
    private UploadResult uploadResult;

    /**
     * Sent as channelSeqNo and returned to the caller as seq_no, so both carry the same value.
     */
    private long seqNo;


    @Override
    public void onFaceCaptured(String filePath) {
        uploadPhoto(filePath);
    }

    private void uploadPhoto(final String filePath) {
        showLoading2();
        // Encoding the file happens off the UI thread; the network callbacks are moved back onto
        // it with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {

                String encodedString = CardNoFormatter.encodeFile(new File(filePath));
                JSONObject data = new HashMapParams()
                        .add("text", encodedString)
                        .add("suffix", ".png")
                        .toJSONObject();
                String json = JsonData.SetJsonNewHeadReqMsg(data, ServiceCodeEnum.UPLOADFILE, 1);

                OkMgrHelper.createRequestBody(json).execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoading();
                            }
                        });
                    }

                    @Override
                    public void onResponse(final String response, int i) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Responses are decrypted before parsing. If parsing fails, responseData
                                // stays null and the decrypted text is shown as the toast.
                                String rsp = ToolsHelper.decrypt(response);
                                Logs.d("http", rsp);
                                ResponseData2<UploadResult> responseData = null;
                                try {
                                    responseData = new Gson().fromJson(rsp, new TypeToken<ResponseData2<UploadResult>>() {
                                    }.getType());
                                } catch (Exception e) {
                                }
                                if (responseData == null) {
                                    dismissLoading();
                                    ToastHelper.showToast(rsp);
                                    returnFailure();
                                    return;
                                }
                                // Only status 200 continues to the compare step, and the loading
                                // dialog stays up through it. Any other status shows statusInfo
                                // and returns failure.
                                if (responseData.statusCode == 200) {
                                    uploadResult = responseData.body;

                                    submitFaceAuth();
                                } else {
                                    dismissLoading();
                                    ToastHelper.showToast(responseData.statusInfo);
                                    returnFailure();
                                }
                            }
                        });
                    }
                });
            }
        }).start();
    }

    private void submitFaceAuth() {
        // Only a path with exactly one comma is usable. For "a,b", b is sent as photoBase64, while
        // "a" or "a,b,c" leaves path null and fails.
        String[] splitPath = uploadResult.path.split(",");

        String path = null;
        if (splitPath.length == 2)
            path = splitPath[1];

        if (TextUtils.isEmpty(path)) {
            dismissLoading();
            ToastHelper.showToast("无人脸信息，无法人脸验证");
            returnFailure();
            return;
        }

        // Time in whole seconds, so 12345678 ms becomes 12345.
        seqNo = System.currentTimeMillis() / 1000;

        JSONObject data = new HashMapParams()
                .add("channelNo", "ch.oth.ec.ssd")
                .add("channelSeqNo", seqNo)
                .add("globalId", globalId)
                .add("name", userName)
                .add("photo1", photo1)
                .add("photo2", photo2)
                .add("photoBase64", path)
                .add("contrainerPath", containerPath)
                .toJSONObject();

        String json = JsonData.SetJsonNewHeadReqMsg(data, ServiceCodeEnum.FATH_AUTH, 1);

        OkMgrHelper.createRequestBody(json).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                dismissLoading();
            }

            @Override
            public void onResponse(String response, int i) {
                // The dialog is hidden before the reply is parsed, so every branch below runs with
                // it already gone.
                dismissLoading();
                String rsp = ToolsHelper.decrypt(response);
                Logs.d("http", rsp);
                ResponseData2<FaceAuthResult> responseData = null;
                try {
                    responseData = new Gson().fromJson(rsp, new TypeToken<ResponseData2<FaceAuthResult>>() {
                    }.getType());
                } catch (Exception e) {
                }
                if (responseData == null) {
                    ToastHelper.showToast(rsp);
                    returnFailure();
                    return;
                }
                // On 200 the body's uuid is returned with seqNo; any other status shows statusInfo
                // and returns failure.
                if (responseData.statusCode == 200) {
                    returnSuccess(seqNo, responseData.body.uuid);
                } else {
                    ToastHelper.showToast(responseData.statusInfo);
                    returnFailure();
                }
            }
        });
    }

    private void returnFailure() {
        // Failure still uses RESULT_OK; only the "success" extra set to false tells it apart from
        // success.
        setResult(RESULT_OK, getIntent().putExtra("success", false));
        finish();
    }

    private void dismissLoading() {
        dismissProgress();
    }

    private void showLoading2() {
        // Shows the base progress dialog with both flags false and empty text; it stays up across
        // the upload and the compare request.
        showProgress(false, false, "");
    }

    @Override
    protected void onParseArguments(Bundle bundle) {
        // These keys must match those that start puts into its params.
        globalId = bundle.getString("global_id");
        userName = bundle.getString("name");

        photo1 = bundle.getString("photo1");
        photo2 = bundle.getString("photo2");

        containerPath = bundle.getString("container_path");
    }

    private void returnSuccess(Long seqNo, String uuId) {
        setResult(RESULT_OK, getIntent().putExtra("success", true)
                .putExtra("seq_no", seqNo)
                .putExtra("uuid", uuId));
        finish();
    }

    //====================================
    // 页面跳转
    //====================================
    public static void start(Activity activity, String globalId, String name, String photo1, String photo2, String containerPath,
                             StartForResultListener listener) {
        // Opens this page for a result and passes the five values under the keys that
        // onParseArguments reads; the listener receives the returned intent.
        startPageForResult(activity, CommonFaceActivity.class,
                new HashMapParams()
                        .add("global_id", globalId)
                        .add("name", name)
                        .add("photo1", photo1)
                        .add("photo2", photo2)
                        .add("container_path", containerPath),
                listener);
    }
}
