/*
 * Uploads local files to an OBS bucket on a background AsyncTask and reports their public URLs to
 * a listener. Each public upload method stores the paths, then startUpload maps the numeric type
 * to a folder prefix, records the listener, and creates a fresh result buffer and ObsClient before
 * launching a task. The task snapshots these statics, uploads every path, closes the client and
 * returns "200" or an error report. onPostExecute turns that text into onSuccess or onError.
 */
package com.torroria.common.utils;

import android.os.AsyncTask;

import com.blankj.utilcode.util.LogUtils;
import com.obs.services.ObsClient;
import com.obs.services.ObsConfiguration;
import com.obs.services.exception.ObsException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * @description: 上传图片至华为obs
 */
public class HwyObsUtil {

    /**
     * Folder segments that startUpload joins into object-key prefixes; every type sits under
     * mainDirName except type 5, which sits under partnerName.
     */
    private static final String mainDirName = "cargo-owner";
    private static final String partnerName = "partner";//合作用户的文件夹名称
    private static final String HEAD_PIC = "head-pic";
    private static final String BUSINESS_LICE = "business-lice";
    private static final String APP_BANNER = "app-banner";
    private static final String ADVISE_PIC = "advise-pic";
    private static final String CARGO_CODE = "cargo-code";
    private static final String ID_CARD = "id-card";
    private static final String TL_ACTIVE_DATA = "tl-data";

    /**
     * These statics are copied by each background task when it is created, so a task keeps the
     * values of the upload call that started it.
     */
    private static String mDirName;
    private static List<String> mFilePaths = new ArrayList<>();

    private static final String ak = "YOUR_OBS_ACCESS_KEY_ID";   // 将ak替换成开通了OBS服务的Access Key ID
    private static final String sk = "YOUR_OBS_SECRET_ACCESS_KEY"; // 将sk替换成开通了OBS服务的Secret Access Key
    private static final String endPoint = "https://obs.cn-north-1.myhuaweicloud.com"; // 将endPoint替换成开通了obs服务的区域
    private static final String bucketName = "mainline";  // 将bucketName替换成您的存储桶名称

    /**
     * Replaced by each startUpload call and closed by the task that captured it once its batch
     * ends.
     */
    private static ObsClient obsClient;
    private static final String imgUrl = "https://mainline.obs.cn-north-1.myhuaweicloud.com/";

    /**
     * Holds the task's result text; it starts empty, so a run with no exception leaves exactly
     * "200".
     */
    private static StringBuffer sb;
    private static UploadListener mListener;

    /**
     * onSuccess gets a single URL in filePath with filePaths null, or several URLs in filePaths
     * with filePath null; onError follows any failure.
     */
    public interface UploadListener {
        void onSuccess(String filePath, List<String> filePaths);

        void onError();
    }


    /**
     * 上传单个文件
     */
    public static void uploadFile(int type, String filePath, UploadListener uploadListener) {
        // The single-file upload replaces the list with a new one holding exactly one path.
        mFilePaths = new ArrayList<>();
        mFilePaths.add(filePath);
        startUpload(type, uploadListener, false);
    }

    /**
     * 是否采用原始文件名字上传单个文件
     *
     * @param type
     * @param filePath
     * @param uploadListener
     * @param keepOrginName
     */
    public static void uploadFile(int type, String filePath, UploadListener uploadListener, boolean keepOrginName) {
        // Same as the three-argument upload, except that keepOrginName true names the object after
        // the local file via getFileNameWithSuffix instead of a random name.
        mFilePaths = new ArrayList<>();
        mFilePaths.add(filePath);
        startUpload(type, uploadListener, keepOrginName);
    }

    /**
     * Builds the folder prefix from type; for example, type 1 gives "cargo-owner/head-pic/" and
     * type 5 gives "partner/cargo-code/". A type outside 1 to 8 matches no case and leaves
     * mDirName at its previous value.
     */
    private static void startUpload(int type, UploadListener uploadListener, boolean keepOrginName) {
        switch (type) {
            case 1:
                mDirName = mainDirName + "/" + HEAD_PIC + "/";
                break;
            case 2:
                mDirName = mainDirName + "/" + BUSINESS_LICE + "/";
                break;
            case 3:
                mDirName = mainDirName + "/" + APP_BANNER + "/";
                break;
            case 4:
                mDirName = mainDirName + "/" + ADVISE_PIC + "/";
                break;
            case 5:
                mDirName = partnerName + "/" + CARGO_CODE + "/";
                break;
            case 6:
                mDirName = mainDirName + "/" + ID_CARD + "/";
                break;
            case 7:
                mDirName = mainDirName + "/" + CARGO_CODE + "/";
                break;
            case 8:
                mDirName = mainDirName + "/" + TL_ACTIVE_DATA + "/";
                break;
        }
        // These statics must be set before the task is constructed on the last line, because its
        // field initializers read them then; sb is renewed so an earlier batch's result text
        // cannot mix into this one.
        mListener = uploadListener;
        sb = new StringBuffer();

        // 创建ObsConfiguration实例
        ObsConfiguration config = new ObsConfiguration();
        // 设置超时时间
        config.setSocketTimeout(30000);
        config.setConnectionTimeout(10000);
        // 设置服务地址 (-Dylgj.obs, a host name such as http://localhost:8080, sends the uploads there, bucket in the path)
        String standIn = System.getProperty("ylgj.obs");
        config.setEndPoint(standIn != null ? standIn : endPoint);
        config.setPathStyle(standIn != null);
        // 使用配置项和Access Key ID、Secret Access Key初始化ObsClient
        obsClient = new ObsClient(ak, sk, config);
        new ObjectOperationsTask(keepOrginName).execute();
    }

