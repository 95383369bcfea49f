/*
 * Copies the REQ_ID and REQ_TYPE intent extras into the matching fields of SDNormalGoodsActivity,
 * so reqId and mREqType hold the launch values once inject has run on that activity.
 */
package com.torroria.shiporder.v.source.normal_goods;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SDNormalGoodsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SDNormalGoodsActivity substitute = (SDNormalGoodsActivity)target;
    substitute.reqId = substitute.getIntent().getStringExtra("REQ_ID");
    substitute.mREqType = substitute.getIntent().getStringExtra("REQ_TYPE");
  }
}
