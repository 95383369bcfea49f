/*
 * Fills DriverIntroduceActivity's mCyzId from the launching intent when ARouter injects it.
 */
package com.torroria.shiporder.v.driverInfo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DriverIntroduceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DriverIntroduceActivity substitute = (DriverIntroduceActivity)target;
    // If the "CYZ_ID" extra is absent, mCyzId becomes null.
    substitute.mCyzId = substitute.getIntent().getStringExtra("CYZ_ID");
  }
}
