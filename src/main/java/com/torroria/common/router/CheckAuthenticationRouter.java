/*
 * Adds two authentication flags to the login-check route. Each constructor first runs the
 * CheckLoginRouter constructor, which stores the login flags, and then stores the results of the
 * two protected methods below under the authentication keys.
 */
package com.torroria.common.router;

public class CheckAuthenticationRouter<R extends CheckAuthenticationRouter> extends CheckLoginRouter<R> {
    public CheckAuthenticationRouter() {
        putParams(getThisParamsKeyArray(), setCheckAuthentication(), setNavToAuthenticationPageWhenNotAuthentication());
    }

    public CheckAuthenticationRouter(Object... data) {
        super(data);
        putParams(getThisParamsKeyArray(), setCheckAuthentication(), setNavToAuthenticationPageWhenNotAuthentication());
    }

    /**
     * Because this method is private it does not override the same-named method in
     * CheckLoginRouter, so each class stores its own key pair.
     */
    private String[] getThisParamsKeyArray() {
        return new String[]{
                NEED_INTERCEPTOR_AUTHENTICATION,
                NEED_INTERCEPTOR_TO_AUTHENTICATION_PAGE};
    }

    protected boolean setCheckAuthentication() {
        return true;
    }

    protected boolean setNavToAuthenticationPageWhenNotAuthentication() {
        return true;
    }
}
