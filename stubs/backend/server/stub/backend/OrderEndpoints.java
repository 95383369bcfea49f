// Part of the backend stand-in (stubs/backend): stands in for the app's freight/user-centre backend.
package stub.backend;

import static stub.backend.Freight.empty;
import static stub.backend.Freight.nz;
import static stub.backend.Freight.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The ship-order jobs: the bids on a source (list, counts, accept, ignore), the freight orders made
 * by accepting a bid (lists by state with counts, detail, cancel, confirm receipt, comment) and the
 * drivers' profiles. Bids come from the stand-in's own driver accounts (see {@link FreightAdminEndpoints}).
 */
final class OrderEndpoints {
    private OrderEndpoints() {
    }

    static void install(BackendServer s) {
        Store store = s.store();

        // GET order/orderRequirementBid/listOrderRequirementBidByRequirementNum?requirementNum&bidState
        // &pageNum&pageSize → BidResult{total, rows}; bidState "" = all, "0" new, "1" ignored, "2" won.
        s.route("order/orderRequirementBid/listOrderRequirementBidByRequirementNum", call -> {
            String num = call.param("requirementNum"), state = call.param("bidState");
            JsonObject src = Freight.source(store, num);
            if (src == null) return BackendServer.fail(1, "货源不存在");
            String reqNum = s(src, "requirementNum");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : Freight.all(store, Freight.BIDS, o -> reqNum.equals(s(o, "requirementNum"))
                    && (empty(state) || state.equals(s(o, "bidState"))))) {
                rows.add(b.deepCopy());
            }
            Collections.reverse(rows);
            JsonObject answer = BackendServer.ok("", Freight.page(rows, call.param("pageNum"), call.param("pageSize")));
            answer.addProperty("success", true); // BidResult.isSuccess() reads this flag, not the state
            return answer;
        });

        // POST order/orderRequirementBid/getBidCountByRequirementNum {requirementNum} (or a form) →
        // {totalBidCount, newBidCount, wonBidCount, ignoreBidCount}.
        s.route("order/orderRequirementBid/getBidCountByRequirementNum", call -> {
            String num = call.param("requirementNum");
            if (empty(num)) num = s(call.request(), "requirementNum");
            JsonObject src = Freight.source(store, num);
            if (src == null) return BackendServer.fail(1, "货源不存在");
            String reqNum = s(src, "requirementNum");
            int total = 0, fresh = 0, won = 0, ignored = 0;
            for (JsonObject b : Freight.all(store, Freight.BIDS, o -> reqNum.equals(s(o, "requirementNum")))) {
                total++;
                String st = s(b, "bidState");
                if (Freight.BID_NEW.equals(st)) fresh++;
                else if (Freight.BID_WON.equals(st)) won++;
                else ignored++;
            }
            JsonObject d = new JsonObject();
            d.addProperty("totalBidCount", total);
            d.addProperty("newBidCount", fresh);
            d.addProperty("wonBidCount", won);
            d.addProperty("ignoreBidCount", ignored);
            return BackendServer.ok("", d);
        });

        // GET order/orderFreight/prepayFbzChooseCyz?bidId&cyzTel: the shipper accepts a bid → a freight order.
        s.route("order/orderFreight/prepayFbzChooseCyz", call -> accept(store, call, call.param("bidId"), call.param("cyzTel")));
        // GET ylh-api/order/fbz/chooseCyz?bidId and chooseCyzOther?bidId: the same from the other screens.
        s.route("ylh-api/order/fbz/chooseCyz", call -> accept(store, call, call.param("bidId"), null));
        s.route("ylh-api/order/fbz/chooseCyzOther", call -> accept(store, call, call.param("bidId"), null));

        // POST order/orderRequirementBid/ignoreBid {id}: the shipper ignores a new bid (BaseResp).
        s.route("order/orderRequirementBid/ignoreBid", call -> {
            String id = call.param("id");
            if (empty(id)) id = s(call.request(), "id");
            JsonObject bid = Freight.byField(store, Freight.BIDS, "id", id);
            if (bid == null) return BackendServer.fail(1, "报价不存在");
            JsonObject src = GoodsEndpoints.owned(store, call, s(bid, "requirementNum"));
            if (src == null) return BackendServer.fail(1, "无权操作该报价");
            synchronized (store) {
                if (!Freight.BID_NEW.equals(s(bid, "bidState"))) return BackendServer.fail(1, "该报价已处理");
                bid.addProperty("bidState", Freight.BID_IGNORED);
            }
            return BackendServer.ok("已忽略", null);
        });

