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
 * The Mine page and its own screens: points, operators, evaluations, shipment statistics,
 * familiar drivers, freight records and the payee account, the finance-department top-up and
 * invoices. Admin calls (/__admin/...) play the other side: points granted, a driver's comment on
 * the shipper. (Its unread message count is the message center's, in HomeEndpoints; its advert
 * banner comes from StartEndpoints.)
 */
final class MineEndpoints {
    /** Store table: points {userId, pointValue}. */
    static final String POINTS = "points";
    /** Store table: operator links {id, fbzId (the shipper), optUserId (its operator), createTime}. */
    static final String OPERATORS = "operators";
    /** Store table: follows {fbzId (the shipper), cyzId (the driver), createTime}. */
    static final String FOLLOWS = "follows";
    /** Store table: drivers' comments on shippers {freightNum, cyzId, fbzId, score, comment, label, noName, createTime}. */
    static final String SHIPPER_COMMENTS = "shipperComments";
    /** Store table: payee bank accounts {fbzId, accountId, accountName, bankName, bankAccount}. */
    static final String PAYEE_ACCOUNTS = "payeeAccounts";
    /** Store table: finance-department top-ups {serial, operatorId, customerId, amount, createTime}. */
    static final String TOP_UPS = "financeTopUps";
    /** Store tables: the company's invoice details {userId, ...INVOICE_INFO_FIELDS}; invoices applied for. */
    static final String INVOICE_INFO = "invoiceInfo", INVOICES = "invoices";
    /** Store table: the account's billing details of the old screens {fbzId, ...BILLING_FIELDS}. */
    static final String BILLING = "billingDetails";
    static final String[] BILLING_FIELDS = {"invoiceTitle", "invoiceContent", "accountNum", "dutyNum", "accountBank",
            "consignee", "consigneePhone", "consigneeAddress", "companyTel", "companyAddress"};
    static final String[] INVOICE_INFO_FIELDS = {"taxType", "companyName", "creditCode", "companyAddress", "companyTel",
            "accountBank", "accountNum", "consignee", "consigneePhone", "consigneeCity", "consigneeAddress", "email"};

    private MineEndpoints() {
    }

