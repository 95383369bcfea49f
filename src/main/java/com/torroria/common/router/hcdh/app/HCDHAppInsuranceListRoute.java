/*
 * Route to the freight insurance list screen. It has only a fixed path and declares no parameter
 * keys.
 */
package com.torroria.common.router.hcdh.app;

import com.pelvotia.base.router.RouterPath;

/**
 * @描述 运费险列表
 */
public class HCDHAppInsuranceListRoute extends
        RouterPath<HCDHAppInsuranceListRoute> {

    public static final String PATH = "/app/insurance/insurance_list";

    @Override
    public String getPath() {
        return PATH;
    }
}
