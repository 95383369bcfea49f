/*
 * inject casts the target to FreightCollectTakeOrderActivity and copies the launching Intent's
 * "reqId" string extra into its reqId field, which the activity later sends when taking the order.
 * It also looks up ARouter's SerializationService.
 */
package com.torroria.modulecollectioncharges.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FreightCollectTakeOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FreightCollectTakeOrderActivity substitute = (FreightCollectTakeOrderActivity)target;
    substitute.reqId = substitute.getIntent().getStringExtra("reqId");
  }
}
