/*
 * Copies the REQ_ID and REQ_TYPE string extras from the launching intent into
 * SourceDetailMainActivity's fields. inject must run before the activity reads mReqId, because
 * getReqId hands that field to the presenter.
 */
package com.torroria.shiporder.v.source;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SourceDetailMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SourceDetailMainActivity substitute = (SourceDetailMainActivity)target;
    substitute.mReqId = substitute.getIntent().getStringExtra("REQ_ID");
    substitute.mREqType = substitute.getIntent().getStringExtra("REQ_TYPE");
  }
}
