/*
 * Copies intent extras into PublishActivity's fields: INDEX and type as ints, reqId and cyzId as
 * strings. For the int fields the current field value is the fallback when the extra is absent,
 * while a missing string extra leaves null. The fields are written directly, so they cannot be
 * private.
 */
package com.torroria.publish.ui.publish;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PublishActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublishActivity substitute = (PublishActivity)target;
    substitute.mToCurrentFragmentIndex = substitute.getIntent().getIntExtra("INDEX", substitute.mToCurrentFragmentIndex);
    substitute.reqId = substitute.getIntent().getStringExtra("reqId");
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.cyzId = substitute.getIntent().getStringExtra("cyzId");
  }
}
