package cn.torroria.wallet.ui.pay_center.model;

/**
 * The wallet module's name for {@link com.torroria.shiporder.model.SafetyInsuranceBody}: same fields, same JSON keys.
 */
public class SafetyInsuranceBody extends com.torroria.shiporder.model.SafetyInsuranceBody {
}
