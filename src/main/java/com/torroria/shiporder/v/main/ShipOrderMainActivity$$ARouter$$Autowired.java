/*
 * Fills ShipOrderMainActivity's fields from its launch intent: the MODE string extra goes into
 * mode and the INDEX int extra goes into mToCurrentFragmentIndex.
 */
package com.torroria.shiporder.v.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShipOrderMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShipOrderMainActivity substitute = (ShipOrderMainActivity)target;
    substitute.mode = substitute.getIntent().getStringExtra("MODE");
    // When INDEX is absent, the field keeps its current value, which is 0 unless something set it
    // earlier.
    substitute.mToCurrentFragmentIndex = substitute.getIntent().getIntExtra("INDEX", substitute.mToCurrentFragmentIndex);
  }
}
