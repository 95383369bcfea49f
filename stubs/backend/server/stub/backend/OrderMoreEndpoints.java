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
 * the driver's GPS track, a freight change, the invoice company and amount of an order,
 * complaints about an order, the driver's profile (fleet; following is MineEndpoints') and the lists of orders to pay
 * or to invoice. Positions come from the driver's side through {@code __admin/order/gps}.
 */
final class OrderMoreEndpoints {
    static final String GPS = "gpsPoints";

    static final String FOLLOWS = "follows";
    static final String FLEET = "fleet";
    static final String COMPLAINTS = "complaints";
    /** Photos put into the object store (objectKey, size, contentType). */
    static final String OSS_OBJECTS = "ossObjects";

    private OrderMoreEndpoints() {
    }

    /** The tariff of the stand-in's cargo insurance: premium = rate x insured goods value. */
    static final BigDecimal PREMIUM_RATE = new BigDecimal("0.0003");
    /** The insured value when the source names no goods value. */
    static final BigDecimal DEFAULT_INSURED = new BigDecimal("50000");

    /**
     * The cargo policy of an order: the one the insurer issued (FinanceEndpoints' policies, newest), else the
     * pending one (status 1, cancelled 4) of an order whose source was published insured, else null.
     */
    static JsonObject policy(Store store, JsonObject order) {
        JsonObject issued = Freight.find(store, FinanceEndpoints.POLICIES, p -> s(order, "freightNum").equals(s(p, "orderNum")));
        if (issued != null) return issued.deepCopy();
        JsonObject src = Freight.source(store, s(order, "requirementNum"));
        String insurance = s(src, "insurance");
        if (empty(insurance) || "0".equals(insurance)) return null;
        BigDecimal value = Freight.money(s(src, "goodsValue"));
        if (value.signum() <= 0) value = DEFAULT_INSURED;
        JsonObject p = new JsonObject();
        p.addProperty("id", Freight.parseInt(s(order, "id"), 0));
        p.addProperty("orderNum", s(order, "freightNum"));
        p.addProperty("classType", 1);
        p.addProperty("status", Freight.ORD_CANCELLED.equals(s(order, "freightState")) ? 4 : 1);
        p.addProperty("goodsValue", value.doubleValue());
        p.addProperty("amount", value.doubleValue());
        p.addProperty("rate", PREMIUM_RATE.doubleValue());
        p.addProperty("premium", Freight.fmt(PREMIUM_RATE.multiply(value)));
        p.addProperty("payStatus", "1".equals(s(order, "premiumState")) ? 2 : 1);
        p.addProperty("userId", s(order, "fbzId"));
        p.addProperty("createTime", s(order, "createTime"));
        return p;
    }

    /** The oil part of an order: the source's oilRate percent of its freight, paid onto the driver's oil card. */
    static BigDecimal oilFee(Store store, JsonObject order) {
        JsonObject src = Freight.source(store, s(order, "requirementNum"));
        BigDecimal rate = Freight.money(s(src, "oilRate"));
        if (rate.signum() <= 0) return BigDecimal.ZERO;
        return Freight.money(s(order, "payTotal")).multiply(rate).divide(new BigDecimal(100), 2, java.math.RoundingMode.HALF_UP);
    }

    /** The oil-fee payment state (isPayDriver): "" without an oil part, else "0" to pay, "2" paid. */
    static String oilState(Store store, JsonObject order) {
        if (oilFee(store, order).signum() <= 0) return "";
        return empty(s(order, "isPayDriver")) ? "0" : s(order, "isPayDriver");
    }

    /** The oil fields of the order detail (OrderDetailResult data). */
    static void oilPart(Store store, JsonObject order, JsonObject d) {
        BigDecimal fee = oilFee(store, order);
        JsonObject src = Freight.source(store, s(order, "requirementNum"));
        d.addProperty("oilChannel", fee.signum() > 0 ? 1 : 0);
        d.addProperty("oilDistributionFee", fee.doubleValue());
        if (fee.signum() > 0) d.addProperty("oilDistributionRatio", s(src, "oilRate"));
        d.addProperty("isPayDriver", Freight.parseInt(oilState(store, order), 0));
    }

