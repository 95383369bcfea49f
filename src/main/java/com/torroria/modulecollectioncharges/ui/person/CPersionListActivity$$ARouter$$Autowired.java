/*
 * Injects the "shipperId" extra from the launching intent into a CPersionListActivity, after first
 * looking up a SerializationService. inject casts its argument without checking, so it expects
 * that activity.
 */
package com.torroria.modulecollectioncharges.ui.person;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CPersionListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CPersionListActivity substitute = (CPersionListActivity)target;
    substitute.shipperId = substitute.getIntent().getStringExtra("shipperId");
  }
}
