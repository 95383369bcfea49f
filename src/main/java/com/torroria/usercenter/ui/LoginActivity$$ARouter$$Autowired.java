/*
 * Copies launch extras from the intent of the LoginActivity being injected into its public fields:
 * the "login" boolean into currentNeedToLogin and the "tel" string into tel.
 */
package com.torroria.usercenter.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginActivity substitute = (LoginActivity)target;
    // The field's own value is the default, so it stays true when "login" is absent.
    substitute.currentNeedToLogin = substitute.getIntent().getBooleanExtra("login", substitute.currentNeedToLogin);
    substitute.tel = substitute.getIntent().getStringExtra("tel");
  }
}
