/*
 * Serves as a base route whose path is set at runtime through setRouterPath. Both constructors
 * store two boolean flags, from setCheckLogin and setNavToLoginPageWhenNotLogin, under the login
 * interceptor keys. Subclasses override those methods to change the flags.
 */
package com.torroria.common.router;

import com.pelvotia.base.router.RouterPath;

public class CheckLoginRouter<R extends CheckLoginRouter> extends RouterPath<R> implements PathConstants {
    private String mRouterPath;

    public CheckLoginRouter() {
        putParams(getThisParamsKeyArray(), setCheckLogin(), setNavToLoginPageWhenNotLogin());
    }

    public CheckLoginRouter(Object... data) {
        super(data);
        putParams(getThisParamsKeyArray(), setCheckLogin(), setNavToLoginPageWhenNotLogin());
    }

    @Override
    public String getPath() {
        // Null until setRouterPath is called.
        return mRouterPath;
    }

    private String[] getThisParamsKeyArray() {
        return new String[]{
                NEED_INTERCEPTOR_LOGIN,
                NEED_INTERCEPTOR_TO_LOGIN_PAGE,
        };
    }

    /**
     * Returns this, cast to the subclass type R, so calls can be chained on a subclass instance.
     */
    public R setRouterPath(String mRouterPath) {
        this.mRouterPath = mRouterPath;
        return (R) this;
    }

    /**
     * Called from the constructor, so an override runs before the subclass's field initializers
     * and must not depend on subclass fields.
     */
    protected boolean setCheckLogin() {
        return true;
    }

    protected boolean setNavToLoginPageWhenNotLogin() {
        return true;
    }
}
