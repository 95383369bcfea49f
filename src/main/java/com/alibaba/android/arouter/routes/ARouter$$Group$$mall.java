package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torroria.ylgj.ui.FindCarActivity;

import java.util.Map;

/**
 * The "mall" group that ARouter$$Root$$library registers. Only the routes whose screen is in this
 * app: the truck list that the home menu opens ("/mall/truk/truk_list_path", HomeFragmentLast) is
 * FindCarActivity. The mall's order list "/mall/order/revised/my_order_delegate" belongs to the
 * mall library, which is not part of this app, so it has no entry (navigation to it is lost).
 */
public class ARouter$$Group$$mall implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/mall/truk/truk_list_path", RouteMeta.build(RouteType.ACTIVITY, FindCarActivity.class, "/mall/truk/truk_list_path", "mall", null, -1, Integer.MIN_VALUE));
  }
}
