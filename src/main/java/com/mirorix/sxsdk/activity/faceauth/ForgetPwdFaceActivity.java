/*
 * Runs face verification for a forgotten password in three requests and returns a sequence number
 * and uuid to the caller. initView loads the account summary for plat_id and sxf_id. Each captured
 * face then goes through uploadImage, submitFaceAuth and verifyFace in that order. The steps pass
 * data through the fields summaryInfo, uploadResult, faceAuthResult and seqNo, so a step only
 * works after the previous one has stored its result. If the capture arrives before the summary
 * has loaded, the chain stops with a toast.
 */
package com.mirorix.sxsdk.activity.faceauth;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirorix.sxsdk.activity.BaseActivity;
import com.mirorix.sxsdk.prefs.PrefsHelper;
import com.mirorix.sxsdk.bean.FaceAuthResult;
import com.mirorix.sxsdk.bean.HashMapParams;
import com.mirorix.sxsdk.bean.ResponseData2;
import com.mirorix.sxsdk.bean.SummaryInfo;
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

import java.io.File;

import okhttp3.Call;

/**
 * 忘记密码入口
 */
public class ForgetPwdFaceActivity extends BaseFaceActivity {
    /**
     * Set once per attempt in submitFaceAuth and sent as channelSeqNo in both the auth and check
     * requests, then returned as the seq_no extra, so all three carry the same number.
     */
    private long seqNo;
    private String platId, sxfId;
    /**
     * Filled only by a 200 reply to loadSummary; it stays null after a failed or pending load,
     * which submitFaceAuth checks for.
     */
    private SummaryInfo summaryInfo;
    /**
     * Output of the upload step; its path is split again in submitFaceAuth to get the face photo
     * reference.
     */
    private UploadResult uploadResult;
    /**
     * Output of the auth step; only its uuid is used, by verifyFace.
     */
    private FaceAuthResult faceAuthResult;

    @Override
    protected void onParseArguments(Bundle arguments) {
        // Keys match those written by start(); either value may be null, and it is sent as is in
        // loadSummary.
        platId = arguments.getString("plat_id");
        sxfId = arguments.getString("sxf_id");
    }

    @Override
    public void onFaceCaptured(final String faceFilePath) {
        // Entry point of the upload → auth → check chain; a new capture starts the chain again
        // from the upload.
        uploadImage(faceFilePath);
    }

