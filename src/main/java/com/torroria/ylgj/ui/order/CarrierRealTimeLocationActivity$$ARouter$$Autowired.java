/*
 * Copies routing values from the launching intent into CarrierRealTimeLocationActivity when
 * ARouter injection runs, after first looking up ARouter's SerializationService. Four string
 * extras fill the carrier id, phone, order id and order status fields.
 */
package com.torroria.ylgj.ui.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CarrierRealTimeLocationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CarrierRealTimeLocationActivity substitute = (CarrierRealTimeLocationActivity)target;
    // A missing extra leaves its field null; a null mCarrierId later makes receivePrams fall back
    // to the arg_* keys that startAction writes.
    substitute.mCarrierId = substitute.getIntent().getStringExtra("CYZ_ID");
    substitute.mPhone = substitute.getIntent().getStringExtra("TELEPHONE_NUMBER");
    substitute.mBidId = substitute.getIntent().getStringExtra("ORDER_ID");
    substitute.orderStatus = substitute.getIntent().getStringExtra("state");
  }
}
