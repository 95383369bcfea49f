/*
 * Registers the icbc group's only route, mapping /icbc/apply_icbcapply to ICBCApplyCreditActivity.
 * It has no extras, so null is passed for the parameter types.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torroria.ylgj.ui.icbc.ICBCApplyCreditActivity;

import java.util.Map;

public class ARouter$$Group$$icbc implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/icbc/apply_icbcapply", RouteMeta.build(RouteType.ACTIVITY, ICBCApplyCreditActivity.class, "/icbc/apply_icbcapply", "icbc", null, -1, Integer.MIN_VALUE));
  }
}
