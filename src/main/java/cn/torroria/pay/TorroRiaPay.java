package cn.torroria.pay;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayResultModel;
import cn.torroria.constants.pay.PayWay;
import cn.torroria.pay.alipay.AliPayResultCallBack;
import cn.torroria.pay.receiver.TorroRiaAbsPayResultReceiver;
import cn.torroria.pay.wxpay.TorroRiaWXPayReq;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/**
 * Starts WeChat and Alipay app payments and reports every outcome as a {@link PayResultModel}:
 * broadcast to the app's {@link TorroRiaAbsPayResultReceiver} (action
 * {@link TorroRiaAbsPayResultReceiver#ACTION_PAY_RESULT}) and, for Alipay, to the caller's
 * {@link AliPayResultCallBack}.
 * <p>
 * WeChat answers in the app's WXPayEntryActivity, which hands the answer to
 * {@link #onWxPayResp(Context, int, String)}. A payment counts as paid only when the channel says
 * so (WeChat errCode 0, Alipay resultStatus "9000"); when a channel cannot be reached the result is
 * a failure.
 */
public final class TorroRiaPay {
    private static final String TAG = "TorroRiaPay";
    /** Alipay: paid. */
    public static final String ALI_PAY_SUCCESS = "9000";

    private static Context sAppContext;
    /** The WeChat payment waiting for WeChat's answer. */
    private static PayModel sPendingWxPayModel;

    private TorroRiaPay() {
    }

    /**
     * Gives the library the application context (otherwise the running Application is used).
     */
    public static void init(Context context) {
        sAppContext = context.getApplicationContext();
    }

    private static Context appContext() {
        if (sAppContext == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app instanceof Application) sAppContext = (Application) app;
            } catch (Throwable e) {
                Log.w(TAG, "no application context", e);
            }
        }
        return sAppContext;
    }

    // ------------------------------------------------------------------ WeChat

    /**
     * Opens WeChat to pay. When WeChat cannot be opened (not installed, bad request) a failed
     * result is reported at once.
     */
    public static void payWx(TorroRiaWXPayReq req) {
        Context context = appContext();
        if (req == null || context == null) {
            Log.w(TAG, "payWx: no request or no context");
            return;
        }
        sPendingWxPayModel = req.payModel;
        boolean sent = false;
        String reason = "未安装微信或微信版本过低";
        try {
            IWXAPI api = WXAPIFactory.createWXAPI(context, req.appId, true);
            api.registerApp(req.appId);
            if (api.isWXAppInstalled()) {
                PayReq payReq = new PayReq();
                payReq.appId = req.appId;
                payReq.partnerId = req.partnerId;
                payReq.prepayId = req.prepayId;
                payReq.packageValue = req.packageValue;
                payReq.nonceStr = req.nonceStr;
                payReq.timeStamp = req.timeStamp;
                payReq.sign = req.sign;
                payReq.extData = req.extData;
                sent = api.sendReq(payReq);
                if (!sent) reason = "微信支付请求发送失败";
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "payWx failed", e);
            reason = "微信支付调用失败";
        }
        if (!sent) {
            sPendingWxPayModel = null;
            sendPayResult(context, new PayResultModel(req.payModel, PayWay.WECHAT_PAY, false, "-1", reason));
        }
    }

    /**
     * WeChat's answer to the last {@link #payWx} (from WXPayEntryActivity.onResp): errCode 0 paid,
     * -1 error, -2 cancelled.
     */
    public static void onWxPayResp(Context context, int errCode, String errStr) {
        PayModel payModel = sPendingWxPayModel;
        sPendingWxPayModel = null;
        String reason = errCode == 0 ? null : errStr;
        sendPayResult(context, new PayResultModel(payModel, PayWay.WECHAT_PAY, errCode == 0, String.valueOf(errCode), reason));
    }

    // ------------------------------------------------------------------ Alipay

    public static void payAliPay(Activity activity, String orderInfo, AliPayResultCallBack callBack) {
        payAliPay(activity, orderInfo, null, callBack);
    }

    /**
     * Pays the signed Alipay order string with the Alipay SDK (off the main thread); the result
     * goes to the callback on the main thread and to the pay-result broadcast.
     */
    public static void payAliPay(final Activity activity, final String orderInfo, final PayModel payModel,
                                 final AliPayResultCallBack callBack) {
        if (activity == null) return;
        if (sAppContext == null) sAppContext = activity.getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = callAliPaySdk(activity, orderInfo);
                String status = result == null ? null : result.get("resultStatus");
                final boolean success = ALI_PAY_SUCCESS.equals(status);
                String memo = result == null ? null : result.get("memo");
                final String info = success ? (result.get("result")) : (TextUtils.isEmpty(memo) ? "支付宝支付未完成" : memo);
                final PayResultModel model = new PayResultModel(payModel, PayWay.ALI_PAY, success,
                        status == null ? "4000" : status, success ? null : memo);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) callBack.payResult(success, info);
                        sendPayResult(activity, model);
                    }
                });
            }
        }, "torroria-alipay").start();
    }

    /**
     * Calls com.alipay.sdk.app.PayTask(activity).payV2(orderInfo, true) when the Alipay SDK is in
     * the app; null when it is not or the call fails.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, String> callAliPaySdk(Activity activity, String orderInfo) {
        try {
            Class<?> payTask = Class.forName("com.alipay.sdk.app.PayTask");
            Constructor<?> ctor = payTask.getConstructor(Activity.class);
            Method payV2 = payTask.getMethod("payV2", String.class, boolean.class);
            return (Map<String, String>) payV2.invoke(ctor.newInstance(activity), orderInfo, true);
        } catch (Throwable e) {
            Log.w(TAG, "Alipay SDK not available", e);
            return null;
        }
    }

    // ------------------------------------------------------------------ result

    /**
     * Broadcasts a pay result to the app's pay-result receivers (addressed explicitly, so they
     * also get it when implicit broadcasts are not delivered).
     */
    public static void sendPayResult(Context context, PayResultModel model) {
        if (context == null) context = appContext();
        if (context == null || model == null) return;
        Intent intent = new Intent(TorroRiaAbsPayResultReceiver.ACTION_PAY_RESULT);
        intent.setPackage(context.getPackageName());
        intent.putExtra(TorroRiaAbsPayResultReceiver.KEY_PAY_RESULT, model);
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        if (receivers == null || receivers.isEmpty()) {
            context.sendBroadcast(intent);
            return;
        }
        for (ResolveInfo info : receivers) {
            Intent explicit = new Intent(intent);
            explicit.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
            context.sendBroadcast(explicit);
        }
    }
}
