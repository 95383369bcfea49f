/*
 * Fills a FinancialPageActivity's fields from the extras of the Intent that started it. The "url"
 * extra is copied as a string, and the "KEY_MODEL_LIST" extra is parsed as JSON into an
 * ApplyCreditEntryListModel through the router's SerializationService.
 */
package com.torroria.ylgj.ui;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torroria.common.model.ApplyCreditEntryListModel;

public class FinancialPageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FinancialPageActivity substitute = (FinancialPageActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
    // Without a registered SerializationService the model field is left unset and only an error is
    // logged, so afterCreate then takes its server-loading path.
    if (null != serializationService) {
      substitute.creditEntryListModel = serializationService.parseObject(substitute.getIntent().getStringExtra("KEY_MODEL_LIST"), new TypeWrapper<ApplyCreditEntryListModel>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'creditEntryListModel' in class 'FinancialPageActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
