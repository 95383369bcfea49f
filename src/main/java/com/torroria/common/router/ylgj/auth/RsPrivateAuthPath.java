/*
 * Parameterless route descriptor whose getPath always returns the PATH constant, which callers can
 * also read statically.
 */
package com.torroria.common.router.ylgj.auth;

import com.pelvotia.base.router.RouterPath;

public class RsPrivateAuthPath extends RouterPath<RsPrivateAuthPath> {

    public static final String PATH = "/rs/router/ylgj/auth/privateAuth";

    @Override
    public String getPath() {
        return PATH;
    }
}
