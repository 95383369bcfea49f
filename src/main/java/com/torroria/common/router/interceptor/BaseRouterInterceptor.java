/*
 * Shared gatekeeping for ARouter interceptors. Each check reads flags from the postcard's extras
 * and then either lets navigation continue or interrupts it. checkIsAuthentication runs
 * checkIsLogin first and passes canContinue as false, so the callback is resumed at most once, by
 * the outer check. A postcard with no extras always passes. The logged-in and authenticated states
 * come from ConfigModuleCommon's user object.
 */
package com.torroria.common.router.interceptor;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.hjq.toast.ToastUtils;
import com.pelvotia.base.router.RouterException;
import com.pelvotia.base.router.SRouter;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.LoginActivityRouter;
import com.torroria.common.router.PathConstants;

public abstract class BaseRouterInterceptor implements IInterceptor, PathConstants {

    protected Context mContext;

    @Override
    public void init(Context context) {
        // ARouter calls init before any process call, and that is where this Context is stored.
        mContext = context;
    }

    /**
     * 检查是否登录了, 如果没有, callback会被中断,
     *
     * @param postcard
     * @param callback
     * @param canContinue callback是否可以继续, true时, callback可以继续执行, 但是callback也可能已被中断
     */
    protected boolean checkIsLogin(Postcard postcard, InterceptorCallback callback, boolean canContinue) {
        Bundle bundle = postcard.getExtras();
        if (bundle != null) { // 有参数
            // Bundle.getBoolean returns false for a missing key, so a route that never sets this
            // flag passes without a login check.
            boolean key_login = bundle.getBoolean("NEED_INTERCEPTOR_LOGIN"); // 是否检查登录情况
            if (!key_login
                    || ConfigModuleCommon.getSUser().isLogin()) { // 不检查登录情况 || 已经登录了
                // With canContinue false the caller decides whether to resume, so this branch only
                // reports success.
                if (canContinue) {
                    callback.onContinue(postcard);
                }
                return true;
            }
            boolean toLoginPage = bundle.getBoolean("NEED_INTERCEPTOR_TO_LOGIN_PAGE"); // 需要打开登录页面
            if (toLoginPage) { // 需要打开登录页面
                // Opening the login page does not stop the interrupt below, so the original
                // navigation is still cancelled.
                SRouter.nav(new LoginActivityRouter());
            }
            callback.onInterrupt(new RouterException("请先登录"));
        } else { // 无参数
            if (canContinue) {
                callback.onContinue(postcard);
            }
            return true;
        }

        // This is reached only when login is required and missing. The callback has already been
        // interrupted here, so callers must not resume it.
        return false;
    }

    /**
     * 检查是否认证了, 如果没有, callback会被中断
     *
     * @param postcard
     * @param callback
     * @param canContinue callback是否可以继续, true时, callback可以继续执行, 但是callback也可能已被中断
     * @return 是否认证了, true已经认证, false没有认证
     */
    protected boolean checkIsAuthentication(Postcard postcard, InterceptorCallback callback, boolean canContinue) {
        Bundle bundle = postcard.getExtras();
        if (bundle != null) { // 有参数
            // 检查登录状态
            if (!checkIsLogin(postcard, callback, false)) {
                return false;
            }
            // A missing flag reads as false, which lets any logged-in user through.
            boolean key_authentication = bundle.getBoolean("NEED_INTERCEPTOR_AUTHENTICATION");
            if (key_authentication) { // 1.需要检查认证状态
                if (ConfigModuleCommon.getSUser().isAuthentication()) { // ==>已经认证了
                    if (canContinue) {
                        callback.onContinue(postcard);
                    }
                    return true;
                } else {
                    boolean toAuthenticationPage = bundle.getBoolean("NEED_INTERCEPTOR_TO_AUTHENTICATION_PAGE");
                    if (toAuthenticationPage) {
                        // This branch only shows a toast and opens no page. The navigation is
                        // interrupted either way.
                        ToastUtils.show("请先认证");
                    }
                    callback.onInterrupt(new RouterException("请先认证"));
                }
            } else { // 2.不需要检查认证状态
                if (canContinue) {
                    callback.onContinue(postcard);
                }
                return true;
            }
        } else { // 无参数
            if (canContinue) {
                callback.onContinue(postcard);
            }
            return true;
        }

        return false;
    }
}
