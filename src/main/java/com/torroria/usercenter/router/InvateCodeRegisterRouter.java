/*
 * Route to the invite-code registration screen, carrying one parameter under the key "tel". The
 * path matches the @Route on InvateCodeActivity, whose injector reads that same "tel" extra.
 */
package com.torroria.usercenter.router;

import com.pelvotia.base.router.RouterPath;

/**
 * 一键登录去填写邀请码
 */
public class InvateCodeRegisterRouter extends RouterPath<InvateCodeRegisterRouter> {
    public static final String path = "/usercenter/invate_code_register";

    public InvateCodeRegisterRouter(String tel) {
        super(tel);
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"tel"};
    }

    @Override
    public String getPath() {
        return path;
    }
}
