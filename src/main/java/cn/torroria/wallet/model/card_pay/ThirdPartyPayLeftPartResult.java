package cn.torroria.wallet.model.card_pay;

/**
 * The wallet module's name for {@link com.torroria.ylgj.model.ThirdPartyPayLeftPartResult}: same fields, same JSON keys.
 */
public class ThirdPartyPayLeftPartResult extends com.torroria.ylgj.model.ThirdPartyPayLeftPartResult {
}
