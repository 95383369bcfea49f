// Part of the backend stand-in (stubs/backend): stands in for the app's freight/user-centre backend.
package stub.backend;

import static stub.backend.Freight.empty;
import static stub.backend.Freight.nz;
import static stub.backend.Freight.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

/**
 * More of an order's life after the bid is accepted: the receipt code sent again to the driver,
 * the driver's GPS track, a freight change, the invoice company and amount of an order, reports,
 * complaints about an order, the driver's profile (follow, fleet) and the lists of orders to pay
 * or to invoice. Positions come from the driver's side through {@code __admin/order/gps}.
 */
final class OrderMoreEndpoints {
    static final String GPS = "gpsPoints";
    static final String REPORTS = "reports";

    private OrderMoreEndpoints() {
    }

    static void install(BackendServer s) {
        Store store = s.store();

        // POST order/orderFreight/sendReceiptCode {fbzId, freightId}: the receipt code goes to the
        // driver's phone by SMS (printed as [sms], readable through __admin/sms?tel=driver).
        s.route("order/orderFreight/sendReceiptCode", call -> {
            JsonObject o = OrderEndpoints.ownedOrder(store, call, s(call.request(), "freightId"));
            if (o == null) return BackendServer.fail(1, "订单不存在");
            synchronized (store) {
                String st = s(o, "freightState");
                if (Freight.ORD_CANCELLED.equals(st) || Freight.ORD_DONE.equals(st)) return BackendServer.fail(1, "订单已结束");
            }
            Store.SmsCode code = store.issueCode(s(o, "cyzTel"));
            s.log("[sms] " + code.tel + " " + code.code);
            synchronized (store) {
                o.addProperty("receiptCode", code.code);
                o.addProperty("sendReceiptCode", 1);
            }
            return BackendServer.ok("回单码已发送给司机", null);
        });

        // GET order/orderFreight/getGpsTrack?freightNum → the order's planned places and the
        // positions the driver reported, under the keys both readers use (reqLocation for the
        // route screen, freightDetail for the live-location screen).
        s.route("order/orderFreight/getGpsTrack", call -> {
            JsonObject o = Freight.order(store, call.param("freightNum"));
            if (o == null) o = Freight.byField(store, Freight.ORDERS, "bidId", call.param("freightNum"));
            if (o == null) return BackendServer.fail(1, "订单不存在");
            JsonObject src = Freight.source(store, s(o, "requirementNum"));
            JsonObject place = new JsonObject();
            place.add("requirement", Freight.copy(src, new JsonObject(), "requirementNum", "startProvince",
                    "startAddress", "startDistrict", "startAddressDetail", "startLat", "startLon", "arriveProvince",
                    "arriveAddress", "arriveDistrict", "arriveAddressDetail", "arriveLat", "arriveLon"));
            JsonObject of = new JsonObject();
            of.addProperty("freightNum", s(o, "freightNum"));
            of.addProperty("freightState", s(o, "freightState"));
            place.add("orderFreight", of);
            JsonArray track = new JsonArray();
            String num = s(o, "freightNum");
            for (JsonObject p : Freight.all(store, GPS, p -> num.equals(s(p, "freightNum")))) track.add(p.deepCopy());
            if (track.size() > 0) {
                JsonObject first = track.get(0).getAsJsonObject(), last = track.get(track.size() - 1).getAsJsonObject();
                of.addProperty("loadingLonlat", s(first, "lon") + "," + s(first, "lat"));
                if (!empty(s(o, "truthUrl"))) of.addProperty("unloadingLonlat", s(last, "lon") + "," + s(last, "lat"));
            }
            JsonObject d = new JsonObject();
            d.add("reqLocation", place);
            d.add("freightDetail", place.deepCopy());
            d.add("gpsTrack", track);
            return BackendServer.ok("", d);
        });

        // GET __admin/order/gps?freightNum&lat&lon[&city]: the driver's device reports a position.
        s.route("__admin/order/gps", call -> {
            JsonObject o = Freight.order(store, call.param("freightNum"));
            if (o == null) return BackendServer.fail(1, "no such order");
            BigDecimal lat = Freight.money(call.param("lat")), lon = Freight.money(call.param("lon"));
            if (lat.signum() == 0 || lon.signum() == 0) return BackendServer.fail(1, "lat and lon are required");
            JsonObject p = new JsonObject();
            p.addProperty("freightNum", s(o, "freightNum"));
            p.addProperty("lat", new BigDecimal(call.param("lat")).doubleValue());
            p.addProperty("lon", new BigDecimal(call.param("lon")).doubleValue());
            p.addProperty("city", nz(call.param("city")));
            p.addProperty("locationDate", Freight.now());
            synchronized (store) {
                store.table(GPS).add(p);
            }
            return BackendServer.ok("", p);
        });

        // POST order/orderFreightChange/addOrderFreightChange {orderId, changeAmount, changeDescribe,
        // changeImgUrl}: the shipper asks to change the freight of an order on the way; the driver
        // has to agree (checkState 0 waiting, 1 agreed, 2 refused). One open request at a time.
        s.route("order/orderFreightChange/addOrderFreightChange", call -> {
            JsonObject req = call.request();
            JsonObject o = OrderEndpoints.ownedOrder(store, call, s(req, "orderId"));
            if (o == null) return BackendServer.fail(1, "订单不存在");
            BigDecimal amount = Freight.money(s(req, "changeAmount"));
            if (amount.compareTo(BigDecimal.ONE) < 0) return BackendServer.fail(1, "修改后的价格不能小于1元");
            if (empty(s(req, "changeDescribe"))) return BackendServer.fail(1, "请输入修改运费理由");
            synchronized (store) {
                if (!Freight.ORD_TRANSIT.equals(s(o, "freightState"))) return BackendServer.fail(1, "只有运输中的订单可以修改运费");
                JsonArray list = o.has("ofcList") ? o.getAsJsonArray("ofcList") : new JsonArray();
                if (list.size() > 0 && list.get(0).getAsJsonObject().get("checkState").getAsInt() == 0) {
                    return BackendServer.fail(1, "已有待司机确认的运费修改");
                }
                JsonObject c = new JsonObject();
                c.addProperty("id", Freight.nextId());
                c.addProperty("freightNum", s(o, "freightNum"));
                c.addProperty("changeAmount", Freight.fmt(amount));
                c.addProperty("changeDescribe", s(req, "changeDescribe"));
                c.addProperty("changeImgUrl", nz(s(req, "changeImgUrl")));
                c.addProperty("checkState", 0);
                c.addProperty("createTime", Freight.now());
                JsonArray newest = new JsonArray();
                newest.add(c);
                newest.addAll(list);
                o.add("ofcList", newest);
            }
            return BackendServer.ok("已提交，等待司机确认", null);
        });

        // POST /order/orderFreight/updateInvoiceInfo {num, fbzInvoiceId, invoicePrice}: the company
        // and amount an order is invoiced with (BaseResp). The amount may not pass the freight.
        s.route("order/orderFreight/updateInvoiceInfo", call -> {
            JsonObject req = call.request();
            JsonObject o = OrderEndpoints.ownedOrder(store, call, s(req, "num"));
            if (o == null) return BackendServer.fail(1, "订单不存在");
            BigDecimal price = Freight.money(s(req, "invoicePrice"));
            if (price.signum() <= 0) return BackendServer.fail(1, "请输入要开票的金额");
            if (price.compareTo(Freight.money(s(o, "payTotal"))) > 0) return BackendServer.fail(1, "开票金额不能大于运费");
            synchronized (store) {
                if (!empty(s(req, "fbzInvoiceId"))) o.addProperty("fbzInvoiceId", s(req, "fbzInvoiceId"));
                o.addProperty("invoicePrice", Freight.fmt(price));
            }
            return BackendServer.ok("修改成功", null);
        });

        // POST cyz/userReports/saveUserReports (volley JSON): a report about an order or a driver.
        s.route("cyz/userReports/saveUserReports", call -> {
            JsonObject req = call.request();
            if (empty(s(req, "reportType"))) return BackendServer.fail(1, "请选择您要举报的类型");
            JsonObject r = req.deepCopy();
            r.addProperty("id", Freight.nextId());
            r.addProperty("createTime", Freight.now());
            synchronized (store) {
                store.table(REPORTS).add(r);
            }
            return BackendServer.ok("举报成功", null);
        });

        // GET __admin/reports → the reports received.
        s.route("__admin/reports", call -> BackendServer.ok("", FreightAdminEndpoints.array(Freight.all(store, REPORTS, o -> true))));
    }
}
