package cn.torroria.wallet.model.withdrawal;

/**
 * The wallet module's name for {@link com.torroria.ylgj.model.WithdrawResult}: same fields, same JSON keys.
 */
public class WithdrawResult extends com.torroria.ylgj.model.WithdrawResult {
}
