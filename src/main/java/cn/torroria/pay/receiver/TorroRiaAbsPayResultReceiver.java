package cn.torroria.pay.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.torroria.constants.pay.PayResultModel;

/**
 * Receives the pay-result broadcast that {@link cn.torroria.pay.TorroRiaPay} sends when a WeChat or
 * Alipay payment (or a bank-card payment reported through it) has finished, and hands the
 * {@link PayResultModel} to {@link #doPayResult}. The app declares its subclass in the manifest
 * with an intent filter on {@link #ACTION_PAY_RESULT}.
 */
public abstract class TorroRiaAbsPayResultReceiver extends BroadcastReceiver {
    public static final String ACTION_PAY_RESULT = "cn.torroria.pay.action.PAY_RESULT";
    public static final String KEY_PAY_RESULT = "KEY_PAY_RESULT";

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_PAY_RESULT.equals(intent.getAction())) return;
        intent.setExtrasClassLoader(PayResultModel.class.getClassLoader());
        PayResultModel model = intent.getParcelableExtra(KEY_PAY_RESULT);
        doPayResult(context, model);
    }

    protected abstract void doPayResult(Context context, PayResultModel payResultModel);
}
