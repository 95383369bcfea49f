/*
 * Fills the routed fields of PdfUrlDetailActivity when ARouter injects it: it fetches the
 * serialization service, then copies the "url", "name" and "title" string extras of the activity's
 * intent into the matching fields.
 */
package com.torroria.common.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PdfUrlDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PdfUrlDetailActivity substitute = (PdfUrlDetailActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.name = substitute.getIntent().getStringExtra("name");
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
