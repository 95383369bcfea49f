package cn.torroria.wallet.model.card_pay;

/**
 * The wallet module's name for {@link com.torroria.ylgj.model.ThirdPartyPayFirstPartConfirmResult}: same fields, same JSON keys.
 */
public class ThirdPartyPayFirstPartConfirmResult extends com.torroria.ylgj.model.ThirdPartyPayFirstPartConfirmResult {
}