    static void install(BackendServer s) {
        Store store = s.store();

        // GET pay/userPoint/queryByUserId?userId → BaseResp<MyIntegralModel{pointValue}>.
        s.route("pay/userPoint/queryByUserId", call -> {
            if (store.userById(call.param("userId")) == null) return BackendServer.fail(1, "用户不存在");
            JsonObject d = new JsonObject();
            d.addProperty("pointValue", points(store, call.param("userId")));
            return BackendServer.ok("", d);
        });

        // ---- operators: a shipper (fbzId) lets another account (optUserId) work for it ----

        // GET fbz/fbzOperator/findFbzOptList?fbzId&tel → OpreartorListResult: without tel the shipper's
        // operators; with tel the account of that number, as a candidate to add.
        s.route("fbz/fbzOperator/findFbzOptList", call -> {
            Store.User me = Freight.user(store, call, "fbzId");
            if (me == null) return BackendServer.fail(1, "用户不存在");
            String tel = call.param("tel");
            JsonArray rows = new JsonArray();
            if (!empty(tel)) {
                Store.User other = store.userByTel(tel.trim());
                if (other == null) return BackendServer.fail(1, "该手机号未注册");
                rows.add(operatorRow(null, me, other));
            } else {
                for (JsonObject link : Freight.all(store, OPERATORS, o -> me.id.equals(s(o, "fbzId")))) {
                    rows.add(operatorRow(link, me, store.userById(s(link, "optUserId"))));
                }
            }
            return BackendServer.ok("", rows);
        });

        // GET fbz/fbzOperator/insertOperator?fbzId&optUserId: adds the account as the shipper's operator.
        s.route("fbz/fbzOperator/insertOperator", call -> {
            Store.User me = Freight.user(store, call, "fbzId");
            Store.User opt = store.userById(call.param("optUserId"));
            if (me == null || opt == null) return BackendServer.fail(1, "用户不存在");
            if (me.id.equals(opt.id)) return BackendServer.fail(1, "不能添加自己为操作员");
            synchronized (store) {
                if (link(store, me.id, opt.id) != null) return BackendServer.fail(1, "该用户已是您的操作员");
                JsonObject l = new JsonObject();
                l.addProperty("id", Freight.nextId());
                l.addProperty("fbzId", me.id);
                l.addProperty("optUserId", opt.id);
                l.addProperty("createTime", Freight.now());
                store.table(OPERATORS).add(l);
            }
            return BackendServer.ok("添加成功", null);
        });

        // GET fbz/fbzOperator/deleteOperator?optUserId&fbzId: ends the link between a shipper and its
        // operator; either side may end it (the app's two screens name the pair in either order), and
        // the caller must be one of the two.
        s.route("fbz/fbzOperator/deleteOperator", call -> {
            String a = call.param("optUserId"), b = call.param("fbzId");
            Store.User me = store.userByToken(call.header("token"));
            if (me != null && !me.id.equals(a) && !me.id.equals(b)) return BackendServer.fail(1, "无权操作");
            synchronized (store) {
                JsonObject l = link(store, a, b);
                if (l == null) l = link(store, b, a);
                if (l == null) return BackendServer.fail(1, "操作员关系不存在");
                store.table(OPERATORS).remove(l);
            }
            return BackendServer.ok("删除成功", null);
        });

        // GET fbz/fbzOperator/findOptFbzInfo?optUserId → ShipperDataResult: the shippers it operates for.
        s.route("fbz/fbzOperator/findOptFbzInfo", call -> {
            Store.User me = Freight.user(store, call, "optUserId");
            if (me == null) return BackendServer.fail(1, "用户不存在");
            JsonArray rows = new JsonArray();
            for (JsonObject l : Freight.all(store, OPERATORS, o -> me.id.equals(s(o, "optUserId")))) {
                Store.User f = store.userById(s(l, "fbzId"));
                if (f == null) continue;
                JsonObject r = new JsonObject();
                r.addProperty("fbzId", f.id);
                r.addProperty("fbzName", f.name);
                r.addProperty("fbzTel", f.tel);
                r.addProperty("fbzPhotoUrl", "");
                rows.add(r);
            }
            return BackendServer.ok("", rows);
        });

        // ---- familiar drivers: the drivers a shipper follows ----

        // GET fbz/follow/v1/attention?attentionId (the shipper)&followed (the driver)&appType&state (1
        // follow, 2 unfollow), from the driver's page; POST ylh-api/follow/follow {followId (the shipper),
        // followedId (the driver), state}, from the publish screen's driver list and the Mine list.
        s.route("fbz/follow/v1/attention", call -> follow(store, call, call.param("attentionId"), call.param("followed"), call.param("state")));
        s.route("ylh-api/follow/follow", call -> follow(store, call, call.param("followId"), call.param("followedId"), call.param("state")));

        // GET user/cyz/getTelUser?fbzId&tel → SearchDriverPayload {state, message, list: [{name, tel, cyzId}]}: the
        // driver with that phone number, to follow (AddKnowCarActivity).
        s.route("user/cyz/getTelUser", call -> {
            JsonObject d = Freight.byField(store, Freight.DRIVERS, "cyzTel", nz(call.param("tel")).trim());
            JsonArray list = new JsonArray();
            if (d != null) {
                JsonObject r = new JsonObject();
                r.addProperty("name", s(d, "cyzName"));
                r.addProperty("tel", s(d, "cyzTel"));
                r.addProperty("cyzId", s(d, "id"));
                list.add(r);
            }
            JsonObject ok = BackendServer.ok("", null);
            ok.add("list", list);
            return ok;
        });

        // GET fbz/follow/v1/isAttention?attentionId&followed → {isAttention: "1" followed, "2" not (AttentionResult)}.
        s.route("fbz/follow/v1/isAttention", call -> {
            JsonObject d = new JsonObject();
            d.addProperty("isAttention", followRow(store, call.param("attentionId"), call.param("followed")) != null ? "1" : "2");
            return BackendServer.ok("", d);
        });

        // POST fbz/follow/v1/queryCyzList AttentionReq{fbzId, lat, lon, pageNum, pageSize} → DriverResult:
        // the followed drivers, newest first.
        s.route("fbz/follow/v1/queryCyzList", call -> {
            Store.User me = Freight.user(store, call, "fbzId");
            if (me == null) return BackendServer.fail(1, "用户不存在");
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject f : Freight.all(store, FOLLOWS, o -> me.id.equals(s(o, "fbzId")))) {
                JsonObject d = Freight.byField(store, Freight.DRIVERS, "id", s(f, "cyzId"));
                if (d == null) continue;
                JsonObject r = new JsonObject();
                r.addProperty("id", s(d, "id"));
                r.addProperty("driverName", s(d, "cyzName"));
                r.addProperty("tel", s(d, "cyzTel"));
                r.addProperty("license", s(d, "license"));
                r.addProperty("score", s(d, "score"));
                r.addProperty("carType", s(d, "carType"));
                r.addProperty("carLength", s(d, "carLength"));
                r.addProperty("carLoadWeight", s(d, "carLoad"));
                r.addProperty("photoUrl", "");
                rows.add(0, r);
            }
            return BackendServer.ok("", Freight.page(rows, call.param("pageNum"), call.param("pageSize")));
        });

        // ---- evaluations ----

        // GET order/comment/v1/evaluationManage?userId&evaluateType&pageNum&pageSize&appType →
        // CommentListResult: type "1" the shipper's comments on its drivers, "2" the drivers' comments
        // on the shipper; newest first, each with its order's route, goods and price.
        s.route("order/comment/v1/evaluationManage", call -> {
            Store.User me = Freight.user(store, call, "userId");
            if (me == null) return BackendServer.fail(1, "用户不存在");
            String type = call.param("evaluateType");
            if (!"1".equals(type) && !"2".equals(type)) return BackendServer.fail(1, "evaluateType must be 1 or 2");
            List<JsonObject> rows = new java.util.ArrayList<>();
            String table = "1".equals(type) ? Freight.COMMENTS : SHIPPER_COMMENTS;
            for (JsonObject c : Freight.all(store, table, o -> me.id.equals(s(o, "fbzId")))) {
                rows.add(0, commentRow(store, c, me, "1".equals(type)));
            }
            return BackendServer.ok("", Freight.page(rows, call.param("pageNum"), call.param("pageSize")));
        });

