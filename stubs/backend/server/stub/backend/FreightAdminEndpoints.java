// Part of the backend stand-in (stubs/backend): stands in for the app's freight/user-centre backend.
package stub.backend;

import static stub.backend.Freight.empty;
import static stub.backend.Freight.nz;
import static stub.backend.Freight.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

/**
 * Endpoints for whoever runs the stand-in (not called by the app), playing the other side of the
 * freight jobs: make driver accounts, have a driver bid on a source, load and unload an order, and
 * book a bank transfer into a shipper's wallet. Each takes query parameters and answers an envelope.
 */
final class FreightAdminEndpoints {
    private FreightAdminEndpoints() {
    }

    static void install(BackendServer s) {
        Store store = s.store();

        // GET __admin/driver/create?tel&name&carType&carLength&carLoad&license → the new driver {id, ...}.
        s.route("__admin/driver/create", call -> {
            String tel = call.param("tel"), name = call.param("name");
            if (!AccountEndpoints.isTel(tel)) return BackendServer.fail(1, "tel must be 11 digits starting with 1");
            if (empty(name)) return BackendServer.fail(1, "name is required");
            JsonObject d;
            synchronized (store) {
                if (Freight.byField(store, Freight.DRIVERS, "cyzTel", tel) != null) return BackendServer.fail(1, "driver exists: " + tel);
                d = new JsonObject();
                d.addProperty("id", Freight.nextId());
                d.addProperty("cyzName", name);
                d.addProperty("name", name);
                d.addProperty("cyzTel", tel);
                d.addProperty("tel", tel);
                d.addProperty("carType", nz(call.param("carType")));
                d.addProperty("carLength", nz(call.param("carLength")));
                d.addProperty("carLoad", nz(call.param("carLoad")));
                d.addProperty("license", nz(call.param("license")));
                d.addProperty("score", "5.0");
                d.addProperty("createTime", Freight.now());
                store.table(Freight.DRIVERS).add(d);
            }
            return BackendServer.ok("driver created", d);
        });

        // GET __admin/drivers → every driver account.
        s.route("__admin/drivers", call -> BackendServer.ok("", array(Freight.all(store, Freight.DRIVERS, o -> true))));

        // GET __admin/driver/bid?cyzId|cyzTel&requirementNum[&price]: the driver bids on an open source.
        // A fixed-price source is bid at its own price unless price is given; a negotiable one (电议)
        // needs price (the whole trip). The total (priceTotal) is price x tons / cubes for per-ton / per-cube
        // prices; payTotal is the driver's quote per unit, as the source's bid list reads it.
        s.route("__admin/driver/bid", call -> {
            JsonObject d = Freight.byField(store, Freight.DRIVERS, "id", call.param("cyzId"));
            if (d == null) d = Freight.byField(store, Freight.DRIVERS, "cyzTel", call.param("cyzTel"));
            if (d == null) return BackendServer.fail(1, "no such driver");
            JsonObject src = Freight.source(store, call.param("requirementNum"));
            if (src == null) return BackendServer.fail(1, "no such source");
            String unit = s(src, "priceUnit");
            BigDecimal price = Freight.money(empty(call.param("price")) ? s(src, "price") : call.param("price"));
            if (price.signum() <= 0) return BackendServer.fail(1, "price must be > 0");
            JsonObject bid;
            synchronized (store) {
                if (!Freight.REQ_OPEN.equals(s(src, "requirementState"))) return BackendServer.fail(1, "source is not open");
                String cyzId = s(d, "id"), num = s(src, "requirementNum");
                if (Freight.find(store, Freight.BIDS, b -> num.equals(s(b, "requirementNum")) && cyzId.equals(s(b, "cyzId"))
                        && Freight.BID_NEW.equals(s(b, "bidState"))) != null) {
                    return BackendServer.fail(1, "driver already has an open bid on it");
                }
                BigDecimal total = Freight.total(src, price);
                bid = new JsonObject();
                bid.addProperty("id", Freight.nextId());
                bid.addProperty("requirementNum", num);
                Freight.copy(d, bid, "cyzName", "cyzTel", "carType", "carLength", "carLoad", "license");
                bid.addProperty("cyzId", cyzId);
                bid.addProperty("fixedPrice", "4".equals(unit) ? 0 : 1);
                bid.addProperty("price", Freight.fmt(price));
                bid.addProperty("priceUnit", empty(unit) ? "4" : unit);
                bid.addProperty("priceTotal", Freight.fmt(total));
                bid.addProperty("payTotal", Freight.fmt(price));
                bid.addProperty("bidState", Freight.BID_NEW);
                bid.addProperty("createTime", Freight.now());
                store.table(Freight.BIDS).add(bid);
            }
            return BackendServer.ok("bid placed", bid);
        });

        // GET __admin/order/load?freightNum: the driver has loaded (to load → in transit).
        s.route("__admin/order/load", call -> {
            JsonObject o = Freight.order(store, call.param("freightNum"));
            if (o == null) return BackendServer.fail(1, "no such order");
            synchronized (store) {
                if (!Freight.ORD_LOAD.equals(s(o, "freightState"))) return BackendServer.fail(1, "order is not waiting for loading");
                o.addProperty("freightState", Freight.ORD_TRANSIT);
                o.addProperty("loadingTime", Freight.now());
            }
            return BackendServer.ok("loaded", o);
        });

        // GET __admin/order/unload?freightNum[&truthUrl]: the driver has unloaded and sent the receipt
        // photo; the shipper may now confirm receipt.
        s.route("__admin/order/unload", call -> {
            JsonObject o = Freight.order(store, call.param("freightNum"));
            if (o == null) return BackendServer.fail(1, "no such order");
            synchronized (store) {
                if (!Freight.ORD_TRANSIT.equals(s(o, "freightState")) || !empty(s(o, "truthUrl"))) {
                    return BackendServer.fail(1, "order is not in transit");
                }
                String url = call.param("truthUrl");
                o.addProperty("truthUrl", empty(url) ? "receipt/" + s(o, "freightNum") + ".jpg" : url);
                o.addProperty("unloadingTime", Freight.now());
            }
            return BackendServer.ok("unloaded", o);
        });

        // GET __admin/wallet/deposit?userId|tel&amount[&account=0|1|2|3|5]: a bank transfer into the
        // shipper's wallet sub-account arrives (the only way money enters the stand-in).
        s.route("__admin/wallet/deposit", call -> {
            Store.User u = store.userById(call.param("userId"));
            if (u == null) u = store.userByTel(call.param("tel"));
            if (u == null) return BackendServer.fail(1, "no such user");
            String way = empty(call.param("account")) ? "0" : call.param("account");
            if (Freight.account(way) == null) return BackendServer.fail(1, "account must be 0, 1, 2, 3 or 5");
            BigDecimal amount = Freight.money(call.param("amount"));
            if (amount.signum() <= 0) return BackendServer.fail(1, "amount must be > 0");
            JsonObject r = WalletEndpoints.deposit(store, u.id, way, amount, "银行转账充值");
            return BackendServer.ok("deposited", r);
        });

        // GET __admin/sources, __admin/bids, __admin/orders, __admin/wallets → what the stand-in holds.
        s.route("__admin/sources", call -> BackendServer.ok("", array(Freight.all(store, Freight.SOURCES, o -> true))));
        s.route("__admin/bids", call -> BackendServer.ok("", array(Freight.all(store, Freight.BIDS, o -> true))));
        s.route("__admin/orders", call -> BackendServer.ok("", array(Freight.all(store, Freight.ORDERS, o -> true))));
        s.route("__admin/wallets", call -> {
            JsonArray arr = new JsonArray();
            for (JsonObject w : Freight.all(store, Freight.WALLETS, o -> true)) {
                JsonObject c = w.deepCopy();
                c.remove("payPasswordHash");
                c.addProperty("hasPayPassword", w.has("payPasswordHash"));
                arr.add(c);
            }
            return BackendServer.ok("", arr);
        });
    }

    static JsonArray array(java.util.List<JsonObject> rows) {
        JsonArray arr = new JsonArray();
        for (JsonObject o : rows) arr.add(o.deepCopy());
        return arr;
    }
}
