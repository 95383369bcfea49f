/*
 * Copies the "reset" boolean extra from the launching intent into an AddBankCardActivity, keeping
 * the field's current value when the extra is absent. It also fetches the serialization service,
 * which this class never uses.
 */
package cn.torroria.wallet.ui.bank_card;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddBankCardActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddBankCardActivity substitute = (AddBankCardActivity)target;
    substitute.isReset = substitute.getIntent().getBooleanExtra("reset", substitute.isReset);
  }
}
