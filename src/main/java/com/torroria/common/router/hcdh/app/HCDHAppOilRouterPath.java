/*
 * Route to the oil station list screen. It is built with no arguments and is identified only by
 * its fixed path.
 */
package com.torroria.common.router.hcdh.app;

import com.pelvotia.base.router.RouterPath;
import com.torroria.common.router.PathConstants;

/**
 * @描述 油站列表界面
 */
public class HCDHAppOilRouterPath extends RouterPath<HCDHAppOilRouterPath>
        implements PathConstants {

    public static final String PATH = "/main/path/oil";


    public HCDHAppOilRouterPath() {
    }

    @Override
    public String getPath() {
        return PATH;
    }
}
