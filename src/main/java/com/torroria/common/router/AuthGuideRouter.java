/*
 * Declares a route whose getPath returns the constant below, with no parameters of its own.
 */
package com.torroria.common.router;

import com.pelvotia.base.router.RouterPath;

public class AuthGuideRouter extends RouterPath<AuthGuideRouter> {
    public static final String path = "/guideauth/guide_activity";

    @Override
    public String getPath() {
        return path;
    }
}
