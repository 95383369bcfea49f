/*
 * Fills MvpFragment's mBackPageName from the "BACK_PAGE_NAME" entry of the fragment's arguments
 * Bundle when ARouter injects the target.
 */
package com.torroria.new_ylgj.base;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MvpFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MvpFragment substitute = (MvpFragment)target;
    substitute.mBackPageName = substitute.getArguments().getString("BACK_PAGE_NAME");
  }
}
