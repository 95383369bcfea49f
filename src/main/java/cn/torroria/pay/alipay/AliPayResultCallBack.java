package cn.torroria.pay.alipay;

/**
 * The outcome of an Alipay payment, on the main thread: success, and the SDK's result text
 * (its "result" on success, its "memo" otherwise).
 */
public interface AliPayResultCallBack {
    void payResult(boolean isSuccess, String payInfo);
}
