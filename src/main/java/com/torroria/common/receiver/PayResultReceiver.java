/*
 * Handles a finished payment result. For every pay way except bank card it posts a PayResultEvent
 * first. It then either sends certain failed bank-card payments to the pay center page, or fills
 * in a readable failure reason from the WeChat or Alipay result code when none was given. The
 * three parse methods are reached only from doPayResult, after the model and its pay way pass the
 * null checks.
 */
package com.torroria.common.receiver;

import android.content.Context;
import android.util.Log;

import cn.torroria.constants.pay.PayResultModel;
import cn.torroria.constants.pay.PayWay;
import cn.torroria.pay.receiver.TorroRiaAbsPayResultReceiver;
import cn.torroria.route.path.pay.PayCenterMainRoute;
import cn.torroria.route.path.pay.event.PayResultEvent;

import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.EventBusUtil;
import com.pelvotia.base.util.StringUtil;

public class PayResultReceiver extends TorroRiaAbsPayResultReceiver {

    @Override
    protected void doPayResult(Context context, PayResultModel payResultModel) {
        // A null model or null pay way skips all handling and only logs. A pay way other than the
        // three in the switch gets the event but nothing more.
        if (payResultModel != null && (payResultModel.getPayWay() != null)) {
            // 如果不是银行卡支付, 需要发送支付结果事件
            if (payResultModel.getPayWay() != PayWay.BANK_CARD_PAY) {
                // Bank-card results never post this event, so the only outcome for them is the
                // possible redirect below.
                EventBusUtil.post(new PayResultEvent(
                        payResultModel.isPaySuccess(),
                        payResultModel.getPayWay(),
                        payResultModel.getPayFailedReason(),
                        payResultModel));
            }
            switch (payResultModel.getPayWay()) {
                case BANK_CARD_PAY:
                    // A redirected bank-card failure returns here, so the log line below is
                    // skipped as well.
                    if (parseErrorOfBankCardPay(context, payResultModel)) {
                        return;
                    }
                    break;
                case WECHAT_PAY:
                    parseErrorOfWeChatPay(payResultModel);
                    break;
                case ALI_PAY:
                    parseErrorOfAliPay(payResultModel);
                    break;
            }
        }
        // Reached for every result except a redirected bank-card failure, including a null model.
        Log.d("pay", "发出去的 payResultModel = " + payResultModel);
    }

    /**
     * @return 是否拦截默认消息
     */
    private boolean parseErrorOfBankCardPay(Context context, PayResultModel payResultModel) {
        // Only a failed payment that already carries a failure reason qualifies. A success or an
        // empty reason returns false without navigating.
        if (!payResultModel.isPaySuccess()
                && !StringUtil.isEmpty(payResultModel.getPayFailedReason())) {
            // A non-empty result code decides alone, and the reason text is checked only when the
            // code is empty. For example, code "2000" with a reason containing 余额不足 still returns
            // false.
            if (!StringUtil.isEmpty(payResultModel.getPayResultCode())) {
                String bankCode = payResultModel.getPayResultCode();
                boolean intercept = false;
                // Only these five codes redirect. For example, a failed payment with code "1101"
                // sets intercept, opens PayCenterMainRoute with the bottom animation and returns
                // true.
                switch (bankCode) {
                    case "1016":
                    case "1019":
                    case "1101":
                    case "1107":
                    case "6001":
                        intercept = true;
                        break;
                }
                if (intercept) {
                    SRouter.navBottomAni(context, new PayCenterMainRoute(payResultModel));
                    return true;
                }
            } else {
                // With no code, a reason containing any of these three phrases (amount over limit,
                // insufficient balance, payment limit) triggers the same redirect.
                if (payResultModel.getPayFailedReason().contains("金额超限")
                        || payResultModel.getPayFailedReason().contains("余额不足")
                        || payResultModel.getPayFailedReason().contains("支付限额")) {
                    SRouter.navBottomAni(context, new PayCenterMainRoute(payResultModel));
                    return true;
                }
            }
        }

        return false;
    }

    private void parseErrorOfWeChatPay(PayResultModel payResultModel) {
        // A reason is filled in only for a failed payment that has none, so a supplied reason is
        // never overwritten. Codes other than "-1" and "-2" leave it empty.
        if (!payResultModel.isPaySuccess() && StringUtil.isEmpty(payResultModel.getPayFailedReason())) {
            String weChatPayResultCode = payResultModel.getPayResultCode();

            switch (weChatPayResultCode) {
                case "-1":
                    payResultModel.setPayFailedReason("签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等");
                    break;
                case "-2":
                    payResultModel.setPayFailedReason("您取消了支付");
                    break;
            }
        }
    }

    private void parseErrorOfAliPay(PayResultModel payResultModel) {
        // The same rule as for WeChat applies: a reason is written only for a failed payment whose
        // reason is empty, and an unlisted code leaves it empty.
        if (!payResultModel.isPaySuccess() && StringUtil.isEmpty(payResultModel.getPayFailedReason())) {
            String aliPayResultCode = payResultModel.getPayResultCode();

            switch (aliPayResultCode) {
                case "8000":
                    payResultModel.setPayFailedReason("正在处理中，，如有疑问，请联系客服400 000 0000");
                    break;
                case "4000":
                    payResultModel.setPayFailedReason("支付失败，，如有疑问，请联系客服400 000 0000");
                    break;
                case "5000":
                    payResultModel.setPayFailedReason("重复请求");
                    break;
                case "6001":
                    payResultModel.setPayFailedReason("您取消了支付");
                    break;
                // Codes "6002" and "6004" map to the same network-error message.
                case "6002":
                    payResultModel.setPayFailedReason("网络连接出错");
                    break;
                case "6004":
                    payResultModel.setPayFailedReason("网络连接出错");
                    break;
                case "其它":
                    payResultModel.setPayFailedReason("其它错误，如有疑问，请联系客服400 000 0000");
                    break;
            }
        }
    }
}
