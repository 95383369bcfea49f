/*
 * Copies launch extras into a GoodsTypeSelectActivity when inject is called with it: the string
 * extras "TYPE" and "shipperId" and the serializable "goodModel", all read from the activity's own
 * Intent. ARouter's SerializationService is fetched first, and the target is cast without a check.
 */
package com.torroria.publish.ui.select_goods_type;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torroria.publish.ui.select_goods_type.model.GoodsTypeModel;

public class GoodsTypeSelectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodsTypeSelectActivity substitute = (GoodsTypeSelectActivity) target;
    substitute.mSelectType = substitute.getIntent().getStringExtra("TYPE");
    substitute.shipperId = substitute.getIntent().getStringExtra("shipperId");
    substitute.mGoodType = (GoodsTypeModel) substitute.getIntent().getSerializableExtra("goodModel");
  }
}
