/*
 * Parameterless route descriptor whose getPath always returns the PATH constant, which callers can
 * also read statically.
 */
package com.torroria.common.router.ylgj.auth;

import com.pelvotia.base.router.RouterPath;

public class RsAuthMainPath extends RouterPath<RsAuthMainPath> {
    public static final String PATH = "/rs/router/ylgj/auth/RsAuth";

    @Override
    public String getPath() {
        return PATH;
    }
}
