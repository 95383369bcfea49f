package cn.torroria.wallet.model.vcode;

/**
 * The wallet module's name for {@link com.torroria.usercenter.model.vcode.VeriCodeReq}: same fields, same JSON keys.
 */
public class VeriCodeReq extends com.torroria.usercenter.model.vcode.VeriCodeReq {
}
