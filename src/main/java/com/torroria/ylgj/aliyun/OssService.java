/*
 * Uploads local image files to a bucket through the given OSS client and publishes the resulting
 * public URL through Apollo events and the PicSelectStub callback. All three upload methods apply
 * the same guards first: a non-empty object key and an existing local file. After that they
 * differ. asyncPutImage also POSTs the JSON payload, with the URL added, to postUrl through
 * jsonRequest. bacasyncPutImage only stores the URL in the JSON. asyncOssUrl emits events named by
 * its flag. The URL lives in a static field, so every instance sees the latest upload's result.
 */
package com.torroria.ylgj.aliyun;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.android.volley.Request;
import com.lorsalix.apollo.core.Apollo;
import com.torroria.ylgj.android.BaseActivity;
import com.torroria.ylgj.android.util.SharedPreferencesUtils;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.js.LoadJSON;
import com.torroria.ylgj.sundry.CharacterCheck;
import com.torroria.ylgj.utils.AppContext;
import com.torroria.ylgj.utils.ToastUtil;
import com.torroria.ylgj.widget.picselect.PicSelectStub;

import java.io.File;

import org.json.JSONObject;

public class OssService extends BaseActivity {
    /**
     * Static, so it is shared by all instances and overwritten by whichever upload finishes last.
     * It is cleared to null when bacasyncPutImage or asyncPutImage fails.
     */
    private static String imgUrl;
    public Integer counter = 0;
    private OSS oss;
    private String bucket;
    /**
     * Kept between calls and read only when the upload callback runs. A call made before an
     * earlier upload completes can therefore change what that earlier callback writes into or
     * posts.
     */
    private LoadJSON json = null;
    /**
     * Replaced only when the caller passes a value that CharacterCheck.isNull does not flag, so a
     * later call can reuse the previous target.
     */
    private String postUrl = null;

