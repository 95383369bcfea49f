package cn.torroria.wallet.model.card_pay;

/**
 * The wallet module's name for {@link com.torroria.ylgj.model.ThirdPartyPaymentBankCardBody}: same fields, same JSON keys.
 */
public class ThirdPartyPaymentBankCardBody extends com.torroria.ylgj.model.ThirdPartyPaymentBankCardBody {
}