    static JsonObject member(Store store, String fbzId, String cyzId) {
        return Freight.find(store, FLEET, f -> fbzId.equals(s(f, "fbzId")) && nz(cyzId).equals(s(f, "cyzId")));
    }

    static void install(BackendServer s) {
        Store store = s.store();

        // GET ylh-api/app/token/getToken: temporary object-store keys (the app's STS service), valid one hour.
        s.route("ylh-api/app/token/getToken", call -> {
            JsonObject t = new JsonObject();
            t.addProperty("AccessKeyId", "STS.standin");
            t.addProperty("AccessKeySecret", "standin-secret");
            t.addProperty("SecurityToken", "standin-token-" + Freight.nextId());
            t.addProperty("Expiration", java.time.Instant.now().plusSeconds(3600)
                    .truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString());
            return t;
        });

        // PUT {objectKey} (the object stores: Aliyun OSS, -Dylgj.oss, and Huawei OBS, -Dylgj.obs, as PUT {bucket}/{objectKey}
        // with the key's slashes encoded): keeps an uploaded photo or document (freight change, feedback, reports, ...).
        s.route("PUT *", call -> {
            java.util.List<String> len = call.headers.get("Content-length");
            java.util.List<String> type = call.headers.get("Content-type");
            JsonObject o = new JsonObject();
            o.addProperty("objectKey", java.net.URLDecoder.decode(call.path.replace("+", "%2B"), "UTF-8"));
            o.addProperty("size", len == null ? call.body.length() : Long.parseLong(len.get(0)));
            o.addProperty("contentType", type == null ? "" : type.get(0));
            synchronized (store) {
                store.table(OSS_OBJECTS).add(o);
            }
            return new JsonObject();
        });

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
            JsonObject o = Freight.orderOrBid(store, call.param("freightNum"));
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

        // POST ylh-api/fleet/joinFleet {cyzId, fbzId}: the driver's truck joins the shipper's fleet.
        s.route("ylh-api/fleet/joinFleet", call -> {
            JsonObject req = call.request();
            Store.User u = Freight.user(store, call);
            if (u == null) u = store.userById(s(req, "fbzId"));
            if (u == null) return BackendServer.fail(1, "用户不存在");
            String cyzId = s(req, "cyzId");
            if (Freight.byField(store, Freight.DRIVERS, "id", cyzId) == null) return BackendServer.fail(1, "司机不存在");
            synchronized (store) {
                if (member(store, u.id, cyzId) != null) return BackendServer.fail(1, "该车辆已在您的车队中");
                JsonObject m = new JsonObject();
                m.addProperty("fbzId", u.id);
                m.addProperty("cyzId", cyzId);
                m.addProperty("createTime", Freight.now());
                store.table(FLEET).add(m);
            }
            return BackendServer.ok("加入成功", null);
        });

        // GET ylh-api/fleet/deleteFleet?fbzId&cyzId&cyzTel: the truck leaves the shipper's fleet.
        s.route("ylh-api/fleet/deleteFleet", call -> {
            Store.User u = Freight.user(store, call, "fbzId");
            if (u == null) return BackendServer.fail(1, "用户不存在");
            synchronized (store) {
                JsonObject m = member(store, u.id, call.param("cyzId"));
                if (m == null) return BackendServer.fail(1, "该车辆不在您的车队中");
                store.table(FLEET).remove(m);
            }
            return BackendServer.ok("移除成功", null);
        });

        // GET cyz/partyMember/selectInfoNewByUserId?userId: the driver's party membership (no data =
        // not a member; the stand-in's drivers are made without one).
        s.route("cyz/partyMember/selectInfoNewByUserId", call -> BackendServer.ok("", null));

        // GET __admin/fleet, __admin/follows → the fleets and follows.
        s.route("__admin/fleet", call -> BackendServer.ok("", FreightAdminEndpoints.array(Freight.all(store, FLEET, o -> true))));
        s.route("__admin/follows", call -> BackendServer.ok("", FreightAdminEndpoints.array(Freight.all(store, FOLLOWS, o -> true))));

        // POST fbz/complaint/addComplaintWorkOrder {orderNum, cyzId, complaintDec, complaintPicture}:
        // the shipper complains about an order; a work order opens, waiting for support (acceptStatus 1).
        s.route("fbz/complaint/addComplaintWorkOrder", call -> {
            JsonObject req = call.request();
            JsonObject o = OrderEndpoints.ownedOrder(store, call, s(req, "orderNum"));
            if (o == null) return BackendServer.fail(1, "订单不存在");
            if (nz(s(req, "complaintDec")).trim().length() < 5) return BackendServer.fail(1, "请至少输入5个字符");
            JsonObject w = new JsonObject();
            synchronized (store) {
                w.addProperty("id", Integer.parseInt(Freight.nextId()));
                w.addProperty("workOrderNum", Freight.number("GD"));
                w.addProperty("orderNum", s(o, "freightNum"));
                w.addProperty("initiatorIdentity", 1);
                w.addProperty("fbzId", s(o, "fbzId"));
                Store.User u = store.userById(s(o, "fbzId"));
                w.addProperty("fbzName", u == null ? "" : u.name);
                w.addProperty("fbzTel", u == null ? "" : u.tel);
                Freight.copy(o, w, "cyzId", "cyzName", "cyzTel");
                w.addProperty("complaintDec", s(req, "complaintDec"));
                w.addProperty("complaintPicture", nz(s(req, "complaintPicture")));
                w.addProperty("complaintTime", Freight.now());
                w.addProperty("acceptStatus", 1);
                w.addProperty("fbzAppraiseStatus", 0);
                w.addProperty("synchronization", 0);
                w.add("recordList", new JsonArray());
                store.table(COMPLAINTS).add(w);
            }
            return BackendServer.ok("提交成功", null);
        });

        // GET fbz/complaint/getComplaintWorkOrderList?orderNum&type → the order's work orders, newest first.
        s.route("fbz/complaint/getComplaintWorkOrderList", call -> {
            String num = call.param("orderNum");
            JsonArray arr = new JsonArray();
            java.util.List<JsonObject> rows = Freight.all(store, COMPLAINTS, w -> nz(num).equals(s(w, "orderNum")));
            java.util.Collections.reverse(rows);
            for (JsonObject w : rows) {
                JsonObject c = w.deepCopy();
                c.remove("recordList");
                arr.add(c);
            }
            return BackendServer.ok("", arr);
        });

        // GET fbz/complaint/getComplaintWorkOrderDetails?id → one work order with its records.
        s.route("fbz/complaint/getComplaintWorkOrderDetails", call -> {
            JsonObject w = Freight.byField(store, COMPLAINTS, "id", call.param("id"));
            if (w == null) return BackendServer.fail(1, "工单不存在");
            return BackendServer.ok("", w.deepCopy());
        });

        // POST fbz/complaint/addComplaintFeedbackRecord {workOrderNum, feedbackOpinion, picture}: the
        // shipper adds material while support handles the work order (acceptStatus 2).
        s.route("fbz/complaint/addComplaintFeedbackRecord", call -> {
            JsonObject req = call.request();
            JsonObject w = Freight.byField(store, COMPLAINTS, "workOrderNum", s(req, "workOrderNum"));
            if (w == null) return BackendServer.fail(1, "工单不存在");
            synchronized (store) {
                if (w.get("acceptStatus").getAsInt() != 2) return BackendServer.fail(1, "工单当前不能补充资料");
                JsonObject r = new JsonObject();
                r.addProperty("id", Integer.parseInt(Freight.nextId()));
                r.addProperty("workOrderNum", s(w, "workOrderNum"));
                r.addProperty("feedbackName", s(w, "fbzName"));
                r.addProperty("identity", 1);
                r.addProperty("feedbackOpinion", nz(s(req, "feedbackOpinion")));
                r.addProperty("feedbackTime", Freight.now());
                r.addProperty("picture", nz(s(req, "picture")));
                w.getAsJsonArray("recordList").add(r);
            }
            return BackendServer.ok("提交成功", null);
        });

        // POST fbz/complaint/addServiceAppraise {workOrderNum, appraiseLevel, appraiseDec, ...}: the
        // shipper rates how a handled work order (acceptStatus 3) was handled, once.
        s.route("fbz/complaint/addServiceAppraise", call -> {
            JsonObject req = call.request();
            JsonObject w = Freight.byField(store, COMPLAINTS, "workOrderNum", s(req, "workOrderNum"));
            if (w == null) return BackendServer.fail(1, "工单不存在");
            int level = Freight.parseInt(s(req, "appraiseLevel"), 0);
            if (level < 1 || level > 5) return BackendServer.fail(1, "请选择评分");
            synchronized (store) {
                if (w.get("acceptStatus").getAsInt() != 3) return BackendServer.fail(1, "工单尚未处理完成");
                if (w.get("fbzAppraiseStatus").getAsInt() == 1) return BackendServer.fail(1, "已评价过该工单");
                w.addProperty("fbzAppraiseStatus", 1);
                w.addProperty("appraiseLevel", level);
                w.addProperty("appraiseDec", nz(s(req, "appraiseDec")));
            }
            return BackendServer.ok("评价成功", null);
        });

        // GET __admin/complaint/accept?workOrderNum&status=2|3[&name&tel&result]: support takes the
        // work order on (2, in progress) or closes it with a result (3, handled).
        s.route("__admin/complaint/accept", call -> {
            JsonObject w = Freight.byField(store, COMPLAINTS, "workOrderNum", call.param("workOrderNum"));
            if (w == null) return BackendServer.fail(1, "no such work order");
            int status = Freight.parseInt(call.param("status"), 0);
            synchronized (store) {
                int now = w.get("acceptStatus").getAsInt();
                if (status != now + 1 || status > 3) return BackendServer.fail(1, "status goes 1 -> 2 -> 3");
                w.addProperty("acceptStatus", status);
                if (status == 2) {
                    w.addProperty("acceptUserName", nz(call.param("name")));
                    w.addProperty("acceptUserTel", nz(call.param("tel")));
                    w.addProperty("acceptTime", Freight.now());
                } else {
                    w.addProperty("acceptResult", nz(call.param("result")));
                    w.addProperty("closeTime", Freight.now());
                }
            }
            return BackendServer.ok("", w);
        });

        // GET __admin/complaints → every work order.
        s.route("__admin/complaints", call -> BackendServer.ok("", FreightAdminEndpoints.array(Freight.all(store, COMPLAINTS, o -> true))));

        // GET order/orderFreight/findCyzNameList?fbzId → the names of the drivers who carried for the shipper.
        s.route("order/orderFreight/findCyzNameList", call -> {
            Store.User u = Freight.user(store, call, "fbzId");
            if (u == null) return BackendServer.fail(1, "用户不存在");
            java.util.Set<String> names = new java.util.LinkedHashSet<>();
            for (JsonObject o : OrderEndpoints.ordersOf(store, u.id)) names.add(nz(s(o, "cyzName")));
            JsonArray arr = new JsonArray();
            for (String n : names) arr.add(n);
            return BackendServer.ok("", arr);
        });

        // POST ylh-api/order/fbz/noinvoice/orderBill {fbzId, page, rows} → the shipper's received and
        // fully paid orders no invoice was asked for, newest first ({total, rows}).
        s.route("ylh-api/order/fbz/noinvoice/orderBill", call -> {
            JsonObject req = call.request();
            Store.User u = Freight.user(store, call);
            if (u == null) u = store.userById(s(req, "fbzId"));
            if (u == null) return BackendServer.fail(1, "用户不存在");
            java.util.List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject o : OrderEndpoints.ordersOf(store, u.id)) {
                if (!Freight.ORD_DONE.equals(s(o, "freightState")) || !"2".equals(s(o, "settlePayState"))
                        || "1".equals(s(o, "isApplyInvoice"))) continue;
                JsonObject src = Freight.source(store, s(o, "requirementNum"));
                JsonObject r = Freight.copy(src, new JsonObject(), "startAddress", "arriveAddress");
                r.addProperty("id", s(o, "freightNum"));
                r.addProperty("bidId", s(o, "bidId"));
                r.addProperty("goodsName", nz(s(src, "goodsType")));
                r.addProperty("cyzName", nz(s(o, "cyzName")));
                r.addProperty("cyzLicense", nz(s(o, "license")));
                r.addProperty("payTotal", Freight.money(s(o, "payTotal")).doubleValue());
                r.addProperty("createDate", s(o, "createTime"));
                rows.add(r);
            }
            return BackendServer.ok("", Freight.page(rows, s(req, "page"), s(req, "rows")));
        });

