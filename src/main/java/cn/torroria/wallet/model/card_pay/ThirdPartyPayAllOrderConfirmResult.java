package cn.torroria.wallet.model.card_pay;

/**
 * The wallet module's name for {@link com.torroria.ylgj.model.ThirdPartyPayAllOrderConfirmResult}: same fields, same JSON keys.
 */
public class ThirdPartyPayAllOrderConfirmResult extends com.torroria.ylgj.model.ThirdPartyPayAllOrderConfirmResult {
}
