/*
 * Fills FreightCollectActivity's type field from the launching Intent's "type" int extra. inject
 * must receive that activity, because the target is cast without a check.
 */
package com.torroria.modulecollectioncharges.ui.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FreightCollectActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        FreightCollectActivity substitute = (FreightCollectActivity)target;
        // Passing the current value as the default means an Intent without "type" leaves the field
        // at its declared 0.
        substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    }
}
