/*
 * Uploads one image file plus text form fields as a multipart HTTP POST on a new background
 * thread, and reports the outcome through an OnProcessListener callback. execute builds the body
 * from the file and the ContentValues and sends it with a fresh HTTP client. It then passes the
 * listener either the response JSON, with an added upload time, or an error status. The two
 * private helpers derive the image part's content subtype and file name from the path.
 */
package com.torroria.ylgj.img;

import android.content.ContentValues;

import com.torroria.ylgj.js.JSON;

import java.io.FileInputStream;
import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.InputStreamBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * 一个通过Post向服务器提交图片以及其他方面信息的Class
 */
public class PicUpload {
/**
 * Returns at once; the listener is called from the worker thread, not the caller's, so any UI work
 * in the listener must be posted back to the main thread.
 */
public static void execute(final String uploadUrl, final ContentValues param, final String imagePath, final OnProcessListener onProcessListener) {
        // 在后台线程中执行上传
        new Thread() {
        @Override
        public void run() {
        HttpPost httpPost = new HttpPost(uploadUrl);
        MultipartEntity multipartEntity = new MultipartEntity();

        try {
        // The image goes in a part named "pic"; a missing or unreadable file stops the upload
        // here, before any request is sent.
        multipartEntity.addPart("pic", new InputStreamBody(new FileInputStream(imagePath), "image/" + getPicType(imagePath), getFileName(imagePath)));
        } catch (IOException e) {
        e.printStackTrace();
        onProcessListener.msg(OnProcessListener.INIT_INTERNAL_ERROR, "在我想要得到这个图片文件的时候，，，出错了 ^_^ ......");
        return;
        }

        // Each ContentValues entry becomes a text part under its own key; the first entry that
        // fails aborts the whole upload.
        for (String key : param.keySet()) {
        String value = param.getAsString(key);
        try {
        StringBody stringBody = new StringBody(value);
        multipartEntity.addPart(key, stringBody);
        } catch (IOException e) {
        onProcessListener.msg(OnProcessListener.INIT_INTERNAL_ERROR, "哎呀，好像有个参数错误！");
        return;
        }
        }
        httpPost.setEntity(multipartEntity);
        HttpClient httpClient = new DefaultHttpClient();
        try {
        long startTime = System.currentTimeMillis();
        HttpResponse response = httpClient.execute(httpPost);
        // Whole seconds by integer division, so 1999 ms gives 1.
        long time = (System.currentTimeMillis() - startTime) / 1000;
        if (response.getStatusLine().getStatusCode() == 200) {
        String result = EntityUtils.toString(response.getEntity());
        JSON json = new JSON(result);
        json.put("time", "" + time);
        onProcessListener.msg(OnProcessListener.UPLOAD_SUCCESS, json.toString());
        } else {
        // On a non-200 reply, the message is just the elapsed seconds as text.
        onProcessListener.msg(OnProcessListener.UPLOAD_FAILED, time + "");
        }
        } catch (ClientProtocolException e) {
        e.printStackTrace();
        onProcessListener.msg(OnProcessListener.INIT_INTERNAL_ERROR, "@_@ 嘿嘿，我们深表歉意！");
        } catch (IOException e) {
        e.printStackTrace();
        onProcessListener.msg(OnProcessListener.INIT_INTERNAL_ERROR, "您的手机现在太“忙”了，请稍后再试试吧！");
        } catch (Throwable e) {
        e.printStackTrace();
        onProcessListener.msg(OnProcessListener.INIT_INTERNAL_ERROR, "@_@ 嘿嘿，我们深表歉意！");
        } finally {
        // Runs on every outcome of the request and releases the connections of this per-call
        // client.
        httpClient.getConnectionManager().shutdown();
        }
        }
        }.start();
        }

/**
 * 获取图片的扩展名
 *
 * @param path 文件所在的路径
 * @return 扩展名
 */
private static String getPicType(String path) {
        // Matching is case-sensitive, so "photo.JPG" matches nothing and null is returned.
        if (path.endsWith(".jpg") || path.endsWith(".jpeg"))
        return "jpeg";
        else if (path.endsWith(".png"))
        return "png";
        else if (path.endsWith(".bmp"))
        return "bmp";
        else if (path.endsWith(".gif"))
        return "gif";
        return null;
        }

        /**
         * 获取文件名字
         *
         * @param path 文件所在的路径
         * @return 文件名字
         */
private static String getFileName(String path) {
        int index = path.lastIndexOf('/');
        if (index == -1)
        return path;
        // substring keeps the slash itself, so "/sdcard/a.jpg" yields "/a.jpg".
        return path.substring(index);
        }

/**
 * 图片上传后的状态回调
 */
public interface OnProcessListener {
    public final int INIT_URL_ERROR = 0;
    public final int INIT_INTERNAL_ERROR = 1;
    public final int INIT_CONNECT_TIMEOUT_ERROR = -1;
    public final int FILE_NOT_EXIST = 2;
    public final int UPLOAD_SUCCESS = 4;
    public final int UPLOAD_FAILED = 5;

    /**
     * status is one of the constants above. For UPLOAD_SUCCESS, msg is the response JSON with a
     * "time" field; otherwise it is display text or the elapsed seconds.
     */
    public void msg(int status, String msg);
}

}
