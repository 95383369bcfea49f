/*
 * Route to the source detail screen, built from a fixed path and three parameter keys. The varargs
 * constructor hands its values to the base RouterPath, and they line up with the keys by position.
 */
package com.torroria.common.router.hcdh.app;

import com.pelvotia.base.router.RouterPath;
import com.torroria.common.router.PathConstants;

/**
 * @描述 货源详情界面
 */
public class AppSourceDetailRoute extends RouterPath<AppSourceDetailRoute>
        implements PathConstants {
    public static final String PATH = "/app/source/source_detail_path";
    public static final String SOURCE_ID = "SOURCE_ID";
    public static final String ORDER_STATE = "ORDER_STATE";
    public static final String SHOW_TOOLBAR = "SHOW_TOOLBAR";

    /**
     * Callers pass values in the order SOURCE_ID, ORDER_STATE, SHOW_TOOLBAR, because that is the
     * order getParamsKeyArray returns.
     */
    public AppSourceDetailRoute(Object... objects) {
        super(objects);
    }

    @Override
    public String getPath() {
        return PATH;
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{SOURCE_ID, ORDER_STATE, SHOW_TOOLBAR};
    }

}
