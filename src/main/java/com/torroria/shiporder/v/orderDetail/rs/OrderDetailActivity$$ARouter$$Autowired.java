/*
 * Copies the "id" string extra from the launching intent into OrderDetailActivity.orderId through
 * ARouter's ISyringe hook.
 */
package com.torroria.shiporder.v.orderDetail.rs;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes the target is an OrderDetailActivity. Any other target throws
    // ClassCastException.
    OrderDetailActivity substitute = (OrderDetailActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("id");
  }
}
