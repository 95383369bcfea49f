/*
 * Runs face verification for one of four borrower roles, chosen by the type argument. A captured
 * photo is scaled and Base64-encoded on a background thread, then uploaded. The second part of the
 * returned path goes to face auth together with ID card photo paths read from preferences. The
 * uuid from auth is then sent to face check. The step timestamp is shared through the preference
 * key timecurrentTimeMillis, and the upload path and final uuid are also stored in preferences.
 * The page closes after the check request answers or fails, or when back is pressed.
 */
package com.mirorix.sxsdk.activity.faceauth;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Base64;

import com.google.gson.Gson;
import com.mirorix.sxsdk.activity.BaseActivity;
import com.mirorix.sxsdk.prefs.PrefsHelper;
import com.mirorix.sxsdk.bean.FaceAuthReq;
import com.mirorix.sxsdk.bean.HashMapParams;
import com.mirorix.sxsdk.callback.StartForResultListener;
import com.mirorix.sxsdk.helper.Logs;
import com.mirorix.sxsdk.helper.ToastHelper;
import com.mirorix.sxsdk.helper.ToolsHelper;
import com.mirorix.sxsdk.net.JsonData;
import com.mirorix.sxsdk.net.OkMgrHelper;
import com.mirorix.sxsdk.net.ServiceCodeEnum;
import com.mirorix.sxsdk.utils.BitmapUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.ByteArrayOutputStream;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKCheckFaceActivity extends BaseFaceActivity {

    /**
     * One of "1" to "4" from start(); it selects which preference keys hold the ID card photo
     * paths.
     */
    private String type;
    private String name;
    private String cardNo;
    /**
     * Rebuilt on every sendFaceRecognition call; only used to serialize the auth request.
     */
    private FaceAuthReq faceAuthReq;
    /**
     * Written on the capture thread, holding the compressed capture that was last uploaded.
     */
    String base64Photo;

    @Override
    protected void onParseArguments(Bundle arguments) {
        super.onParseArguments(arguments);
        // type must be supplied, since equals is called on it. For "4", name and cardNo are not
        // read and stay null in both requests.
        type = arguments.getString("type");
        if (!type.equals("4")) {
            cardNo = arguments.getString("cardNo");
            name = arguments.getString("name");
        }
    }

    @Override
    protected void initView() {
        super.initView();
    }

    /**
     * @param photoBase64 照片
     */
    public void sendFaceRecognition(String photoBase64) {
        // The timestamp is stored first so that checkFace can send the same value as channelSeqNo;
        // each call overwrites it.
        long time = System.currentTimeMillis();
        PrefsHelper.put("timecurrentTimeMillis", time);
        String requestJson = "";
        if ("1".equals(type)) {
            //个人借款人
            //证件照正反面
            String individualUrlF = PrefsHelper.get("individualUrlF", "");
            // Each stored value must contain a comma. Front part 0 becomes contrainerPath, front
            // part 1 becomes photo1, and back part 1 becomes photo2. With no comma, index 1
            // throws, and uploadPhoto's catch turns that into the "connection failed" toast.
            // Example: "c1,u1" gives contrainerPath "c1" and photo1 "u1".
            String individualUrlB = PrefsHelper.get("individualUrlB", "");
            String[] splitF = individualUrlF.split(",");
            String[] splitB = individualUrlB.split(",");

            faceAuthReq = new FaceAuthReq();
            faceAuthReq.setChannelNo("ch.oth.ec.ssd");
            faceAuthReq.setChannelSeqNo(time);
            faceAuthReq.setGlobalId(cardNo);
            faceAuthReq.setName(name);
            faceAuthReq.setPhoto1(splitF[1]);
            faceAuthReq.setPhoto2(splitB[1]);
            faceAuthReq.setPhotoBase64(photoBase64);
            faceAuthReq.setContrainerPath(splitF[0]);
            Gson gson = new Gson();
            // The bean is serialized by Gson and parsed back into a JSONObject below, because
            // SetJsonNewHeadReqMsg takes a JSONObject.
            requestJson = gson.toJson(faceAuthReq);

        } else if ("2".equals(type)) {
            //借款人经办人
            //经办人证件照正反面
            String agentUrlF = PrefsHelper.get("agentUrlF", "");
            // Types "2" and "4" read the same agentUrlF and agentUrlB keys and build the same
            // request.
            String agentUrlB = PrefsHelper.get("agentUrlB", "");
            String[] splitF = agentUrlF.split(",");
            String[] splitB = agentUrlB.split(",");

            faceAuthReq = new FaceAuthReq();
            faceAuthReq.setChannelNo("ch.oth.ec.ssd");
            faceAuthReq.setChannelSeqNo(time);
            faceAuthReq.setGlobalId(cardNo);
            faceAuthReq.setName(name);
            faceAuthReq.setPhoto1(splitF[1]);
            faceAuthReq.setPhoto2(splitB[1]);
            faceAuthReq.setPhotoBase64(photoBase64);
            faceAuthReq.setContrainerPath(splitF[0]);
            Gson gson = new Gson();
            requestJson = gson.toJson(faceAuthReq);

        } else if ("3".equals(type)) {
            //法人借款人
            //法人人证件照正反面
            String legalPersonUrlF = PrefsHelper.get("legalPersonUrlF", "");
            // Same field mapping as type "1", taken from the legal-person keys.
            String legalPersonUrlB = PrefsHelper.get("legalPersonUrlB", "");
            String[] splitF = legalPersonUrlF.split(",");
            String[] splitB = legalPersonUrlB.split(",");

            faceAuthReq = new FaceAuthReq();
            faceAuthReq.setChannelNo("ch.oth.ec.ssd");
            faceAuthReq.setChannelSeqNo(time);
            faceAuthReq.setGlobalId(cardNo);
            faceAuthReq.setName(name);
            faceAuthReq.setPhoto1(splitF[1]);
            faceAuthReq.setPhoto2(splitB[1]);
            faceAuthReq.setPhotoBase64(photoBase64);
            faceAuthReq.setContrainerPath(splitF[0]);
            Gson gson = new Gson();
            requestJson = gson.toJson(faceAuthReq);

        } else if ("4".equals(type)) {
            //法人借款人 ---》法人经办人
            //经办人证件照正反面
            String agentUrlF = PrefsHelper.get("agentUrlF", "");
            String agentUrlB = PrefsHelper.get("agentUrlB", "");
            String[] splitF = agentUrlF.split(",");
            String[] splitB = agentUrlB.split(",");

            faceAuthReq = new FaceAuthReq();
            faceAuthReq.setChannelNo("ch.oth.ec.ssd");
            faceAuthReq.setChannelSeqNo(time);
            faceAuthReq.setGlobalId(cardNo);
            faceAuthReq.setName(name);
            faceAuthReq.setPhoto1(splitF[1]);
            faceAuthReq.setPhoto2(splitB[1]);
            faceAuthReq.setPhotoBase64(photoBase64);
            faceAuthReq.setContrainerPath(splitF[0]);
            Gson gson = new Gson();
            requestJson = gson.toJson(faceAuthReq);

        }

        // If type matches none of 1 to 4, requestJson stays "", JSONObject("") throws JSONException, and
        // null is passed on as the request body.
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(requestJson);
        } catch (JSONException e) {
            e.printStackTrace();
            jsonObject = null;
        }
        OkMgrHelper.createRequestBody(JsonData.SetJsonNewHeadReqMsg(jsonObject, ServiceCodeEnum.FATH_AUTH, 1)).execute(new StringCallback() {
            @Override
            public void onResponse(String response, int i) {
                try {
                    String decrypt = ToolsHelper.decrypt(response);
                    Logs.i("my", "人脸识别成功:" + decrypt);
                    JSONObject jsonObject = new JSONObject(decrypt);
                    // getString also accepts a numeric 200 in the reply, since org.json converts
                    // it to text.
                    String statusCode = jsonObject.getString("statusCode");
                    if ("200".equals(statusCode)) {
                        //人脸接口校验成功
                        JSONObject body = jsonObject.getJSONObject("body");
                        // The progress dialog stays up here, because checkFace dismisses it when
                        // its own reply arrives.
                        String uuid = body.getString("uuid");
                        checkFace(uuid);
                    } else {
                        dismissProgress();
                        ToastHelper.showToast(jsonObject.getString("statusInfo"));
                    }


                } catch (Exception e) {
                    // Covers decryption or parse failures and a missing body or uuid; the
                    // exception text is shown to the user.
                    dismissProgress();
                    ToastHelper.showToast("人脸识别错误" + e.toString());
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                Logs.i("my", "人脸识别失败:" + e.toString());
                ToastHelper.showToast("人脸识别错误" + e.toString());
                dismissProgress();
            }
        });
    }

    @Override
    public void onFaceCaptured(final String faceFilePath) {
        // The dialog opened here is dismissed by every failure branch of the upload and auth
        // steps, or by the check reply.
        showProgress(false, false, "正在上传");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Type 2 selects the 400x600 fit. A bitmap that fails to load gives null, and that
                // null is still passed to uploadPhoto.
                base64Photo = compressToBase64(faceFilePath, 2);
                uploadPhoto(base64Photo);
            }
        }).start();
    }


    /**
     * Type 1 scales to exactly 150x150 without keeping the aspect ratio. Any other type fits
     * within 400x600 for portrait input and 600x400 when height <= width, with one factor for both
     * axes. For example, 1080x1920 scales by 0.3125 to 338x600. The output is JPEG at quality 40,
     * Base64 with NO_WRAP.
     * Returns null for an empty path or a bitmap that does not load, and filePath must not be
     * null.
     */
    public static String compressToBase64(String filePath, int type) {
        int width;
        int height;
        int imageWidth;
        int imageHeight;
        Matrix matrix;
        byte[] byte_arr;
        Bitmap bitmap;
        Bitmap bitmapImage;

        // filePath must be non-null here, because isEmpty is called on it directly.
        if (!filePath.isEmpty()) {
            bitmapImage = BitmapUtils.loadBitmap(filePath);
            if (bitmapImage != null) {
                matrix = new Matrix();
                width = bitmapImage.getWidth();
                height = bitmapImage.getHeight();
                float scaleWidth = 1;
                float scaleHeight = 1;
                if (type == 1) {
                    imageWidth = 150;
                    imageHeight = 150;
                    // Both branches compute the same factors, so orientation does not matter for
                    // type 1.
                    if (height <= width) {
                        scaleHeight = (float) (imageHeight) / height;
                        scaleWidth = (float) (imageWidth) / width;
                    } else {
                        scaleHeight = (float) (imageHeight) / height;
                        scaleWidth = (float) (imageWidth) / width;
                    }

                } else {
                    imageWidth = 400;
                    imageHeight = 600;
                    if (height <= width) {
                        scaleHeight = Math.min((float) (imageWidth) / height, (float) (imageHeight) / width);
                    } else {
                        scaleHeight = Math.min((float) (imageHeight) / height, (float) (imageWidth) / width);
                    }
                    scaleWidth = scaleHeight;

                }
                Logs.i("my", width + "++++++++++++" + height + "****" + bitmapImage.getByteCount());
                // 缩放图片动作
                matrix.postScale(scaleWidth, scaleHeight);
                // The filter flag applies bilinear filtering while the matrix scales; the source
                // bitmap is left as is.
                bitmap = Bitmap.createBitmap(bitmapImage, 0, 0,
                        bitmapImage.getWidth(), bitmapImage.getHeight(), matrix,
                        true);
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bos);
                byte_arr = bos.toByteArray();
                String image_str = Base64.encodeToString(byte_arr,
                        Base64.NO_WRAP);
                Logs.i("my", bitmap.getWidth() + "*****" + bitmap.getHeight() + "****" + bitmap.getByteCount());
                // Logs the size of the Base64 text in whole KiB using integer division; for
                // example, 30000 characters log as 29k.
                Logs.i("my", image_str.length() / 1024 + "k");

                return image_str;
            } else {
                return null;

            }

        } else {
            return null;
        }
    }

    /**
     * Sends the compressed photo as text with a ".png" suffix. On 200 the whole path is stored
     * under Face, and its second part becomes the photoBase64 for face auth. A non-200 reply shows
     * ret_msg; if that key is absent, getString throws and the catch shows the connection toast.
     */
    private void uploadPhoto(String photo) {
        OkMgrHelper.createRequestBody(JsonData.SetJsonNewHeadReqMsg(new HashMapParams()
                .add("text", photo)
                .add("suffix", ".png")
                .toJSONObject(), ServiceCodeEnum.UPLOADFILE, 1)).execute(new StringCallback() {
            @Override
            public void onResponse(String response, int i) {
                String decrypt = ToolsHelper.decrypt(response);
                try {
                    Logs.i("my", "上传照片成功" + decrypt);
                    JSONObject jsonObject = new JSONObject(decrypt);
                    String statusCode = jsonObject.getString("statusCode");
                    if ("200".equals(statusCode)) {
                        //接口校验成功
                        JSONObject body = jsonObject.getJSONObject("body");
                        PrefsHelper.put("Face", body.getString("path"));
                        String[] pathParts = body.getString("path").split(",");
                        // A path without a comma throws here and is handled by the catch below.
                        sendFaceRecognition(pathParts[1]);
                    } else {
                        dismissProgress();
                        ToastHelper.showToast(jsonObject.getString("ret_msg"));
                    }


                } catch (Exception e) {
                    dismissProgress();
                    ToastHelper.showToast("连接服务器失败，请重试");
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                dismissProgress();
                ToastHelper.showToast("连接服务器失败，请重试");
                Logs.i("my", "上传照片失败" + e.toString());

            }
        });
    }

    /**
     * Sends the same name and cardNo as the auth step plus the auth uuid, with the timestamp
     * stored by sendFaceRecognition (0 if none was stored) as channelSeqNo.
     */
    private void checkFace(String uuid) {
        OkMgrHelper.createRequestBody(JsonData.SetJsonNewHeadReqMsg(new HashMapParams()
                .add("name", name)
                .add("number", cardNo)
                .add("uuid", uuid)
                .add("channelSeqNo", PrefsHelper.get("timecurrentTimeMillis", 0L))
                .toJSONObject(), ServiceCodeEnum.FACECHECK, 1)).execute(new StringCallback() {
            @Override
            public void onResponse(String response, int i) {
                // Dismissed first, since this reply ends the chain whatever it contains.
                dismissProgress();
                try {
                    String decrypt = ToolsHelper.decrypt(response);
                    Logs.i("my", "请求人脸信息确认成功:" + decrypt);
                    JSONObject jsonObject = new JSONObject(decrypt);
                    String statusCode = jsonObject.getString("statusCode");
                    if ("200".equals(statusCode)) {
                        //接口校验成功
                        JSONObject head = jsonObject.getJSONObject("head");
                        String body = jsonObject.getString("body");
                        // Success only when statusCode is "200" and the body is exactly "0". The
                        // result then carries isOk, the shared timestamp and the head uuid, and
                        // the uuid is also stored under FaceResult.
                        if ("0".equals(body)) {
                            setResult(RESULT_OK, getIntent().putExtra("isOk", true).putExtra("timecurrentTimeMillis", PrefsHelper.get("timecurrentTimeMillis", 0L)).putExtra("uuid", head.getString("uuid")));
                            PrefsHelper.put("FaceResult", head.getString("uuid"));
                        } else {
                            ToastHelper.showToast("人脸信息验证失败");
                        }

                    }
                    // Reached after any parsed reply, so a failed or non-200 check also closes the
                    // page without setting a result here.
                    finish();

                } catch (JSONException e) {
                    e.printStackTrace();
                    finish();
                }

            }

            @Override
            public void onError(Call call, Exception e, int i) {
                Logs.i("my", "人脸信息确认失败:" + e.toString());
                ToastHelper.showToast("人脸信息确认失败" + e.toString());
                dismissProgress();
                finish();
            }
        });


    }

    @Override
    protected boolean shouldInterceptBack() {
        // Back always reports RESULT_CANCELED with isOk false and closes the page before returning
        // the base class decision.
        setResult(RESULT_CANCELED, getIntent().putExtra("isOk", false));
        SDKCheckFaceActivity.this.finish();
        return super.shouldInterceptBack();
    }

    /**
     * 开启页面
     *
     * @param type     1,借款人（个人）,2借款人经办人（个人）,3法人借款人,4法人借款人经办人
     */
    public static void start(Activity activity,
                             String type, String name, String cardNo,
                             StartForResultListener listener) {
        // With no activity, nothing is started and the listener is never called.
        if(activity == null) {
            return;
        }
        // The three values go under the keys that onParseArguments reads.
        BaseActivity.startPageForResult(
                activity,
                SDKCheckFaceActivity.class,
                new HashMapParams().add("type", type).add("name", name).add("cardNo", cardNo),
                listener
        );
    }
}
