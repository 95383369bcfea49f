package cn.torroria.wallet.model.card_pay;

/**
 * The wallet module's name for {@link com.torroria.ylgj.model.ThirdPartyPayLaterConfirmResult}: same fields, same JSON keys.
 */
public class ThirdPartyPayLaterConfirmResult extends com.torroria.ylgj.model.ThirdPartyPayLaterConfirmResult {
}
