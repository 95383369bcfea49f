package cn.torroria.wallet.model.card_pay;

/**
 * The wallet module's name for {@link com.torroria.ylgj.model.ThirdPartyPaymentPayOrderGetCodeResult}: same fields, same JSON keys.
 */
public class ThirdPartyPaymentPayOrderGetCodeResult extends com.torroria.ylgj.model.ThirdPartyPaymentPayOrderGetCodeResult {
}
