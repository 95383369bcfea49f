/*
 * Registers this module's one route group, feright_collect. The key must be spelled exactly like
 * the group named by that group's routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$moduleCollectionCharges implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("feright_collect", ARouter$$Group$$feright_collect.class);
  }
}