        // GET __admin/comment/driver?freightNum&score&comment[&label=a,b][&noName=1]: the order's driver
        // comments on the shipper (once per received order).
        s.route("__admin/comment/driver", call -> {
            JsonObject o = Freight.order(store, call.param("freightNum"));
            if (o == null) return BackendServer.fail(1, "no such order");
            String st = s(o, "freightState");
            if (!Freight.ORD_DONE.equals(st) && !Freight.ORD_TO_PAY.equals(st)) return BackendServer.fail(1, "order not received yet");
            int score = Freight.parseInt(call.param("score"), 0);
            if (score < 1 || score > 5) return BackendServer.fail(1, "score must be 1..5");
            synchronized (store) {
                if (Freight.byField(store, SHIPPER_COMMENTS, "freightNum", s(o, "freightNum")) != null) return BackendServer.fail(1, "already commented");
                JsonObject c = new JsonObject();
                c.addProperty("freightNum", s(o, "freightNum"));
                c.addProperty("cyzId", s(o, "cyzId"));
                c.addProperty("fbzId", s(o, "fbzId"));
                c.addProperty("score", score);
                c.addProperty("comment", nz(call.param("comment")));
                JsonArray labels = new JsonArray();
                if (!empty(call.param("label"))) for (String l : call.param("label").split(",")) labels.add(l.trim());
                c.addProperty("label", labels.toString());
                c.addProperty("noName", Freight.parseInt(call.param("noName"), 0));
                c.addProperty("createTime", Freight.now());
                store.table(SHIPPER_COMMENTS).add(c);
                return BackendServer.ok("", c);
            }
        });

        // ---- shipment statistics ----

        // GET order/orderRequirement/getShipmentsStatistics?fbzid&startTime&endTime (yyyy-MM-dd, both
        // included) → {sumReqNum: sources published, sumFreNum: orders made, smdd: [{date, reqNum,
        // freNum}] for each day with either, newest first}.
        s.route("order/orderRequirement/getShipmentsStatistics", call -> {
            Store.User me = Freight.user(store, call, "fbzid");
            if (me == null) return BackendServer.fail(1, "用户不存在");
            String from = call.param("startTime"), to = call.param("endTime");
            if (empty(from) || empty(to) || !from.matches("\\d{4}-\\d{2}-\\d{2}") || !to.matches("\\d{4}-\\d{2}-\\d{2}")) {
                return BackendServer.fail(1, "请选择统计时间");
            }
            if (from.compareTo(to) > 0) return BackendServer.fail(1, "开始时间不能晚于结束时间");
            java.util.TreeMap<String, int[]> days = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
            for (JsonObject src : Freight.all(store, Freight.SOURCES, o -> me.id.equals(s(o, "fbzId")))) {
                String day = nz(s(src, "createTime")).length() >= 10 ? s(src, "createTime").substring(0, 10) : "";
                if (day.compareTo(from) >= 0 && day.compareTo(to) <= 0) days.computeIfAbsent(day, k -> new int[2])[0]++;
            }
            for (JsonObject o : Freight.all(store, Freight.ORDERS, o -> me.id.equals(s(o, "fbzId")))) {
                String day = nz(s(o, "createTime")).length() >= 10 ? s(o, "createTime").substring(0, 10) : "";
                if (day.compareTo(from) >= 0 && day.compareTo(to) <= 0) days.computeIfAbsent(day, k -> new int[2])[1]++;
            }
            int reqs = 0, fres = 0;
            JsonArray smdd = new JsonArray();
            for (java.util.Map.Entry<String, int[]> e : days.entrySet()) {
                JsonObject d = new JsonObject();
                d.addProperty("date", e.getKey());
                d.addProperty("reqNum", String.valueOf(e.getValue()[0]));
                d.addProperty("freNum", String.valueOf(e.getValue()[1]));
                smdd.add(d);
                reqs += e.getValue()[0];
                fres += e.getValue()[1];
            }
            JsonObject data = new JsonObject();
            data.addProperty("sumReqNum", String.valueOf(reqs));
            data.addProperty("sumFreNum", String.valueOf(fres));
            data.add("smdd", smdd);
            return BackendServer.ok("", data);
        });

        // ---- freight records and the payee bank account (the old screens' flat answers) ----

