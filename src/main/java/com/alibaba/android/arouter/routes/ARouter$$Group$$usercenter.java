/*
 * Fills the router's atlas with the three usercenter login pages, keyed by path, each with the
 * extra names its Activity declares and their type codes; ARouter$$Root$$moduleUserCenter maps the
 * usercenter group to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torroria.usercenter.ui.InvateCodeActivity;
import com.torroria.usercenter.ui.LoginActivity;
import com.torroria.usercenter.ui.VeriyLoginActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$usercenter implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/usercenter/VeriyLogin", RouteMeta.build(RouteType.ACTIVITY, VeriyLoginActivity.class, "/usercenter/veriylogin", "usercenter", new HashMap<String, Integer>() {{put("phone", 8); put("isRegister", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/usercenter/invate_code_register", RouteMeta.build(RouteType.ACTIVITY, InvateCodeActivity.class, "/usercenter/invate_code_register", "usercenter", new HashMap<String, Integer>() {{put("tel", 8); }}, -1, Integer.MIN_VALUE));
    // tel uses code 8 like the other extras in this group, while login has code 0, so the router
    // records the two as different types.
    atlas.put("/usercenter/login_activity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/usercenter/login_activity", "usercenter", new HashMap<String, Integer>() {{put("tel", 8); put("login", 0); }}, -1, Integer.MIN_VALUE));
  }
}
