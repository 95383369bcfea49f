/*
 * Fills a PublishGoodsActivity's fields from its launching Intent through ARouter's ISyringe hook:
 * inject casts the target and copies five string extras into sendType, reqId, shiperId, shiperName
 * and shipperTel.
 */
package com.torroria.publish.ui.publish;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PublishGoodsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Passing any other type throws ClassCastException here.
    PublishGoodsActivity substitute = (PublishGoodsActivity)target;
    // The keys must match exactly, including the spelling shiperId next to shipperTel; an absent
    // key leaves its field null.
    substitute.sendType = substitute.getIntent().getStringExtra("type");
    substitute.reqId = substitute.getIntent().getStringExtra("id");
    substitute.shiperId = substitute.getIntent().getStringExtra("shiperId");
    substitute.shiperName = substitute.getIntent().getStringExtra("shiperName");
    substitute.shipperTel = substitute.getIntent().getStringExtra("shipperTel");
  }
}
