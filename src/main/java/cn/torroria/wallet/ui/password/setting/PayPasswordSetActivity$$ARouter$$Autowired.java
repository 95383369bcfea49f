/*
 * Copies intent extras into the PayPasswordSetActivity passed to inject: the boolean under
 * "key_bingding" goes to isBinding and the int under "key_type" goes to mType. If an extra is
 * absent, the field keeps its current value.
 */
package cn.torroria.wallet.ui.password.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayPasswordSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayPasswordSetActivity substitute = (PayPasswordSetActivity)target;
    substitute.isBinding = substitute.getIntent().getBooleanExtra("key_bingding", substitute.isBinding);
    substitute.mType = substitute.getIntent().getIntExtra("key_type", substitute.mType);
  }
}
