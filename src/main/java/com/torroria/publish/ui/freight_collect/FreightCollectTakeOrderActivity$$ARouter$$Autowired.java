/*
 * Copies the "reqId" and "publishModel" Intent extras into fields of
 * FreightCollectTakeOrderActivity when ARouter runs its autowiring for that screen.
 */
package com.torroria.publish.ui.freight_collect;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torroria.common.model.PublishBody;

public class FreightCollectTakeOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires the target to be this activity; any other object throws
    // ClassCastException.
    FreightCollectTakeOrderActivity substitute = (FreightCollectTakeOrderActivity)target;
    substitute.reqId = substitute.getIntent().getStringExtra("reqId");
    // getParcelableExtra returns null when the extra is absent, so publishModel can be null.
    substitute.publishModel = (PublishBody) substitute.getIntent().getParcelableExtra("publishModel");
  }
}
