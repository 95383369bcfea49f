package cn.torroria.wallet.model.card_pay;

/**
 * The wallet module's name for {@link com.torroria.ylgj.model.ThirdPartyConfirmPayLaterBody}: same fields, same JSON keys.
 */
public class ThirdPartyConfirmPayLaterBody extends com.torroria.ylgj.model.ThirdPartyConfirmPayLaterBody {
}
