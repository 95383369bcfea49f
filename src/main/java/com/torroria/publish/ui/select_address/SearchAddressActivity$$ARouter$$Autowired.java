/*
 * Copies the intent extras that opened SearchAddressActivity into its fields, one key per field,
 * when inject is called with the activity as target. String fields whose key is absent from the
 * intent become null.
 */
package com.torroria.publish.ui.select_address;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchAddressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchAddressActivity substitute = (SearchAddressActivity)target;
    substitute.cityString = substitute.getIntent().getStringExtra("city");
    substitute.type = substitute.getIntent().getStringExtra("type");
    // Doubles fall back to the field's current value. A missing longitude or latitude keeps what
    // the activity already held, which is 0.0 for an unset field.
    substitute.longitude = substitute.getIntent().getDoubleExtra("longitude", substitute.longitude);
    substitute.latitude = substitute.getIntent().getDoubleExtra("latitude", substitute.latitude);
    substitute.address = substitute.getIntent().getStringExtra("address");
    substitute.province = substitute.getIntent().getStringExtra("province");
    substitute.cityName = substitute.getIntent().getStringExtra("cityName");
    substitute.area = substitute.getIntent().getStringExtra("area");
    substitute.text = substitute.getIntent().getStringExtra("text");
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
