/*
 * ARouter interceptor that applies the combined login and authentication check to every
 * navigation. BaseRouterInterceptor decides whether to resume or interrupt the callback.
 */
package com.torroria.common.router.interceptor;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

public class LoginAndAuthenticationInterceptor extends BaseRouterInterceptor implements IInterceptor {
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // With a null postcard or callback, neither onContinue nor onInterrupt is called.
        if (postcard == null || callback == null) {
            return;
        }
        checkIsAuthentication(postcard, callback, true);
    }
}
