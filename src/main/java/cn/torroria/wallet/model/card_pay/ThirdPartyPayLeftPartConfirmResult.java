package cn.torroria.wallet.model.card_pay;

/**
 * The wallet module's name for {@link com.torroria.ylgj.model.ThirdPartyPayLeftPartConfirmResult}: same fields, same JSON keys.
 */
public class ThirdPartyPayLeftPartConfirmResult extends com.torroria.ylgj.model.ThirdPartyPayLeftPartConfirmResult {
}
