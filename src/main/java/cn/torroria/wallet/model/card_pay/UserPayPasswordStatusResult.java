package cn.torroria.wallet.model.card_pay;

/**
 * The wallet module's name for {@link com.torroria.ylgj.model.UserPayPasswordStatusResult}: same fields, same JSON keys.
 */
public class UserPayPasswordStatusResult extends com.torroria.ylgj.model.UserPayPasswordStatusResult {
}
