// Part of the backend stand-in (stubs/backend): stands in for the app's freight/user-centre backend.
package stub.backend;

import static stub.backend.Freight.empty;
import static stub.backend.Freight.nz;
import static stub.backend.Freight.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The publish and goods jobs: publish or modify a goods source (order/orderRequirement/addOrUpdate),
 * its detail, the goods lists (sending / often-used / history), take off, mark often-used, the last
 * source, goods types, the address book, remark labels and the other look-ups of the publish screen.
 */
final class GoodsEndpoints {
    private GoodsEndpoints() {
    }

    /** The goods types every shipper is offered ("hot"); a shipper's own ones come after them. */
    static final String[] HOT_GOODS_TYPES = {"钢材", "煤炭", "建材", "粮食", "化肥", "日用品", "机械设备", "家具", "食品饮料", "其他"};

    /** The request fields of GoodsPushReq that a source keeps as they are. */
    static final String[] SOURCE_FIELDS = {"goodsValue", "goodsNumTon", "goodsNumCube", "goodsNumMinTon",
            "goodsNumMinCube", "priceUnit", "price", "priceType", "remark", "startLat", "startLon",
            "startProvince", "startAddress", "startDistrict", "startAddressDetail", "arriveLat", "arriveLon",
            "arriveProvince", "arriveAddress", "arriveDistrict", "arriveAddressDetail", "arrivePhone",
            "arriveUsername", "deliverPhone", "deliverUsername", "dist", "carLength", "carLengthMax", "carType",
            "vehicleLength", "insurance", "insurancePrice", "guarantee", "goodsType", "goodsPackageType",
            "fbzInvoiceId", "invoicePrice", "isReplyBill", "oilRate", "loadingTime", "loadingTimeInterval",
            "deliveryTime", "deliveryTimeInterval", "delayTime", "isDtOrder", "percent", "publishScope",
            "feeAgent", "agreeSignAgreement", "cyzId"};

    static void install(BackendServer s) {
        Store store = s.store();

        // POST order/orderRequirement/addOrUpdate GoodsPushReq → PublishResult{state, message, data, reqId}:
        // no id publishes a new source, an id modifies the shipper's own source while it is open.
        s.route("order/orderRequirement/addOrUpdate", call -> publish(store, call));

        // GET order/orderRequirement/queryRequirementDetail?requirementNum[&userId&userType] → the source
        // (RequirementResult / GoodsDetailBean data).
        // (GET requirement/fbz/getReq?reqId, the older screens' call, answers the same.)
        BackendServer.Endpoint detail = call -> {
            JsonObject src = Freight.source(store, firstSet(call, "requirementNum", "reqId", "id"));
            if (src == null) return BackendServer.fail(1, "货源不存在");
            return BackendServer.ok("", detail(store, src));
        };
        s.route("order/orderRequirement/queryRequirementDetail", detail);
        s.route("requirement/fbz/getReq", detail);

        // GET order/orderRequirement/getTopOneOrderReq?fbzId → the shipper's last source; no data if none.
        s.route("order/orderRequirement/getTopOneOrderReq", call -> {
            Store.User u = Freight.user(store, call, "fbzId");
            if (u == null) return BackendServer.fail(1, "用户不存在");
            List<JsonObject> mine = sourcesOf(store, u.id);
            return BackendServer.ok("", mine.isEmpty() ? null : detail(store, mine.get(0)));
        });

        // GET order/orderRequirement/queryOrderList?fbzId&pageSize&pageNum&state&queryTime&startAddress&endAddress
        // → GoodsListResult: state "4" = still sending (open), "" = all (history), else that state; queryTime
        // (yyyy-MM-dd) the day they were published.
        s.route("order/orderRequirement/queryOrderList", call -> {
            Store.User u = MineEndpoints.actingFor(store, call, Freight.user(store, call, "fbzId"));
            if (u == null) return BackendServer.fail(1, "用户不存在");
            String state = call.param("state");
            String from = call.param("startAddress"), to = call.param("endAddress"), day = call.param("queryTime");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject src : sourcesOf(store, u.id)) {
                String st = s(src, "requirementState");
                if (!empty(state) && !("4".equals(state) ? Freight.REQ_OPEN.equals(st) : state.equals(st))) continue;
                if (!empty(day) && !nz(s(src, "createTime")).startsWith(day.trim())) continue;
                if (!empty(from) && !place(src, "start").contains(from)) continue;
                if (!empty(to) && !place(src, "arrive").contains(to)) continue;
                rows.add(listRow(store, src));
            }
            return listed(Freight.page(rows, call.param("pageNum"), call.param("pageSize")));
        });

