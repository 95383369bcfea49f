/*
 * Fills ConfirmShareActivity.cyzId from the launching intent's "CYZ_ID" string extra when ARouter
 * injects the activity.
 */
package com.torroria.ylgj.android;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConfirmShareActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;
    @Override
    public void inject(Object target) {
        // The serialization service is fetched but not read when only a string extra is injected.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ConfirmShareActivity substitute = (ConfirmShareActivity)target;
        substitute.cyzId = substitute.getIntent().getStringExtra("CYZ_ID");
    }
}
