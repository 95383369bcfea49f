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
 * security deposit, an invoice's fee (its tax and post) and cargo policies' premiums. Like the single payment (WalletEndpoints.pay) each needs the pay password,
 * lowers the sub-account and writes a record; an order is then paid. And the reset of a
 * forgotten pay password: the holder's name and ID as on a bound card, an SMS code to that card's
 * phone, then the code and the new password. And the TongLian (Allinpay) account a shipper's
 * bank transfers go to (a transfer that arrives is booked by __admin/wallet/deposit, account 5).
 * Payments through WeChat or Alipay (a points-mall gift) are made here as orders waiting for the
 * channel; as no channel ever confirms one, they stay unpaid.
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

        // POST pay/fast/api/v2/initiatePolicyPayment {"data": enc(BatchPayInsureReq{fbzId, password, appType,
        // insurance: [{id (the policy's, queryPolicyByPage), goodsValue}]})}: the premiums of the listed unpaid
        // policies from the TongLian (通联, way 5) account with the pay password, all or nothing; each order's
        // premiumState then is "1" (an issued policy's payStatus 2).
        s.route("pay/fast/api/v2/initiatePolicyPayment", call -> {
            JsonObject req = call.request();
            Store.User u = store.userById(s(req, "fbzId"));
            if (u == null) return BackendServer.fail(1, "用户不存在");
            List<JsonObject> orders = new ArrayList<>();
            BigDecimal sum = BigDecimal.ZERO;
            if (req.has("insurance") && req.get("insurance").isJsonArray()) {
                for (JsonElement e : req.getAsJsonArray("insurance")) {
                    String id = s(e.getAsJsonObject(), "id");
                    JsonObject issued = Freight.byField(store, FinanceEndpoints.POLICIES, "id", id);
                    JsonObject o = issued != null ? Freight.order(store, s(issued, "orderNum")) : Freight.byField(store, Freight.ORDERS, "id", id);
                    JsonObject p = o == null || !u.id.equals(s(o, "fbzId")) ? null : OrderMoreEndpoints.policy(store, o);
                    if (p == null) return BackendServer.fail(1, "保单不存在：" + id);
                    if (!"1".equals(s(p, "payStatus"))) return BackendServer.fail(1, "保费已支付：" + s(o, "freightNum"));
                    orders.add(o);
                    sum = sum.add(Freight.money(s(p, "premium")));
                }
            }
            if (orders.isEmpty()) return BackendServer.fail(1, "请选择要支付保费的订单");
            String refused = WalletEndpoints.checkPayPassword(store, u.id, s(req, "password"));
            if (refused != null) return BackendServer.fail(1, refused);
            String[] account = Freight.account("5");
            JsonObject w = Freight.wallet(store, u.id);
            synchronized (store) {
                JsonObject refusedSum = Freight.take(w, account, sum);
                if (refusedSum != null) return refusedSum;
                for (JsonObject o : orders) {
                    Freight.record(store, u.id, "5", Freight.money(s(OrderMoreEndpoints.policy(store, o), "premium")).negate(), "保费支付", s(o, "freightNum"));
                    o.addProperty("premiumState", "1");
                    JsonObject issued = Freight.find(store, FinanceEndpoints.POLICIES, p -> s(o, "freightNum").equals(s(p, "orderNum")));
                    if (issued != null) issued.addProperty("payStatus", 2);
                }
            }
            return BackendServer.ok("保费支付成功", null);
        });

        // POST ssd-comm/wallet/payFreightWithOutInsurance {userId, orderId (the bid id), password}: a DZ
        // order's freight from the balance.
        s.route("ssd-comm/wallet/payFreightWithOutInsurance", call -> {
            JsonObject req = call.request();
            Store.User u = store.userById(s(req, "userId"));
            if (u == null) return BackendServer.fail(1, "用户不存在");
            JsonObject o = Freight.orderOrBid(store, s(req, "orderId"));
            if (o == null || !u.id.equals(s(o, "fbzId"))) return BackendServer.fail(1, "订单不存在");
            List<JsonObject> one = new ArrayList<>();
            one.add(o);
            return payOrders(store, u, one, "0", s(req, "password"));
        });

        // POST pay/wallet/api/v1/walletInvoiceTaxBatchPay {"data": enc(WalletInvoiceTaxReq{fbzId, freNums, payType
        // (0 balance, 1 HuiFu, 2 HuiShang, 3 ICBC, 5 TongLian), pasWsd, appType})}: the fee of the invoice applied
        // for over those orders (InvoceDetailActivity), as the stand-in stores it.
        s.route("pay/wallet/api/v1/walletInvoiceTaxBatchPay", call -> {
            JsonObject req = call.request();
            Store.User u = store.userById(s(req, "fbzId"));
            if (u == null) return BackendServer.fail(1, "用户不存在");
            java.util.Set<String> nums = numbers(s(req, "freNums"));
            JsonObject inv = Freight.find(store, MineEndpoints.INVOICES,
                    i -> u.id.equals(s(i, "fbzId")) && !nums.isEmpty() && nums.equals(numbers(s(i, "freightNum"))));
            if (inv == null) return BackendServer.fail(1, "发票不存在");
            return payInvoice(store, u, inv, empty(s(req, "payType")) ? "0" : s(req, "payType"), s(req, "pasWsd"));
        });

        // POST ssd-comm/wallet/payTax WalleWithDrawalModle{userId, orderId, password, type "2"} (the pay center's
        // "YLGJ_FA_PIAO", as the order list's "补开发票" opens it): the fee of the invoice the order is on, from the balance.
        s.route("ssd-comm/wallet/payTax", call -> {
            JsonObject req = call.request();
            Store.User u = store.userById(s(req, "userId"));
            if (u == null) return BackendServer.fail(1, "用户不存在");
            JsonObject o = Freight.orderOrBid(store, s(req, "orderId"));
            if (o == null || !u.id.equals(s(o, "fbzId"))) return BackendServer.fail(1, "订单不存在");
            String invoiceId = s(o, "invoiceId");
            JsonObject inv = empty(invoiceId) ? null : Freight.byField(store, MineEndpoints.INVOICES, "id", invoiceId);
            if (inv == null) return BackendServer.fail(1, "该订单未申请开票");
            return payInvoice(store, u, inv, "0", s(req, "password"));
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
                JsonObject refusedSum = Freight.take(w, account, amount);
                if (refusedSum != null) return refusedSum;
                w.addProperty("securityDeposit", Freight.fmt(Freight.money(s(w, "securityDeposit")).add(amount)));
                Freight.record(store, u.id, account[0], amount.negate(), "保证金支付", null);
            }
            return BackendServer.ok("保证金支付成功", null);
        });

        // POST pay/icbc/jufutong/depositPayouts {userId, amount}: the security deposit back to the balance; the app
        // sends the pay password under the key amount.
        s.route("pay/icbc/jufutong/depositPayouts", call -> {
            JsonObject req = call.request();
            Store.User u = store.userById(s(req, "userId"));
            if (u == null) return BackendServer.fail(1, "用户不存在");
            String refused = WalletEndpoints.checkPayPassword(store, u.id, s(req, "amount"));
            if (refused != null) return BackendServer.fail(1, refused);
            JsonObject w = Freight.wallet(store, u.id);
            synchronized (store) {
                BigDecimal deposit = Freight.money(s(w, "securityDeposit"));
                if (deposit.signum() <= 0) return BackendServer.fail(1, "没有可提现的保证金");
                w.addProperty("securityDeposit", "0.00");
                WalletEndpoints.deposit(store, u.id, "0", deposit, "保证金提现");
            }
            return BackendServer.ok("保证金提现成功", null);
        });

        // GET pay/allinpay/api/v2/queryConsignorAlliPayAccount?fbzId → TLRechargeCompanyReslut{accNo, payeeAccName,
        // payeeBankName, payeeBankNo}: where the shipper transfers money to top up the TongLian account.
        s.route("pay/allinpay/api/v2/queryConsignorAlliPayAccount", call -> {
            Store.User u = store.userById(call.param("fbzId"));
            if (u == null) return BackendServer.fail(1, "用户不存在");
            return BackendServer.ok("", tongLianAccount(store, u));
        });

        // POST pay/alipay/api/v1/aliPayGift {payMoney, payType, recordCode, userId, serviceFee} → WalletALiPayResult:
        // the order string the Alipay SDK is given; the order waits, unpaid, for Alipay.
        s.route("pay/alipay/api/v1/aliPayGift", call -> {
            JsonObject o = channelOrder(store, call.request(), "alipay", "积分商城礼品兑换");
            if (o.has("refused")) return BackendServer.fail(1, s(o, "refused"));
            JsonObject r = BackendServer.ok("", null);
            r.addProperty("state", "0");
            r.addProperty("data", "app_id=stand-in&biz_content={\"out_trade_no\":\"" + s(o, "outTradeNo")
                    + "\",\"total_amount\":\"" + s(o, "amount") + "\"}&method=alipay.trade.app.pay");
            return r;
        });

        // POST pay/wxpay/api/v1/giftWxPay (same body) → MallWxPayResult: the prepay order WeChat is given.
        s.route("pay/wxpay/api/v1/giftWxPay", call -> {
            JsonObject o = channelOrder(store, call.request(), "wxpay", "积分商城礼品兑换");
            if (o.has("refused")) return BackendServer.fail(1, s(o, "refused"));
            JsonObject d = new JsonObject();
            d.addProperty("partnerid", "stand-in");
            d.addProperty("prepayid", s(o, "outTradeNo"));
            d.addProperty("noncestr", s(o, "outTradeNo"));
            d.addProperty("timestamp", System.currentTimeMillis() / 1000);
            d.addProperty("sign", Store.hash(s(o, "outTradeNo")));
            return BackendServer.ok("", d);
        });

        // GET __admin/payOrders → the orders made for WeChat and Alipay, with their state.
        s.route("__admin/payOrders", call -> {
            com.google.gson.JsonArray arr = new com.google.gson.JsonArray();
            for (JsonObject o : Freight.all(store, CHANNEL_ORDERS, x -> true)) arr.add(o.deepCopy());
            return BackendServer.ok("", arr);
        });

        // POST ylh-api/wallet/up1CheckUserInfo AuthCheckBody{userId, name, idCard}: the name and ID number of
        // a card the user has bound.
        s.route("ylh-api/wallet/up1CheckUserInfo", call -> {
            JsonObject req = call.request();
            Store.User u = store.userById(s(req, "userId"));
            if (u == null) return BackendServer.fail(1, "用户不存在");
            String name = s(req, "name"), id = s(req, "idCard");
            for (JsonObject c : WalletEndpoints.cardsOf(store, u.id)) {
                if (!empty(name) && name.equals(s(c, "accountName")) && !empty(id)
                        && id.equalsIgnoreCase(s(c, "identificationNumber"))) {
                    return BackendServer.ok("身份信息校验通过", null);
                }
            }
            return BackendServer.fail(1, "姓名或身份证号与绑定的银行卡不符");
        });

        // POST ylh-api/wallet/up2CheckBankCardAndTel PayResetCodeBody{userId, bankCardNo, tel}: a bound card and
        // its phone; an SMS code goes to the phone → {state, message, txSNBinding}.
        s.route("ylh-api/wallet/up2CheckBankCardAndTel", call -> {
            JsonObject req = call.request();
            Store.User u = store.userById(s(req, "userId"));
            if (u == null) return BackendServer.fail(1, "用户不存在");
            String no = Freight.nz(s(req, "bankCardNo")).replace(" ", ""), tel = s(req, "tel");
            JsonObject card = Freight.find(store, Freight.CARDS, c -> u.id.equals(s(c, "userId")) && no.equals(s(c, "accountNumber")));
            if (card == null) return BackendServer.fail(1, "该银行卡未绑定");
            if (tel == null || !tel.equals(s(card, "phoneNumber"))) return BackendServer.fail(1, "手机号与银行预留手机号不符");
            AccountEndpoints.sendCode(s, tel);
            JsonObject t = new JsonObject();
            t.addProperty("txSNBinding", "RST" + Freight.nextId());
            t.addProperty("userId", u.id);
            t.addProperty("tel", tel);
            synchronized (store) {
                store.table(RESETS).add(t);
            }
            JsonObject o = BackendServer.ok("验证码已发送", null);
            o.addProperty("txSNBinding", s(t, "txSNBinding"));
            return o;
        });

        // POST ylh-api/wallet/up3CheckTelCode PayFromResetPasswordRequestBody{userId, password, verifyCode,
        // txSNBinding}: the code sent for that request, then the new 6-digit pay password.
        s.route("ylh-api/wallet/up3CheckTelCode", call -> {
            JsonObject req = call.request();
            Store.User u = store.userById(s(req, "userId"));
            if (u == null) return BackendServer.fail(1, "用户不存在");
            String sn = s(req, "txSNBinding");
            JsonObject t = Freight.find(store, RESETS, x -> u.id.equals(s(x, "userId")) && Freight.nz(sn).equals(s(x, "txSNBinding")));
            if (t == null) return BackendServer.fail(1, "请先获取验证码");
            if (!store.useCode(s(t, "tel"), s(req, "verifyCode"))) return BackendServer.fail(1, "验证码错误或已过期");
            String pwd = s(req, "password");
            if (pwd == null || !pwd.matches("\\d{6}")) return BackendServer.fail(1, "支付密码须为6位数字");
            JsonObject w = Freight.wallet(store, u.id);
            synchronized (store) {
                store.table(RESETS).remove(t);
                w.addProperty("payPasswordHash", Store.hash(u.id + ":" + pwd));
            }
            return BackendServer.ok("支付密码重置成功", null);
        });
    }

    /** An order for an outside channel (WeChat, Alipay), kept unpaid: {outTradeNo, userId, amount, recordCode, state}. */
    static JsonObject channelOrder(Store store, JsonObject req, String channel, String what) {
        JsonObject o = new JsonObject();
        Store.User u = store.userById(s(req, "userId"));
        BigDecimal amount = Freight.money(s(req, "payMoney"));
        if (u == null) o.addProperty("refused", "用户不存在");
        else if (amount.signum() <= 0) o.addProperty("refused", "支付金额不正确");
        if (o.has("refused")) return o;
        o.addProperty("outTradeNo", "P" + Freight.nextId());
        o.addProperty("userId", u.id);
        o.addProperty("channel", channel);
        o.addProperty("what", what);
        o.addProperty("recordCode", Freight.nz(s(req, "recordCode")));
        o.addProperty("amount", Freight.fmt(amount));
        o.addProperty("state", "unpaid");
        o.addProperty("createTime", Freight.now());
        synchronized (store) {
            store.table(CHANNEL_ORDERS).add(o);
        }
        return o;
    }

    static final String CHANNEL_ORDERS = "channelPayOrders";

    /** The shipper's TongLian recharge account, made on first asking and kept in the wallet. */
    static JsonObject tongLianAccount(Store store, Store.User u) {
        JsonObject w = Freight.wallet(store, u.id);
        synchronized (store) {
            if (!w.has("tlAccNo")) w.addProperty("tlAccNo", "6229" + String.format("%012d", Long.parseLong(Freight.nextId())));
            JsonObject d = new JsonObject();
            d.addProperty("accNo", s(w, "tlAccNo"));
            d.addProperty("payeeAccName", empty(u.name) ? u.tel : u.name);
            d.addProperty("payeeBankName", "通联支付网络服务股份有限公司");
            d.addProperty("payeeBankNo", "310290000013");
            return d;
        }
    }

    /** The pending pay-password resets (up2CheckBankCardAndTel → up3CheckTelCode). */
    static final String RESETS = "payPasswordResets";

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
            JsonObject refusedSum = Freight.take(w, account, due);
            if (refusedSum != null) return refusedSum;
            for (JsonObject o : orders) {
                Freight.record(store, u.id, way, Freight.money(s(o, "payTotal")).negate(), "运费支付", s(o, "freightNum"));
                o.addProperty("settlePayState", "2");
                o.addProperty("payWay", way);
                o.addProperty("fbzPayTime", Freight.now());
                if (Freight.ORD_DONE.equals(s(o, "freightState"))) OrderEndpoints.finish(store, o); // received, now paid: done
            }
        }
        return BackendServer.ok("支付成功", null);
    }
    /** The freight numbers of a comma-joined list. */
    static java.util.Set<String> numbers(String joined) {
        java.util.Set<String> set = new java.util.TreeSet<>();
        for (String n : Freight.nz(joined).split(",")) if (!n.trim().isEmpty()) set.add(n.trim());
        return set;
    }

    /**
     * Pays an invoice's fee (its tax, and 20 yuan for the express post when it is posted, sendType 1) from
     * sub-account way after the pay password: the balance falls, a record appears, the invoice is paid.
     */
    static JsonObject payInvoice(Store store, Store.User u, JsonObject inv, String way, String pwd) {
        String[] account = Freight.account(way);
        if (account == null) return BackendServer.fail(1, "不支持的支付账户");
        String refused = WalletEndpoints.checkPayPassword(store, u.id, pwd);
        if (refused != null) return BackendServer.fail(1, refused);
        JsonObject w = Freight.wallet(store, u.id);
        synchronized (store) {
            if ("1".equals(s(inv, "payState"))) return BackendServer.fail(1, "发票费用已支付");
            if ("2".equals(s(inv, "invoiceState"))) return BackendServer.fail(1, "发票已撤销");
            BigDecimal due = Freight.money(s(inv, "tax"));
            if ("1".equals(s(inv, "sendType"))) due = due.add(new BigDecimal("20"));
            JsonObject refusedSum = Freight.take(w, account, due);
            if (refusedSum != null) return refusedSum;
            Freight.record(store, u.id, way, due.negate(), "发票税费支付", s(inv, "oddNum"));
            inv.addProperty("payState", "1");
            inv.addProperty("payTime", Freight.now());
        }
        return BackendServer.ok("支付成功", null);
    }
}
