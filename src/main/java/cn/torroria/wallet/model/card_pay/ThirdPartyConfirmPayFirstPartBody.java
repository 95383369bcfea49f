package cn.torroria.wallet.model.card_pay;

/**
 * The wallet module's name for {@link com.torroria.ylgj.model.ThirdPartyConfirmPayFirstPartBody}: same fields, same JSON keys.
 */
public class ThirdPartyConfirmPayFirstPartBody extends com.torroria.ylgj.model.ThirdPartyConfirmPayFirstPartBody {
}
