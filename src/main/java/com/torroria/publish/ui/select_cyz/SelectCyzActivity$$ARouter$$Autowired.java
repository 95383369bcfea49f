/*
 * Fills SelectCyzActivity's route fields from the intent that started it. Two string extras and
 * one parcelable PublishBody are each read by a fixed key, which the sender must use. A missing
 * string extra leaves its field null.
 */
package com.torroria.publish.ui.select_cyz;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torroria.common.model.PublishBody;

public class SelectCyzActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectCyzActivity substitute = (SelectCyzActivity)target;
    substitute.mFromWhere = substitute.getIntent().getStringExtra("FROM_WHERE");
    substitute.mSourceId = substitute.getIntent().getStringExtra("SOURCE_ID");
    // The cast assumes the sender put a PublishBody under "publishModel"; any other Parcelable
    // type there throws ClassCastException.
    substitute.publishModel = (PublishBody) substitute.getIntent().getParcelableExtra("publishModel");
  }
}
