package cn.torroria.pay.wxpay;

import cn.torroria.constants.pay.PayModel;

/**
 * The signed WeChat app-pay parameters of one payment, plus the PayModel being paid (it comes back
 * in the pay-result broadcast).
 */
public class TorroRiaWXPayReq {
    public PayModel payModel;
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue = "Sign=WXPay";
    public String nonceStr;
    public String timeStamp;
    public String sign;
    /** Passed back by WeChat unchanged. */
    public String extData;
}
