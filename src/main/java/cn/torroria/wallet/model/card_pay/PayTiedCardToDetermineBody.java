package cn.torroria.wallet.model.card_pay;

/**
 * The wallet module's name for {@link com.torroria.ylgj.model.PayTiedCardToDetermineBody}: same fields, same JSON keys.
 */
public class PayTiedCardToDetermineBody extends com.torroria.ylgj.model.PayTiedCardToDetermineBody {
}
