package cn.torroria.wallet.model.card_pay;

/**
 * The wallet module's name for {@link com.torroria.ylgj.model.ComparePasswordBody}: same fields, same JSON keys.
 */
public class ComparePasswordBody extends com.torroria.ylgj.model.ComparePasswordBody {
}
