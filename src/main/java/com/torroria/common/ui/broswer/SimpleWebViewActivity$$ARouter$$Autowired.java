package com.torroria.common.ui.broswer;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SimpleWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  /**
   * Fills the page from the WebViewRouterPath extras TITLE, URL, CONTENT (Strings) and FIXED_TITLE
   * (boolean). An absent extra leaves the field as it is.
   */
  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SimpleWebViewActivity substitute = (SimpleWebViewActivity)target;
    if (substitute.getIntent().hasExtra("TITLE")) substitute.mTitle = substitute.getIntent().getStringExtra("TITLE");
    if (substitute.getIntent().hasExtra("URL")) substitute.mUrl = substitute.getIntent().getStringExtra("URL");
    if (substitute.getIntent().hasExtra("CONTENT")) substitute.mContent = substitute.getIntent().getStringExtra("CONTENT");
    substitute.mFixedTitle = substitute.getIntent().getBooleanExtra("FIXED_TITLE", substitute.mFixedTitle);
  }
}
