package cn.torroria.wallet.model.card_pay;

/**
 * The wallet module's name for {@link com.torroria.ylgj.model.PayTiedCardToDetermineResult}: same fields, same JSON keys.
 */
public class PayTiedCardToDetermineResult extends com.torroria.ylgj.model.PayTiedCardToDetermineResult {
}
