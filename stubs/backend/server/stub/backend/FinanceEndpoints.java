// Part of the backend stand-in (stubs/backend): stands in for the app's freight/user-centre backend.
package stub.backend;

import static stub.backend.Freight.empty;
import static stub.backend.Freight.nz;
import static stub.backend.Freight.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;

/**
 * The Mine page's service jobs: freight collectors (a shipper's list, adding a driver found by phone,
 * removing one, taking an order with the freight paid to a collector) and the collection records; cargo
 * insurance policies (issued for an order by the insurer's back office through an admin call), their list by
 * status, a policy's detail and its document (a PDF made from the policy); settlement ways beyond pay-first
 * (结算申请: apply on the ways' H5 page, the back office approves or refuses, an approved way has its contract).
 */
final class FinanceEndpoints {
    static final String COLLECTORS = "collectors";
    static final String POLICIES = "policies";
    static final String SETTLES = "settleApplies";
    /** The settlement ways a shipper may apply for: mkey, name, description, days of delay granted. */
    static final String[][] SETTLE_WAYS = {
            {"1", "账期结算", "运费在约定账期内结算", "30"},
            {"2", "到货结算", "货物送达后再结算运费", "7"}};

    private FinanceEndpoints() {
    }

    static void install(BackendServer s) {
        Store store = s.store();
        collectors(s, store);
        insurance(s, store);
        settlement(s, store);
    }

    // ---- freight collection (运费代收) ----

