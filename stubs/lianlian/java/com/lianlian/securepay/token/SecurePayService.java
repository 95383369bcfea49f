// Stand-in for the LianLian SecurePay SDK (com.lianlian.securepay.token.SecurePayService): no payment channel
// exists here, so every payment ends unpaid: the listener hears a failure code, never a success.
package com.lianlian.securepay.token;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lianlian.base.OnResultListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class SecurePayService {
    public static final String RET_CODE_UNAVAILABLE = "LE9999";

    private SecurePayService() {
    }

    public static void securePay(Context context, String gatewayUrl, int requestCode, final OnResultListener listener, boolean autoSendSms) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject result = new JSONObject();
                try {
                    result.put("ret_code", RET_CODE_UNAVAILABLE);
                    result.put("ret_msg", "连连支付不可用，未支付");
                } catch (JSONException ignored) {
                    // keys are fixed
                }
                listener.onResult(result);
            }
        });
    }
}
