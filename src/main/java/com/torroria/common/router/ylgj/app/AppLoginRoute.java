/*
 * Route to the login screen. It is built with no arguments and is identified only by its fixed
 * path.
 */
package com.torroria.common.router.ylgj.app;

import com.pelvotia.base.router.RouterPath;

/**
 * @描述 登陆界面
 */
public class AppLoginRoute extends
        RouterPath<AppLoginRoute> {

    public static final String PATH = "/app/login_path";

    public AppLoginRoute() {
    }

    @Override
    public String getPath() {
        return PATH;
    }

}
