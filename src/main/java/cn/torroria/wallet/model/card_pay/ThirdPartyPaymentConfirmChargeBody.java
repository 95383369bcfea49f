package cn.torroria.wallet.model.card_pay;

/**
 * The wallet module's name for {@link com.torroria.ylgj.model.ThirdPartyPaymentConfirmChargeBody}: same fields, same JSON keys.
 */
public class ThirdPartyPaymentConfirmChargeBody extends com.torroria.ylgj.model.ThirdPartyPaymentConfirmChargeBody {
}
