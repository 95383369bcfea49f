/*
 * ARouter injector for MessageCenterActivity. inject casts the target and copies the "INDEX" int
 * extra into mIndex, keeping the field's current value when the extra is absent.
 */
package com.torroria.ylgj.android.infocenterfra;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MessageCenterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessageCenterActivity substitute = (MessageCenterActivity)target;
    substitute.mIndex = substitute.getIntent().getIntExtra("INDEX", substitute.mIndex);
  }
}
