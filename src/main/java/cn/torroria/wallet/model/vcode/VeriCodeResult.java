package cn.torroria.wallet.model.vcode;

/**
 * The wallet module's name for {@link com.torroria.usercenter.model.vcode.VeriCodeResult}: same fields, same JSON keys.
 */
public class VeriCodeResult extends com.torroria.usercenter.model.vcode.VeriCodeResult {
}
