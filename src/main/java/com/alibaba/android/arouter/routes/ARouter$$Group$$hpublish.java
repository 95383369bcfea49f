/*
 * Registers two hpublish routes into the caller's atlas: the goods publishing screen and an
 * address picker. Each has its own table of extra keys and type codes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torroria.publish.ui.SelectAddressActivity;
import com.torroria.publish.ui.publish.PublishGoodsActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$hpublish implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // All five extras, including id and type, carry code 8. Keys are matched exactly as spelled,
    // so shiperId, shiperName and shipperTel must be used as written.
    atlas.put("/hpublish/publishth/source", RouteMeta.build(RouteType.ACTIVITY, PublishGoodsActivity.class, "/hpublish/publishth/source", "hpublish", new HashMap<String, Integer>() {{put("shiperId", 8); put("shiperName", 8); put("shipperTel", 8); put("id", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
    // The path matches mpublish's /select/address except for the group prefix, yet it leads to
    // SelectAddressActivity rather than SearchAddressActivity. initAddr carries code 9.
    atlas.put("/hpublish/select/address", RouteMeta.build(RouteType.ACTIVITY, SelectAddressActivity.class, "/hpublish/select/address", "hpublish", new HashMap<String, Integer>() {{put("initAddr", 9); put("TITLE", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
  }
}
