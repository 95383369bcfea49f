/*
 * Route to the driver's current location screen. It takes positional values for CYZ_ID,
 * TELEPHONE_NUMBER, ORDER_ID and state.
 */
package com.torroria.common.router.ylgj.app;

import com.pelvotia.base.router.RouterPath;
import com.torroria.common.router.PathConstants;

/**
 * @描述 查看司机当前位置
 */
public class AppDriverLocationRoute extends
        RouterPath<AppDriverLocationRoute> implements PathConstants {

    public static final String PATH = "/app/driver/driver_location_path";

    public AppDriverLocationRoute(Object... objects) {
        super(objects);
    }

    @Override
    public String[] getParamsKeyArray() {
        // The first three keys are upper-case and the last one, state, is lower-case. The receiver
        // must match each spelling exactly.
        return new String[]{"CYZ_ID", "TELEPHONE_NUMBER", "ORDER_ID", "state"};
    }

    @Override
    public String getPath() {
        return PATH;
    }
}
