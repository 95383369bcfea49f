/*
 * Route to the account opening screen. It is defined solely by its fixed path and has no
 * parameters.
 */
package com.torroria.common.router.wallet;

import com.pelvotia.base.router.RouterPath;

/**
 * @描述 开户界面路由
 */
public class OpenQYTAccountRoute extends
        RouterPath<OpenQYTAccountRoute> {

    public static final String PATH = "/qyt/account/open_account";

    @Override
    public String getPath() {
        return PATH;
    }
}
