/*
 * Registers the guideauth group's only route to NewUserGuideActivity and passes null for the
 * extras map, since the screen declares none.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torroria.ylgj.ui.NewUserGuideActivity;

import java.util.Map;

public class ARouter$$Group$$guideauth implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/guideauth/guide_activity", RouteMeta.build(RouteType.ACTIVITY, NewUserGuideActivity.class, "/guideauth/guide_activity", "guideauth", null, -1, Integer.MIN_VALUE));
  }
}
