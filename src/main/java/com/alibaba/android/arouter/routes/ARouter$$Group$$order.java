/*
 * Registers the order group's one route, which sends /order/info/fast/comment/info to
 * CommentActivity with oid and cid extras, both under type code 8.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torroria.ylgj.android.CommentActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$order implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/order/info/fast/comment/info", RouteMeta.build(RouteType.ACTIVITY, CommentActivity.class, "/order/info/fast/comment/info", "order", new HashMap<String, Integer>() {{put("oid", 8); put("cid", 8); }}, -1, Integer.MIN_VALUE));
  }
}