    public OssService(OSS client, String testBucket) {
        this.oss = client;
        this.bucket = testBucket;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setBucketName(String bn) {
        this.bucket = bn;
    }

    public void initOss(OSS oss) {
        this.oss = oss;

    }

    public Integer getCounter() {
        return counter;
    }

    public void setCounter(Integer counter) {
        this.counter = counter;
    }


    /**
     * Same upload flow as asyncPutImage, but on success it only stores the URL in the JSON and
     * fires the picker callback; no HTTP request is sent.
     */
    public void bacasyncPutImage(String objectKey, String localFile, LoadJSON json, final String postUrl, String flag) {
        // Only the empty string is rejected here, because "".equals(null) is false and a null key
        // passes this check.
        if ("".equals(objectKey)) {
            Log.w("AsyncPutImage", "ObjectNull");
            return;
        }

        // Both guards return before image_start_upload is emitted, so a rejected call produces
        // neither a start nor a complete event.
        if (!(new File(localFile).exists())) {
            Log.w("AsyncPutImage", "FileNotExist");
            Log.w("LocalFile", localFile);
            return;
        }
        if (json != null) {
            this.json = json;
        }
        if (!CharacterCheck.isNull(postUrl)) {
            this.postUrl = postUrl;
        }
        // 构造上传请求
        Apollo.emit("image_start_upload");
        // The start event has already fired. Every callback path below emits
        // image_upload_complete, so listeners always get a matching end.
        PutObjectRequest put = new PutObjectRequest(bucket, objectKey, localFile);

        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The public URL is a fixed http host prefix followed by the object key, so key
                // "a/b.jpg" yields that prefix plus "a/b.jpg".
                OssService.imgUrl = "http://" + "uploads" + ".oss-storage.example/" + request.getObjectKey();

                OssService.this.json.put("imgUrl",imgUrl);


                PicSelectStub.stub().triggerCallback(imgUrl);
                Apollo.emit("image_upload_complete");

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                Apollo.emit("image_upload_complete");
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                // Clearing the static URL makes getImgUrl return null after a failed upload,
                // instead of a previous upload's address.
                imgUrl = null;
            }

        });

    }
    /**
     * Runs in two stages: the OSS upload, then, on success, a POST of the JSON (now holding
     * imgUrl) to postUrl. The complete event fires only after the POST answers.
     */
    public void asyncPutImage(String objectKey, String localFile, LoadJSON json, final String postUrl) {
        if ("".equals(objectKey)) {
            Log.w("AsyncPutImage", "ObjectNull");
            return;
        }

        if (!(new File(localFile).exists())) {
            Log.w("AsyncPutImage", "FileNotExist");
            Log.w("LocalFile", localFile);
            return;
        }
        if (json != null) {
            this.json = json;
        }
        if (!CharacterCheck.isNull(postUrl)) {
            this.postUrl = postUrl;
        }
        // 构造上传请求
        Apollo.emit("image_start_upload");
        PutObjectRequest put = new PutObjectRequest(bucket, objectKey, localFile);

        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                OssService.imgUrl = "http://" + "uploads" + ".oss-storage.example/" + request.getObjectKey();

                OssService.this.json.put("imgUrl",imgUrl);


                // jsonRequest comes from BaseActivity; "uploadPic" is passed as the request's tag.
                jsonRequest(Request.Method.POST, OssService.this.postUrl, OssService.this.json.getJSON(), "uploadPic", new RequestCallback() {
                    @Override
                    public void onRequestSuccess(Object response) {
                        JSON js = new JSON((JSONObject) response);
                        Log.e("TAG",js.toString() + "--------" + imgUrl );
                        Log.e("TAG","post-----url----" + OssService.this.postUrl);
                        // The picker callback fires before the server state is checked, so the
                        // picture is shown even when the server reports an error.
                        PicSelectStub.stub().triggerCallback(imgUrl);
                        // Any state other than "0" is only logged; nothing is retried or rolled
                        // back.
                        if (!js.getString("state").equals("0")) {
                            Log.e("update", "update error");
                        }
                        Apollo.emit("image_upload_complete");

                    }

                    @Override
                    public void onRequestFailed(int errno, String msg) {
                        Log.e("update", msg);
                        Apollo.emit("image_upload_complete");
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                Apollo.emit("image_upload_complete");
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                imgUrl = null;
            }

        });

    }

    /**
     * Needs no JSON or post target. The flag becomes the name of an extra event carrying the URL,
     * and no image_start_upload event is emitted.
     */
    public void asyncOssUrl(String objectKey, String localFile, final String flag) {
        if ("".equals(objectKey)) {
            Log.w("AsyncPutImage", "ObjectNull");
            return;
        }

        if (!(new File(localFile).exists())) {
            Log.w("AsyncPutImage", "FileNotExist");
            Log.w("LocalFile", localFile);
            return;
        }

        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(bucket, objectKey, localFile);

        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // With a null request nothing is emitted, not even image_upload_complete.
                if (request != null) {
                    OssService.imgUrl = "http://" + "uploads" + ".oss-storage.example/" + request.getObjectKey();
                    Log.e("tag", imgUrl);
                    PicSelectStub.stub().triggerCallback(imgUrl);

                    //发消息

                    Apollo.emit("UPLOAD_IMG_PIC_RESULT", imgUrl);
                    // For example, flag "UPLOAD_SHARE_IMAGE" yields UPLOAD_IMG_PIC_RESULT,
                    // UPLOAD_SHARE_IMAGE, image_upload_complete and UPLOAD_IMG_SHARE_RESULT, each
                    // with the URL except the complete event.
                    Apollo.emit(flag, imgUrl);
                    Apollo.emit("image_upload_complete");
                    Log.e("xxxxxxxxxxx","上传图片flag-----------" + flag);
                    if ("UPLOAD_SHARE_IMAGE".equals(flag)) {
                        Apollo.emit("UPLOAD_IMG_SHARE_RESULT", imgUrl);
                        Log.e("xxxxxxxxxxx","上传图片flag-----------" + flag);
                    }
                    // The URL is saved as the share URL whatever the flag is. This service is built
                    // with new and never started, so it has no base context: the app's is used.
                    SharedPreferencesUtils.saveShareUrl(AppContext.get(), imgUrl);
                }
            }

            // Unlike the other two methods, failure here leaves imgUrl at its previous value.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                ToastUtil.show("上传失败");
                Apollo.emit("image_upload_complete");
            }

        });

    }

    @Override
    protected String getPageName() {
        return "上传图片";
    }


}
