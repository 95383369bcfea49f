/*
 * Route to the freight insurance purchase screen. It carries one string under the key
 * insuranceInfo.
 */
package com.torroria.common.router.ylgj.app;

import com.pelvotia.base.router.RouterPath;

/**
 * @描述 构造购买运费险界面
 */
public class AppBuyInsuranceRoute extends
        RouterPath<AppBuyInsuranceRoute> {

    public static final String PATH = "/app/insurance/buy_insurance_path";

    public AppBuyInsuranceRoute(String insuranceInfo) {
        // The insurance details travel as a single string, so the caller must put any structured
        // data into it.
        super(insuranceInfo);
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"insuranceInfo"};
    }

    @Override
    public String getPath() {
        return PATH;
    }
}
