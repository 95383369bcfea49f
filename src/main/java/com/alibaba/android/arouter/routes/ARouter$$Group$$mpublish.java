/*
 * Registers five mpublish routes for the publishing flow's pickers and its identity check. Each
 * put builds a new parameter map for its route. The last two RouteMeta.build arguments, -1 and
 * Integer.MIN_VALUE, are the same in all five entries.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torroria.publish.ui.select_address.SearchAddressActivity;
import com.torroria.publish.ui.select_car.SelectCarInfoActivity;
import com.torroria.publish.ui.select_cyz.SelectCyzActivity;
import com.torroria.publish.ui.select_goods_type.GoodsTypeSelectActivity;
import com.torroria.publish.ui.veriy_id.FreightVeriyUserInfoActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$mpublish implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/mpublish/publish/veriy_id/veryinfo", RouteMeta.build(RouteType.ACTIVITY, FreightVeriyUserInfoActivity.class, "/mpublish/publish/veriy_id/veryinfo", "mpublish", new HashMap<String, Integer>() {{put("fbzid", 8); }}, -1, Integer.MIN_VALUE));
    // The key keeps publishSH and cyzList in mixed case while the stored path is lowercased.
    // publishModel uses code 10, and the other two extras use code 8.
    atlas.put("/mpublish/publishSH/cyzList", RouteMeta.build(RouteType.ACTIVITY, SelectCyzActivity.class, "/mpublish/publishsh/cyzlist", "mpublish", new HashMap<String, Integer>() {{put("publishModel", 10); put("SOURCE_ID", 8); put("FROM_WHERE", 8); }}, -1, Integer.MIN_VALUE));
    // This route declares ten extras: latitude and longitude take code 7, and every other key
    // takes code 8.
    atlas.put("/mpublish/select/address", RouteMeta.build(RouteType.ACTIVITY, SearchAddressActivity.class, "/mpublish/select/address", "mpublish", new HashMap<String, Integer>() {{put("area", 8); put("address", 8); put("province", 8); put("cityName", 8); put("city", 8); put("latitude", 7); put("text", 8); put("type", 8); put("title", 8); put("longitude", 7); }}, -1, Integer.MIN_VALUE));
    // result here and goodModel in the next entry both use code 9, and each sits beside
    // string-coded keys.
    atlas.put("/mpublish/select/car_type", RouteMeta.build(RouteType.ACTIVITY, SelectCarInfoActivity.class, "/mpublish/select/car_type", "mpublish", new HashMap<String, Integer>() {{put("result", 9); put("FLAG", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mpublish/select/goods_type", RouteMeta.build(RouteType.ACTIVITY, GoodsTypeSelectActivity.class, "/mpublish/select/goods_type", "mpublish", new HashMap<String, Integer>() {{put("shipperId", 8); put("goodModel", 9); put("TYPE", 8); }}, -1, Integer.MIN_VALUE));
  }
}
