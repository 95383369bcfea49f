/*
 * ARouter interceptor that applies only the login check. It resumes or interrupts each navigation
 * through checkIsLogin.
 */
package com.torroria.common.router.interceptor;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

public class LoginInterceptor extends BaseRouterInterceptor implements IInterceptor {
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // When either argument is null, the method returns without calling the callback.
        if (postcard == null || callback == null) {
            return;
        }
        checkIsLogin(postcard, callback, true);
    }
}
