// Part of the backend stand-in (stubs/backend): stands in for the app's freight/user-centre backend.
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

/**
 * The freight data the goods, order and wallet endpoints share: goods sources, drivers' bids,
 * drivers (carrier accounts made by the admin calls), freight orders, wallets and their records.
 * Rows are JSON objects kept in the {@link Store}'s free tables, under the field names the app's
 * models read; every read or change of them holds the store's lock.
 */
final class Freight {
    static final String SOURCES = "sources";
    static final String BIDS = "bids";
    static final String DRIVERS = "drivers";
    static final String ORDERS = "orders";
    static final String WALLETS = "wallets";
    static final String RECORDS = "walletRecords";
    static final String CARDS = "bankCards";
    static final String GOODS_TYPES = "goodsTypes";
    static final String ADDRESSES = "addresses";
    static final String COMMENTS = "comments";

    /** Source states (requirementState): open for bids, carrier chosen, done, taken off. */
    static final String REQ_OPEN = "0", REQ_CHOSEN = "1", REQ_DONE = "2", REQ_OFF = "3";
    /** Bid states (bidState): new, ignored by the shipper, won. */
    static final String BID_NEW = "0", BID_IGNORED = "1", BID_WON = "2";
    /**
     * Order states (freightState) as the order list reads them: 0 to load, 1 in transit (with a
     * receipt photo = to confirm), 2 received (to pay while settlePayState is not "2"), 3 cancelled;
     * "4" is only the list's query for the orders to pay.
     */
    static final String ORD_LOAD = "0", ORD_TRANSIT = "1", ORD_DONE = "2", ORD_CANCELLED = "3", ORD_TO_PAY = "4";

    /** Wallet sub-accounts by pay way / channel code and the field that holds their balance. */
    static final String[][] ACCOUNTS = {
            {"0", "amount", "余额"}, {"1", "hfAmount", "汇付"}, {"2", "hsAmount", "徽商"},
            {"3", "jftAmount", "工行聚富通"}, {"5", "tongLianMount", "通联"}};

    private static final AtomicLong SEQ = new AtomicLong(1000);

