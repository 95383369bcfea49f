package cn.torroria.wallet.model.card_pay;

/**
 * The wallet module's name for {@link com.torroria.ylgj.model.ThirdPartyPaymentChargeGetCodeResult}: same fields, same JSON keys.
 */
public class ThirdPartyPaymentChargeGetCodeResult extends com.torroria.ylgj.model.ThirdPartyPaymentChargeGetCodeResult {
}
