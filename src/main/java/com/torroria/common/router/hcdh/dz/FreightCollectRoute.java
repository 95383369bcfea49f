/*
 * Route to the main screen of the trip-route freight collection feature. It can carry an int value
 * under the lower-case key type.
 */
package com.torroria.common.router.hcdh.dz;

import com.pelvotia.base.router.RouterPath;
import com.torroria.common.router.PathConstants;

/**
 * @描述 拉趟路线运费征集路由协议
 */
public class FreightCollectRoute extends RouterPath<FreightCollectRoute>
        implements PathConstants {
    public static final String PATH = "/feright_collect/freight_collect_route_main";

    public FreightCollectRoute() {
    }

    public FreightCollectRoute(int type) {
        super(type);
    }

    @Override
    public String getPath() {
        return PATH;
    }

    @Override
    public String[] getParamsKeyArray() {
        // The key is lower-case type, and a receiving screen must read exactly this spelling.
        return new String[]{"type"};
    }
}
