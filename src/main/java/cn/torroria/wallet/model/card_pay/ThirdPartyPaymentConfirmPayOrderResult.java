package cn.torroria.wallet.model.card_pay;

/**
 * The wallet module's name for {@link com.torroria.ylgj.model.ThirdPartyPaymentConfirmPayOrderResult}: same fields, same JSON keys.
 */
public class ThirdPartyPaymentConfirmPayOrderResult extends com.torroria.ylgj.model.ThirdPartyPaymentConfirmPayOrderResult {
}
