/*
 * Routes to a fixed path carrying two values: a boolean passed first and a phone number to prefill
 * passed second, in the order of the keys "login" and "tel".
 */
package com.torroria.common.router;

import com.pelvotia.base.router.RouterPath;

public class LoginActivityRouter extends RouterPath<LoginActivityRouter> {
    public static final String path = "/usercenter/login_activity";


    public LoginActivityRouter() {
        // The defaults are a true flag and an empty phone number. LoginActivityRouter(false) gives
        // (false, "").
        super(true, "");
    }

    public LoginActivityRouter(boolean showtoast) {
        super(showtoast, "");
    }

    /**
     * @param tel 自动填充电话号码
     */
    public LoginActivityRouter(String tel) {
        super(true, tel);
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"login", "tel"};
    }

    @Override
    public String getPath() {
        return path;
    }
}
