/*
 * Fills the phone and isRegister fields of the VeriyLoginActivity being injected from the "phone"
 * and "isRegister" string extras of its intent; an absent extra leaves null.
 */
package com.torroria.usercenter.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VeriyLoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VeriyLoginActivity substitute = (VeriyLoginActivity)target;
    substitute.phone = substitute.getIntent().getStringExtra("phone");
    // Kept as a string; the activity compares it with "2".
    substitute.isRegister = substitute.getIntent().getStringExtra("isRegister");
  }
}
