/*
 * Copies launch extras into a SelectCarInfoActivity: the string extra FLAG goes into mFlag and the
 * serializable extra result into mCacheResult. inject has to run before the activity reads those
 * fields, which stay null until then.
 */
package com.torroria.publish.ui.select_car;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectCarInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectCarInfoActivity substitute = (SelectCarInfoActivity)target;
    substitute.mFlag = substitute.getIntent().getStringExtra("FLAG");
    // A missing result extra leaves mCacheResult null.
    substitute.mCacheResult = (com.torroria.publish.ui.select_car.SelectCarInfoActivity.Result)substitute.getIntent().getSerializableExtra("result");
  }
}
