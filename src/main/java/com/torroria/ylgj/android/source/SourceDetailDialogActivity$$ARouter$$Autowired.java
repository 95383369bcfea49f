/*
 * Fills a SourceDetailDialogActivity from the Intent that launched it. The source id is read as a
 * string, while the order state and toolbar flag keep their current field values when their extras
 * are absent.
 */
package com.torroria.ylgj.android.source;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SourceDetailDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SourceDetailDialogActivity substitute = (SourceDetailDialogActivity)target;
    // There is no fallback here, so a missing SOURCE_ID extra leaves mSourceId null, and that null
    // is later passed to the detail request.
    substitute.mSourceId = substitute.getIntent().getStringExtra("SOURCE_ID");
    substitute.orderState = substitute.getIntent().getIntExtra("ORDER_STATE", substitute.orderState);
    substitute.mShowToolbar = substitute.getIntent().getBooleanExtra("SHOW_TOOLBAR", substitute.mShowToolbar);
  }
}
