/*
 * Fills MvpActivity's mBackPageName from the launching Intent's "BACK_PAGE_NAME" string extra when
 * ARouter injects the target; the field becomes null if that extra is absent.
 */
package com.torroria.new_ylgj.base;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MvpActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MvpActivity substitute = (MvpActivity)target;
    substitute.mBackPageName = substitute.getIntent().getStringExtra("BACK_PAGE_NAME");
  }
}
