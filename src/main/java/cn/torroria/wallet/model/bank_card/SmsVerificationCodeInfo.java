package cn.torroria.wallet.model.bank_card;

/**
 * The wallet module's name for {@link com.torroria.ylgj.model.SmsVerificationCodeInfo}: same fields, same JSON keys.
 */
public class SmsVerificationCodeInfo extends com.torroria.ylgj.model.SmsVerificationCodeInfo {
}
