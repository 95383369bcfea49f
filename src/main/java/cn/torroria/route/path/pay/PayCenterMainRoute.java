package cn.torroria.route.path.pay;

import cn.torroria.constants.pay.PayModel;

import com.pelvotia.base.router.RouterPath;

/**
 * Opens the pay center (PayCenterActivity) for a {@link PayModel}. A PayResultModel may be passed
 * too: the pay center then shows why the last try failed.
 */
public class PayCenterMainRoute extends RouterPath<PayCenterMainRoute> {
    public static final String PATH = "/pay/pay_center";
    public static final String KEY_PAY_DATA = "KEY_PAY_DATA";

    public PayCenterMainRoute(PayModel payModel) {
        super(payModel);
    }

    @Override
    public String getPath() {
        return PATH;
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{KEY_PAY_DATA};
    }
}
