/*
 * Registers one recharge route pointing at RechargeNewActivity. It declares no extras, so the
 * parameter-type argument is null and only Map is imported, since no HashMap is built.
 */
package com.alibaba.android.arouter.routes;

import cn.torroria.wallet.ui.recharge.bank_recharge.RechargeNewActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$recharge implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/recharge/recharge_bank_w_recharge", RouteMeta.build(RouteType.ACTIVITY, RechargeNewActivity.class, "/recharge/recharge_bank_w_recharge", "recharge", null, -1, Integer.MIN_VALUE));
  }
}