    private void uploadImage(final String faceFilePath) {

        // The loading indicator stays up across all three requests; each failure branch hides it,
        // and verifyFace hides it when its reply arrives.
        showLoading();
        // The file is read and encoded off the UI thread, and both callbacks hop back with
        // runOnUiThread before touching fields or the UI.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String base64 = CardNoFormatter.fileToBase64(new File(faceFilePath));
                OkMgrHelper.createRequestBody(JsonData.SetJsonNewHeadReqMsg(new HashMapParams()
                        .add("text", base64)
                        .add("suffix", ".png")
                        .toJSONObject(), ServiceCodeEnum.UPLOADFILE, 1)).execute(new StringCallback() {
                    @Override
                    public void onResponse(final String response, int i) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Replies are decrypted before parsing, and a parse exception is
                                // swallowed. A null responseData2 therefore means the text was not
                                // the expected JSON, and that raw decrypted text is shown as the
                                // toast.
                                String result = ToolsHelper.decrypt(response);
                                Logs.d("http", result);
                                ResponseData2<UploadResult> responseData2 = null;
                                try {
                                    responseData2 = new Gson().fromJson(result, new TypeToken<ResponseData2<UploadResult>>() {
                                    }.getType());
                                } catch (Exception e) {
                                }
                                if (responseData2 == null) {
                                    hideLoading();
                                    ToastHelper.showToast(result);
                                    return;
                                }

                                // The loader is not hidden on 200 because submitFaceAuth continues
                                // the chain and owns hiding it from here on.
                                if (responseData2.statusCode == 200) {
                                    uploadResult = responseData2.body;
                                    submitFaceAuth();
                                } else {
                                    hideLoading();
                                    ToastHelper.showToast(responseData2.statusInfo);
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                            }
                        });
                    }
                });
            }
        }).start();
    }

    /**
     * Mains info type "1" reads file types 100 and 101; any other type reads 102 and 103. A path
     * counts only if it splits on commas into exactly two parts. For the first file type, part 0
     * becomes contrainerPath and part 1 becomes photo1. For the second, only part 1 becomes
     * photo2. Example: path "c1,u1" with type 100 gives globalId_url_M "c1" and personType_url_M
     * "u1". When several entries match, the last one wins because the loop never breaks.
     */
    private void submitFaceAuth() {
        String personType_url_M = null;
        String personType_url_Z = null;
        String globalId_url_M = null;
        if (summaryInfo == null) {
            hideLoading();
            ToastHelper.showToast("无身份信息，无法人脸验证");
            return;
        }
        if (TextUtils.equals("1", summaryInfo.mainInfo.type)) {// 个人

            for (SummaryInfo.FileInfo fileInfo : summaryInfo.fileList) {
                if (TextUtils.equals("100", fileInfo.fileType) && !TextUtils.isEmpty(fileInfo.path)) {
                    String[] girlfriend = fileInfo.path.split(",");

                    if (girlfriend.length == 2) {
                        globalId_url_M = girlfriend[0];
                        personType_url_M = girlfriend[1];
                    }
                }
                if (TextUtils.equals("101", fileInfo.fileType) && !TextUtils.isEmpty(fileInfo.path)) {
                    String[] girlfriend = fileInfo.path.split(",");

                    if (girlfriend.length == 2) {
                        personType_url_Z = girlfriend[1];
                    }
                }
            }
        } else {// 经办

            for (SummaryInfo.FileInfo fileInfo : summaryInfo.fileList) {
                if (TextUtils.equals("102", fileInfo.fileType) && !TextUtils.isEmpty(fileInfo.path)) {
                    String[] girlfriend = fileInfo.path.split(",");

                    if (girlfriend.length == 2) {
                        globalId_url_M = girlfriend[0];
                        personType_url_M = girlfriend[1];
                    }
                }
                if (TextUtils.equals("103", fileInfo.fileType) && !TextUtils.isEmpty(fileInfo.path)) {
                    String[] girlfriend = fileInfo.path.split(",");

                    if (girlfriend.length == 2) {
                        personType_url_Z = girlfriend[1];
                    }
                }
            }
        }


        // globalId_url_M is assigned together with personType_url_M, so it is covered by this
        // check and not tested on its own.
        if (TextUtils.isEmpty(personType_url_M) || TextUtils.isEmpty(personType_url_Z)) {
            hideLoading();
            ToastHelper.showToast("无" + (TextUtils.equals("1", summaryInfo.mainInfo.type) ? "个" : "经办") + "人身份证正反面图片，无法人脸验证");
            return;
        }

        String name = null;
        String globalId = null;

        // Type "1" takes the first user in userList. Other types take the last user whose type is
        // "3", because the loop keeps overwriting. With no such user, both values stay null and
        // the check below stops.
        if (TextUtils.equals("1", summaryInfo.mainInfo.type)) {// 个人
            name = summaryInfo.userList.isEmpty() ? null : summaryInfo.userList.get(0).name;
            globalId = summaryInfo.userList.isEmpty() ? null : summaryInfo.userList.get(0).certificatesNumber;
        } else {// 经办
            for (SummaryInfo.UserInfo userInfo : summaryInfo.userList) {
                if (TextUtils.equals("3", userInfo.type)) {
                    name = userInfo.name;
                    globalId = userInfo.certificatesNumber;
                }
            }
        }
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(globalId)) {
            hideLoading();
            ToastHelper.showToast("无" + (TextUtils.equals("1", summaryInfo.mainInfo.type) ? "个" : "经办") + "人身份证信息，无法人脸验证");
            return;
        }

        String photoBase64 = null;

        // The uploaded file path uses the same "a,b" form; only the second part is sent, under the
        // key photoBase64. A path without exactly one comma ends here with a toast.
        String[] mJSONArray = uploadResult.path.split(",");
        if (mJSONArray.length == 2) {
            photoBase64 = mJSONArray[1];
        }
        if (TextUtils.isEmpty(photoBase64)) {
            hideLoading();
            ToastHelper.showToast("无人脸信息，无法人脸验证");
            return;
        }

        // Assigned only after every precondition has passed, so a rejected attempt leaves the
        // previous seqNo untouched.
        seqNo = System.currentTimeMillis();
        //2.身份验证
        OkMgrHelper.createRequestBody(JsonData.SetJsonNewHeadReqMsg(new HashMapParams()
                .add("channelNo", "ch.oth.ec.ssd")
                .add("channelSeqNo", seqNo)
                .add("globalId", globalId)
                .add("name", name)
                .add("photo1", personType_url_M)
                .add("photo2", personType_url_Z)
                .add("photoBase64", photoBase64)
                .add("contrainerPath", globalId_url_M)
                .toJSONObject(), ServiceCodeEnum.FATH_AUTH, 1)).execute(new StringCallback() {
            @Override
            public void onResponse(String response, int i) {
                String result = ToolsHelper.decrypt(response);
                Logs.d("http", result);
                ResponseData2<FaceAuthResult> responseData2 = null;
                try {
                    responseData2 = new Gson().fromJson(result, new TypeToken<ResponseData2<FaceAuthResult>>() {
                    }.getType());
                } catch (Exception e) {
                }
                if (responseData2 == null) {
                    hideLoading();
                    ToastHelper.showToast(result);
                    return;
                }

                // The body is kept for its uuid, and the loader stays visible while verifyFace
                // runs.
                if (responseData2.statusCode == 200) {
                    faceAuthResult = responseData2.body;
                    verifyFace();
                } else {
                    hideLoading();
                    ToastHelper.showToast(responseData2.statusInfo);
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                hideLoading();
            }
        });
    }

    /**
     * Recomputes name and globalId with the same rules as submitFaceAuth. It depends on
     * summaryInfo and faceAuthResult, so it must only be called from submitFaceAuth's 200 branch.
     */
    private void verifyFace() {
        String name = null;
        String globalId = null;

        if (TextUtils.equals("1", summaryInfo.mainInfo.type)) {// 个人
            name = summaryInfo.userList.isEmpty() ? null : summaryInfo.userList.get(0).name;
            globalId = summaryInfo.userList.isEmpty() ? null : summaryInfo.userList.get(0).certificatesNumber;
        } else {// 经办
            for (SummaryInfo.UserInfo userInfo : summaryInfo.userList) {
                if (TextUtils.equals("3", userInfo.type)) {
                    name = userInfo.name;
                    globalId = userInfo.certificatesNumber;
                }
            }
        }
        //3.人脸验证
        OkMgrHelper.createRequestBody(JsonData.SetJsonNewHeadReqMsg(new HashMapParams()
                .add("name", name)
                .add("number", globalId)
                .add("uuid", faceAuthResult.uuid)
                .add("channelSeqNo", seqNo)
                .toJSONObject(), ServiceCodeEnum.FACECHECK, 1)).execute(new StringCallback() {
            @Override
            public void onResponse(String response, int i) {
                // This is the last request of the chain, so the loader is hidden before any
                // outcome is handled.
                hideLoading();
                String result = ToolsHelper.decrypt(response);
                Logs.d("http", result);
                ResponseData2<String> responseData2 = null;
                try {
                    responseData2 = new Gson().fromJson(result, new TypeToken<ResponseData2<String>>() {
                    }.getType());
                } catch (Exception e) {
                }
                if (responseData2 == null) {
                    ToastHelper.showToast(result);
                    return;
                }

                if (responseData2.statusCode == 200) {
                    // Success needs both statusCode 200 and a body of exactly "0". The caller then
                    // gets seq_no (the same seqNo sent to auth) and the uuid from the reply head,
                    // and the summary's main id is stored under ForgetPwdId. Any other outcome
                    // keeps the page open so the user can capture again.
                    if (TextUtils.equals("0", responseData2.body)) {
                        //提交走起
                        setResult(RESULT_OK, getIntent().putExtra("seq_no", seqNo).putExtra("uuid", responseData2.head.uuid));
                        PrefsHelper.put("ForgetPwdId", summaryInfo.mainInfo.id);
                        ForgetPwdFaceActivity.this.finish();
                    } else {
                        ToastHelper.showToast("人脸验证失败");
                    }
                } else {
                    ToastHelper.showToast(responseData2.statusInfo);
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                hideLoading();
            }
        });

    }

    @Override
    protected void initView() {
        super.initView();
        // The summary is requested as soon as the view exists; it is fetched only once per
        // activity, and nothing retries a failed load.
        loadSummary();
    }

    private void loadSummary() {
        showLoading();
        OkMgrHelper.createRequestBody(JsonData.SetJsonNewHeadReqMsg(new HashMapParams()
                .add("platId", platId)
                .add("sxfId", sxfId)
                .toJSONObject(), ServiceCodeEnum.FISERT_ONE, 1)).execute(new StringCallback() {
            @Override
            public void onResponse(String response, int i) {
                // On a failed or non-200 load, summaryInfo stays null, so every later capture
                // stops in submitFaceAuth with the "no identity info" toast.
                hideLoading();
                String result = ToolsHelper.decrypt(response);
                Logs.d("http", result);
                ResponseData2<SummaryInfo> responseData2 = null;
                try {
                    responseData2 = new Gson().fromJson(result, new TypeToken<ResponseData2<SummaryInfo>>() {
                    }.getType());
                } catch (Exception e) {
                }
                if (responseData2 == null) {
                    ToastHelper.showToast(result);
                    return;
                }

                if (responseData2.statusCode == 200) {
                    summaryInfo = responseData2.body;
                } else {
                    ToastHelper.showToast(responseData2.statusInfo);
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                hideLoading();
            }
        });
    }

    private void hideLoading() {
        dismissProgress();
    }

    private void showLoading() {
        showProgress(false, false, "");
    }

    /**
     * The two ids are stored under the keys that onParseArguments reads, and the outcome is
     * delivered to the listener.
     */
    public static void start(Activity activity, String platId, String sxfId, StartForResultListener startForResultListener) {
        BaseActivity.startPageForResult(activity, ForgetPwdFaceActivity.class, new HashMapParams().add("plat_id", platId).add("sxf_id", sxfId), startForResultListener);
    }
}
