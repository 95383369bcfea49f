/*
 * Registers three separate publish groups, gpublish, hpublish and mpublish, each with its own
 * route class. Each group loads on its own when one of its paths is first requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$modulePublishGoods implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("gpublish", ARouter$$Group$$gpublish.class);
    routes.put("hpublish", ARouter$$Group$$hpublish.class);
    routes.put("mpublish", ARouter$$Group$$mpublish.class);
  }
}
