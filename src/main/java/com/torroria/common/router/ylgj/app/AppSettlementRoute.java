/*
 * Route to the settlement screen. It declares an empty key array, so it carries no parameters.
 */
package com.torroria.common.router.ylgj.app;

import com.pelvotia.base.router.RouterPath;

/**
 * @描述 结算界面
 */
public class AppSettlementRoute extends
        RouterPath<AppSettlementRoute> {

    public static final String PATH = "/app/insurance/_settlement_path";

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{};
    }

    @Override
    public String getPath() {
        return PATH;
    }
}