        // GET /order/insurancePiccNew/queryPolicyByOrderNum?orderNum → the cargo policy of an order whose
        // source was published insured: the insured goods value, the rate and the premium (rate x value),
        // payStatus 1 unpaid, 2 paid.
        s.route("order/insurancePiccNew/queryPolicyByOrderNum", call -> {
            JsonObject o = Freight.order(store, call.param("orderNum"));
            if (o == null) return BackendServer.fail(1, "订单不存在");
            JsonObject policy = policy(store, o);
            if (policy == null) return BackendServer.fail(1, "该订单未投保");
            return BackendServer.ok("", policy);
        });

        // POST order/orderFreight/fbzQueryOilList FreightReq{fbzId, pageNum, pageSize} → the shipper's
        // orders with an oil part (not cancelled), each row with its oilFee and isPayDriver.
        s.route("order/orderFreight/fbzQueryOilList", call -> {
            JsonObject req = call.request();
            Store.User u = store.userById(s(req, "fbzId"));
            if (u == null) u = Freight.user(store, call);
            if (u == null) return BackendServer.fail(1, "用户不存在");
            java.util.List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject o : OrderEndpoints.ordersOf(store, u.id)) {
                if (Freight.ORD_CANCELLED.equals(s(o, "freightState")) || oilFee(store, o).signum() <= 0) continue;
                rows.add(OrderEndpoints.freightRow(store, o));
            }
            return BackendServer.ok("", Freight.page(rows, s(req, "pageNum"), s(req, "pageSize")));
        });

        // POST pay/allinpay/api/v2/qytOilFeeRecharge {data: AES(OilPayReq{userId, phone, password, list})}:
        // the oil parts of the listed orders go onto the drivers' oil cards, paid from the shipper's
        // Allinpay (通联, way 5) wallet account with the pay password.
        s.route("pay/allinpay/api/v2/qytOilFeeRecharge", call -> {
            JsonObject req = call.request();
            Store.User u = store.userById(s(req, "userId"));
            if (u == null) return BackendServer.fail(1, "用户不存在");
            java.util.List<JsonObject> orders = new java.util.ArrayList<>();
            BigDecimal sum = BigDecimal.ZERO;
            if (req.has("list") && req.get("list").isJsonArray()) {
                for (com.google.gson.JsonElement e : req.getAsJsonArray("list")) {
                    JsonObject o = Freight.order(store, e.getAsString());
                    if (o == null || !u.id.equals(s(o, "fbzId"))) return BackendServer.fail(1, "订单不存在");
                    String st = oilState(store, o);
                    if (empty(st)) return BackendServer.fail(1, "订单" + s(o, "freightNum") + "没有油费");
                    if (!"0".equals(st) && !"3".equals(st)) return BackendServer.fail(1, "订单" + s(o, "freightNum") + "的油费已支付");
                    orders.add(o);
                    sum = sum.add(oilFee(store, o));
                }
            }
            if (orders.isEmpty()) return BackendServer.fail(1, "请选择要支付油费的订单");
            String refused = WalletEndpoints.checkPayPassword(store, u.id, s(req, "password"));
            if (refused != null) return BackendServer.fail(1, refused);
            String[] account = Freight.account("5");
            JsonObject w = Freight.wallet(store, u.id);
            synchronized (store) {
                JsonObject refusedSum = Freight.take(w, account, sum);
                if (refusedSum != null) return refusedSum;
                for (JsonObject o : orders) {
                    Freight.record(store, u.id, "5", oilFee(store, o).negate(), "油费支付", s(o, "freightNum"));
                    o.addProperty("isPayDriver", "2");
                }
            }
            return BackendServer.ok("油费支付成功", null);
        });

        // POST /order/insurancePiccNew/queryPolicyByPage PayMoreInsureReq{fbzId, status, payStatus, cyzName, pageNum,
        // pageSize, ...} → the cargo policies of the shipper's orders (policy()), for the insurance module's tabs
        // and the batch premium payment (status 1 with payStatus 1 unpaid, 2 paid): {total, pages, current, records}.
        s.route("order/insurancePiccNew/queryPolicyByPage", call -> {
            JsonObject req = call.request();
            Store.User u = store.userById(s(req, "fbzId"));
            if (u == null) u = Freight.user(store, call);
            if (u == null) return BackendServer.fail(1, "用户不存在");
            String status = s(req, "status"), payStatus = s(req, "payStatus"), cyzName = s(req, "cyzName");
            java.util.List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject o : OrderEndpoints.ordersOf(store, u.id)) {
                JsonObject p = policy(store, o);
                if (p == null || !empty(status) && !status.equals(s(p, "status"))) continue;
                if (!empty(payStatus) && !payStatus.equals(s(p, "payStatus"))) continue;
                if (!empty(cyzName) && !cyzName.equals(s(o, "cyzName"))) continue;
                JsonObject src = Freight.source(store, s(o, "requirementNum"));
                Freight.copy(src, p, "goodsType", "goodsNumTon", "goodsNumCube", "carLengthMax", "priceType");
                Freight.copy(o, p, "cyzName", "carType", "carLength", "license", "payTotal", "price", "freightState");
                p.addProperty("id", s(p, "id"));
                p.addProperty("premium", Freight.money(s(p, "premium")).doubleValue());
                rows.add(p);
            }
            JsonObject page = Freight.page(rows, s(req, "pageNum"), s(req, "pageSize"));
            JsonObject d = new JsonObject();
            int size = Freight.parseInt(s(req, "pageSize"), 20);
            d.addProperty("total", rows.size());
            d.addProperty("pages", (rows.size() + size - 1) / Math.max(size, 1));
            d.addProperty("current", Freight.parseInt(s(req, "pageNum"), 1));
            d.add("records", page.get("rows"));
            return BackendServer.ok("", d);
        });

        // GET order/insurancePiccNew/queryInsuranceCyzList?fbzId → the drivers of the shipper's insured orders.
        s.route("order/insurancePiccNew/queryInsuranceCyzList", call -> {
            Store.User u = Freight.user(store, call, "fbzId");
            if (u == null) return BackendServer.fail(1, "用户不存在");
            java.util.Set<String> names = new java.util.LinkedHashSet<>();
            for (JsonObject o : OrderEndpoints.ordersOf(store, u.id)) if (policy(store, o) != null) names.add(nz(s(o, "cyzName")));
            JsonArray arr = new JsonArray();
            for (String n : names) arr.add(n);
            return BackendServer.ok("", arr);
        });
    }
}