    /**
     * 上传多张图片
     *
     * @param filePaths
     * @param uploadListener
     */
    public static void upLoadImages(int type, List<String> filePaths, UploadListener uploadListener) {
        // Keeps a reference to the caller's list; the task takes its own copy when it is created.
        mFilePaths = filePaths;
        startUpload(type, uploadListener, false);
    }


    public static class ObjectOperationsTask extends AsyncTask<Void, Void, String> {
        private List<String> fileNames = new ArrayList<>();
        /**
         * A null mFilePaths yields null paths, which makes the loop throw NullPointerException;
         * the generic catch turns that into an error result.
         */
        private final List<String> paths = mFilePaths == null ? null : new ArrayList<>(mFilePaths);
        private final String dirName = mDirName;
        private final UploadListener listener = mListener;
        private final ObsClient client = obsClient;
        private final StringBuffer buffer = sb;
        private boolean keepOrginName;

        public ObjectOperationsTask() {
        }

        public ObjectOperationsTask(boolean keepOrginName) {
            this.keepOrginName = keepOrginName;
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                // 上传对象
                for (String url : paths) {
                    String fileName;
                    File file;
                    // Generated names ignore the file's real extension and always end in ".png";
                    // original-based names come from getFileNameWithSuffix.
                    if (!keepOrginName) {
                        fileName = getFileName();
                    } else {
                        fileName = getFileNameWithSuffix(url);
                    }
                    fileNames.add(fileName);
                    file = new File(url);
                    // Object key is the prefix plus the name, for example "cargo-owner/id-card/" +
                    // "a<millis><uuid>.png" for type 6.
                    client.putObject(bucketName, dirName + fileName, file);
                }
                // Reached only when every path uploaded without an exception; the loop stops at
                // the first failing file, so later paths are not sent.
                buffer.append(200);
                return buffer.toString();
            } catch (ObsException e) {
                // Error text begins with two newlines, so a failure result can never equal "200".
                buffer.append("\n\n");
                buffer.append("Response Code:" + e.getResponseCode()).append("\n\n")
                        .append("Error Message:" + e.getErrorMessage()).append("\n\n")
                        .append("Error Code:" + e.getErrorCode()).append("\n\n")
                        .append("Request ID:" + e.getErrorRequestId()).append("\n\n")
                        .append("Host ID:" + e.getErrorHostId());
                return buffer.toString();
            } catch (Exception e) {
                buffer.append("\n\n");
                buffer.append(e.getMessage());
                return buffer.toString();
            } finally {
                // 关闭ObsClient
                if (client != null) {
                    try {
                        client.close();
                    } catch (IOException e) {
                        // 关闭失败
                    }
                }
            }
        }

        @Override
        protected void onPostExecute(String result) {
            if ("200".equals(result)) {
                // Two or more names produce a URL list and exactly one produces a single URL; zero
                // names with a "200" result call neither callback.
                if (fileNames.size() > 1) {
                    List<String> list = new ArrayList<>();
                    for (String fl : fileNames) {
                        list.add(imgUrl + dirName + fl);

                    }
                    listener.onSuccess(null, list);
                } else if (fileNames.size() > 0) {
                    listener.onSuccess(imgUrl + dirName + fileNames.get(0), null);
                }
            } else {
                LogUtils.e("图片上传失败", result);
                listener.onError();
            }
        }


    }

    // 获取文件名称
    public static String getFileName() {
        // Uniqueness rests on the millisecond clock plus a random UUID; the "a" prefix and ".png"
        // suffix are fixed.
        return "a" + System.currentTimeMillis() + UUID.randomUUID().toString() + ".png";

    }

    /**
     * 获取本地存储文件名称
     *
     * @param url
     * @return
     */
    public static String getFileNameWithSuffix(String url) {
        // For an existing file, the current millis are prepended to its name, so "/x/photo.jpg" at
        // time 1234 gives "1234photo.jpg". A missing file yields the path unchanged, and null or
        // empty input yields "".
        if (url != null && !url.isEmpty()) {
            File file = new File(url);
            if (file.exists()) {
                return System.currentTimeMillis() + file.getName();
            }
            return url;
        } else {
            return "";
        }

    }
}
