/*
 * Route to the path "/usercenter/VeriyLogin" with two string parameters. The key array lists
 * "phone" and "isRegister" in the same order the constructor passes the values to the superclass.
 */
package com.torroria.usercenter.router;

import com.pelvotia.base.router.RouterPath;

public class VeriyLoginActivityRouter extends RouterPath<VeriyLoginActivityRouter> {
    public static final String path = "/usercenter/VeriyLogin";

    public VeriyLoginActivityRouter(String phone,String isRegister) {
        super(phone,isRegister);
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"phone", "isRegister"};
    }

    @Override
    public String getPath() {
        return path;
    }
}
