// Stand-in for Alipay ZIM face verification (com.alipay.face.api.ZIMFacade): no camera check happens here; the
// device meta info is a small JSON, and every verification answers code 2006 (failed), never 1000 (passed).
package com.alipay.face.api;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public class ZIMFacade {
    public static final int CODE_UNAVAILABLE = 2006;

    ZIMFacade() {
    }

    public static void install(Context context) {
    }

    public static String getMetaInfos(Context context) {
        return "{\"apdidToken\":\"\",\"appName\":\"" + context.getPackageName() + "\",\"bioMetaInfo\":\"stand-in\","
                + "\"deviceType\":\"android\",\"osVersion\":\"" + Build.VERSION.RELEASE + "\",\"zimVer\":\"stand-in\"}";
    }

    public void verify(String certifyId, boolean useMsgBox, final ZIMCallback callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ZIMResponse r = new ZIMResponse();
                r.code = CODE_UNAVAILABLE;
                r.reason = "人脸认证服务不可用";
                r.msg = r.reason;
                callback.response(r);
            }
        });
    }
}
