/*
 * Points the usercenter group at ARouter$$Group$$usercenter, whose loadInto adds the three login
 * pages when a usercenter path is first resolved.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$moduleUserCenter implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("usercenter", ARouter$$Group$$usercenter.class);
  }
}
