/*
 * Sets the activity's pay model from the launching Intent's parcelable extra stored under
 * "KEY_PAY_DATA". It also fetches the router's serialization service into a field, which the
 * injection itself does not read.
 */
package cn.torroria.wallet.ui.pay_center.pay_center;

import cn.torroria.constants.pay.PayModel;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayCenterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayCenterActivity substitute = (PayCenterActivity)target;
    substitute.mPayModel = (PayModel) substitute.getIntent().getParcelableExtra("KEY_PAY_DATA");
  }
}
