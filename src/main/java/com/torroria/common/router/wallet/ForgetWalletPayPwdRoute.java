/*
 * Route to the screen for a forgotten wallet payment password. It declares only a fixed path.
 */
package com.torroria.common.router.wallet;

import com.pelvotia.base.router.RouterPath;

/**
 * 钱包忘记支付密码, 界面路由
 */
public class ForgetWalletPayPwdRoute extends
        RouterPath<ForgetWalletPayPwdRoute> {

    public static final String PATH = "/wallet/pwd/forget_pay_pwd_path";

    @Override
    public String getPath() {
        return PATH;
    }
}
