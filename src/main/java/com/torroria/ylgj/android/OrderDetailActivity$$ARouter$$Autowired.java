/*
 * Copies the "bidId" string extra from the target activity's launching intent into its id field.
 * inject expects an OrderDetailActivity as target and first looks up ARouter's
 * SerializationService.
 */
package com.torroria.ylgj.android;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

// AutowiredService Implementation For OrderDetailActivity
public class OrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderDetailActivity substitute = (OrderDetailActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("bidId");
  }
}
