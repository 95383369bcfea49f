/*
 * Wraps the ZIMFacade face-verification SDK. getMetaInfos installs the SDK on the given context
 * and returns its meta info string. faceVertify runs verification for a certify ID and reports the
 * outcome through OnFaceAuthCallback.
 */
package com.aliyun.fbz;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.face.api.ZIMCallback;
import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.alipay.face.api.ZIMResponse;

public class AliFaceUtils {

    public static String getMetaInfos(Context mContext){
        ZIMFacade.install(mContext);
        return ZIMFacade.getMetaInfos(mContext);
    }

    public static void faceVertify(Context mContext, String certifyId, final OnFaceAuthCallback callback){
        // A null or empty certify ID only shows a toast, and the callback is never called in that
        // case.
        if (TextUtils.isEmpty(certifyId)){
            Toast.makeText(mContext, "CertifyID无效", Toast.LENGTH_SHORT).show();
        }else{
            ZIMFacadeBuilder.create(mContext).verify(certifyId, true, new ZIMCallback() {
                @Override
                public boolean response(ZIMResponse response) {
                    // Only code 1000 counts as success; any other code passes the SDK's reason and
                    // code to onFail.
                    if (response!=null&&1000 == response.code){
                        callback.onSuccess();
                    }else if (response == null){
                        // no response from the SDK: report a failure without details
                        callback.onFail(null, -1);
                    }else{
                        callback.onFail(response.reason,response.code);
                    }
                    return true;
                }
            });
        }
    }
}
