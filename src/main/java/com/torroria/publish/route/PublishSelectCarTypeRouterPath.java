/*
 * Describes the route to the car-type selection screen. It passes a flag and a
 * SelectCarInfoActivity.Result to the base class under the keys FLAG and result.
 */
package com.torroria.publish.route;

import com.pelvotia.base.router.RouterPath;
import com.torroria.common.router.PathConstants;
import com.torroria.publish.ui.select_car.SelectCarInfoActivity;

public class PublishSelectCarTypeRouterPath
        extends RouterPath<PublishSelectCarTypeRouterPath>
        implements PathConstants {

    public static final String PATH = "/mpublish/select/car_type";


    public PublishSelectCarTypeRouterPath(String flag, SelectCarInfoActivity.Result result ) {
        super(flag, result);
    }

    @Override
    public String[] getParamsKeyArray() {
        // The order here matches the constructor's two arguments, and the case of FLAG differs
        // from result; any key lookup must use these exact strings.
        return new String[]{"FLAG", "result"};
    }

    @Override
    public String getPath() {
        return PATH;
    }
}
