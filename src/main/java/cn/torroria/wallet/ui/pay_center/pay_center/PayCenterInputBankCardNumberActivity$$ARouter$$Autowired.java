/*
 * Copies the launch intent's pay model into PayCenterInputBankCardNumberActivity: inject looks up
 * the router's serialization service, casts the target, and reads the parcelable stored under the
 * route's KEY_PAY_DATA.
 */
package cn.torroria.wallet.ui.pay_center.pay_center;

import cn.torroria.constants.pay.PayModel;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayCenterInputBankCardNumberActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PayCenterInputBankCardNumberActivity substitute = (PayCenterInputBankCardNumberActivity) target;
        // A missing extra leaves mPayModel null, and the activity's getters read it directly.
        substitute.mPayModel = (PayModel) substitute.getIntent().getParcelableExtra(PayCenterInputBankCardNumberRoute.KEY_PAY_DATA);
    }
}
