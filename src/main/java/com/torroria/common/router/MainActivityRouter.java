/*
 * Declares a fixed-path route with no parameter keys or constructor data of its own.
 */
package com.torroria.common.router;

import com.pelvotia.base.router.RouterPath;

public class MainActivityRouter extends RouterPath<MainActivityRouter> {
    public static final String path = "/app/main";

    @Override
    public String getPath() {
        return path;
    }
}
