/*
 * Fills InvateCodeActivity's route parameters. It casts the target, so any other object type
 * throws ClassCastException. It then copies the "tel" string extra into the tel field, which
 * becomes null when the intent has no such extra.
 */
package com.torroria.usercenter.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InvateCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InvateCodeActivity substitute = (InvateCodeActivity)target;
    substitute.tel = substitute.getIntent().getStringExtra("tel");
  }
}
