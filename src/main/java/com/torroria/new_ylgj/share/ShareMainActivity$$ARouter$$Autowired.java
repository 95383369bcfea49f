/*
 * Fills a ShareMainActivity's mParam from the Parcelable "DATA" intent extra. If the extra is
 * absent, mParam becomes null, and a target of any other type throws ClassCastException.
 */
package com.torroria.new_ylgj.share;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torroria.common.router.ShareRoute;

public class ShareMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is fetched, but the injection below reads only the Parcelable extra.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShareMainActivity substitute = (ShareMainActivity)target;
    substitute.mParam = (ShareRoute.Param) substitute.getIntent().getParcelableExtra("DATA");
  }
}
