/*
 * Registers three rs routes for the auth screens: a main page, company auth and personal auth,
 * none of which declares extras. In all three the map key keeps its camel case, such as RsAuth,
 * while the path given to RouteMeta.build is all lower case.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torroria.ylgj.android.AuthMainPage;
import com.torroria.ylgj.android.CompanyAutoAuthActivity;
import com.torroria.ylgj.android.PersonalAuthActivity;

import java.util.Map;

public class ARouter$$Group$$rs implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/rs/router/ylgj/auth/RsAuth", RouteMeta.build(RouteType.ACTIVITY, AuthMainPage.class, "/rs/router/ylgj/auth/rsauth", "rs", null, -1, Integer.MIN_VALUE));
    atlas.put("/rs/router/ylgj/auth/companyAuth", RouteMeta.build(RouteType.ACTIVITY, CompanyAutoAuthActivity.class, "/rs/router/ylgj/auth/companyauth", "rs", null, -1, Integer.MIN_VALUE));
    atlas.put("/rs/router/ylgj/auth/privateAuth", RouteMeta.build(RouteType.ACTIVITY, PersonalAuthActivity.class, "/rs/router/ylgj/auth/privateauth", "rs", null, -1, Integer.MIN_VALUE));
  }
}
