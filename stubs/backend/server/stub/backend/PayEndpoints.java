// Part of the backend stand-in (stubs/backend): stands in for the app's freight/user-centre backend.
package stub.backend;

import static stub.backend.Freight.empty;
import static stub.backend.Freight.s;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The pay center's other wallet payments: several orders' freight at once from one sub-account
 * (PayMoreOrderActivity's batch), the freight of bulk-goods (DZ) orders, and the ICBC credit's
 * security deposit. Like the single payment (WalletEndpoints.pay) each needs the pay password,
 * lowers the sub-account and writes a record; an order is then paid.
 */
final class PayEndpoints {
    private PayEndpoints() {
    }

    static void install(BackendServer s) {
        Store store = s.store();

        // POST pay/wallet/api/v1/walletFbzFreightBatchPay {"data": enc(BatchWalletPayModel{userId, payPwd,
        // payType (0 balance, 1 HuiFu, 2 HuiShang, 3 ICBC, 5 TongLian), freightList})}: all or nothing.
        s.route("pay/wallet/api/v1/walletFbzFreightBatchPay", call -> {
            JsonObject req = call.request();
            Store.User u = store.userById(s(req, "userId"));
            if (u == null) return BackendServer.fail(1, "用户不存在");
            List<JsonObject> orders = new ArrayList<>();
            if (req.has("freightList") && req.get("freightList").isJsonArray()) {
                for (JsonElement e : req.getAsJsonArray("freightList")) {
                    JsonObject o = Freight.order(store, e.getAsString());
                    if (o == null || !u.id.equals(s(o, "fbzId"))) return BackendServer.fail(1, "订单不存在：" + e.getAsString());
                    orders.add(o);
                }
            }
            if (orders.isEmpty()) return BackendServer.fail(1, "请选择要支付的订单");
            String way = empty(s(req, "payType")) ? "0" : s(req, "payType");
            return payOrders(store, u, orders, way, s(req, "payPwd"));
        });

        // POST ssd-comm/wallet/payFreightWithOutInsurance {userId, orderId (the bid id), password}: a DZ
        // order's freight from the balance.
        s.route("ssd-comm/wallet/payFreightWithOutInsurance", call -> {
            JsonObject req = call.request();
            Store.User u = store.userById(s(req, "userId"));
            if (u == null) return BackendServer.fail(1, "用户不存在");
            JsonObject o = Freight.order(store, s(req, "orderId"));
            if (o == null) o = Freight.byField(store, Freight.ORDERS, "bidId", s(req, "orderId"));
            if (o == null || !u.id.equals(s(o, "fbzId"))) return BackendServer.fail(1, "订单不存在");
            List<JsonObject> one = new ArrayList<>();
            one.add(o);
            return payOrders(store, u, one, "0", s(req, "password"));
        });

        // POST pay/icbc/jufutong/depositPay {"data": enc(PayICBCInsureReq{userId, dealMoney, payPwd, payType})}:
        // the ICBC credit's security deposit from a sub-account; the wallet then holds the deposit.
        s.route("pay/icbc/jufutong/depositPay", call -> {
            JsonObject req = call.request();
            Store.User u = store.userById(s(req, "userId"));
            if (u == null) return BackendServer.fail(1, "用户不存在");
            String[] account = Freight.account(empty(s(req, "payType")) ? "0" : s(req, "payType"));
            if (account == null) return BackendServer.fail(1, "不支持的支付账户");
            BigDecimal amount = Freight.money(s(req, "dealMoney"));
            if (amount.signum() <= 0) return BackendServer.fail(1, "保证金金额不正确");
            String refused = WalletEndpoints.checkPayPassword(store, u.id, s(req, "payPwd"));
            if (refused != null) return BackendServer.fail(1, refused);
            JsonObject w = Freight.wallet(store, u.id);
            synchronized (store) {
                BigDecimal balance = Freight.money(s(w, account[1]));
                if (balance.compareTo(amount) < 0) return BackendServer.fail(1, account[2] + "账户余额不足");
                w.addProperty(account[1], Freight.fmt(balance.subtract(amount)));
                w.addProperty("securityDeposit", Freight.fmt(Freight.money(s(w, "securityDeposit")).add(amount)));
                Freight.record(store, u.id, account[0], amount.negate(), "保证金支付", null);
            }
            return BackendServer.ok("保证金支付成功", null);
        });
    }

    /** Pays the freight of the orders from sub-account way after the pay password; one record per order. */
    static JsonObject payOrders(Store store, Store.User u, List<JsonObject> orders, String way, String pwd) {
        String[] account = Freight.account(way);
        if (account == null) return BackendServer.fail(1, "不支持的支付账户");
        String refused = WalletEndpoints.checkPayPassword(store, u.id, pwd);
        if (refused != null) return BackendServer.fail(1, refused);
        JsonObject w = Freight.wallet(store, u.id);
        synchronized (store) {
            BigDecimal due = BigDecimal.ZERO;
            for (JsonObject o : orders) {
                if (Freight.ORD_CANCELLED.equals(s(o, "freightState"))) return BackendServer.fail(1, "订单已取消：" + s(o, "freightNum"));
                if ("2".equals(s(o, "settlePayState"))) return BackendServer.fail(1, "订单已支付：" + s(o, "freightNum"));
                due = due.add(Freight.money(s(o, "payTotal")));
            }
            BigDecimal balance = Freight.money(s(w, account[1]));
            if (balance.compareTo(due) < 0) return BackendServer.fail(1, account[2] + "账户余额不足");
            w.addProperty(account[1], Freight.fmt(balance.subtract(due)));
            for (JsonObject o : orders) {
                Freight.record(store, u.id, way, Freight.money(s(o, "payTotal")).negate(), "运费支付", s(o, "freightNum"));
                o.addProperty("settlePayState", "2");
                o.addProperty("payWay", way);
                o.addProperty("fbzPayTime", Freight.now());
                if (Freight.ORD_TO_PAY.equals(s(o, "freightState"))) {
                    o.addProperty("freightState", Freight.ORD_DONE);
                    OrderEndpoints.finish(store, o);
                }
            }
        }
        return BackendServer.ok("支付成功", null);
    }
}
