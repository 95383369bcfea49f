/*
 * Registers the share group's one route, /share/main_path, to ShareMainActivity. It declares a
 * single DATA extra with type code 10 in a fresh map built on each loadInto call.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torroria.new_ylgj.share.ShareMainActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$share implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/share/main_path", RouteMeta.build(RouteType.ACTIVITY, ShareMainActivity.class, "/share/main_path", "share", new HashMap<String, Integer>() {{put("DATA", 10); }}, -1, Integer.MIN_VALUE));
  }
}
