/*
 * Registers one gpublish route. Its map key keeps the capital in publishSh while the stored path
 * is lower case. It declares publishModel with code 10 and reqId with code 8.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torroria.publish.ui.freight_collect.FreightCollectTakeOrderActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$gpublish implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/gpublish/publishSh/freight_collect_route_take_order", RouteMeta.build(RouteType.ACTIVITY, FreightCollectTakeOrderActivity.class, "/gpublish/publishsh/freight_collect_route_take_order", "gpublish", new HashMap<String, Integer>() {{put("publishModel", 10); put("reqId", 8); }}, -1, Integer.MIN_VALUE));
  }
}
