/*
 * Route to the vehicle owner share screen. It carries one string under the key CYZ_ID.
 */
package com.torroria.common.router.ylgj.app;

import com.pelvotia.base.router.RouterPath;
import com.torroria.common.router.PathConstants;

/**
 * @描述 车主分享界面
 */
public class AppShareRoute extends
        RouterPath<AppShareRoute> implements PathConstants {

    public static final String PATH = "/app/share/share_path";

    public AppShareRoute(String cyzId) {
        // The constructor requires this id, so the route cannot be created without it.
        super(cyzId);
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"CYZ_ID"};
    }


    @Override
    public String getPath() {
        return PATH;
    }
}
