/*
 * Copies the "INDEX" int extra from the launching intent into
 * FreightCollectRecordActivity.mToCurrentFragmentIndex when ARouter injects the activity.
 */
package com.torroria.modulecollectioncharges.ui.record;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FreightCollectRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FreightCollectRecordActivity substitute = (FreightCollectRecordActivity)target;
    // The field's current value is the default, so an intent without "INDEX" leaves the index
    // unchanged, which is 0 for a new activity.
    substitute.mToCurrentFragmentIndex = substitute.getIntent().getIntExtra("INDEX", substitute.mToCurrentFragmentIndex);
  }
}
