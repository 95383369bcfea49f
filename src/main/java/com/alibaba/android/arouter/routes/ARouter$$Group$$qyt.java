/*
 * Registers the qyt group's single route, /qyt/account/open_account, to OpenQYTAccountActivity. It
 * takes no extras, so the parameter map argument is null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torroria.ylgj.ui.qyt.OpenQYTAccountActivity;

import java.util.Map;

public class ARouter$$Group$$qyt implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/qyt/account/open_account", RouteMeta.build(RouteType.ACTIVITY, OpenQYTAccountActivity.class, "/qyt/account/open_account", "qyt", null, -1, Integer.MIN_VALUE));
  }
}
