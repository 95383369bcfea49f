/*
 * Registers the app group's eleven destinations. loadInto adds one RouteMeta per path to the atlas
 * map the caller passes in. Each entry ties a path string to an activity class, the group name
 * "app" and, where the screen takes extras, a map from extra key to an integer type code. In every
 * entry the map key and the stored path are the same string, and each path starts with /app to
 * match the group argument. The class keeps no fields, so all state lives in the caller's atlas.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torroria.ylgj.android.ConfirmShareActivity;
import com.torroria.ylgj.android.LoginActivity;
import com.torroria.ylgj.android.MainFragmentActivity;
import com.torroria.ylgj.android.OrderDetailActivity;
import com.torroria.ylgj.android.infocenterfra.MessageCenterActivity;
import com.torroria.ylgj.android.publish.invoce.InVoceMainActivity;
import com.torroria.ylgj.android.source.SourceDetailDialogActivity;
import com.torroria.ylgj.ui.FinancialPageActivity;
import com.torroria.ylgj.ui.me.applybalance.activity.ApplyBalanceActivity;
import com.torroria.ylgj.ui.me.applybalance.activity.BuyInsuranceActivity;
import com.torroria.ylgj.ui.order.CarrierRealTimeLocationActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The double-brace HashMap is an anonymous subclass whose initializer runs the four puts when
    // it is created, so each loadInto call builds a fresh parameter map. All four extras share
    // type code 8.
    atlas.put("/app/driver/driver_location_path", RouteMeta.build(RouteType.ACTIVITY, CarrierRealTimeLocationActivity.class, "/app/driver/driver_location_path", "app", new HashMap<String, Integer>() {{put("CYZ_ID", 8); put("ORDER_ID", 8); put("TELEPHONE_NUMBER", 8); put("state", 8); }}, -1, Integer.MIN_VALUE));
    // One route can declare extras of different kinds: KEY_MODEL_LIST carries code 11 and url
    // carries code 8.
    atlas.put("/app/finacial_path_page", RouteMeta.build(RouteType.ACTIVITY, FinancialPageActivity.class, "/app/finacial_path_page", "app", new HashMap<String, Integer>() {{put("KEY_MODEL_LIST", 11); put("url", 8); }}, -1, Integer.MIN_VALUE));
    // Routes without extras pass null, not an empty map, for the parameter types. This entry and
    // the next four all do so.
    atlas.put("/app/insurance/_settlement_path", RouteMeta.build(RouteType.ACTIVITY, ApplyBalanceActivity.class, "/app/insurance/_settlement_path", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/insurance/buy_insurance_path", RouteMeta.build(RouteType.ACTIVITY, BuyInsuranceActivity.class, "/app/insurance/buy_insurance_path", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/invoice/invoice_path", RouteMeta.build(RouteType.ACTIVITY, InVoceMainActivity.class, "/app/invoice/invoice_path", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/login_path", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/login_path", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/main", RouteMeta.build(RouteType.ACTIVITY, MainFragmentActivity.class, "/app/main", "app", null, -1, Integer.MIN_VALUE));
    // INDEX is declared with code 3, the same code FreightCollectRecordActivity uses for its own
    // INDEX extra.
    atlas.put("/app/message_center_path", RouteMeta.build(RouteType.ACTIVITY, MessageCenterActivity.class, "/app/message_center_path", "app", new HashMap<String, Integer>() {{put("INDEX", 3); }}, -1, Integer.MIN_VALUE));
    // This OrderDetailActivity comes from com.torroria.ylgj.android. It is a different class from
    // the one the com group registers.
    atlas.put("/app/order/order_detail_path", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/app/order/order_detail_path", "app", new HashMap<String, Integer>() {{put("bidId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/share/share_path", RouteMeta.build(RouteType.ACTIVITY, ConfirmShareActivity.class, "/app/share/share_path", "app", new HashMap<String, Integer>() {{put("CYZ_ID", 8); }}, -1, Integer.MIN_VALUE));
    // Three extras use three different codes: 8, 0 and 3. HashMap keeps no insertion order, so the
    // order of these puts has no meaning.
    atlas.put("/app/source/source_detail_path", RouteMeta.build(RouteType.ACTIVITY, SourceDetailDialogActivity.class, "/app/source/source_detail_path", "app", new HashMap<String, Integer>() {{put("SOURCE_ID", 8); put("SHOW_TOOLBAR", 0); put("ORDER_STATE", 3); }}, -1, Integer.MIN_VALUE));
  }
}
