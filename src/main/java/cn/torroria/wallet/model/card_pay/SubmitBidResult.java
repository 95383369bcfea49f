package cn.torroria.wallet.model.card_pay;

/**
 * The wallet module's name for {@link com.torroria.ylgj.model.SubmitBidResult}: same fields, same JSON keys.
 */
public class SubmitBidResult extends com.torroria.ylgj.model.SubmitBidResult {
}
