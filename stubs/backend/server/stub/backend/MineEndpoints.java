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
 * The Mine page and its own screens: points, unread messages, operators, evaluations, shipment
 * statistics, familiar drivers, freight records and the payee account, the finance-department
 * top-up and invoices. Admin calls (/__admin/...) play the other side: points granted, a system
 * message sent, an advert placed, a driver's comment on the shipper.
 */
final class MineEndpoints {
    /** Store tables: points {userId, pointValue}; system messages {id, userId, title, content, readState}. */
    static final String POINTS = "points", MESSAGES = "sysMessages";

    private MineEndpoints() {
    }

    static void install(BackendServer s) {
        Store store = s.store();

        // GET fbz/sysDictionary/getToken?cyzId → the soft token (a session of that user).
        s.route("fbz/sysDictionary/getToken", call -> {
            Store.User u = store.userById(call.param("cyzId"));
            if (u == null) return BackendServer.fail(1, "用户不存在");
            JsonObject ok = BackendServer.ok("", null);
            ok.addProperty("data", store.openSession(u));
            return ok;
        });

        // GET pay/userPoint/queryByUserId?userId → BaseResp<MyIntegralModel{pointValue}>.
        s.route("pay/userPoint/queryByUserId", call -> {
            if (store.userById(call.param("userId")) == null) return BackendServer.fail(1, "用户不存在");
            JsonObject d = new JsonObject();
            d.addProperty("pointValue", points(store, call.param("userId")));
            return BackendServer.ok("", d);
        });

        // GET order/sysMessage/getUnreadMessageCount?userId and message/fbz/getMessageCount?userId →
        // {state, data: the number of the user's unread system messages}.
        BackendServer.Endpoint unread = call -> {
            String id = call.param("userId");
            if (store.userById(id) == null) return BackendServer.fail(1, "用户不存在");
            JsonObject ok = BackendServer.ok("", null);
            ok.addProperty("data", Freight.all(store, MESSAGES, m -> id.equals(s(m, "userId")) && !"1".equals(s(m, "readState"))).size());
            return ok;
        };
        s.route("order/sysMessage/getUnreadMessageCount", unread);
        s.route("message/fbz/getMessageCount", unread);

        // GET __admin/points/add?userId&points: the platform grants points.
        s.route("__admin/points/add", call -> {
            String id = call.param("userId");
            if (store.userById(id) == null) return BackendServer.fail(1, "no such user");
            int add = Freight.parseInt(call.param("points"), 0);
            synchronized (store) {
                JsonObject row = Freight.byField(store, POINTS, "userId", id);
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("userId", id);
                    row.addProperty("pointValue", 0);
                    store.table(POINTS).add(row);
                }
                row.addProperty("pointValue", row.get("pointValue").getAsInt() + add);
                return BackendServer.ok("", row.deepCopy());
            }
        });

        // GET __admin/message/send?userId&title&content: a system message to a user (unread).
        s.route("__admin/message/send", call -> {
            String id = call.param("userId");
            if (store.userById(id) == null) return BackendServer.fail(1, "no such user");
            JsonObject m = new JsonObject();
            m.addProperty("id", Freight.nextId());
            m.addProperty("userId", id);
            m.addProperty("title", nz(call.param("title")));
            m.addProperty("content", nz(call.param("content")));
            m.addProperty("readState", "0");
            m.addProperty("createTime", Freight.now());
            synchronized (store) {
                store.table(MESSAGES).add(m);
            }
            return BackendServer.ok("", m);
        });

        // GET __admin/advert/add?type&imgUrl&jumpClass&isLogin&httpUrl&android: places an advert.
        s.route("__admin/advert/add", call -> {
            if (empty(call.param("type"))) return BackendServer.fail(1, "type is required");
            JsonObject a = new JsonObject();
            a.addProperty("type", call.param("type"));
            a.addProperty("imgUrl", nz(call.param("imgUrl")));
            a.addProperty("jumpClass", Freight.parseInt(call.param("jumpClass"), 0));
            a.addProperty("isLogin", Freight.parseInt(call.param("isLogin"), 0));
            a.addProperty("httpUrl", nz(call.param("httpUrl")));
            a.addProperty("android", nz(call.param("android")));
            synchronized (store) {
                store.table(StartEndpoints.ADVERTS).add(a);
            }
            return BackendServer.ok("", a);
        });
    }

    static int points(Store store, String userId) {
        JsonObject row = Freight.byField(store, POINTS, "userId", userId);
        return row == null ? 0 : row.get("pointValue").getAsInt();
    }

    /**
     * The figures the Mine page shows with the profile: allAmount, the wallet's balances together;
     * allPayAmount, what the shipper's paid orders came to.
     */
    static void amounts(Store store, Store.User u, JsonObject profile) {
        JsonObject w = Freight.byField(store, Freight.WALLETS, "userId", u.id);
        BigDecimal all = BigDecimal.ZERO;
        for (String[] a : Freight.ACCOUNTS) all = all.add(Freight.money(w == null ? null : s(w, a[1])));
        BigDecimal paid = BigDecimal.ZERO;
        for (JsonObject o : Freight.all(store, Freight.ORDERS, o -> u.id.equals(s(o, "fbzId")) && "2".equals(s(o, "settlePayState")))) {
            paid = paid.add(Freight.money(s(o, "payTotal")));
        }
        profile.addProperty("allAmount", Freight.fmt(all));
        profile.addProperty("allPayAmount", Freight.fmt(paid));
    }

    static JsonArray array(List<JsonObject> rows) {
        return FreightAdminEndpoints.array(rows);
    }
}
