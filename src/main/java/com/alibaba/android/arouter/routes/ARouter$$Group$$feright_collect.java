/*
 * Registers the three feright_collect routes, each keyed by a path under /feright_collect and
 * pointing at an activity in the collection-charges module. The group argument repeats the first
 * path segment with the same spelling. A rename must therefore change the key, the stored path and
 * the group together. Both the main screen's type extra and the record list's INDEX extra use code
 * 3.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torroria.modulecollectioncharges.ui.main.FreightCollectActivity;
import com.torroria.modulecollectioncharges.ui.person.CPersionListActivity;
import com.torroria.modulecollectioncharges.ui.record.FreightCollectRecordActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$feright_collect implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/feright_collect/freight_collect_route_main", RouteMeta.build(RouteType.ACTIVITY, FreightCollectActivity.class, "/feright_collect/freight_collect_route_main", "feright_collect", new HashMap<String, Integer>() {{put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/feright_collect/freight_collect_route_record_list", RouteMeta.build(RouteType.ACTIVITY, FreightCollectRecordActivity.class, "/feright_collect/freight_collect_route_record_list", "feright_collect", new HashMap<String, Integer>() {{put("INDEX", 3); }}, -1, Integer.MIN_VALUE));
    // The search path leads to CPersionListActivity. Its only declared extra is shipperId, with
    // code 8.
    atlas.put("/feright_collect/freight_collect_route_search", RouteMeta.build(RouteType.ACTIVITY, CPersionListActivity.class, "/feright_collect/freight_collect_route_search", "feright_collect", new HashMap<String, Integer>() {{put("shipperId", 8); }}, -1, Integer.MIN_VALUE));
  }
}
