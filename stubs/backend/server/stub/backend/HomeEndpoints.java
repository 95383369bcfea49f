// Part of the backend stand-in (stubs/backend): stands in for the app's freight/user-centre backend.
package stub.backend;

import static stub.backend.Freight.empty;
import static stub.backend.Freight.nz;
import static stub.backend.Freight.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The home and message jobs: the trucks near a city (and the find-truck filters), the mall's hot
 * goods on the home page, the cargo function switches, the message center (goods and system
 * messages: list, detail, read, read all, delete, the unread count), the open sources of every
 * shipper for the find-goods list and a source as a driver sees it. Admin calls place a driver in
 * a city, add a hot goods item and a message.
 */
final class HomeEndpoints {
    private HomeEndpoints() {
    }

    /** Store table of the messages: {id, userId, fromUserId ("1" goods, "0" system), title, content, state, ...}. */
    static final String MESSAGES = "messages";
    /** Store table of the drivers' applications to join a shipper's fleet: {cyzId, fbzId, state 0 open / 1 agreed / 2 refused}. */
    static final String FLEET_APPLY = "fleetApply";
    /** Store table of the mall's hot goods (HomeHotGoodsPayload.DataBean). */
    static final String HOT_GOODS = "hotGoods";

    static void install(BackendServer s) {
        Store store = s.store();

        // GET user/cyz/getCarByCityNew?page&rows&fbzId&city&startAddress&arriveAddress&...&carType&carLength&label
        // → AroundTruckListResult {state, total, list}: the drivers whose place is in startAddress (a city),
        // of that car type, length and label when given.
        s.route("user/cyz/getCarByCityNew", call -> {
            String city = call.param("startAddress");
            String type = call.param("carType"), length = call.param("carLength"), label = call.param("label");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : Freight.all(store, Freight.DRIVERS, o -> true)) {
                if (empty(s(d, "curCity"))) continue;
                if (!empty(city) && !s(d, "curCity").contains(city) && !city.contains(s(d, "curCity"))) continue;
                if (!anyOf(type, s(d, "carType")) || !anyOf(length, s(d, "carLength")) || !anyOf(label, s(d, "types"))) continue;
                rows.add(truck(d));
            }
            int page = Freight.parseInt(call.param("page"), 1), size = Freight.parseInt(call.param("rows"), 10);
            JsonArray list = new JsonArray();
            for (int i = (Math.max(page, 1) - 1) * size; i < rows.size() && i < page * size; i++) list.add(rows.get(i));
            JsonObject o = BackendServer.ok("", null);
            o.addProperty("state", "0");
            o.addProperty("total", rows.size());
            o.add("list", list);
            return o;
        });

        // GET order/orderRequirement/firstPageHotGoods?fbzId → HomeHotGoodsPayload {state, data: hot goods}.
        s.route("order/orderRequirement/firstPageHotGoods", call -> {
            JsonArray arr = new JsonArray();
            for (JsonObject g : Freight.all(store, HOT_GOODS, o -> true)) arr.add(g.deepCopy());
            return BackendServer.ok("", arr);
        });

        // GET cyz/sysDictionary/getCargoFunctionVisible → CPCNorInsuranceIsShowResult: the loan entry follows
        // the "loan_page" function switch.
        s.route("cyz/sysDictionary/getCargoFunctionVisible", call -> {
            String loan = "0";
            synchronized (store) {
                for (JsonObject o : store.table(StartEndpoints.SWITCHES)) {
                    if ("loan_page".equals(s(o, "mkey"))) loan = s(o, "value");
                }
            }
            JsonObject o = BackendServer.ok("", null);
            o.addProperty("state", "0");
            o.addProperty("loanEntry", Freight.parseInt(loan, 0));
            return o;
        });

