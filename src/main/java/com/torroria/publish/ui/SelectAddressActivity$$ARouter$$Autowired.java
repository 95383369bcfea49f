/*
 * Copies the launch Intent's extras into the target SelectAddressActivity's routed fields: the
 * string extras "type" and "TITLE", and the serializable "initAddr" cast to SelectLocationModel.
 */
package com.torroria.publish.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torroria.common.model.SelectLocationModel;

public class SelectAddressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectAddressActivity substitute = (SelectAddressActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.mTitle = substitute.getIntent().getStringExtra("TITLE");
    // A missing extra leaves the field null, and initSelectAddr then returns at once.
    substitute.mInItSelectAddr = (SelectLocationModel) substitute.getIntent().getSerializableExtra("initAddr");
  }
}
