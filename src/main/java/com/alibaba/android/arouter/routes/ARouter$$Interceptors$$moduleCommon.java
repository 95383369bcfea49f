/*
 * Gives the router two interceptor classes keyed by priority: 5 for the login check and 6 for the
 * login and authentication check. Any other interceptor put at 5 or 6 in the same map would
 * collide with these.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.torroria.common.router.interceptor.LoginAndAuthenticationInterceptor;
import com.torroria.common.router.interceptor.LoginInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$moduleCommon implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(5, LoginInterceptor.class);
    interceptors.put(6, LoginAndAuthenticationInterceptor.class);
  }
}
