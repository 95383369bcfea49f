/*
 * Handles messages handed over from WeChat. A request to open the app starts the app's own launch
 * intent. A shown message whose media object is a WXAppExtendObject has its extInfo shown as a
 * short toast; other messages are ignored.
 */
package com.torroria.android.ylgj.wxapi;

import android.app.Activity;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

public class WXEntryActivity extends Activity {

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        //微信点开我的APP
        if (msg != null)
            startActivity(this.getPackageManager().getLaunchIntentForPackage(this.getPackageName()));
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        if (msg != null && msg.mediaObject != null
                && (msg.mediaObject instanceof WXAppExtendObject)) {
            WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
            //接收微信的额外参数
            Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
        }
    }
}
