/*
 * Registers each route of the shiporder group into the map the router passes in, keyed by path,
 * with a RouteMeta that names an Activity target. The router reaches this class through the
 * shiporder entry in ARouter$$Root$$app and calls loadInto when a path in that group is first
 * needed. Each entry repeats its key as the stored path and names shiporder as its group, so the
 * key, the path and the group must be changed together or lookups stop matching.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torroria.shiporder.v.batch_invoice.BatchInvoiceActivity;
import com.torroria.shiporder.v.driverInfo.DriverIntroduceActivity;
import com.torroria.shiporder.v.main.ShipOrderMainActivity;
import com.torroria.shiporder.v.orderDetail.OrderDetailMainActivity;
import com.torroria.shiporder.v.orderDetail.dz_goods.ODDZGoodsActivity;
import com.torroria.shiporder.v.orderDetail.normal_goods.ODNormalGoodsActivity;
import com.torroria.shiporder.v.source.SourceDetailMainActivity;
import com.torroria.shiporder.v.source.dz_goods.SDDZGoodsTabActivity;
import com.torroria.shiporder.v.source.normal_goods.SDNormalGoodsActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$shiporder implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // After the target class come the path, the group, a map of extra names to type codes (null
    // when the page declares no extras), a priority of -1 and an extra of Integer.MIN_VALUE; every
    // entry here uses those same last two values.
    atlas.put("/shiporder/batch_invoice_path", RouteMeta.build(RouteType.ACTIVITY, BatchInvoiceActivity.class, "/shiporder/batch_invoice_path", "shiporder", null, -1, Integer.MIN_VALUE));
    atlas.put("/shiporder/driver/driver_introduce_path", RouteMeta.build(RouteType.ACTIVITY, DriverIntroduceActivity.class, "/shiporder/driver/driver_introduce_path", "shiporder", new HashMap<String, Integer>() {{put("CYZ_ID", 8); }}, -1, Integer.MIN_VALUE));
    // MODE has code 8 and INDEX has code 3, so the router records these two extras as different
    // types.
    atlas.put("/shiporder/main_path", RouteMeta.build(RouteType.ACTIVITY, ShipOrderMainActivity.class, "/shiporder/main_path", "shiporder", new HashMap<String, Integer>() {{put("MODE", 8); put("INDEX", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/shiporder/order_detail/dz_goods_path", RouteMeta.build(RouteType.ACTIVITY, ODDZGoodsActivity.class, "/shiporder/order_detail/dz_goods_path", "shiporder", null, -1, Integer.MIN_VALUE));
    atlas.put("/shiporder/order_detail/normal_goods_path", RouteMeta.build(RouteType.ACTIVITY, ODNormalGoodsActivity.class, "/shiporder/order_detail/normal_goods_path", "shiporder", null, -1, Integer.MIN_VALUE));
    atlas.put("/shiporder/order_detail/path", RouteMeta.build(RouteType.ACTIVITY, OrderDetailMainActivity.class, "/shiporder/order_detail/path", "shiporder", new HashMap<String, Integer>() {{put("ORDER_ID", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/shiporder/source_detail/dz_path", RouteMeta.build(RouteType.ACTIVITY, SDDZGoodsTabActivity.class, "/shiporder/source_detail/dz_path", "shiporder", null, -1, Integer.MIN_VALUE));
    // Both source detail pages declare the same REQ_TYPE and REQ_ID pair with code 8, so a caller
    // can send one set of extras to either path.
    atlas.put("/shiporder/source_detail/normal_path", RouteMeta.build(RouteType.ACTIVITY, SDNormalGoodsActivity.class, "/shiporder/source_detail/normal_path", "shiporder", new HashMap<String, Integer>() {{put("REQ_TYPE", 8); put("REQ_ID", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/shiporder/source_detail_path", RouteMeta.build(RouteType.ACTIVITY, SourceDetailMainActivity.class, "/shiporder/source_detail_path", "shiporder", new HashMap<String, Integer>() {{put("REQ_TYPE", 8); put("REQ_ID", 8); }}, -1, Integer.MIN_VALUE));
  }
}
