/*
 * Route to the recharge screen, with no parameters.
 */
package com.torroria.common.router.wallet;

import com.pelvotia.base.router.RouterPath;

/**
 * @描述 充值界面
 */
public class RechargeNewRoute extends
        RouterPath<RechargeNewRoute> {

    public static final String PATH = "/recharge/recharge_bank_w_recharge";

    public RechargeNewRoute() {
        // An explicit empty array is passed, so the base class receives zero values.
        super(new Object[0]);
    }

    @Override
    public String getPath() {
        return PATH;
    }
}
