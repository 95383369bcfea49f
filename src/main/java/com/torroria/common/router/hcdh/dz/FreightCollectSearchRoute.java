/*
 * Route to the search screen of the freight collection feature. Its varargs pair by position with
 * the single declared key, shipperId.
 */
package com.torroria.common.router.hcdh.dz;

import com.pelvotia.base.router.RouterPath;
import com.torroria.common.router.PathConstants;

/**
 * @描述 拉趟路线运费征集路由协议
 */
public class FreightCollectSearchRoute extends
        RouterPath<FreightCollectSearchRoute> implements PathConstants {
    public static final String PATH = "/feright_collect/freight_collect_route_search";

    public FreightCollectSearchRoute(Object... objects) {
        super(objects);
    }

    @Override
    public String getPath() {
        return PATH;
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"shipperId"};
    }
}