        // GET order/orderRequirement/queryOrderListOftenReq?fbzId&pageSize&pageNum → the often-used sources.
        s.route("order/orderRequirement/queryOrderListOftenReq", call -> {
            Store.User u = MineEndpoints.actingFor(store, call, Freight.user(store, call, "fbzId"));
            if (u == null) return BackendServer.fail(1, "用户不存在");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject src : sourcesOf(store, u.id)) {
                if ("1".equals(s(src, "isOftenReq"))) rows.add(listRow(store, src));
            }
            return listed(Freight.page(rows, call.param("pageNum"), call.param("pageSize")));
        });

        // GET order/orderRequirement/oftenReqOperation?requirementNum&type: 1 marks often-used, 2 unmarks.
        s.route("order/orderRequirement/oftenReqOperation", call -> {
            JsonObject src = owned(store, call, call.param("requirementNum"));
            if (src == null) return BackendServer.fail(1, "货源不存在");
            String type = call.param("type");
            if (!"1".equals(type) && !"2".equals(type)) return BackendServer.fail(1, "操作类型错误");
            synchronized (store) {
                src.addProperty("isOftenReq", "1".equals(type) ? "1" : "0");
            }
            return BackendServer.ok("1".equals(type) ? "已设为常发货源" : "已取消常发货源", null);
        });

        // POST ylh-api/requirement/editFrequentSource {reqId, type}: the same, for the waybill list.
        s.route("ylh-api/requirement/editFrequentSource", call -> {
            JsonObject src = owned(store, call, call.param("reqId"));
            if (src == null) return BackendServer.fail(1, "货源不存在");
            boolean often = !"2".equals(call.param("type")) && !"0".equals(call.param("type"));
            synchronized (store) {
                src.addProperty("isOftenReq", often ? "1" : "0");
            }
            return BackendServer.ok(often ? "已设为常发货源" : "已取消常发货源", null);
        });

        // GET order/orderRequirement/takeOffReq?requirmentNum&state=3 → takes an open source off
        // (a source whose carrier is chosen has an order: cancel that instead).
        s.route("order/orderRequirement/takeOffReq", call -> {
            if (!Freight.REQ_OFF.equals(call.param("state"))) return BackendServer.fail(1, "不支持的状态");
            return takeOff(store, call, call.param("requirmentNum"));
        });

        // GET ylh-api/requirement/cancelReq?reqId&fbzId → the same for the waybill screens.
        s.route("ylh-api/requirement/cancelReq", call -> takeOff(store, call, call.param("reqId")));

        // GET ylh-api/requirement/checkReqEdit?reqId&fbzId → success while the source may still be modified.
        s.route("ylh-api/requirement/checkReqEdit", call -> {
            JsonObject src = owned(store, call, call.param("reqId"));
            if (src == null) return BackendServer.fail(1, "货源不存在");
            if (!Freight.REQ_OPEN.equals(s(src, "requirementState"))) return BackendServer.fail(1, "货源已成交或已下架，不能修改");
            return BackendServer.ok("可以修改", null);
        });

        // GET order/goodsType/get?fbzId&dzType → {hot: the common types, add: the shipper's own}.
        s.route("order/goodsType/get", call -> goodsTypes(store, call));
        s.route("user/fbz/goodstype/get", call -> goodsTypes(store, call));

        // GET order/goodsType/add?fbzId&goodsType (also POST user/fbz/goodstype/add {fbzId, goodsType}).
        BackendServer.Endpoint addType = call -> {
            Store.User u = Freight.user(store, call, "fbzId");
            if (u == null) return BackendServer.fail(1, "用户不存在");
            String name = call.param("goodsType");
            if (empty(name)) return BackendServer.fail(1, "请输入货物类型");
            name = name.trim();
            if (name.length() > 10) return BackendServer.fail(1, "货物类型不能超过10个字");
            synchronized (store) {
                for (JsonObject t : Freight.all(store, Freight.GOODS_TYPES, o -> u.id.equals(s(o, "fbzId")))) {
                    if (name.equals(s(t, "goodsType"))) return BackendServer.fail(1, "该货物类型已存在");
                }
                JsonObject t = new JsonObject();
                t.addProperty("id", Integer.parseInt(Freight.nextId()));
                t.addProperty("fbzId", u.id);
                t.addProperty("goodsType", name);
                store.table(Freight.GOODS_TYPES).add(t);
            }
            return BackendServer.ok("添加成功", null);
        };
        s.route("order/goodsType/add", addType);
        s.route("user/fbz/goodstype/add", addType);

        // GET order/goodsType/delete?goodsTypeId&fbzId (also user/fbz/goodstype/del?id): only one's own types.
        BackendServer.Endpoint delType = call -> {
            Store.User u = Freight.user(store, call, "fbzId");
            String id = firstSet(call, "goodsTypeId", "id");
            synchronized (store) {
                JsonObject t = Freight.find(store, Freight.GOODS_TYPES,
                        o -> nz(id).equals(s(o, "id")) && (u == null || u.id.equals(s(o, "fbzId"))));
                if (t == null) return BackendServer.fail(1, "货物类型不存在");
                store.table(Freight.GOODS_TYPES).remove(t);
            }
            return BackendServer.ok("删除成功", null);
        };
        s.route("order/goodsType/delete", delType);
        s.route("user/fbz/goodstype/del", delType);

        // POST order/orderRequirement/selectAddress UpdateAddress{userId, addressType} → OftenAddressListBean.
        s.route("order/orderRequirement/selectAddress", call -> {
            JsonObject req = call.request();
            String userId = s(req, "userId");
            Store.User u = store.userById(userId);
            if (u == null) u = Freight.user(store, call);
            if (u == null) return BackendServer.fail(1, "用户不存在");
            String uid = u.id, type = s(req, "addressType");
            JsonArray arr = new JsonArray();
            for (JsonObject a : Freight.all(store, Freight.ADDRESSES, o -> uid.equals(s(o, "userId"))
                    && (empty(type) || type.equals(s(o, "addressType"))))) {
                arr.add(a.deepCopy());
            }
            return BackendServer.ok("", arr);
        });

        // POST order/orderRequirement/saveOrUpdateAddress UpdateAddress: with an id updates that entry.
        s.route("order/orderRequirement/saveOrUpdateAddress", call -> {
            JsonObject req = call.request();
            Store.User u = store.userById(s(req, "userId"));
            if (u == null) u = Freight.user(store, call);
            if (u == null) return BackendServer.fail(1, "用户不存在");
            if (empty(s(req, "province")) || empty(s(req, "detailAddress"))) return BackendServer.fail(1, "请填写完整地址");
            String uid = u.id, id = s(req, "id");
            synchronized (store) {
                JsonObject a = empty(id) ? null : Freight.find(store, Freight.ADDRESSES,
                        o -> id.equals(s(o, "id")) && uid.equals(s(o, "userId")));
                if (!empty(id) && a == null) return BackendServer.fail(1, "地址不存在");
                if (a == null) {
                    a = new JsonObject();
                    a.addProperty("id", Integer.parseInt(Freight.nextId()));
                    store.table(Freight.ADDRESSES).add(0, a);
                }
                a.addProperty("userId", uid);
                for (String f : new String[]{"addressType", "startLon", "startLat"}) {
                    JsonElement e = req.get(f);
                    if (e != null && !e.isJsonNull()) a.add(f, e.deepCopy());
                    else if (!a.has(f)) a.addProperty(f, 0);
                }
                for (String f : new String[]{"province", "city", "district", "detailAddress", "tag", "name", "tel"}) {
                    a.addProperty(f, nz(s(req, f)));
                }
            }
            return BackendServer.ok(empty(id) ? "保存成功" : "修改成功", null);
        });

        // GET /order/orderRequirement/deleteAddress?id
        s.route("order/orderRequirement/deleteAddress", call -> {
            String id = call.param("id");
            Store.User u = Freight.user(store, call);
            synchronized (store) {
                JsonObject a = Freight.find(store, Freight.ADDRESSES,
                        o -> nz(id).equals(s(o, "id")) && (u == null || u.id.equals(s(o, "userId"))));
                if (a == null) return BackendServer.fail(1, "地址不存在");
                store.table(Freight.ADDRESSES).remove(a);
            }
            return BackendServer.ok("删除成功", null);
        });

        // GET order/orderRequirement/getRemarkLable → the preset remark labels (EditRemarkLable).
        s.route("order/orderRequirement/getRemarkLable", call -> {
            String[] labels = {"需要回单", "装货需排队", "需带篷布", "禁止拼车", "司机需装卸", "全程高速", "可开发票", "急走"};
            JsonArray arr = new JsonArray();
            for (int i = 0; i < labels.length; i++) {
                JsonObject o = new JsonObject();
                o.addProperty("id", i + 1);
                o.addProperty("mkey", String.valueOf(i + 1));
                o.addProperty("value", labels[i]);
                o.addProperty("type", "remark");
                o.addProperty("description", labels[i]);
                arr.add(o);
            }
            return BackendServer.ok("", arr);
        });

        // (GET fbz/settle/getApplySettles, the settlement ways granted beyond pay-first: FinanceEndpoints.)

        // GET pay/allinpay/api/v2/queryQytAccount?fbzId → the oil-card account as FinanceEndpoints opens it
        // (tlQytStatus 0 not opened, 1 being opened, 2 open, 3 refused).
        s.route("pay/allinpay/api/v2/queryQytAccount", call -> {
            Store.User u = Freight.user(store, call, "fbzId");
            if (u == null) return BackendServer.fail(1, "用户不存在");
            JsonObject d = new JsonObject();
            synchronized (store) {
                JsonObject a = FinanceEndpoints.qytAccount(store, u.id);
                for (String k : new String[]{"accountBank", "accountName", "enterpriseName", "oilBalance", "tlQytAccount"}) {
                    d.addProperty(k, s(a, k));
                }
                d.addProperty("tlQytStatus", Integer.parseInt(s(a, "tlQytStatus")));
            }
            return BackendServer.ok("", d);
        });

        // GET order/orderRequirement/listGoodsOrderMessage → the latest published sources of everyone.
        s.route("order/orderRequirement/listGoodsOrderMessage", call -> {
            JsonArray arr = new JsonArray();
            List<JsonObject> all = Freight.all(store, Freight.SOURCES, o -> true);
            Collections.reverse(all);
            for (JsonObject src : all) {
                if (arr.size() >= 10) break;
                JsonObject o = new JsonObject();
                o.addProperty("fbzName", masked(s(src, "fbzName")));
                o.addProperty("fbTime", s(src, "createTime"));
                o.addProperty("createTime", s(src, "createTime"));
                arr.add(o);
            }
            return BackendServer.ok("", arr);
        });

        // GET fbz/fbzInfo/v1/getCyzCount?lon&lat → how many drivers the stand-in has.
        s.route("fbz/fbzInfo/v1/getCyzCount", call -> {
            JsonObject d = new JsonObject();
            d.addProperty("count", Freight.all(store, Freight.DRIVERS, o -> true).size());
            return BackendServer.ok("", d);
        });

        // fbz/fbzInfo/v1/reminder: PublishEndpoints (from the certificates' expiry dates).
    }

    // ---- publish ----

    static JsonObject publish(Store store, Call call) {
        JsonObject req = call.request();
        Store.User u = store.userById(s(req, "fbzId"));
        if (u == null) u = Freight.user(store, call);
        if (u == null) return BackendServer.fail(1, "请先登录");
        String problem = check(req);
        if (problem != null) return BackendServer.fail(1, problem);
        String id = s(req, "id");
        JsonObject src;
        synchronized (store) {
            if (!empty(id)) {
                src = Freight.source(store, id);
                if (src == null || !u.id.equals(s(src, "fbzId"))) return BackendServer.fail(1, "货源不存在");
                if (!Freight.REQ_OPEN.equals(s(src, "requirementState"))) {
                    return BackendServer.fail(1, "货源已成交或已下架，不能修改");
                }
            } else {
                src = new JsonObject();
                src.addProperty("id", Freight.nextId());
                src.addProperty("requirementNum", Freight.number("R"));
                src.addProperty("fbzId", u.id);
                src.addProperty("requirementState", Freight.REQ_OPEN);
                src.addProperty("isOftenReq", "0");
                src.addProperty("createTime", Freight.now());
                src.addProperty("cyzReadNum", "0");
                store.table(Freight.SOURCES).add(src);
            }
            for (String f : SOURCE_FIELDS) src.addProperty(f, nz(s(req, f)));
            src.addProperty("fixedPrice", Freight.parseInt(s(req, "fixedPrice"), 0));
            src.addProperty("classType", Freight.parseInt(s(req, "classType"), 0));
            src.addProperty("priceDimension", Freight.parseInt(s(req, "priceDimension"), 0));
            boolean code = "true".equals(s(req, "isCode")) || "true".equals(s(req, "code"));
            src.addProperty("isCode", code);
            src.addProperty("fbzName", u.name == null || u.name.isEmpty() ? u.tel : u.name);
            src.addProperty("fbzTel", u.tel);
            src.addProperty("modifyTime", Freight.now());
        }
        JsonObject o = BackendServer.ok(empty(id) ? "发布成功" : "修改成功", null);
        o.addProperty("data", s(src, "requirementNum"));
        o.addProperty("reqId", s(src, "id"));
        return o;
    }

    /** What a source must have; null when it has it. */
    static String check(JsonObject req) {
        if (empty(s(req, "startProvince")) || empty(s(req, "startAddress"))) return "请选择装货地";
        if (empty(s(req, "arriveProvince")) || empty(s(req, "arriveAddress"))) return "请选择卸货地";
        if (empty(s(req, "goodsType"))) return "请选择货物类型";
        if (Freight.money(s(req, "goodsNumTon")).signum() <= 0 && Freight.money(s(req, "goodsNumCube")).signum() <= 0) {
            return "请输入货物重量或体积";
        }
        String unit = s(req, "priceUnit");
        if (empty(unit)) return "请选择运费";
        if (!"4".equals(unit)) {
            if (!"1".equals(unit) && !"2".equals(unit) && !"3".equals(unit)) return "计价单位错误";
            if (Freight.money(s(req, "price")).signum() <= 0) return "请输入运费";
            if ("1".equals(unit) && Freight.money(s(req, "goodsNumTon")).signum() <= 0) return "按吨计价请输入货物重量";
            if ("2".equals(unit) && Freight.money(s(req, "goodsNumCube")).signum() <= 0) return "按方计价请输入货物体积";
        }
        return null;
    }

    // ---- views of a source ----

    /** The source as the detail models read it (RequirementResult, GoodsDetailBean data). */
    static JsonObject detail(Store store, JsonObject src) {
        JsonObject d = src.deepCopy();
        String st = s(src, "requirementState");
        d.addProperty("requirementStateShow", stateShow(st));
        d.addProperty("priceUnitShow", Freight.priceUnitShow(s(src, "priceUnit")));
        d.addProperty("priceTypeShown", "0".equals(s(src, "priceType")) ? "先付费" : "1".equals(s(src, "priceType")) ? "预付费" : "后付费");
        d.addProperty("isBid", "4".equals(s(src, "priceUnit")) ? "1" : "0");
        d.addProperty("isBidShow", "4".equals(s(src, "priceUnit")) ? "竞价" : "一口价");
        d.addProperty("goodsName", nz(s(src, "goodsType")));
        d.addProperty("startLatitude", nz(s(src, "startLat")));
        d.addProperty("arriveLatitude", nz(s(src, "arriveLat")));
        d.addProperty("lossState", false);
        d.addProperty("fbzState", "0");
        d.addProperty("fbzStateShow", "");
        JsonObject order = Freight.find(store, Freight.ORDERS, o -> s(src, "requirementNum").equals(s(o, "requirementNum"))
                && !Freight.ORD_CANCELLED.equals(s(o, "freightState")));
        d.addProperty("freightNum", order == null ? "" : s(order, "freightNum"));
        d.addProperty("finishNum", order == null ? "0" : "1");
        d.addProperty("commentNum", "0");
        d.addProperty("score", "5.0");
        return d;
    }

    /** One row of the goods lists (GoodsListResult.RowsBean). */
    static JsonObject listRow(Store store, JsonObject src) {
        JsonObject r = Freight.copy(src, new JsonObject(), "id", "requirementNum", "requirementState", "startProvince",
                "startAddress", "startDistrict", "arriveProvince", "arriveAddress", "arriveDistrict", "goodsType",
                "goodsNumTon", "goodsNumMinTon", "goodsNumCube", "goodsNumMinCube", "carType", "carLength",
                "carLengthMax", "vehicleLength", "price", "priceType", "priceUnit", "createTime", "cyzReadNum");
        r.addProperty("priceUnitShow", Freight.priceUnitShow(s(src, "priceUnit")));
        String num = s(src, "requirementNum");
        List<JsonObject> bids = Freight.all(store, Freight.BIDS, b -> num.equals(s(b, "requirementNum")));
        int fresh = 0;
        for (JsonObject b : bids) if (Freight.BID_NEW.equals(s(b, "bidState"))) fresh++;
        r.addProperty("bidCount", String.valueOf(bids.size()));
        r.addProperty("sbidCount", String.valueOf(fresh));
        r.addProperty("soldOut", Freight.REQ_OFF.equals(s(src, "requirementState")));
        return r;
    }

    static String stateShow(String st) {
        if (Freight.REQ_OPEN.equals(st)) return "发布中";
        if (Freight.REQ_CHOSEN.equals(st)) return "已成交";
        if (Freight.REQ_DONE.equals(st)) return "已完成";
        return "已下架";
    }

    static List<JsonObject> sourcesOf(Store store, String fbzId) {
        List<JsonObject> mine = Freight.all(store, Freight.SOURCES, o -> fbzId.equals(s(o, "fbzId")));
        Collections.reverse(mine);
        return mine;
    }

    /** The source named by numOrId if the caller's user (token, or fbzId) owns it. */
    static JsonObject owned(Store store, Call call, String numOrId) {
        JsonObject src = Freight.source(store, numOrId);
        if (src == null) return null;
        Store.User u = Freight.user(store, call, "fbzId");
        return u == null || u.id.equals(s(src, "fbzId")) ? src : null;
    }

    static JsonObject takeOff(Store store, Call call, String numOrId) {
        JsonObject src = owned(store, call, numOrId);
        if (src == null) return BackendServer.fail(1, "货源不存在");
        synchronized (store) {
            String st = s(src, "requirementState");
            if (Freight.REQ_OFF.equals(st)) return BackendServer.fail(1, "货源已下架");
            if (!Freight.REQ_OPEN.equals(st)) return BackendServer.fail(1, "货源已成交，请取消订单");
            src.addProperty("requirementState", Freight.REQ_OFF);
            src.addProperty("cancelTime", Freight.now());
            // the open bids on it lapse
            for (JsonObject b : store.table(Freight.BIDS)) {
                if (s(src, "requirementNum").equals(s(b, "requirementNum")) && Freight.BID_NEW.equals(s(b, "bidState"))) {
                    b.addProperty("bidState", Freight.BID_IGNORED);
                }
            }
        }
        return BackendServer.ok("下架成功", null);
    }

    static JsonObject goodsTypes(Store store, Call call) {
        Store.User u = Freight.user(store, call, "fbzId");
        JsonArray hot = new JsonArray();
        for (int i = 0; i < HOT_GOODS_TYPES.length; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("id", i + 1);
            t.addProperty("goodsType", HOT_GOODS_TYPES[i]);
            hot.add(t);
        }
        JsonArray add = new JsonArray();
        if (u != null) {
            for (JsonObject t : Freight.all(store, Freight.GOODS_TYPES, o -> u.id.equals(s(o, "fbzId")))) {
                JsonObject c = new JsonObject();
                c.add("id", t.get("id"));
                c.add("goodsType", t.get("goodsType"));
                add.add(c);
            }
        }
        JsonObject d = new JsonObject();
        d.add("hot", hot);
        d.add("add", add);
        return BackendServer.ok("", d);
    }

    static String place(JsonObject src, String prefix) {
        return nz(s(src, prefix + "Province")) + nz(s(src, prefix + "Address")) + nz(s(src, prefix + "District"))
                + nz(s(src, prefix + "AddressDetail"));
    }

    static String masked(String name) {
        if (name == null || name.isEmpty()) return "";
        return name.length() == 11 ? name.substring(0, 3) + "****" + name.substring(7) : name.charAt(0) + "**";
    }

    static String firstSet(Call call, String... names) {
        for (String n : names) {
            String v = call.param(n);
            if (!empty(v)) return v;
        }
        return null;
    }

    /** A list answer; GoodsListResult.isSuccess() reads the "success" flag, not the state. */
    static JsonObject listed(JsonObject page) {
        JsonObject answer = BackendServer.ok("", page);
        answer.addProperty("success", true);
        return answer;
    }
}
