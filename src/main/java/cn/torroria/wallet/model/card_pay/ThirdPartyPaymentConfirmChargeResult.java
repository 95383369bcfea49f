package cn.torroria.wallet.model.card_pay;

/**
 * The wallet module's name for {@link com.torroria.ylgj.model.ThirdPartyPaymentConfirmChargeResult}: same fields, same JSON keys.
 */
public class ThirdPartyPaymentConfirmChargeResult extends com.torroria.ylgj.model.ThirdPartyPaymentConfirmChargeResult {
}
