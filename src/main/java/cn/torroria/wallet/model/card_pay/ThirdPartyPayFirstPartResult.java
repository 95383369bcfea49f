package cn.torroria.wallet.model.card_pay;

/**
 * The wallet module's name for {@link com.torroria.ylgj.model.ThirdPartyPayFirstPartResult}: same fields, same JSON keys.
 */
public class ThirdPartyPayFirstPartResult extends com.torroria.ylgj.model.ThirdPartyPayFirstPartResult {
}