        // POST order/orderFreight/getUserFreightStateNum {userId, userType} → ApiModel<OrderCount>.
        s.route("order/orderFreight/getUserFreightStateNum", call -> {
            Store.User u = userOf(store, call);
            if (u == null) return BackendServer.fail(1, "用户不存在");
            int load = 0, transit = 0, confirm = 0, toPay = 0;
            for (JsonObject o : ordersOf(store, u.id)) {
                String st = s(o, "freightState");
                if (Freight.ORD_LOAD.equals(st)) load++;
                else if (Freight.ORD_TRANSIT.equals(st)) {
                    if (empty(s(o, "truthUrl"))) transit++;
                    else confirm++;
                } else if (toPay(o)) toPay++;
            }
            JsonObject d = new JsonObject();
            d.addProperty("loadNum", load);
            d.addProperty("transitNum", transit);
            d.addProperty("confirmNum", confirm);
            d.addProperty("paidNum", toPay);
            return BackendServer.ok("", d);
        });

        // POST order/orderFreight/fbzQueryFreightList FreightReq{fbzId, cyzId, freightState, unloadUrlFlag,
        // pageNum, pageSize, condition, startTime, endTime (yyyy-MM-dd, by the day the order was made)} → FreightResultBean; state "1" with flag 1 = to confirm, flag 0 = on the way.
        s.route("order/orderFreight/fbzQueryFreightList", call -> {
            JsonObject req = call.request();
            Store.User u = store.userById(s(req, "fbzId"));
            if (u == null) u = Freight.user(store, call);
            if (u == null) return BackendServer.fail(1, "用户不存在");
            String state = s(req, "freightState"), flag = s(req, "unloadUrlFlag"), cyzId = s(req, "cyzId");
            String cond = s(req, "condition");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : ordersOf(store, u.id)) {
                if (Freight.ORD_TO_PAY.equals(state) ? !toPay(o) : !empty(state) && !state.equals(s(o, "freightState"))) continue;
                if (Freight.ORD_TRANSIT.equals(state) && "1".equals(flag) && empty(s(o, "truthUrl"))) continue;
                if (Freight.ORD_TRANSIT.equals(state) && "0".equals(flag) && !empty(s(o, "truthUrl"))) continue;
                if (!empty(cyzId) && !cyzId.equals(s(o, "cyzId"))) continue;
                if (!empty(cond) && !(nz(s(o, "freightNum")) + nz(s(o, "cyzName")) + nz(s(o, "cyzTel"))).contains(cond)) continue;
                String day = nz(s(o, "createTime")).length() >= 10 ? s(o, "createTime").substring(0, 10) : "";
                if (!empty(s(req, "startTime")) && day.compareTo(s(req, "startTime")) < 0) continue;
                if (!empty(s(req, "endTime")) && day.compareTo(s(req, "endTime")) > 0) continue;
                rows.add(freightRow(store, o));
            }
            JsonObject page = Freight.page(rows, s(req, "pageNum"), s(req, "pageSize"));
            page.addProperty("total", String.valueOf(rows.size()));
            return BackendServer.ok("", page);
        });

        // GET order/orderFreight/queryFreightDetail?freightNum → OrderDetailResult (the rs detail screen).
        s.route("order/orderFreight/queryFreightDetail", call -> {
            JsonObject o = Freight.order(store, call.param("freightNum"));
            if (o == null) return BackendServer.fail(1, "订单不存在");
            return BackendServer.ok("", freightDetail(store, o));
        });

        // GET ylh-api/order/fbz/bidDetail?bidId → OrderDetailModel (bare, no envelope) for the OD screens;
        // the id may be the bid's, the order's id or its freight number.
        s.route("ylh-api/order/fbz/bidDetail", call -> {
            String id = call.param("bidId");
            JsonObject o = Freight.orderOrBid(store, id);
            if (o == null) return BackendServer.fail(1, "订单不存在");
            return bidDetail(store, o);
        });

        // GET order/orderFreight/cancelOrder?freightNum (or bid id)&cancelReason: before loading only; the source
        // opens again for the other bids.
        s.route("order/orderFreight/cancelOrder", call -> {
            JsonObject o = ownedOrder(store, call, call.param("freightNum"));
            if (o == null) return BackendServer.fail(1, "订单不存在");
            String reason = nz(call.param("cancelReason"));
            synchronized (store) {
                if (!Freight.ORD_LOAD.equals(s(o, "freightState"))) return BackendServer.fail(1, "司机已装货，订单不能取消");
                if ("2".equals(s(o, "settlePayState"))) return BackendServer.fail(1, "订单已支付，不能取消");
                o.addProperty("freightState", Freight.ORD_CANCELLED);
                o.addProperty("cancelReason", reason);
                o.addProperty("cancelTime", Freight.now());
                JsonObject bid = Freight.byField(store, Freight.BIDS, "id", s(o, "bidId"));
                if (bid != null) bid.addProperty("bidState", Freight.BID_IGNORED);
                JsonObject src = Freight.source(store, s(o, "requirementNum"));
                if (src != null && Freight.REQ_CHOSEN.equals(s(src, "requirementState"))) {
                    src.addProperty("requirementState", Freight.REQ_OPEN);
                }
            }
            return BackendServer.ok("订单已取消", null);
        });

        // GET order/orderFreight/fbzConfirmGoods?freightNum (or bid id): receipt of goods the driver has unloaded.
        s.route("order/orderFreight/fbzConfirmGoods", call -> {
            JsonObject o = ownedOrder(store, call, call.param("freightNum"));
            if (o == null) return BackendServer.fail(1, "订单不存在");
            synchronized (store) {
                if (!Freight.ORD_TRANSIT.equals(s(o, "freightState")) || empty(s(o, "truthUrl"))) {
                    return BackendServer.fail(1, "司机尚未卸货，不能确认收货");
                }
                o.addProperty("signTime", Freight.now());
                boolean paid = "2".equals(s(o, "settlePayState"));
                o.addProperty("freightState", Freight.ORD_DONE); // unpaid: "2" with settlePayState not "2" (to pay)
                if (paid) finish(store, o);
            }
            return BackendServer.ok("已确认收货", null);
        });

        // GET order/sysDictionary/getCommentLabel?appType → EvaluteItemBean{goodComment, badComment}.
        s.route("order/sysDictionary/getCommentLabel", call -> {
            JsonObject d = new JsonObject();
            d.add("goodComment", strings("准时到达", "服务热情", "货物完好", "车况良好", "沟通顺畅"));
            d.add("badComment", strings("迟到", "态度差", "货物损坏", "乱收费", "联系不上"));
            return BackendServer.ok("", d);
        });

        // GET /order/sysDictionary/getFreightCancelReason?appType → the cancel reasons.
        s.route("order/sysDictionary/getFreightCancelReason", call -> {
            String[] reasons = {"货物未备好", "司机无法按时到达", "运费谈不拢", "计划有变", "其他原因"};
            JsonArray arr = new JsonArray();
            for (int i = 0; i < reasons.length; i++) {
                JsonObject r = new JsonObject();
                r.addProperty("id", String.valueOf(i + 1));
                r.addProperty("key", String.valueOf(i + 1));
                r.addProperty("value", reasons[i]);
                arr.add(r);
            }
            return BackendServer.ok("", arr);
        });

        // POST order/comment/v1/comment CommentReq{freightNum, cyzId, fbzId, score, comment, noName, appType}:
        // one comment per received order; it counts into the driver's score.
        s.route("order/comment/v1/comment", call -> {
            JsonObject req = call.request();
            JsonObject o = ownedOrder(store, call, s(req, "freightNum"));
            if (o == null) return BackendServer.fail(1, "订单不存在");
            double score = Freight.money(s(req, "score")).doubleValue();
            if (score < 1 || score > 5) return BackendServer.fail(1, "请选择评分");
            synchronized (store) {
                String st = s(o, "freightState");
                if (!Freight.ORD_DONE.equals(st)) return BackendServer.fail(1, "确认收货后才能评价");
                if ("1".equals(s(o, "fbzComment"))) return BackendServer.fail(1, "已评价过该订单");
                JsonObject c = new JsonObject();
                c.addProperty("freightNum", s(o, "freightNum"));
                c.addProperty("cyzId", s(o, "cyzId"));
                c.addProperty("fbzId", s(o, "fbzId"));
                c.addProperty("score", score);
                c.addProperty("comment", nz(s(req, "comment")));
                c.addProperty("createTime", Freight.now());
                store.table(Freight.COMMENTS).add(c);
                o.addProperty("fbzComment", "1");
                JsonObject driver = Freight.byField(store, Freight.DRIVERS, "id", s(o, "cyzId"));
                if (driver != null) {
                    double sum = 0;
                    int n = 0;
                    for (JsonObject x : Freight.all(store, Freight.COMMENTS, x -> s(o, "cyzId").equals(s(x, "cyzId")))) {
                        sum += x.get("score").getAsDouble();
                        n++;
                    }
                    driver.addProperty("score", String.format("%.1f", sum / n));
                }
            }
            return BackendServer.ok("评价成功", null);
        });

        // GET order/comment/v1/getCyzComment?cyzId → CommentLable: how often each label was given.
        s.route("order/comment/v1/getCyzComment", call -> {
            String cyzId = call.param("cyzId");
            java.util.Map<String, Integer> counts = new java.util.LinkedHashMap<>();
            for (JsonObject c : Freight.all(store, Freight.COMMENTS, x -> nz(cyzId).equals(s(x, "cyzId")))) {
                for (String label : nz(s(c, "comment")).split("[,，]")) {
                    if (!label.trim().isEmpty()) counts.merge(label.trim(), 1, Integer::sum);
                }
            }
            JsonArray arr = new JsonArray();
            counts.forEach((k, v) -> {
                JsonObject o = new JsonObject();
                o.addProperty("lable", k);
                o.addProperty("num", v);
                arr.add(o);
            });
            return BackendServer.ok("", arr);
        });

        // GET cyz/cyz/getCyzInfoFromFbz?cyzId&fbzId → the driver's profile (CyzModel: cyz, car, score,
        // the routes the driver ran, and fbzQueryInfoDTO = what the asking shipper may see: con how many
        // sources they published, state their authentication, type their user type).
        s.route("cyz/cyz/getCyzInfoFromFbz", call -> {
            JsonObject d = Freight.byField(store, Freight.DRIVERS, "id", call.param("cyzId"));
            if (d == null) return BackendServer.fail(1, "司机不存在");
            String id = s(d, "id");
            JsonObject o = new JsonObject();
            JsonObject cyz = new JsonObject();
            cyz.addProperty("id", id);
            cyz.addProperty("name", s(d, "cyzName"));
            cyz.addProperty("tel", s(d, "cyzTel"));
            cyz.addProperty("headPortrait", "");
            cyz.addProperty("state", 2);
            o.add("cyz", cyz);
            JsonObject car = Freight.copy(d, new JsonObject(), "carType", "carLoad", "license");
            car.addProperty("vlength", Freight.money(s(d, "carLength")).doubleValue());
            o.add("car", car);
            o.addProperty("score", nz(s(d, "score")));
            o.addProperty("createTime", s(d, "createTime"));
            JsonArray routes = new JsonArray();
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (JsonObject x : Freight.all(store, Freight.ORDERS, x -> id.equals(s(x, "cyzId")) && !Freight.ORD_CANCELLED.equals(s(x, "freightState")))) {
                JsonObject src = Freight.source(store, s(x, "requirementNum"));
                JsonObject r = Freight.copy(src, new JsonObject(), "startAddress", "arriveAddress");
                if (seen.add(r.toString())) routes.add(r);
            }
            o.add("list", routes);
            Store.User u = Freight.user(store, call, "fbzId");
            if (u != null) {
                JsonObject me = new JsonObject();
                me.addProperty("con", Freight.all(store, Freight.SOURCES, x -> u.id.equals(s(x, "fbzId"))).size());
                me.addProperty("state", Freight.parseInt(u.state, 0));
                me.addProperty("type", u.userType);
                o.add("fbzQueryInfoDTO", me);
            }
            JsonObject answer = BackendServer.ok("", o);
            answer.addProperty("success", true);
            return answer;
        });
    }

    // ---- accepting a bid ----

    static JsonObject accept(Store store, Call call, String bidId, String cyzTel) {
        JsonObject bid = Freight.byField(store, Freight.BIDS, "id", bidId);
        if (bid == null) return BackendServer.fail(1, "报价不存在");
        JsonObject src = GoodsEndpoints.owned(store, call, s(bid, "requirementNum"));
        if (src == null) return BackendServer.fail(1, "无权操作该报价");
        if (!empty(cyzTel) && !cyzTel.equals(s(bid, "cyzTel"))) return BackendServer.fail(1, "司机信息不符");
        JsonObject order;
        synchronized (store) {
            if (!Freight.BID_NEW.equals(s(bid, "bidState"))) return BackendServer.fail(1, "该报价已处理");
            if (!Freight.REQ_OPEN.equals(s(src, "requirementState"))) return BackendServer.fail(1, "货源已成交或已下架");
            bid.addProperty("bidState", Freight.BID_WON);
            src.addProperty("requirementState", Freight.REQ_CHOSEN);
            src.addProperty("cyzId", s(bid, "cyzId"));
            order = new JsonObject();
            order.addProperty("id", Freight.nextId());
            order.addProperty("freightNum", Freight.number("F"));
            order.addProperty("bidId", s(bid, "id"));
            order.addProperty("requirementNum", s(src, "requirementNum"));
            order.addProperty("fbzId", s(src, "fbzId"));
            Freight.copy(bid, order, "cyzId", "cyzName", "cyzTel", "carType", "carLength", "carLoad", "license", "priceUnit");
            order.addProperty("price", s(bid, "price"));
            order.addProperty("payTotal", s(bid, "priceTotal"));
            order.addProperty("freightState", Freight.ORD_LOAD);
            order.addProperty("settlePayState", "0");
            order.addProperty("fbzComment", "0");
            order.addProperty("truthUrl", "");
            order.addProperty("createTime", Freight.now());
            store.table(Freight.ORDERS).add(order);
        }
        JsonObject ok = BackendServer.ok("已选择司机承运", null);
        ok.addProperty("data", s(order, "freightNum"));
        return ok;
    }

    /** A paid and received order is done: its source too. */
    static void finish(Store store, JsonObject order) {
        JsonObject src = Freight.source(store, s(order, "requirementNum"));
        if (src != null) src.addProperty("requirementState", Freight.REQ_DONE);
        order.addProperty("balanceTime", Freight.now());
    }

    // ---- views of an order ----

    /** One row of the order list (FreightResultBean.RowsBean). */
    static JsonObject freightRow(Store store, JsonObject o) {
        JsonObject src = Freight.source(store, s(o, "requirementNum"));
        JsonObject r = Freight.copy(src, new JsonObject(), "startProvince", "startAddress", "startDistrict",
                "arriveProvince", "arriveAddress", "arriveDistrict", "goodsType", "goodsNumTon", "goodsNumCube",
                "loadingTime", "priceType", "insurance", "insurancePrice", "carLengthMax", "vehicleLength");
        Freight.copy(o, r, "freightNum", "freightState", "cyzId", "cyzName", "cyzTel", "carType", "carLength",
                "carLoad", "license", "price", "priceUnit", "payTotal", "truthUrl", "settlePayState", "createTime");
        r.addProperty("id", s(o, "id"));
        r.addProperty("goodsName", nz(s(src, "goodsType")));
        r.addProperty("goodsNum", nz(s(src, "goodsNumTon")));
        r.addProperty("cyzPrice", s(o, "payTotal"));
        r.addProperty("actualFreight", s(o, "payTotal"));
        r.addProperty("payTotalSettle", s(o, "payTotal"));
        r.addProperty("reqCarType", nz(s(src, "carType")));
        r.addProperty("percent", 0);
        r.addProperty("isSelect", false);
        r.addProperty("isPayDriver", OrderMoreEndpoints.oilState(store, o)); // the oil-fee payment, empty without an oil part
        r.addProperty("oilFee", OrderMoreEndpoints.oilFee(store, o).doubleValue());
        r.addProperty("premiumState", "0");
        r.addProperty("gpsState", "0");
        r.add("ofcList", new JsonArray());
        return r;
    }

    /** OrderDetailResult data: {requirement, orderFreight, cyzInfo, carInfo, fbzInfo, ...}. */
    static JsonObject freightDetail(Store store, JsonObject o) {
        JsonObject src = Freight.source(store, s(o, "requirementNum"));
        JsonObject d = new JsonObject();
        JsonObject req = src == null ? new JsonObject() : GoodsEndpoints.detail(store, src);
        req.addProperty("lossState", false);
        d.add("requirement", req);
        JsonObject of = o.deepCopy();
        of.addProperty("total", s(o, "payTotal"));
        of.addProperty("goodsNum", nz(s(src, "goodsNumTon")));
        of.addProperty("isTmsCode", 0);
        of.addProperty("sendReceiptCode", o.has("sendReceiptCode") ? o.get("sendReceiptCode").getAsInt() : 0);
        of.addProperty("priceType", nz(s(src, "priceType")));
        JsonObject policy = OrderMoreEndpoints.policy(store, o);
        if (policy != null) { // premiumState "0" while the insured order's premium is unpaid
            of.addProperty("premium", s(policy, "premium"));
            of.addProperty("premiumState", "1".equals(s(o, "premiumState")) ? "1" : "0");
        }
        d.add("orderFreight", of);
        JsonObject driver = Freight.byField(store, Freight.DRIVERS, "id", s(o, "cyzId"));
        JsonObject cyz = new JsonObject();
        if (driver != null) {
            cyz.addProperty("id", s(driver, "id"));
            cyz.addProperty("name", s(driver, "cyzName"));
            cyz.addProperty("tel", s(driver, "cyzTel"));
            cyz.addProperty("headPortrait", "");
            cyz.addProperty("state", "2");
        }
        d.add("cyzInfo", cyz);
        JsonObject car = new JsonObject();
        if (driver != null) Freight.copy(driver, car, "carType", "carLength", "carLoad", "license");
        d.add("carInfo", car);
        JsonObject fbz = new JsonObject();
        Store.User u = store.userById(s(o, "fbzId"));
        if (u != null) {
            fbz.addProperty("id", u.id);
            fbz.addProperty("name", u.name);
            fbz.addProperty("tel", u.tel);
        }
        d.add("fbzInfo", fbz);
        d.addProperty("actualFreight", s(o, "payTotal"));
        d.addProperty("payTotalSettle", s(o, "payTotal"));
        d.add("ofcList", o.has("ofcList") ? o.get("ofcList").deepCopy() : new JsonArray());
        d.addProperty("isApplyInvoice", "1".equals(s(o, "isApplyInvoice")) ? "1" : "0");
        d.addProperty("fbzInvoiceNameByFreight", nz(s(o, "fbzInvoiceName")));
        d.add("abnormalRecords", new JsonArray());
        OrderMoreEndpoints.oilPart(store, o, d);
        d.addProperty("receiptCode", "");
        Freight.copy(src, d, "deliverUsername", "deliverPhone", "arriveUsername", "arrivePhone");
        return d;
    }

    /** The OD screens' model: {bidDetail, lkproducts, ...} with orderState in their numbering. */
    static JsonObject bidDetail(Store store, JsonObject o) {
        JsonObject src = Freight.source(store, s(o, "requirementNum"));
        JsonObject b = new JsonObject();
        b.addProperty("id", s(o, "freightNum"));
        b.addProperty("bidId", s(o, "bidId"));
        b.addProperty("dzType", "0");
        b.addProperty("fbzId", s(o, "fbzId"));
        Store.User u = store.userById(s(o, "fbzId"));
        b.addProperty("fbzName", u == null ? "" : u.name);
        Freight.copy(o, b, "cyzId", "cyzName", "cyzTel", "settlePayState", "priceUnit", "receiptCode");
        b.addProperty("cyzLicense", nz(s(o, "license")));
        b.addProperty("cyzCarType", nz(s(o, "carType")));
        b.addProperty("cyzCarLength", Freight.money(s(o, "carLength")).doubleValue());
        b.addProperty("cyzCarLoad", Freight.money(s(o, "carLoad")).doubleValue());
        JsonObject driver = Freight.byField(store, Freight.DRIVERS, "id", s(o, "cyzId"));
        b.addProperty("cyzScore", driver == null ? 5.0 : Freight.money(s(driver, "score")).doubleValue());
        b.addProperty("orderState", odState(o));
        b.addProperty("fbzComment", "1".equals(s(o, "fbzComment")) ? 1 : 0);
        b.addProperty("settleType", "0");
        b.addProperty("payTotalType", "0");
        b.addProperty("percent", "0");
        BigDecimal total = Freight.money(s(o, "payTotal"));
        b.addProperty("total", total.doubleValue());
        b.addProperty("payTotal", total.doubleValue());
        b.addProperty("postage", 0);
        b.addProperty("fbzTax", 0);
        b.addProperty("price", Freight.money(s(o, "price")).doubleValue());
        b.addProperty("goodsValue", Freight.money(s(src, "goodsValue")).doubleValue());
        b.addProperty("lossCount", 0);
        b.addProperty("goodsName", nz(s(src, "goodsType")));
        b.addProperty("goodsWeightUnit", "吨");
        b.addProperty("weight", Freight.money(s(src, "goodsNumTon")).doubleValue());
        b.addProperty("bidWeight", Freight.money(s(src, "goodsNumTon")).doubleValue());
        Freight.copy(src, b, "carType", "carLength", "carLengthMax", "startProvince", "startAddress",
                "startAddressDetail", "arriveProvince", "arriveAddress", "arriveAddressDetail", "loadingTime");
        b.addProperty("dist", Freight.money(s(src, "dist")).doubleValue());
        b.addProperty("deliverTime", nz(s(src, "deliveryTime")));
        b.addProperty("createDate", s(o, "createTime"));
        b.addProperty("bidTime", s(o, "createTime"));
        b.addProperty("arriveTime", nz(s(o, "unloadingTime")));
        b.addProperty("signTime", nz(s(o, "signTime")));
        b.addProperty("fbzPayTime", nz(s(o, "fbzPayTime")));
        b.addProperty("receiverName", nz(s(src, "arriveUsername")));
        b.addProperty("receiverTel", nz(s(src, "arrivePhone")));
        JsonObject m = new JsonObject();
        m.add("bidDetail", b);
        m.add("orderInfo", null);
        m.add("lkproducts", new JsonArray());
        m.addProperty("signSealImgUrl", "");
        m.addProperty("insurance_money", 0);
        m.addProperty("cyzInsurance_money", 0);
        return m;
    }

    /** The OD screens' orderState: 1 accepted (pay/cancel), 2 on the way, 3 unloaded, 7 to pay, 4 paid, 6 closed. */
    static int odState(JsonObject o) {
        String st = s(o, "freightState");
        if (Freight.ORD_LOAD.equals(st)) return 1;
        if (Freight.ORD_TRANSIT.equals(st)) return empty(s(o, "truthUrl")) ? 2 : 3;
        if (Freight.ORD_DONE.equals(st)) return toPay(o) ? 7 : 4;
        return 6;
    }

    // ---- helpers ----

    /** Received but not paid in full: the "to pay" list (query state "4") and count. */
    static boolean toPay(JsonObject o) {
        return Freight.ORD_DONE.equals(s(o, "freightState")) && !"2".equals(s(o, "settlePayState"));
    }

    static Store.User userOf(Store store, Call call) {
        Store.User u = store.userByToken(call.header("token"));
        if (u != null) return u;
        u = store.userById(call.param("userId"));
        if (u != null) return u;
        return store.userById(s(call.request(), "userId"));
    }

    static List<JsonObject> ordersOf(Store store, String fbzId) {
        List<JsonObject> mine = Freight.all(store, Freight.ORDERS, o -> fbzId.equals(s(o, "fbzId")));
        Collections.reverse(mine);
        return mine;
    }

    /**
     * The order by its freight number, id or bid id (the new order screens send the bid id), if the caller's user
     * (token, or fbzId/userId) is its shipper.
     */
    static JsonObject ownedOrder(Store store, Call call, String numOrId) {
        JsonObject o = Freight.orderOrBid(store, numOrId);
        if (o == null) return null;
        Store.User u = Freight.user(store, call, "fbzId", "userId");
        if (u == null) u = store.userById(s(call.request(), "fbzId"));
        return u == null || u.id.equals(s(o, "fbzId")) ? o : null;
    }

    static JsonArray strings(String... s) {
        JsonArray a = new JsonArray();
        for (String x : s) a.add(x);
        return a;
    }
}
