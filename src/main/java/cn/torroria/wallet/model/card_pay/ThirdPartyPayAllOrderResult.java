package cn.torroria.wallet.model.card_pay;

/**
 * The wallet module's name for {@link com.torroria.ylgj.model.ThirdPartyPayAllOrderResult}: same fields, same JSON keys.
 */
public class ThirdPartyPayAllOrderResult extends com.torroria.ylgj.model.ThirdPartyPayAllOrderResult {
}
