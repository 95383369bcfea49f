/*
 * Copies launch extras into an AttentionCarDriverActivity when inject runs: "cyzid" goes into
 * cyzs, and "type" and "resultcode" go into the int fields.
 */
package com.torroria.ylgj.android.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AttentionCarDriverActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AttentionCarDriverActivity substitute = (AttentionCarDriverActivity)target;
    substitute.cyzs = substitute.getIntent().getStringExtra("cyzid");
    // An int extra that is absent leaves the field at its current value, so type stays 0 unless
    // the caller sets it.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.resultCode = substitute.getIntent().getIntExtra("resultcode", substitute.resultCode);
  }
}