    private Freight() {
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A new number with a prefix, e.g. "R20240101123456" + sequence. */
    static String number(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + SEQ.incrementAndGet();
    }

    static String nextId() {
        return String.valueOf(SEQ.incrementAndGet());
    }

    // ---- rows ----

    static JsonObject find(Store store, String table, Predicate<JsonObject> p) {
        synchronized (store) {
            for (JsonObject o : store.table(table)) if (p.test(o)) return o;
            return null;
        }
    }

    static List<JsonObject> all(Store store, String table, Predicate<JsonObject> p) {
        synchronized (store) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : store.table(table)) if (p.test(o)) out.add(o);
            return out;
        }
    }

    static JsonObject byField(Store store, String table, String field, String value) {
        if (value == null || value.isEmpty()) return null;
        return find(store, table, o -> value.equals(s(o, field)));
    }

    /** A source by its requirement number or its id. */
    static JsonObject source(Store store, String numOrId) {
        if (numOrId == null || numOrId.isEmpty()) return null;
        return find(store, SOURCES, o -> numOrId.equals(s(o, "requirementNum")) || numOrId.equals(s(o, "id")));
    }

    /** An order by its freight number or its id. */
    static JsonObject order(Store store, String numOrId) {
        if (numOrId == null || numOrId.isEmpty()) return null;
        return find(store, ORDERS, o -> numOrId.equals(s(o, "freightNum")) || numOrId.equals(s(o, "id")));
    }

    /** Takes due from a wallet's sub-account (under the store's lock): the refusal when its balance is short, else null. */
    static JsonObject take(JsonObject wallet, String[] account, BigDecimal due) {
        BigDecimal balance = money(s(wallet, account[1]));
        if (balance.compareTo(due) < 0) return BackendServer.fail(1, account[2] + "账户余额不足");
        wallet.addProperty(account[1], fmt(balance.subtract(due)));
        return null;
    }

    /** An order by its freight number, its id, or (as the order screens send it) its bid's id. */
    static JsonObject orderOrBid(Store store, String numOrBidId) {
        JsonObject o = order(store, numOrBidId);
        return o != null ? o : byField(store, ORDERS, "bidId", numOrBidId);
    }

    /**
     * The user a call acts for: the one of its session token, else the one named by the first
     * of the given parameters that is set.
     */
    static Store.User user(Store store, Call call, String... idParams) {
        Store.User u = store.userByToken(call.header("token"));
        if (u != null) return u;
        for (String p : idParams) {
            Store.User byId = store.userById(call.param(p));
            if (byId != null) return byId;
        }
        return null;
    }

    // ---- money ----

    static BigDecimal money(String s) {
        if (s == null || s.trim().isEmpty()) return BigDecimal.ZERO;
        try {
            return new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static String fmt(BigDecimal m) {
        return m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * What carrying a source costs at a unit price: per ton (priceUnit 1) or per cube (2) times the
     * quantity, per trip (3) or by negotiation (4) the price itself.
     */
    static BigDecimal total(JsonObject source, BigDecimal unitPrice) {
        String unit = s(source, "priceUnit");
        if ("1".equals(unit)) return unitPrice.multiply(money(s(source, "goodsNumTon"))).setScale(2, RoundingMode.HALF_UP);
        if ("2".equals(unit)) return unitPrice.multiply(money(s(source, "goodsNumCube"))).setScale(2, RoundingMode.HALF_UP);
        return unitPrice;
    }

    /** The unit of a price as the goods lists read it: they show price + "元/" + this (unit 4: "电议" of their own). */
    static String priceUnitShow(String unit) {
        if ("1".equals(unit)) return "吨";
        if ("2".equals(unit)) return "方";
        if ("3".equals(unit)) return "趟";
        return "电议";
    }

    // ---- wallets ----

    /** The wallet of a user, made empty (all balances 0, no pay password) on first use. */
    static JsonObject wallet(Store store, String userId) {
        synchronized (store) {
            JsonObject w = byField(store, WALLETS, "userId", userId);
            if (w == null) {
                w = new JsonObject();
                w.addProperty("userId", userId);
                for (String[] a : ACCOUNTS) w.addProperty(a[1], "0.00");
                store.table(WALLETS).add(w);
            }
            return w;
        }
    }

    static String[] account(String code) {
        for (String[] a : ACCOUNTS) if (a[0].equals(code)) return a;
        return null;
    }

    /** Adds a record of a change of a sub-account's balance (negative = money out). */
    static JsonObject record(Store store, String userId, String channel, BigDecimal change, String tradeType,
                             String freightNum) {
        JsonObject r = new JsonObject();
        r.addProperty("id", nextId());
        r.addProperty("userId", userId);
        r.addProperty("tradeDate", now());
        r.addProperty("tradeMoney", (change.signum() > 0 ? "+" : "") + fmt(change));
        r.addProperty("tradeType", tradeType);
        r.addProperty("channelType", channel);
        r.addProperty("serialNo", number("T"));
        r.addProperty("freightNum", freightNum == null ? "" : freightNum);
        synchronized (store) {
            store.table(RECORDS).add(0, r);
        }
        return r;
    }

    // ---- JSON ----

    static String s(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return null;
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Copies the named fields of from into to (missing ones as ""). */
    static JsonObject copy(JsonObject from, JsonObject to, String... fields) {
        for (String f : fields) {
            JsonElement e = from == null ? null : from.get(f);
            if (e == null || e.isJsonNull()) to.addProperty(f, "");
            else to.add(f, e.deepCopy());
        }
        return to;
    }

    /** A list page: {total, rows} of the rows from (pageNum-1)*pageSize. */
    static JsonObject page(List<JsonObject> rows, String pageNum, String pageSize) {
        int num = parseInt(pageNum, 1), size = parseInt(pageSize, 20);
        if (num < 1) num = 1;
        if (size < 1) size = 20;
        com.google.gson.JsonArray arr = new com.google.gson.JsonArray();
        for (int i = (num - 1) * size; i < rows.size() && i < num * size; i++) arr.add(rows.get(i));
        JsonObject d = new JsonObject();
        d.addProperty("total", rows.size());
        d.add("rows", arr);
        return d;
    }

    static int parseInt(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }
}
