package com.torroria.common.ui.scan_picture;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class ScanPictureActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  /**
   * Fills the viewer from the ScanPictureRouterPath extras DATA (the image URLs, an ArrayList of
   * Strings) and POSITION (the page to open first).
   */
  @Override
  @SuppressWarnings("unchecked")
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ScanPictureActivity substitute = (ScanPictureActivity)target;
    Object data = substitute.getIntent().getSerializableExtra("DATA");
    if (data instanceof ArrayList) substitute.data = (ArrayList<String>) data;
    substitute.currentPosition = substitute.getIntent().getIntExtra("POSITION", substitute.currentPosition);
  }
}
