package cn.torroria.wallet.model.card_pay;

/**
 * The wallet module's name for {@link com.torroria.ylgj.model.ThirdPartyPayLaterResult}: same fields, same JSON keys.
 */
public class ThirdPartyPayLaterResult extends com.torroria.ylgj.model.ThirdPartyPayLaterResult {
}
