/*
 * Registers the single fpublish route to AttentionCarDriverActivity with three extras: cyzid uses
 * code 8, while resultcode and type both use code 3.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torroria.ylgj.android.mine.AttentionCarDriverActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$fpublish implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/fpublish/ylgj/attention", RouteMeta.build(RouteType.ACTIVITY, AttentionCarDriverActivity.class, "/fpublish/ylgj/attention", "fpublish", new HashMap<String, Integer>() {{put("cyzid", 8); put("resultcode", 3); put("type", 3); }}, -1, Integer.MIN_VALUE));
  }
}
