/*
 * Registers one route in group "com", pointing to the shiporder OrderDetailActivity with an id
 * extra of code 8. The map key keeps mixed-case orderRouter while the path inside the RouteMeta is
 * all lower case, so editing one leaves the other unchanged.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torroria.shiporder.v.orderDetail.rs.OrderDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$com implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/com/torroria/common/orderRouter", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/com/torroria/common/orderrouter", "com", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
  }
}
