/*
 * Maps each group name to the class that holds that group's routes, so the router loads a group
 * only when a path in it is first requested. Each key must equal the first segment of its routes'
 * paths; for example, every shiporder path begins with /shiporder/.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("app", ARouter$$Group$$app.class);
        routes.put("com", ARouter$$Group$$com.class);
        routes.put("fpublish", ARouter$$Group$$fpublish.class);
        routes.put("guideauth", ARouter$$Group$$guideauth.class);
        routes.put("icbc", ARouter$$Group$$icbc.class);
        routes.put("order", ARouter$$Group$$order.class);
        routes.put("qyt", ARouter$$Group$$qyt.class);
        routes.put("rs", ARouter$$Group$$rs.class);
        routes.put("share", ARouter$$Group$$share.class);
        routes.put("shiporder", ARouter$$Group$$shiporder.class);
    }
}
