/*
 * A bottom sheet that shares one bitmap to WeChat. setShareBitmap must be called before the user
 * picks a scene, or a toast asks them to wait. share builds a WeChat image message with a 150 by
 * 150 JPEG thumbnail and sends it to the chosen scene. It closes the sheet only after a send; both
 * toast paths leave it open. Cancel only dismisses.
 */
package com.torroria.ylgj.ui.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torroria.android.ylgj.R;
import com.torroria.common.utils.basepopup.BasePopupWindow;
import com.torroria.ylgj.Constants;

import java.io.ByteArrayOutputStream;

/**
 * Bottom sheet that shares the picture set with {@link #setShareBitmap} to a WeChat chat or to
 * Moments through the WeChat SDK.
 */
public class ShareWechatPop extends BasePopupWindow {

    /**
     * Null until setShareBitmap runs; share checks it before doing any work.
     */
    private Bitmap mShareBitmap;

    public ShareWechatPop(Context context) {
        super(context);
        setWidth(getScreenWidth());
        setPopupGravity(Gravity.BOTTOM);
        findViewById(R.id.tv_share_wechat_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SendMessageToWX.Req.WXSceneSession);
            }
        });
        findViewById(R.id.tv_share_wechat_moments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SendMessageToWX.Req.WXSceneTimeline);
            }
        });
        findViewById(R.id.tv_share_wechat_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setShareBitmap(Bitmap bitmap) {
        mShareBitmap = bitmap;
    }

    private void share(int scene) {
        // A missing image shows a toast and returns with the sheet still open, so the user can try
        // again.
        if (mShareBitmap == null) {
            Toast.makeText(getContext(), "图片还没有生成", Toast.LENGTH_SHORT).show();
            return;
        }
        // The API object is created and registered on each share, using the app id from Constants.
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), Constants.APP_ID, true);
        api.registerApp(Constants.APP_ID);
        // Without WeChat installed, a toast is shown and nothing is sent.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(getContext(), "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = new WXImageObject(mShareBitmap);
        // The thumbnail is scaled to a fixed 150 by 150, so a non-square image is stretched. It is
        // compressed as JPEG at quality 80 into thumbData, while the full bitmap goes into the
        // image object.
        Bitmap thumb = Bitmap.createScaledBitmap(mShareBitmap, 150, 150, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
        message.thumbData = out.toByteArray();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is "img" plus the current time in milliseconds, so each request gets a
        // different tag.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
        // The sheet is dismissed only once the request has been handed to the SDK.
        dismiss();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_share_wechat);
    }
}