    private static void collectors(BackendServer s, Store store) {
        // GET fbz/collectingFreight/collectingUserList?fbzId → CollectPersonModel {data: {total, rows}}:
        // the shipper's collectors, each with the freight of the orders paid to them.
        s.route("fbz/collectingFreight/collectingUserList", call -> {
            Store.User u = Freight.user(store, call, "fbzId");
            if (u == null) return BackendServer.fail(1, "用户不存在");
            JsonArray rows = new JsonArray();
            synchronized (store) {
                for (JsonObject c : Freight.all(store, COLLECTORS, o -> u.id.equals(s(o, "fbzId")))) {
                    JsonObject r = c.deepCopy();
                    BigDecimal total = BigDecimal.ZERO;
                    int ongoing = 0, all = 0;
                    for (JsonObject o : Freight.all(store, Freight.ORDERS,
                            o -> u.id.equals(s(o, "fbzId")) && nz(s(c, "cyzId")).equals(s(o, "receiverId")))) {
                        all++;
                        if (!Freight.ORD_DONE.equals(s(o, "freightState")) && !Freight.ORD_CANCELLED.equals(s(o, "freightState"))) ongoing++;
                        total = total.add(Freight.money(s(o, "payTotal")));
                    }
                    r.addProperty("totalFreight", Freight.fmt(total));
                    r.addProperty("totalIngNum", String.valueOf(ongoing));
                    r.addProperty("totalNum", String.valueOf(all));
                    rows.add(r);
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("total", rows.size());
            d.add("rows", rows);
            return BackendServer.ok("", d);
        });

        // GET fbz/collectingFreight/searchCollectingUser?tel → CollectSearchModel: the drivers with that number.
        s.route("fbz/collectingFreight/searchCollectingUser", call -> {
            String tel = nz(call.param("tel")).trim();
            JsonArray rows = new JsonArray();
            for (JsonObject d : Freight.all(store, Freight.DRIVERS, o -> tel.equals(s(o, "cyzTel")))) rows.add(collector(d));
            JsonObject d = new JsonObject();
            d.addProperty("total", rows.size());
            d.add("rows", rows);
            return BackendServer.ok("", d);
        });

        // GET fbz/collectingFreight/addCollectingUser?userId(the driver)&telePhone(the shipper's id).
        s.route("fbz/collectingFreight/addCollectingUser", call -> {
            Store.User u = Freight.user(store, call, "telePhone");
            if (u == null) return BackendServer.fail(1, "用户不存在");
            JsonObject d = Freight.byField(store, Freight.DRIVERS, "id", call.param("userId"));
            if (d == null) return BackendServer.fail(1, "你查找的用户不存在");
            synchronized (store) {
                if (Freight.find(store, COLLECTORS, o -> u.id.equals(s(o, "fbzId")) && s(d, "id").equals(s(o, "cyzId"))) != null) {
                    return BackendServer.fail(1, "该用户已是您的代收人");
                }
                JsonObject c = collector(d);
                c.addProperty("id", Freight.nextId());
                c.addProperty("fbzId", u.id);
                c.addProperty("delayDate", Freight.now());
                store.table(COLLECTORS).add(c);
            }
            return BackendServer.ok("添加成功", null);
        });

        // GET fbz/collectingFreight/delCollectingUser?id (the collector row): no longer a payee for new orders.
        s.route("fbz/collectingFreight/delCollectingUser", call -> {
            Store.User u = Freight.user(store, call);
            String id = call.param("id");
            synchronized (store) {
                JsonObject c = Freight.byField(store, COLLECTORS, "id", id);
                if (c == null || (u != null && !u.id.equals(s(c, "fbzId")))) return BackendServer.fail(1, "代收人不存在");
                store.table(COLLECTORS).remove(c);
            }
            return BackendServer.ok("删除成功", null);
        });

        // POST fbz/collectingFreight/takeOrder TakeOrderBody{cyzId, receiverId, reqId}: the shipper chooses the
        // driver's bid on the source; the order's freight is paid to the collector (receiverId), who must be one
        // of the shipper's collectors, or to the driver when receiverId is empty or the driver.
        s.route("fbz/collectingFreight/takeOrder", call -> {
            JsonObject req = call.request();
            String cyzId = s(req, "cyzId"), receiverId = s(req, "receiverId"), reqId = s(req, "reqId");
            JsonObject src = Freight.source(store, reqId);
            if (src == null) return BackendServer.fail(1, "货源不存在");
            String fbzId = s(src, "fbzId");
            if (!empty(receiverId) && !receiverId.equals(cyzId) && Freight.find(store, COLLECTORS,
                    o -> nz(fbzId).equals(s(o, "fbzId")) && receiverId.equals(s(o, "cyzId"))) == null) {
                return BackendServer.fail(1, "代收人不存在");
            }
            JsonObject bid = Freight.find(store, Freight.BIDS, b -> nz(cyzId).equals(s(b, "cyzId"))
                    && nz(s(src, "requirementNum")).equals(s(b, "requirementNum")));
            if (bid == null) return BackendServer.fail(1, "该司机未报价");
            JsonObject r = OrderEndpoints.accept(store, call, s(bid, "id"), null);
            if (r.get("state").getAsInt() != 0) return r;
            synchronized (store) {
                JsonObject order = Freight.order(store, s(r, "data"));
                order.addProperty("receiverId", empty(receiverId) ? cyzId : receiverId);
            }
            return r;
        });

        // GET fbz/collectingFreight/collectingRecordList?userId&userType&pageNum&state&pageSize → CollectRecordModel
        // {data: [...]}: userType 0 the shipper's orders paid to a collector, 1 the orders the user collects for;
        // state 0 all, 1 ongoing, 2 settled.
        s.route("fbz/collectingFreight/collectingRecordList", call -> {
            Store.User u = Freight.user(store, call, "userId");
            if (u == null) return BackendServer.fail(1, "用户不存在");
            boolean mine = !"1".equals(call.param("userType"));
            String state = nz(call.param("state"));
            List<JsonObject> orders = Freight.all(store, Freight.ORDERS, o -> {
                String receiver = s(o, "receiverId");
                if (empty(receiver) || receiver.equals(s(o, "cyzId"))) return false;
                JsonObject d = Freight.byField(store, Freight.DRIVERS, "id", receiver);
                boolean ours = mine ? u.id.equals(s(o, "fbzId")) : d != null && u.tel.equals(s(d, "cyzTel"));
                boolean done = Freight.ORD_DONE.equals(s(o, "freightState"));
                return ours && ("1".equals(state) ? !done && !Freight.ORD_CANCELLED.equals(s(o, "freightState"))
                        : !"2".equals(state) || done);
            });
            JsonObject page = Freight.page(orders, call.param("pageNum"), call.param("pageSize"));
            JsonArray rows = new JsonArray();
            synchronized (store) {
                for (com.google.gson.JsonElement e : page.getAsJsonArray("rows")) rows.add(record(store, e.getAsJsonObject()));
            }
            return BackendServer.ok("", rows);
        });
    }

    // ---- cargo insurance policies ----

    private static void insurance(BackendServer s, Store store) {
        // GET __admin/insurance/policy?freightNum&goodsValue(yuan)[&classType&status&payStatus]: the insurer issues
        // a policy for the shipper's order. status 1 pending (payStatus 1 not yet insured, 2 insured), 2 in force,
        // 3 expired, 4 cancelled, 5 completed. The premium is 3 in 10,000 of the goods' value.
        s.route("__admin/insurance/policy", call -> {
            JsonObject o = Freight.order(store, call.param("freightNum"));
            if (o == null) return BackendServer.fail(1, "no order " + call.param("freightNum"));
            JsonObject src = Freight.source(store, s(o, "requirementNum"));
            BigDecimal value = Freight.money(call.param("goodsValue"));
            JsonObject p = new JsonObject();
            String id = Freight.nextId();
            p.addProperty("id", id);
            p.addProperty("fbzId", s(o, "fbzId"));
            p.addProperty("orderNum", s(o, "freightNum"));
            p.addProperty("applyPolicyNo", "P" + id);
            p.addProperty("goodsValue", value);
            p.addProperty("amount", value);
            p.addProperty("rate", new BigDecimal("0.0003"));
            p.addProperty("premium", value.multiply(new BigDecimal("0.0003")).setScale(2, java.math.RoundingMode.HALF_UP));
            p.addProperty("inputValue", value);
            p.addProperty("classType", Freight.parseInt(call.param("classType"), 1));
            p.addProperty("status", Freight.parseInt(call.param("status"), 2));
            p.addProperty("payStatus", Freight.parseInt(call.param("payStatus"), 2));
            p.addProperty("submitTime", Freight.now());
            p.addProperty("createTime", Freight.now());
            p.addProperty("downloadUrl", s.baseUrl() + "ylh-api/insure/policyDocument?id=" + id);
            Freight.copy(o, p, "cyzName", "license", "payTotal", "price", "priceUnit", "freightState");
            p.addProperty("tel", nz(s(o, "cyzTel")));
            Freight.copy(src, p, "goodsType", "goodsNumTon", "goodsNumCube", "carType", "carLength", "carLengthMax",
                    "startAddress", "arriveAddress");
            synchronized (store) {
                store.table(POLICIES).add(0, p);
            }
            return BackendServer.ok("", p);
        });

        // POST /order/insurancePiccNew/queryPolicyByPage PayMoreInsureReq{fbzId, status, payStatus, pageNum,
        // pageSize} → PayMoreInusranceListModel {data: {total, pages, current, records}}, newest first.
        s.route("order/insurancePiccNew/queryPolicyByPage", call -> {
            JsonObject req = call.request();
            Store.User u = store.userById(s(req, "fbzId"));
            if (u == null) u = Freight.user(store, call);
            if (u == null) return BackendServer.fail(1, "用户不存在");
            String uid = u.id, status = s(req, "status"), pay = s(req, "payStatus");
            List<JsonObject> rows = Freight.all(store, POLICIES, p -> uid.equals(s(p, "fbzId"))
                    && (empty(status) || status.equals(s(p, "status"))) && (empty(pay) || pay.equals(s(p, "payStatus"))));
            int size = Math.max(1, Freight.parseInt(s(req, "pageSize"), 10));
            JsonObject page = Freight.page(rows, s(req, "pageNum"), String.valueOf(size));
            JsonObject d = new JsonObject();
            d.addProperty("total", rows.size());
            d.addProperty("pages", (rows.size() + size - 1) / size);
            d.addProperty("current", Math.max(1, Freight.parseInt(s(req, "pageNum"), 1)));
            d.add("records", page.get("rows"));
            return BackendServer.ok("", d);
        });

        // GET ylh-api/insure/paInsureDetail?id&type → InsuranceDetailsResult: state "1" in force, "0" not yet,
        // anything else no longer valid.
        s.route("ylh-api/insure/paInsureDetail", call -> {
            JsonObject p = Freight.byField(store, POLICIES, "id", call.param("id"));
            if (p == null) return BackendServer.fail(1, "保单不存在");
            String status = s(p, "status");
            JsonObject d = new JsonObject();
            d.addProperty("applyPolicyNo", s(p, "applyPolicyNo"));
            d.addProperty("totalInsuredAmount", s(p, "goodsValue"));
            Store.User u = store.userById(s(p, "fbzId"));
            d.addProperty("appliName", u == null ? "" : nz(u.name));
            d.addProperty("type", nz(call.param("type")));
            d.addProperty("downloadUrl", s(p, "downloadUrl"));
            d.addProperty("state", "2".equals(status) ? "1" : "1".equals(status) ? "0" : "2");
            d.addProperty("tel", s(p, "tel"));
            d.addProperty("licensePlate", s(p, "license"));
            d.addProperty("orderId", s(p, "orderNum"));
            d.addProperty("insuranceBeginDateDes", s(p, "submitTime"));
            d.addProperty("insuranceEndDate", "");
            JsonObject o = BackendServer.ok("", d);
            o.addProperty("totalActualPremium", p.get("premium").getAsBigDecimal());
            o.addProperty("toName", nz(s(p, "cyzName")));
            return o;
        });

        // GET ylh-api/insure/policyDocument?id → the policy's document, a one-page PDF.
        s.route("ylh-api/insure/policyDocument", call -> {
            JsonObject p = Freight.byField(store, POLICIES, "id", call.param("id"));
            if (p == null) return BackendServer.fail(1, "保单不存在");
            return BackendServer.file("application/pdf", pdf("Cargo insurance policy " + s(p, "applyPolicyNo"),
                    "Waybill: " + s(p, "orderNum"), "Insured value: " + s(p, "goodsValue") + " CNY",
                    "Premium: " + s(p, "premium") + " CNY", "Issued: " + s(p, "submitTime")));
        });
    }

    // ---- settlement ways (结算申请) ----

    private static void settlement(BackendServer s, Store store) {
        // GET fbz/settle/getApplySettles?userId&appSettleType → ApplyBalanceData / UserApplySettlesModel: every
        // settlement way with the user's state of it (stete 0 applying, 1 refused, 2 approved, 4 not applied).
        s.route("fbz/settle/getApplySettles", call -> {
            Store.User u = Freight.user(store, call, "userId");
            if (u == null) return BackendServer.fail(1, "用户不存在");
            JsonArray rows = new JsonArray();
            for (String[] way : SETTLE_WAYS) {
                JsonObject a = settleApply(store, u.id, way[0]);
                JsonObject r = new JsonObject();
                r.addProperty("id", a == null ? "" : s(a, "id"));
                r.addProperty("userId", u.id);
                r.addProperty("mkey", way[0]);
                r.addProperty("value", way[1]);
                r.addProperty("description", way[2]);
                r.addProperty("stete", a == null ? 4 : Freight.parseInt(s(a, "stete"), 4));
                r.addProperty("delayDate", a == null ? "" : nz(s(a, "delayDate")));
                r.addProperty("contractUrl", s.baseUrl() + "ylh-api/page/settleApply.html?type=" + way[0]);
                r.addProperty("sealImgUrl", a == null ? "" : s.baseUrl() + "ylh-api/settle/contract?id=" + s(a, "id"));
                rows.add(r);
            }
            return BackendServer.ok("", rows);
        });

        // GET fbz/settle/applySettle?userId&settleType: applies for a way; refused while one is pending or granted.
        s.route("fbz/settle/applySettle", call -> {
            Store.User u = Freight.user(store, call, "userId");
            if (u == null) return BackendServer.fail(1, "用户不存在");
            String type = nz(call.param("settleType"));
            if (way(type) == null) return BackendServer.fail(1, "结算方式不存在");
            synchronized (store) {
                JsonObject a = settleApply(store, u.id, type);
                if (a != null && "0".equals(s(a, "stete"))) return BackendServer.fail(1, "您已提交申请，请等待审核");
                if (a != null && "2".equals(s(a, "stete"))) return BackendServer.fail(1, "该结算方式已开通");
                if (a == null) {
                    a = new JsonObject();
                    a.addProperty("id", Freight.nextId());
                    a.addProperty("userId", u.id);
                    a.addProperty("mkey", type);
                    store.table(SETTLES).add(a);
                }
                a.addProperty("stete", "0");
                a.addProperty("applyTime", Freight.now());
                a.addProperty("delayDate", "");
            }
            return BackendServer.ok("申请已提交，请等待审核", null);
        });

        // GET __admin/settle/review?userId&mkey&approve=1|0: the back office grants (with the way's days of delay)
        // or refuses a pending application.
        s.route("__admin/settle/review", call -> {
            String[] way = way(call.param("mkey"));
            synchronized (store) {
                JsonObject a = settleApply(store, call.param("userId"), call.param("mkey"));
                if (a == null || way == null || !"0".equals(s(a, "stete"))) return BackendServer.fail(1, "no pending application");
                boolean yes = "1".equals(call.param("approve"));
                a.addProperty("stete", yes ? "2" : "1");
                a.addProperty("delayDate", yes ? way[3] : "");
                return BackendServer.ok("", a.deepCopy());
            }
        });

        // GET ylh-api/page/settleApply.html?type → the way's introduction page; its button calls the app's
        // decoObject.showToast(), which applies.
        s.route("ylh-api/page/settleApply.html", call -> {
            String[] way = way(call.param("type"));
            String name = way == null ? "" : way[1] + "：" + way[2];
            return BackendServer.file("text/html;charset=UTF-8", ("<html><body><h3>" + name + "</h3>"
                    + "<button onclick=\"decoObject.showToast()\">申请开通</button></body></html>")
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });

        // GET ylh-api/settle/contract?id → the contract of a granted way, a PDF.
        s.route("ylh-api/settle/contract", call -> {
            JsonObject a = Freight.byField(store, SETTLES, "id", call.param("id"));
            if (a == null || !"2".equals(s(a, "stete"))) return BackendServer.fail(1, "合同不存在");
            return BackendServer.file("application/pdf", pdf("Settlement contract " + s(a, "id"),
                    "Way: " + s(a, "mkey"), "Days of delay: " + s(a, "delayDate"), "Applied: " + s(a, "applyTime")));
        });
    }

    private static String[] way(String mkey) {
        for (String[] w : SETTLE_WAYS) if (w[0].equals(mkey)) return w;
        return null;
    }

    private static JsonObject settleApply(Store store, String userId, String mkey) {
        return Freight.find(store, SETTLES, a -> nz(userId).equals(s(a, "userId")) && nz(mkey).equals(s(a, "mkey")));
    }

    /** A one-page PDF (Helvetica) with the given ASCII lines. */
    static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td");
        for (String l : lines) {
            text.append(" (").append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj 0 -22 Td");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) out.append(String.format("%010d 00000 n \n", off));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }

    /** A driver as a collector row (CollectSearchModel / CollectPersonModel RowsBean). */
    private static JsonObject collector(JsonObject driver) {
        JsonObject c = new JsonObject();
        c.addProperty("cyzId", s(driver, "id"));
        c.addProperty("name", nz(s(driver, "cyzName")));
        c.addProperty("tel", nz(s(driver, "cyzTel")));
        c.addProperty("headPortrait", "");
        c.addProperty("state", 2);
        c.addProperty("license", nz(s(driver, "license")));
        c.addProperty("vlength", nz(s(driver, "carLength")));
        c.addProperty("carLoad", nz(s(driver, "carLoad")));
        return c;
    }

    /** One collection record (CollectRecordModel.DataBean) of an order. */
    private static JsonObject record(Store store, JsonObject o) {
        JsonObject src = Freight.source(store, s(o, "requirementNum"));
        JsonObject receiver = Freight.byField(store, Freight.DRIVERS, "id", s(o, "receiverId"));
        Store.User fbz = store.userById(s(o, "fbzId"));
        JsonObject r = new JsonObject();
        r.addProperty("id", s(o, "id"));
        r.addProperty("fbzName", fbz == null ? "" : nz(fbz.name));
        String st = s(o, "freightState");
        r.addProperty("orderState", Freight.ORD_DONE.equals(st) ? "已结算" : Freight.ORD_CANCELLED.equals(st) ? "已取消" : "进行中");
        r.addProperty("goodsName", nz(s(src, "goodsType")));
        r.addProperty("payTotalDes", "运费：" + Freight.fmt(Freight.money(s(o, "payTotal"))) + "元");
        r.addProperty("premiumDes", "保费：" + Freight.fmt(Freight.money(s(src, "insurancePrice"))) + "元");
        r.addProperty("bidLossPriceDes", "扣损：" + Freight.fmt(Freight.money(s(o, "lossPrice"))) + "元");
        r.addProperty("fbzPayTime", nz(s(o, "balanceTime")));
        r.addProperty("recevierName", receiver == null ? "" : nz(s(receiver, "cyzName")));
        r.addProperty("recevierTel", receiver == null ? "" : nz(s(receiver, "cyzTel")));
        r.addProperty("cyzName", nz(s(o, "cyzName")));
        r.addProperty("license", nz(s(o, "license")));
        return r;
    }
}
