package cn.torroria.wallet.model.card_pay;

/**
 * The wallet module's name for {@link com.torroria.ylgj.model.ThirdPartyConfirmPayLeftPartBody}: same fields, same JSON keys.
 */
public class ThirdPartyConfirmPayLeftPartBody extends com.torroria.ylgj.model.ThirdPartyConfirmPayLeftPartBody {
}