        // GET pay/fbz/getPayRecord?fbzId&date=yyyy-MM → {state, totalMoney, rows: [{orderId, payPerson,
        // payTotal, payType, payTime, orderPay: "{detail}"}]}: the orders paid in that month, newest first.
        s.route("pay/fbz/getPayRecord", call -> {
            Store.User me = Freight.user(store, call, "fbzId");
            if (me == null) return BackendServer.fail(1, "用户不存在");
            String month = call.param("date");
            if (empty(month) || !month.matches("\\d{4}-\\d{2}")) return BackendServer.fail(1, "日期格式错误");
            List<JsonObject> rows = new java.util.ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject o : Freight.all(store, Freight.ORDERS, o -> me.id.equals(s(o, "fbzId"))
                    && nz(s(o, "fbzPayTime")).startsWith(month))) {
                JsonObject src = Freight.source(store, s(o, "requirementNum"));
                String[] account = Freight.account(nz(s(o, "payWay")));
                JsonObject detail = new JsonObject();
                detail.addProperty("detail", nz(s(src, "startAddress")) + "-" + nz(s(src, "arriveAddress")));
                JsonObject r = new JsonObject();
                r.addProperty("orderId", s(o, "freightNum"));
                r.addProperty("payPerson", nz(s(o, "cyzName")));
                r.addProperty("payTotal", Freight.fmt(Freight.money(s(o, "payTotal"))));
                r.addProperty("payType", account == null ? "" : account[2]);
                r.addProperty("payTime", s(o, "fbzPayTime"));
                r.addProperty("orderPay", detail.toString());
                rows.add(0, r);
                total = total.add(Freight.money(s(o, "payTotal")));
            }
            JsonObject ok = BackendServer.ok("", null);
            ok.addProperty("totalMoney", Freight.fmt(total));
            ok.add("rows", array(rows));
            return ok;
        });

        // GET user/fbz/getBankInfo?fbzId → {state, accountId, accountName, bankName, bankAccount} (all ""
        // while none is saved).
        s.route("user/fbz/getBankInfo", call -> {
            Store.User me = Freight.user(store, call, "fbzId");
            if (me == null) return BackendServer.fail(1, "用户不存在");
            JsonObject acc = Freight.byField(store, PAYEE_ACCOUNTS, "fbzId", me.id);
            JsonObject ok = BackendServer.ok("", null);
            for (String f : new String[]{"accountId", "accountName", "bankName", "bankAccount"}) ok.addProperty(f, nz(s(acc, f)));
            return ok;
        });

        // POST user/fbz/submitBankInfo {fbzId, accountId (card number), accountName, bankName (branch),
        // bank, bankAccount}: saves or replaces the shipper's payee account.
        s.route("user/fbz/submitBankInfo", call -> {
            JsonObject req = call.request();
            Store.User me = Freight.user(store, call, "fbzId");
            if (me == null) me = store.userById(s(req, "fbzId"));
            if (me == null) return BackendServer.fail(1, "用户不存在");
            String card = nz(s(req, "accountId")).replace(" ", "");
            if (!card.matches("\\d{12,19}")) return BackendServer.fail(1, "银行卡号格式错误");
            if (empty(s(req, "accountName")) || empty(s(req, "bankName")) || empty(s(req, "bankAccount"))) {
                return BackendServer.fail(1, "请填写完整的银行账户信息");
            }
            synchronized (store) {
                JsonObject acc = Freight.byField(store, PAYEE_ACCOUNTS, "fbzId", me.id);
                if (acc == null) {
                    acc = new JsonObject();
                    acc.addProperty("fbzId", me.id);
                    store.table(PAYEE_ACCOUNTS).add(acc);
                }
                acc.addProperty("accountId", card);
                acc.addProperty("accountName", s(req, "accountName"));
                acc.addProperty("bankName", s(req, "bankName"));
                acc.addProperty("bankAccount", s(req, "bankAccount"));
            }
            return BackendServer.ok("保存成功", null);
        });

        // ---- finance-department top-up ----

        // GET fbz/fbzInfo/v1/getListUser?phone → SearchUserFromPhoneResult: the accounts of that number,
        // shipper (userType "1") and driver ("0").
        s.route("fbz/fbzInfo/v1/getListUser", call -> {
            String phone = call.param("phone");
            if (!AccountEndpoints.isTel(phone)) return BackendServer.fail(1, "手机号码格式错误");
            JsonArray rows = new JsonArray();
            Store.User u = store.userByTel(phone);
            if (u != null) rows.add(customer(u.id, u.name, u.tel, "1"));
            JsonObject d = Freight.byField(store, Freight.DRIVERS, "cyzTel", phone);
            if (d != null) rows.add(customer(s(d, "id"), s(d, "cyzName"), phone, "0"));
            if (rows.size() == 0) return BackendServer.fail(1, "未查询到该手机号的账户");
            return BackendServer.ok("", rows);
        });

        // POST pay/wallet/api/v1/financeTopUpWallet FinanceChargeBody{userTel (the finance operator),
        // customerId, customerTel, customerType, topUpAmount, customerSerialNum, payPwd}: books a
        // customer's bank transfer into its wallet balance, confirmed by the operator's pay password;
        // a serial number counts once.
        s.route("pay/wallet/api/v1/financeTopUpWallet", call -> {
            JsonObject req = call.request();
            Store.User op = store.userByTel(s(req, "userTel"));
            if (op == null) return BackendServer.fail(1, "操作账号不存在");
            String refused = WalletEndpoints.checkPayPassword(store, op.id, s(req, "payPwd"));
            if (refused != null) return BackendServer.fail(1, refused);
            Store.User customer = store.userById(s(req, "customerId"));
            if (customer == null || !customer.tel.equals(s(req, "customerTel"))) return BackendServer.fail(1, "充值账户不存在");
            BigDecimal amount = Freight.money(s(req, "topUpAmount"));
            if (amount.signum() <= 0) return BackendServer.fail(1, "充值金额必须大于0");
            String serial = nz(s(req, "customerSerialNum")).trim();
            if (serial.isEmpty()) return BackendServer.fail(1, "请输入流水号");
            synchronized (store) {
                if (Freight.byField(store, TOP_UPS, "serial", serial) != null) return BackendServer.fail(1, "该流水号已充值");
                JsonObject r = new JsonObject();
                r.addProperty("serial", serial);
                r.addProperty("operatorId", op.id);
                r.addProperty("customerId", customer.id);
                r.addProperty("amount", Freight.fmt(amount));
                r.addProperty("createTime", Freight.now());
                store.table(TOP_UPS).add(r);
            }
            WalletEndpoints.deposit(store, customer.id, "0", amount, "财务部充值");
            return BackendServer.ok("充值成功", null);
        });

        // ---- invoices ----

        // POST fbz/invoice/getOpenInvoiceOrderInfo InvoceListReq{fbzId, pageNum, pageSize, address,
        // startTime, endTime} → InvoceListResult: the shipper's paid orders not yet on an invoice, newest
        // first; address "A省B市C区->D省E市F区" and the times narrow them when given.
        s.route("fbz/invoice/getOpenInvoiceOrderInfo", call -> {
            JsonObject req = call.request();
            Store.User me = Freight.user(store, call, "fbzId");
            if (me == null) me = store.userById(s(req, "fbzId"));
            if (me == null) return BackendServer.fail(1, "用户不存在");
            String address = s(req, "address"), from = s(req, "startTime"), to = s(req, "endTime");
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject o : invoiceable(store, me.id)) {
                JsonObject src = Freight.source(store, s(o, "requirementNum"));
                if (!empty(address) && !address.equals(route(src))) continue;
                String paid = nz(s(o, "fbzPayTime"));
                if (!empty(from) && !from.startsWith("null") && paid.compareTo(from) < 0) continue;
                if (!empty(to) && !to.startsWith("null") && paid.compareTo(to) > 0) continue;
                JsonObject r = new JsonObject();
                r.addProperty("id", s(o, "id"));
                r.addProperty("freightNum", s(o, "freightNum"));
                r.addProperty("startAddress", nz(s(src, "startProvince")) + nz(s(src, "startAddress")));
                r.addProperty("arriveAddress", nz(s(src, "arriveProvince")) + nz(s(src, "arriveAddress")));
                r.addProperty("goodsType", nz(s(src, "goodsType")));
                r.addProperty("carType", nz(s(o, "carType")));
                r.addProperty("license", nz(s(o, "license")));
                r.addProperty("createTime", s(o, "createTime"));
                r.addProperty("payTotal", Freight.fmt(Freight.money(s(o, "payTotal"))));
                r.addProperty("invoiceUnit", "");
                r.addProperty("withDrawState", "已提现");
                r.addProperty("wlhyChannel", 0);
                r.addProperty("gpsState", 1);
                rows.add(0, r);
            }
            return GoodsEndpoints.listed(Freight.page(rows, s(req, "pageNum"), s(req, "pageSize")));
        });

        // POST fbz/invoice/getOpenInvoiceOrderRoute {fbzId} → the routes of those orders (ScreenLine).
        s.route("fbz/invoice/getOpenInvoiceOrderRoute", call -> {
            JsonObject req = call.request();
            Store.User me = Freight.user(store, call, "fbzId");
            if (me == null) me = store.userById(s(req, "fbzId"));
            if (me == null) return BackendServer.fail(1, "用户不存在");
            java.util.LinkedHashMap<String, JsonObject> lines = new java.util.LinkedHashMap<>();
            for (JsonObject o : invoiceable(store, me.id)) {
                JsonObject src = Freight.source(store, s(o, "requirementNum"));
                JsonObject l = new JsonObject();
                for (String f : new String[]{"startProvince", "startAddress", "startDistrict", "arriveProvince", "arriveAddress", "arriveDistrict"}) {
                    l.addProperty(f, nz(s(src, f)));
                }
                lines.putIfAbsent(route(src), l);
            }
            return BackendServer.ok("", array(new java.util.ArrayList<>(lines.values())));
        });

        // GET fbz/invoice/getInvoiceDetailInfo?fbzId → InvoceInfoResult: the company's saved invoice
        // details (empty texts while none are saved).
        s.route("fbz/invoice/getInvoiceDetailInfo", call -> {
            Store.User me = Freight.user(store, call, "fbzId");
            if (me == null) return BackendServer.fail(1, "用户不存在");
            JsonObject saved = Freight.byField(store, INVOICE_INFO, "userId", me.id);
            JsonObject d = new JsonObject();
            d.addProperty("userId", me.id);
            for (String f : INVOICE_INFO_FIELDS) d.addProperty(f, nz(s(saved, f)));
            JsonObject ok = BackendServer.ok("", d);
            ok.addProperty("success", true);
            return ok;
        });

        // POST fbz/invoice/saveBaseinfoInvoice SaveInvoInfoReq: saves the company's invoice details.
        s.route("fbz/invoice/saveBaseinfoInvoice", call -> {
            JsonObject req = call.request();
            Store.User me = Freight.user(store, call, "userId");
            if (me == null) me = store.userById(s(req, "userId"));
            if (me == null) return BackendServer.fail(1, "用户不存在");
            String missing = missingCompanyDetail(req);
            if (missing != null) return BackendServer.fail(1, missing);
            save(store, INVOICE_INFO, "userId", me.id, INVOICE_INFO_FIELDS, req);
            return BackendServer.ok("保存成功", null);
        });

        // POST fbz/invoice/saveInvoiceTaxesInfo SaveInvoceTaxInfoReq{freightNums, taxType ("1" 3.36%,
        // "2" 9%), invoiceTheWay, sendType, goods and project, baseinfoInvoiceDTO}: applies for one
        // invoice over those orders; it is in progress (invoiceState "0") until issued.
        s.route("fbz/invoice/saveInvoiceTaxesInfo", call -> {
            JsonObject req = call.request();
            JsonObject base = req.has("baseinfoInvoiceDTO") && req.get("baseinfoInvoiceDTO").isJsonObject() ? req.getAsJsonObject("baseinfoInvoiceDTO") : null;
            Store.User me = store.userByToken(call.header("token"));
            if (me == null && base != null) me = store.userById(s(base, "userId"));
            if (me == null) return BackendServer.fail(1, "用户不存在");
            if (base == null) return BackendServer.fail(1, "请填写开票信息");
            String missing = missingCompanyDetail(base);
            if (missing != null) return BackendServer.fail(1, missing);
            String nums = nz(s(req, "freightNums"));
            if (nums.trim().isEmpty()) return BackendServer.fail(1, "请选择开票运单");
            BigDecimal rate = "1".equals(s(req, "taxType")) ? new BigDecimal("0.0336") : new BigDecimal("0.09");
            JsonObject inv = new JsonObject();
            synchronized (store) {
                List<JsonObject> open = invoiceable(store, me.id);
                BigDecimal amount = BigDecimal.ZERO;
                List<JsonObject> orders = new java.util.ArrayList<>();
                for (String n : nums.split(",")) {
                    JsonObject o = Freight.order(store, n.trim());
                    if (o == null || !open.contains(o)) return BackendServer.fail(1, "运单" + n.trim() + "不可开票");
                    orders.add(o);
                    amount = amount.add(Freight.money(s(o, "payTotal")));
                }
                if (amount.compareTo(new BigDecimal("100000")) >= 0) return BackendServer.fail(1, "单笔开票金额不能超过10万元");
                inv.addProperty("id", Freight.nextId());
                inv.addProperty("fbzId", me.id);
                inv.addProperty("oddNum", Freight.number("I"));
                inv.addProperty("freightNum", nums);
                inv.addProperty("payTotal", Freight.fmt(amount));
                inv.addProperty("taxRate", rate.multiply(new BigDecimal(100)).stripTrailingZeros().toPlainString());
                inv.addProperty("tax", Freight.fmt(amount.multiply(rate)));
                inv.addProperty("invoiceTheWay", nz(s(req, "invoiceTheWay")));
                inv.addProperty("sendType", Freight.parseInt(s(req, "sendType"), 0));
                inv.addProperty("invoiceState", "0");
                inv.addProperty("companyName", nz(s(base, "companyName")));
                inv.addProperty("goodsName", nz(s(req, "goodsName")));
                inv.addProperty("createTime", Freight.now());
                store.table(INVOICES).add(inv);
                for (JsonObject o : orders) o.addProperty("invoiceId", s(inv, "id"));
            }
            return BackendServer.ok("提交成功", null);
        });

        // GET user/fbz/getInvoice?fbzId → {state, message, invoice: the saved billing details as a JSON text}
        // (InvoiceManagementActivity).
        s.route("user/fbz/getInvoice", call -> {
            Store.User me = Freight.user(store, call, "fbzId");
            if (me == null) return BackendServer.fail(1, "用户不存在");
            JsonObject saved = Freight.byField(store, BILLING, "fbzId", me.id);
            JsonObject d = new JsonObject();
            for (String f : BILLING_FIELDS) d.addProperty(f, nz(s(saved, f)));
            JsonObject ok = BackendServer.ok("", null);
            ok.addProperty("invoice", d.toString());
            return ok;
        });

        // POST user/fbz/submitInvoice {fbzId, ...BILLING_FIELDS}: saves the account's billing details.
        s.route("user/fbz/submitInvoice", call -> {
            JsonObject req = call.request();
            Store.User me = store.userById(s(req, "fbzId"));
            if (me == null) return BackendServer.fail(1, "用户不存在");
            save(store, BILLING, "fbzId", me.id, BILLING_FIELDS, req);
            return BackendServer.ok("保存成功", null);
        });

        // POST fbz/invoice/getInvoiceLogInfo InvoceListReq{fbzId, invoiceState ("0" in progress, "1"
        // issued, "2" cancelled), pageNum, pageSize} → InvoceListResult: the invoices, newest first.
        s.route("fbz/invoice/getInvoiceLogInfo", call -> {
            JsonObject req = call.request();
            Store.User me = Freight.user(store, call, "fbzId");
            if (me == null) me = store.userById(s(req, "fbzId"));
            if (me == null) return BackendServer.fail(1, "用户不存在");
            String state = s(req, "invoiceState");
            String id = me.id;
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject inv : Freight.all(store, INVOICES, o -> id.equals(s(o, "fbzId")) && (empty(state) || state.equals(s(o, "invoiceState"))))) {
                rows.add(0, inv.deepCopy());
            }
            return GoodsEndpoints.listed(Freight.page(rows, s(req, "pageNum"), s(req, "pageSize")));
        });

        // GET __admin/invoice/issue?freightNum: the platform issues the invoice that order is on, once its fee is
        // paid (invoiceState "1"); an electronic one (invoiceTheWay "1") gets its PDF (fbz/invoice/electronInvoice).
        s.route("__admin/invoice/issue", call -> {
            JsonObject o = Freight.order(store, call.param("freightNum"));
            synchronized (store) {
                JsonObject inv = o == null ? null : Freight.byField(store, INVOICES, "id", s(o, "invoiceId"));
                if (inv == null) return BackendServer.fail(1, "该订单未申请开票");
                if (!"0".equals(s(inv, "invoiceState"))) return BackendServer.fail(1, "发票不在开票中");
                if (!"1".equals(s(inv, "payState"))) return BackendServer.fail(1, "发票费用未支付");
                inv.addProperty("invoiceState", "1");
                if ("1".equals(s(inv, "invoiceTheWay"))) {
                    String pdf = s.baseUrl() + "fbz/invoice/electronInvoice?id=" + s(inv, "id");
                    inv.addProperty("electronInvoiceImgUrl", pdf);
                }
                return BackendServer.ok("", inv.deepCopy());
            }
        });

        // GET fbz/invoice/electronInvoice?id → the issued electronic invoice, a PDF.
        s.route("fbz/invoice/electronInvoice", call -> {
            JsonObject inv = Freight.byField(store, INVOICES, "id", call.param("id"));
            if (inv == null || !"1".equals(s(inv, "invoiceState"))) return BackendServer.fail(1, "发票未开具");
            return BackendServer.file("application/pdf", FinanceEndpoints.pdf("VAT invoice " + s(inv, "oddNum"),
                    "Waybills: " + s(inv, "freightNum"), "Amount: " + s(inv, "payTotal") + " CNY",
                    "Tax rate: " + s(inv, "taxRate") + "%", "Tax: " + s(inv, "tax") + " CNY"));
        });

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
    }

    static JsonObject link(Store store, String fbzId, String optUserId) {
        if (fbzId == null || optUserId == null) return null;
        return Freight.find(store, OPERATORS, o -> fbzId.equals(s(o, "fbzId")) && optUserId.equals(s(o, "optUserId")));
    }

    static JsonObject operatorRow(JsonObject link, Store.User fbz, Store.User opt) {
        JsonObject r = new JsonObject();
        r.addProperty("id", link == null ? "" : s(link, "id"));
        r.addProperty("fbzId", fbz.id);
        r.addProperty("fbzName", fbz.name);
        r.addProperty("fbzTel", fbz.tel);
        r.addProperty("optUserId", opt == null ? "" : opt.id);
        r.addProperty("optName", opt == null ? "" : opt.name);
        r.addProperty("optTel", opt == null ? "" : opt.tel);
        r.addProperty("optPhotoUrl", "");
        r.addProperty("createTime", link == null ? "" : s(link, "createTime"));
        return r;
    }

    /**
     * The shipper a call works on: the one its fbzId names when the caller is that shipper's operator,
     * else the caller.
     */
    static Store.User actingFor(Store store, Call call, Store.User caller) {
        Store.User named = store.userById(call.param("fbzId"));
        if (caller != null && named != null && link(store, named.id, caller.id) != null) return named;
        return caller;
    }

    static JsonObject followRow(Store store, String fbzId, String cyzId) {
        if (fbzId == null || cyzId == null) return null;
        return Freight.find(store, FOLLOWS, o -> fbzId.equals(s(o, "fbzId")) && cyzId.equals(s(o, "cyzId")));
    }

    /** Follows (state 1) or unfollows (2) a driver for the calling shipper. */
    static JsonObject follow(Store store, Call call, String fbzId, String cyzId, String state) {
        Store.User me = store.userByToken(call.header("token"));
        if (me == null) me = store.userById(fbzId);
        if (me == null) return BackendServer.fail(1, "用户不存在");
        if (Freight.byField(store, Freight.DRIVERS, "id", cyzId) == null) return BackendServer.fail(1, "司机不存在");
        synchronized (store) {
            JsonObject row = followRow(store, me.id, cyzId);
            if ("1".equals(state)) {
                if (row != null) return BackendServer.fail(1, "已收藏该司机");
                row = new JsonObject();
                row.addProperty("fbzId", me.id);
                row.addProperty("cyzId", cyzId);
                row.addProperty("createTime", Freight.now());
                store.table(FOLLOWS).add(row);
                return BackendServer.ok("收藏成功", null);
            }
            if ("2".equals(state)) {
                if (row == null) return BackendServer.fail(1, "未收藏该司机");
                store.table(FOLLOWS).remove(row);
                return BackendServer.ok("取消收藏", null);
            }
        }
        return BackendServer.fail(1, "state must be 1 or 2");
    }

    /** A CommentListResult row: the comment, who gave it and about whom, and its order's goods. */
    static JsonObject commentRow(Store store, JsonObject c, Store.User fbz, boolean given) {
        JsonObject o = Freight.order(store, s(c, "freightNum"));
        JsonObject src = o == null ? null : Freight.source(store, s(o, "requirementNum"));
        JsonObject d = Freight.byField(store, Freight.DRIVERS, "id", s(c, "cyzId"));
        String driver = d == null ? "" : nz(s(d, "cyzName"));
        JsonObject r = new JsonObject();
        r.addProperty("freightNum", s(c, "freightNum"));
        r.addProperty("score", String.valueOf(c.get("score").getAsDouble()));
        r.addProperty("commentatorName", given ? fbz.name : driver);
        r.addProperty("beCommentatorName", given ? driver : fbz.name);
        r.addProperty("comment", nz(s(c, "comment")));
        r.addProperty("label", c.has("label") ? s(c, "label") : "");
        r.addProperty("noName", c.has("noName") ? c.get("noName").getAsInt() : 0);
        r.addProperty("photoUrl", "");
        r.addProperty("startAddress", nz(s(src, "startAddress")));
        r.addProperty("endAddress", nz(s(src, "arriveAddress")));
        r.addProperty("goodsType", nz(s(src, "goodsType")));
        String unit = s(src, "priceUnit");
        boolean cube = "2".equals(unit);
        r.addProperty("goodsNum", nz(s(src, cube ? "goodsNumCube" : "goodsNumTon")));
        r.addProperty("goodsNumUnit", "4".equals(unit) || empty(unit) ? "电议" : "3".equals(unit) ? "趟" : cube ? "方" : "吨");
        r.addProperty("price", nz(s(o, "price")));
        r.addProperty("priceType", "");
        r.addProperty("createTime", s(c, "createTime"));
        return r;
    }

    static JsonObject customer(String id, String name, String tel, String type) {
        JsonObject r = new JsonObject();
        r.addProperty("userId", id);
        r.addProperty("userName", nz(name));
        r.addProperty("userTel", tel);
        r.addProperty("userType", type);
        r.addProperty("headPortrait", "");
        return r;
    }

    /** Saves the given fields of a request in the user's row of a table (keyed by idField), made on first use. */
    static void save(Store store, String table, String idField, String id, String[] fields, JsonObject req) {
        synchronized (store) {
            JsonObject saved = Freight.byField(store, table, idField, id);
            if (saved == null) {
                saved = new JsonObject();
                saved.addProperty(idField, id);
                store.table(table).add(saved);
            }
            for (String f : fields) saved.addProperty(f, nz(s(req, f)));
        }
    }

    /** The shipper's paid orders that are on no invoice yet. */
    static List<JsonObject> invoiceable(Store store, String fbzId) {
        return Freight.all(store, Freight.ORDERS, o -> fbzId.equals(s(o, "fbzId")) && "2".equals(s(o, "settlePayState"))
                && empty(s(o, "invoiceId")));
    }

    /** A source's route as the invoice filter names it: "A省B市C区->D省E市F区". */
    static String route(JsonObject src) {
        return nz(s(src, "startProvince")) + nz(s(src, "startAddress")) + nz(s(src, "startDistrict")) + "->"
                + nz(s(src, "arriveProvince")) + nz(s(src, "arriveAddress")) + nz(s(src, "arriveDistrict"));
    }

    /** Why a company's invoice details are not enough for a VAT invoice, or null. */
    static String missingCompanyDetail(JsonObject d) {
        if (empty(s(d, "accountBank"))) return "输入开户银行名称";
        if (empty(s(d, "accountNum"))) return "输入开户银行账号";
        if (empty(s(d, "companyTel"))) return "输入公司电话";
        if (empty(s(d, "companyAddress"))) return "输入公司地址";
        return null;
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
