/*
 * Route descriptor that hands a publish body to the take-order path under the "publishModel" key,
 * the only key it declares.
 */
package com.torroria.common.router.ylgj.publish;

import com.pelvotia.base.router.RouterPath;
import com.torroria.common.model.PublishBody;
import com.torroria.common.router.PathConstants;

public class FreightCollectTakeOrderRoute extends RouterPath<FreightCollectTakeOrderRoute> implements PathConstants {
    public static final String PATH = "/gpublish/publishSh/freight_collect_route_take_order";

    public FreightCollectTakeOrderRoute(PublishBody publishBody) {
        super(publishBody);
    }

    /**
     * Passes no values to super, so no publish body is set.
     */
    public FreightCollectTakeOrderRoute() {

    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{
                "publishModel"
        };
    }

    @Override
    public String getPath() {
        return PATH;
    }

    /**
     * Values are forwarded unchanged, and only the first lines up with a declared key. A call with
     * no arguments picks the explicit no-argument constructor instead, because Java prefers a
     * non-varargs match.
     */
    public FreightCollectTakeOrderRoute(Object... params) {
        super(params);
    }
}