        // POST fbz/sysMessage/getMessages MsgReq{fromUserId, id (the user), pageNum, pageSize}
        // → MsgResult {state, data:{rows:[{id, fromWho, sendTime, content, message:{state, messageTitle}}]}}.
        s.route("fbz/sysMessage/getMessages", call -> {
            JsonObject req = call.request();
            String user = s(req, "id"), from = s(req, "fromUserId");
            if (store.userById(user) == null) return BackendServer.fail(1, "用户不存在");
            List<JsonObject> mine = Freight.all(store, MESSAGES, m -> user.equals(s(m, "userId"))
                    && (empty(from) || from.equals(s(m, "fromUserId"))));
            Collections.reverse(mine);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : mine) {
                JsonObject r = new JsonObject();
                r.addProperty("id", s(m, "id"));
                r.addProperty("fromWho", "1".equals(s(m, "fromUserId")) ? "货源消息" : "系统消息");
                r.addProperty("sendTime", s(m, "sendTime"));
                r.addProperty("content", s(m, "content"));
                JsonObject inner = new JsonObject();
                inner.addProperty("state", s(m, "state"));
                inner.addProperty("messageTitle", s(m, "title"));
                r.add("message", inner);
                rows.add(r);
            }
            return BackendServer.ok("", Freight.page(rows, s(req, "pageNum"), s(req, "pageSize")));
        });

        // GET fbz/sysMessage/getMessageDetail?id → MsgDetailResult {state, data:{createTime, message, operateType, orderId}}.
        s.route("fbz/sysMessage/getMessageDetail", call -> {
            JsonObject m = message(store, call);
            if (m == null) return BackendServer.fail(1, "消息不存在");
            JsonObject d = new JsonObject();
            d.addProperty("createTime", s(m, "sendTime"));
            d.addProperty("message", s(m, "content"));
            d.addProperty("operateType", s(m, "operateType"));
            d.addProperty("orderId", s(m, "orderId"));
            return BackendServer.ok("", d);
        });

        // GET fbz/sysMessage/updateMessage?id: the message is read.
        s.route("fbz/sysMessage/updateMessage", call -> {
            JsonObject m = message(store, call);
            if (m == null) return BackendServer.fail(1, "消息不存在");
            synchronized (store) {
                m.addProperty("state", "1");
            }
            return BackendServer.ok("已读", null);
        });

        // GET fbz/sysMessage/deleteMessage?id
        s.route("fbz/sysMessage/deleteMessage", call -> {
            JsonObject m = message(store, call);
            if (m == null) return BackendServer.fail(1, "消息不存在");
            synchronized (store) {
                store.table(MESSAGES).remove(m);
            }
            return BackendServer.ok("删除成功", null);
        });

        // GET order/sysMessage/updateAllMessage?userId: every message of the user is read.
        s.route("order/sysMessage/updateAllMessage", call -> {
            Store.User u = Freight.user(store, call, "userId");
            if (u == null) return BackendServer.fail(1, "用户不存在");
            int n = 0;
            synchronized (store) {
                for (JsonObject m : store.table(MESSAGES)) {
                    if (u.id.equals(s(m, "userId")) && !"1".equals(s(m, "state"))) {
                        m.addProperty("state", "1");
                        n++;
                    }
                }
            }
            return BackendServer.ok(n == 0 ? "没有未读消息" : "全部已读", null);
        });

        // GET order/sysMessage/getUnreadMessageCount?userId and message/fbz/getMessageCount?userId (the red dot and
        // the badge of the Mine page's message icon, which opens the message center) → {state, data}: the user's
        // unread messages there, goods and system both (its "read all" clears the count).
        BackendServer.Endpoint unreadCount = call -> {
            String id = call.param("userId");
            if (store.userById(id) == null) return BackendServer.fail(1, "用户不存在");
            JsonObject ok = BackendServer.ok("", null);
            ok.addProperty("data", unread(store, id));
            return ok;
        };
        s.route("order/sysMessage/getUnreadMessageCount", unreadCount);
        s.route("message/fbz/getMessageCount", unreadCount);

        // POST order/orderRequirement/queryReqList SourceListReq{pageNo, pageSize, lng, lat, start/arrive Province,
        // City, District, sortBy ("发布时间", "价格", "离我最近"), order ("asc"/"desc"), ...} → SourceListResult
        // {data:{rows}}: every shipper's open sources from / to the regions given, sorted as asked.
        s.route("order/orderRequirement/queryReqList", call -> {
            JsonObject req = call.request();
            List<JsonObject> all = Freight.all(store, Freight.SOURCES, o -> Freight.REQ_OPEN.equals(s(o, "requirementState"))
                    && at(req, o, "start") && at(req, o, "arrive"));
            String sortBy = s(req, "sortBy");
            if ("价格".equals(sortBy)) all.sort(Comparator.comparing(o -> Freight.money(s(o, "price"))));
            if ("离我最近".equals(sortBy)) all.sort(Comparator.comparingDouble(o -> away(req, o)));
            else if (!"asc".equals(s(req, "order"))) Collections.reverse(all);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject src : all) {
                JsonObject r = Freight.copy(src, new JsonObject(), "id", "requirementNum", "startAddress", "startDistrict",
                        "arriveAddress", "arriveDistrict", "goodsType", "priceUnit", "price", "goodsNumTon", "goodsNumCube",
                        "carType", "carLength", "carLengthMax", "createTime");
                r.addProperty("name", s(src, "fbzName"));
                r.addProperty("photoUrl", "");
                r.addProperty("stateShow", GoodsEndpoints.stateShow(s(src, "requirementState")));
                r.addProperty("distance", "");
                r.addProperty("comment", "5.0"); // the shipper's score
                rows.add(r);
            }
            return BackendServer.ok("", Freight.page(rows, s(req, "pageNo"), s(req, "pageSize")));
        });

        // GET requirement/cyzReqDetail?reqId&cyzId → SourceDetailResult: the source (by id or number) as a driver
        // reads it, its fields at the top level.
        s.route("requirement/cyzReqDetail", call -> {
            JsonObject src = Freight.source(store, call.param("reqId"));
            if (src == null) return BackendServer.fail(1, "货源不存在");
            JsonObject d = Freight.copy(src, new JsonObject(), "id", "requirementNum", "fbzName", "deliverUsername",
                    "deliverPhone", "carType", "arriveUsername", "arrivePhone", "remark", "startProvince", "startAddress",
                    "startDistrict", "startAddressDetail", "arriveProvince", "arriveAddress", "arriveDistrict",
                    "arriveAddressDetail", "priceUnit", "goodsNumTon", "goodsNumCube", "createTime");
            d.addProperty("goodsName", s(src, "goodsType"));
            d.addProperty("fbzState", "2");
            d.addProperty("deliverTime", nz(s(src, "loadingTime")));
            d.addProperty("publishNum", Freight.all(store, Freight.SOURCES, o -> s(src, "fbzId").equals(s(o, "fbzId"))).size());
            d.addProperty("commentNum", 0);
            d.addProperty("carLength", Freight.money(s(src, "carLength")).doubleValue());
            d.addProperty("carLengthMax", Freight.money(s(src, "carLengthMax")).doubleValue());
            d.addProperty("arriveLimit", 0);
            d.addProperty("distance", Freight.money(s(src, "dist")).doubleValue());
            d.addProperty("dzType", 0);
            d.addProperty("price", Freight.money(s(src, "price")).doubleValue());
            d.addProperty("priceType", Freight.parseInt(s(src, "priceType"), 0));
            d.addProperty("reqType", 0);
            d.addProperty("weight", Freight.money(s(src, "goodsNumTon")).doubleValue());
            d.addProperty("finishWeight", 0);
            d.addProperty("settleType", "0");
            return d;
        });

        // GET fbz/sysDictionary/getToken?cyzId → ApiModel<String>: the soft token of the driver list (the user's session).
        s.route("fbz/sysDictionary/getToken", call -> {
            Store.User u = Freight.user(store, call, "cyzId");
            if (u == null) return BackendServer.fail(1, "用户不存在");
            JsonObject o = BackendServer.ok("", null);
            o.addProperty("data", store.openSession(u));
            return o;
        });

        // POST cyz/cyz/queryCarListByCity DriverInfoReq{startAddress, carType, carLength, pageNum, pageSize, ...}
        // → DriverResult {state "0", data:{rows}}: the drivers in that city, of that type and length.
        s.route("cyz/cyz/queryCarListByCity", call -> {
            JsonObject req = call.request();
            JsonObject o = BackendServer.ok("", Freight.page(driverRows(store, req, true), s(req, "pageNum"), s(req, "pageSize")));
            o.addProperty("state", "0");
            return o;
        });

        // POST /cyz/cyz/queryCarList (basic mode, no body; the same filters when given) → BasicFuncationDriverListModel
        // {state 0, data:[DriverResult rows]}: every driver the stand-in holds, located or not.
        s.route("cyz/cyz/queryCarList", call -> BackendServer.ok("", MineEndpoints.array(driverRows(store, call.request(), false))));

        // GET fleet/fbz/myConveyCyz?fbzId&page&rows → DriverToApplyForPayload {state, data:[Convey]}: the drivers
        // whose application to join the shipper's fleet is open.
        s.route("fleet/fbz/myConveyCyz", call -> {
            Store.User u = Freight.user(store, call, "fbzId");
            if (u == null) return BackendServer.fail(1, "用户不存在");
            JsonArray arr = new JsonArray();
            for (JsonObject a : Freight.all(store, FLEET_APPLY, o -> u.id.equals(s(o, "fbzId")) && "0".equals(s(o, "state")))) {
                JsonObject d = Freight.byField(store, Freight.DRIVERS, "id", s(a, "cyzId"));
                if (d == null) continue;
                JsonObject c = new JsonObject();
                c.addProperty("cyzId", s(d, "id"));
                c.addProperty("cyzName", s(d, "cyzName"));
                c.addProperty("carType", s(d, "carType"));
                c.addProperty("vlength", s(d, "carLength"));
                c.addProperty("carLoad", s(d, "carLoad"));
                c.addProperty("stateShow", "待审核");
                c.addProperty("photoUrl", "");
                c.addProperty("registerTime2", millis(s(d, "createTime")));
                JsonObject line = new JsonObject(); // the driver's usual line: from where the driver is
                line.addProperty("startAddress", nz(s(d, "curCity")));
                line.addProperty("arriveAddress", "");
                c.add("line", line);
                arr.add(c);
            }
            JsonObject o = BackendServer.ok("", arr);
            o.addProperty("state", "0");
            return o;
        });

        // GET fleet/auditingCyz?cyzId&fbzId&agree(1 agree, 0 refuse)&sponsor: answers the driver's application;
        // an agreed driver is in the shipper's fleet.
        s.route("fleet/auditingCyz", call -> {
            Store.User u = Freight.user(store, call, "fbzId");
            if (u == null) return BackendServer.fail(1, "用户不存在");
            String cyz = call.param("cyzId"), agree = call.param("agree");
            if (!"0".equals(agree) && !"1".equals(agree)) return BackendServer.fail(1, "操作类型错误");
            synchronized (store) {
                JsonObject a = Freight.find(store, FLEET_APPLY, o -> u.id.equals(s(o, "fbzId")) && nz(cyz).equals(s(o, "cyzId"))
                        && "0".equals(s(o, "state")));
                if (a == null) return BackendServer.fail(1, "申请不存在或已处理");
                a.addProperty("state", "1".equals(agree) ? "1" : "2");
                if ("1".equals(agree) && OrderMoreEndpoints.member(store, u.id, cyz) == null) {
                    JsonObject m = new JsonObject();
                    m.addProperty("fbzId", u.id);
                    m.addProperty("cyzId", cyz);
                    m.addProperty("createTime", Freight.now());
                    store.table(OrderMoreEndpoints.FLEET).add(m);
                }
            }
            JsonObject o = BackendServer.ok("1".equals(agree) ? "已加入车队" : "已拒绝", new JsonArray());
            o.addProperty("state", "0");
            return o;
        });

        // ---- admin ----

        // GET __admin/fleet/apply?cyzTel&fbzId: the driver applies to join the shipper's fleet.
        s.route("__admin/fleet/apply", call -> {
            JsonObject d = Freight.byField(store, Freight.DRIVERS, "cyzTel", call.param("cyzTel"));
            if (d == null) return BackendServer.fail(1, "no such driver");
            Store.User u = store.userById(call.param("fbzId"));
            if (u == null) return BackendServer.fail(1, "no such shipper");
            JsonObject a = new JsonObject();
            a.addProperty("cyzId", s(d, "id"));
            a.addProperty("fbzId", u.id);
            a.addProperty("state", "0");
            a.addProperty("createTime", Freight.now());
            synchronized (store) {
                store.table(FLEET_APPLY).add(a);
            }
            return BackendServer.ok("applied", a);
        });

        // GET __admin/driver/locate?cyzTel&city[&label]: the driver is now in that city (a label such as 党员).
        s.route("__admin/driver/locate", call -> {
            JsonObject d = Freight.byField(store, Freight.DRIVERS, "cyzTel", call.param("cyzTel"));
            if (d == null) return BackendServer.fail(1, "no such driver");
            if (empty(call.param("city"))) return BackendServer.fail(1, "city is required");
            synchronized (store) {
                d.addProperty("curCity", call.param("city"));
                d.addProperty("curLocation", call.param("city"));
                d.addProperty("locationTime", Freight.now());
                d.addProperty("types", nz(call.param("label")));
            }
            return BackendServer.ok("driver located", d);
        });

        // GET __admin/hotgoods?name&price&oldPrice: a mall goods item on the home page.
        s.route("__admin/hotgoods", call -> {
            if (empty(call.param("name"))) return BackendServer.fail(1, "name is required");
            JsonObject g = new JsonObject();
            g.addProperty("id", Freight.parseInt(Freight.nextId(), 0));
            g.addProperty("goods_name", call.param("name"));
            g.addProperty("discount_price", Freight.money(call.param("price")).doubleValue());
            g.addProperty("old_price", Freight.money(call.param("oldPrice")).doubleValue());
            g.addProperty("goods_thumbnail", "");
            g.addProperty("hot", 1);
            g.addProperty("stock", 100);
            synchronized (store) {
                store.table(HOT_GOODS).add(g);
            }
            return BackendServer.ok("goods added", g);
        });

        // GET __admin/message?userId&fromUserId(1 goods, 0 system)&title&content[&operateType&orderId]
        s.route("__admin/message", call -> {
            Store.User u = store.userById(call.param("userId"));
            if (u == null) return BackendServer.fail(1, "no such user");
            if (empty(call.param("content"))) return BackendServer.fail(1, "content is required");
            JsonObject m = new JsonObject();
            m.addProperty("id", Freight.nextId());
            m.addProperty("userId", u.id);
            m.addProperty("fromUserId", "1".equals(call.param("fromUserId")) ? "1" : "0");
            m.addProperty("title", nz(call.param("title")));
            m.addProperty("content", call.param("content"));
            m.addProperty("operateType", nz(call.param("operateType")));
            m.addProperty("orderId", nz(call.param("orderId")));
            m.addProperty("state", "0");
            m.addProperty("sendTime", Freight.now());
            synchronized (store) {
                store.table(MESSAGES).add(m);
            }
            return BackendServer.ok("message added", m);
        });
    }

    /**
     * The drivers as DriverResult rows, in the city of req's startAddress and of its carType and carLength when
     * given; located: only drivers with a place.
     */
    static List<JsonObject> driverRows(Store store, JsonObject req, boolean located) {
        String city = s(req, "startAddress");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : Freight.all(store, Freight.DRIVERS, o -> true)) {
            String place = nz(s(d, "curCity"));
            if (located && place.isEmpty()) continue;
            if (!empty(city) && (place.isEmpty() || !place.contains(city) && !city.contains(place))) continue;
            if (!anyOf(s(req, "carType"), s(d, "carType")) || !lengthOf(s(req, "carLength"), s(d, "carLength"))) continue;
            JsonObject r = new JsonObject();
            r.addProperty("id", s(d, "id"));
            r.addProperty("driverName", s(d, "cyzName"));
            r.addProperty("tel", s(d, "cyzTel"));
            r.addProperty("score", nz(s(d, "score")).isEmpty() ? "5.0" : s(d, "score"));
            r.addProperty("carState", "2");
            r.addProperty("carLoadWeight", s(d, "carLoad"));
            r.addProperty("carType", s(d, "carType"));
            r.addProperty("carLength", s(d, "carLength"));
            r.addProperty("license", s(d, "license"));
            r.addProperty("part", nz(s(d, "types")).contains("党员") ? "1" : "");
            r.addProperty("remark", s(d, "locationTime"));
            r.addProperty("distance", "");
            r.addProperty("photoUrl", "");
            rows.add(r);
        }
        return rows;
    }

    /** A driver as the truck lists read it (AroundTruckListResult.Truck). */
    static JsonObject truck(JsonObject d) {
        JsonObject t = Freight.copy(d, new JsonObject(), "id", "cyzName", "name", "tel", "carType", "license",
                "curLocation", "locationTime", "types");
        t.addProperty("cyzId", s(d, "id"));
        t.addProperty("carLoad", Freight.money(s(d, "carLoad")).doubleValue());
        t.addProperty("vlength", Freight.money(s(d, "carLength")).doubleValue());
        t.addProperty("cyzScore", Freight.money(s(d, "score")).doubleValue());
        t.addProperty("state", 2);
        t.addProperty("stateShow", "已认证");
        return t;
    }

    /** A stored time (yyyy-MM-dd HH:mm:ss) in epoch milliseconds, now if unreadable. */
    static long millis(String time) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (Exception e) {
            return System.currentTimeMillis();
        }
    }

    /** Whether a source starts ("start") or arrives ("arrive") in the province, city and district a find-goods request names. */
    static boolean at(JsonObject req, JsonObject src, String side) {
        return nz(s(src, side + "Province")).contains(nz(s(req, side + "Province")))
                && nz(s(src, side + "Address")).contains(nz(s(req, side + "City")))
                && nz(s(src, side + "District")).contains(nz(s(req, side + "District")));
    }

    /** How far (in degrees) a source's start lies from the request's place; sources without one come last. */
    static double away(JsonObject req, JsonObject src) {
        if (empty(s(src, "startLat")) || empty(s(src, "startLon"))) return Double.MAX_VALUE;
        return Math.hypot(Freight.money(s(src, "startLat")).doubleValue() - Freight.money(s(req, "lat")).doubleValue(),
                Freight.money(s(src, "startLon")).doubleValue() - Freight.money(s(req, "lng")).doubleValue());
    }

    /** Whether a driver's car length is one of the comma-separated wanted lengths in metres ("13.0" is 13; any, when none are wanted). */
    static boolean lengthOf(String wanted, String value) {
        if (empty(wanted)) return true;
        for (String w : wanted.split(",")) if (!empty(w) && Freight.money(w).compareTo(Freight.money(value)) == 0) return true;
        return false;
    }

    /** Whether a driver's value is one of the comma-separated wanted values (any, when none are wanted). */
    static boolean anyOf(String wanted, String value) {
        if (empty(wanted)) return true;
        for (String w : wanted.split(",")) {
            if (!w.trim().isEmpty() && (w.trim().equals(nz(value)) || nz(value).contains(w.trim()))) return true;
        }
        return false;
    }

    /** How many of the user's messages are unread. */
    static int unread(Store store, String userId) {
        return Freight.all(store, MESSAGES, m -> userId.equals(s(m, "userId")) && !"1".equals(s(m, "state"))).size();
    }

    /** The message named by the call's id, if it is the caller's (by session token) or the caller is unknown. */
    static JsonObject message(Store store, Call call) {
        String id = call.param("id");
        Store.User u = Freight.user(store, call);
        return Freight.find(store, MESSAGES, m -> nz(id).equals(s(m, "id")) && (u == null || u.id.equals(s(m, "userId"))));
    }
}
