/*
 * Copies the oid and cid string extras from a CommentActivity's launching Intent into its fields.
 * The target must be a CommentActivity, or the cast throws ClassCastException.
 */
package com.torroria.ylgj.android;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommentActivity substitute = (CommentActivity)target;
    substitute.oid = substitute.getIntent().getStringExtra("oid");
    substitute.cid = substitute.getIntent().getStringExtra("cid");
  }
}
