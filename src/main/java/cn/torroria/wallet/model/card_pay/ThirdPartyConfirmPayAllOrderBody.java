package cn.torroria.wallet.model.card_pay;

/**
 * The wallet module's name for {@link com.torroria.ylgj.model.ThirdPartyConfirmPayAllOrderBody}: same fields, same JSON keys.
 */
public class ThirdPartyConfirmPayAllOrderBody extends com.torroria.ylgj.model.ThirdPartyConfirmPayAllOrderBody {
}
