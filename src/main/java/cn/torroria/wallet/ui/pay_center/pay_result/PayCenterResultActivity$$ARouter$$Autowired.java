/*
 * Copies the pay result passed in the launching intent into the activity's mPayResultModel field
 * when inject is called with a PayCenterResultActivity.
 */
package cn.torroria.wallet.ui.pay_center.pay_result;

import cn.torroria.constants.pay.PayResultModel;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayCenterResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayCenterResultActivity substitute = (PayCenterResultActivity)target;
    // The value is null when the intent has no "KEY_PAY_RESULT_DATA" extra, and the activity
    // checks for that before using it.
    substitute.mPayResultModel = (PayResultModel) substitute.getIntent().getParcelableExtra("KEY_PAY_RESULT_DATA");
  }
}
