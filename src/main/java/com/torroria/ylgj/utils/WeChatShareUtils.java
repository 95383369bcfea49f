package com.torroria.ylgj.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Sharing a web page to WeChat (a chat or the friends circle) through the WeChat OpenSDK.
 */
public class WeChatShareUtils {

    /** The app's WeChat id (placeholder, as elsewhere in the app). */
    public static final String APP_ID = "WECHAT_APP_ID_PLACEHOLDER";
    private static final int THUMB_SIZE = 120;

    private static WeChatShareUtils sInstance;
    private final IWXAPI mWxApi;

    private WeChatShareUtils(Context context) {
        mWxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
        mWxApi.registerApp(APP_ID);
    }

    public static synchronized WeChatShareUtils getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new WeChatShareUtils(context);
        }
        return sInstance;
    }

    public IWXAPI getWxApi() {
        return mWxApi;
    }

    /**
     * True when WeChat is installed.
     */
    public boolean isSupportWX() {
        return mWxApi.isWXAppInstalled();
    }

    /**
     * Shares url with a title, a thumbnail and a description. scene 1 = friends circle, else a
     * chat. Returns whether the request went to WeChat.
     */
    public boolean shareUrl(String url, String title, Bitmap bitmap, String description, int scene) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(page);
        msg.title = title;
        msg.description = description;
        if (bitmap != null) {
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
            msg.thumbData = bmpToByteArray(thumb, thumb != bitmap);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return mWxApi.sendReq(req);
    }

    /**
     * The bitmap as PNG bytes; recycles it when needRecycle.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception ignore) {
        }
        return result;
    }
}
