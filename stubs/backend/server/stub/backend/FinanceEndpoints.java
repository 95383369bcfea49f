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
 * (结算申请: apply on the ways' H5 page, the back office approves or refuses, an approved way has its contract);
 * loans: the finance hub's entries, the lenders' credit products, applying with the applicant form (productId 0
 * is the platform's own transport loan) and the state of an application, decided by the back office; the oil-card
 * (QYT) account: opened once the signed contract has arrived and the bank has approved, money in by bank transfer,
 * oil fees paid from it for orders, and the monthly oil invoices; the review of drivers' epidemic-prevention
 * reports (防疫审核) by the shippers the back office made first or second reviewers; safety reports (安全举报); the
 * first steps of the ICBC freight credit: the conditions, the authorization contract, the application and the face
 * check of the legal person, which only the face service can pass (its stand-in never does); once the bank has
 * granted the credit, the loans it made against it and their repayment plans.
 */
final class FinanceEndpoints {
    static final String COLLECTORS = "collectors";
    static final String POLICIES = "policies";
    static final String SETTLES = "settleApplies";
    static final String LOANS = "loanApplies";
    static final String QYT = "qytAccounts";
    static final String FYB_REVIEWERS = "fybReviewers";
    static final String FYB_REPORTS = "fybReports";
    static final String SAFETY_REPORTS = "safetyReports";
    static final String ICBC = "icbcApplies";
    static final String ICBC_LOANS = "icbcLoans";
    static final String QYT_PAYMENTS = "qytPayments";
    /** The credit products on offer: id, lender, product, daily rate, limit, time to the money, summary. */
    static final String[][] LOAN_PRODUCTS = {
            {"1", "1", "工商银行", "运费贷", "0.03", "50万", "最快3天放款", "按运费流水授信，随借随还"},
            {"2", "2", "建设银行", "物流信用贷", "0.035", "30万", "最快5天放款", "纯信用，无需抵押"}};
    /** The finance hub's entries: type, name, jumpClass. */
    static final String[][] FINANCE_ENTRIES = {{"ysd", "运输贷", "0"}, {"icbc", "专属贷", "0"}, {"sxf", "三峡付", "0"}};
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
        loans(s, store);
        oilCard(s, store);
        epidemicReports(s, store);
        safetyReports(s, store);
        icbcCredit(s, store);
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

        // The list by status (order/insurancePiccNew/queryPolicyByPage) is OrderMoreEndpoints', over every policy.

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

    // ---- loans (金融贷款) ----

    private static void loans(BackendServer s, Store store) {
        // GET ylhmall/advertise/getGxFinance → ApplyCreditEntryListModel: the finance hub's entries.
        s.route("ylhmall/advertise/getGxFinance", call -> {
            JsonArray arr = new JsonArray();
            for (String[] e : FINANCE_ENTRIES) {
                JsonObject o = new JsonObject();
                o.addProperty("type", e[0]);
                o.addProperty("name", e[1]);
                o.addProperty("jumpClass", Integer.parseInt(e[2]));
                o.addProperty("httpUrl", "");
                o.addProperty("android", "");
                o.addProperty("img", "");
                o.addProperty("buttonColor", "#FF7E00");
                o.addProperty("maxTransAmount", "");
                o.addProperty("minInterest", "");
                arr.add(o);
            }
            return BackendServer.ok("", arr);
        });

        // POST loan/getAllLoanOrgForPage → FragmentFinalcialCreditDialogPayload: the lenders (for the filter).
        s.route("loan/getAllLoanOrgForPage", call -> {
            JsonArray arr = new JsonArray();
            for (String[] p : LOAN_PRODUCTS) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Integer.parseInt(p[1]));
                o.addProperty("orgName", p[2]);
                o.addProperty("orgLogo", "");
                o.addProperty("check", "0");
                arr.add(o);
            }
            return BackendServer.ok("", arr);
        });

        // POST fbz/loan/getLoanProductByConditionInfo FinancialCreditListBody{userId, pageNum, pageSize, orgId} →
        // FinancialCreditListPayload: the products (of one lender when orgId is set) with the user's application
        // of each; dataType 2 when the user has applied for the transport loan (applicationState its state, and the
        // user's trade figures), else 1 while products are on offer, 0 when none.
        s.route("fbz/loan/getLoanProductByConditionInfo", call -> {
            JsonObject req = call.request();
            Store.User u = store.userById(s(req, "userId"));
            if (u == null) u = Freight.user(store, call);
            if (u == null) return BackendServer.fail(1, "用户不存在");
            String uid = u.id, org = s(req, "orgId");
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (String[] p : LOAN_PRODUCTS) {
                if (!empty(org) && !org.equals(p[1])) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", Integer.parseInt(p[0]));
                JsonObject lender = new JsonObject();
                lender.addProperty("orgName", p[2]);
                lender.addProperty("orgLogo", "");
                o.add("ylgjLoanOrg", lender);
                o.addProperty("financeProductsName", p[3]);
                o.addProperty("dayRate", p[4]);
                o.addProperty("moneyLimit", p[5]);
                o.addProperty("arriveTime", p[6]);
                o.addProperty("simpleInfo", p[7]);
                JsonObject a = loanApply(store, uid, p[0]);
                if (a != null) {
                    JsonObject info = new JsonObject();
                    info.addProperty("state", Freight.parseInt(s(a, "state"), 0));
                    info.addProperty("refuse", nz(s(a, "refuse")));
                    o.add("ylgjLoanApplicationInfo", info);
                }
                rows.add(o);
            }
            JsonObject page = Freight.page(rows, s(req, "pageNum"), s(req, "pageSize"));
            JsonObject d = new JsonObject();
            d.addProperty("state", "0");
            d.addProperty("message", "");
            JsonObject transport = loanApply(store, uid, "0");
            d.addProperty("dataType", transport != null ? 2 : rows.isEmpty() ? 0 : 1);
            d.addProperty("applicationState", transport == null ? 0 : Freight.parseInt(s(transport, "state"), 0));
            List<JsonObject> done = Freight.all(store, Freight.ORDERS, o -> uid.equals(s(o, "fbzId")) && Freight.ORD_DONE.equals(s(o, "freightState")));
            BigDecimal paid = BigDecimal.ZERO;
            for (JsonObject o : done) paid = paid.add(Freight.money(s(o, "payTotal")));
            d.addProperty("orderCount", String.valueOf(done.size()));
            d.addProperty("payCount", Freight.fmt(paid));
            d.addProperty("amountCount", "0.00");
            d.add("data", page.get("rows"));
            return d;
        });

        // POST fbz/loan/getApplicantInfoById {userId, appType} → the applicant's name and phone for the form.
        s.route("fbz/loan/getApplicantInfoById", call -> {
            JsonObject req = call.request();
            Store.User u = store.userById(s(req, "userId"));
            if (u == null) return BackendServer.fail(1, "用户不存在");
            JsonObject d = new JsonObject();
            d.addProperty("name", nz(u.name));
            d.addProperty("tel", u.tel);
            return BackendServer.ok("", d);
        });

        // POST fbz/loan/saveLoanApplicationInfo SaveFinancialCreditMseeageBody: applies for a product (0 the
        // transport loan); one open application per product.
        s.route("fbz/loan/saveLoanApplicationInfo", call -> {
            JsonObject req = call.request();
            Store.User u = store.userById(s(req, "userId"));
            if (u == null) return BackendServer.fail(1, "用户不存在");
            String product = nz(s(req, "productId"));
            if (!"0".equals(product) && product(product) == null) return BackendServer.fail(1, "贷款产品不存在");
            if (!AccountEndpoints.isTel(s(req, "tel")) || !AccountEndpoints.isTel(s(req, "sosTel"))) {
                return BackendServer.fail(1, "请输入正确的手机号");
            }
            for (String f : new String[]{"userName", "address", "bankCardNumber", "sosPerson", "relationship"}) {
                if (empty(s(req, f))) return BackendServer.fail(1, "请完整填写申请资料");
            }
            synchronized (store) {
                JsonObject a = loanApply(store, u.id, product);
                if (a != null && !"2".equals(s(a, "state"))) return BackendServer.fail(1, "您已申请过该产品");
                if (a != null) store.table(LOANS).remove(a);
                a = Freight.copy(req, new JsonObject(), "userName", "tel", "address", "bankCardNumber", "sosPerson",
                        "sosTel", "relationship");
                a.addProperty("id", Freight.nextId());
                a.addProperty("userId", u.id);
                a.addProperty("productId", product);
                a.addProperty("state", "0");
                a.addProperty("refuse", "");
                a.addProperty("createTime", Freight.now());
                store.table(LOANS).add(a);
            }
            return BackendServer.ok("申请提交成功", null);
        });

        // GET __admin/loan/review?userId&productId&approve=1|0[&refuse]: the lender's decision on an application.
        s.route("__admin/loan/review", call -> {
            synchronized (store) {
                JsonObject a = loanApply(store, call.param("userId"), call.param("productId"));
                if (a == null || !"0".equals(s(a, "state"))) return BackendServer.fail(1, "no application under review");
                boolean yes = "1".equals(call.param("approve"));
                a.addProperty("state", yes ? "1" : "2");
                a.addProperty("refuse", yes ? "" : nz(call.param("refuse")));
                return BackendServer.ok("", a.deepCopy());
            }
        });
    }

    private static String[] product(String id) {
        for (String[] p : LOAN_PRODUCTS) if (p[0].equals(id)) return p;
        return null;
    }

    private static JsonObject loanApply(Store store, String userId, String productId) {
        return Freight.find(store, LOANS, a -> nz(userId).equals(s(a, "userId")) && nz(productId).equals(s(a, "productId")));
    }

    // ---- oil-card (QYT) account ----

    private static void oilCard(BackendServer s, Store store) {
        // GET pay/allinpay/api/v2/queryOilBalance?fbzId → QYTWalletBalanceModel: tlQytStatus "0" not opened, "1" being
        // opened, "2" open, "3" refused; isSignContract 1 once the signed contract has arrived.
        s.route("pay/allinpay/api/v2/queryOilBalance", call -> {
            Store.User u = Freight.user(store, call, "fbzId");
            if (u == null) return BackendServer.fail(1, "用户不存在");
            JsonObject d = qytAccount(store, u.id).deepCopy();
            d.addProperty("contractTemplateUrl", s.baseUrl() + "pay/allinpay/api/v2/contractTemplate");
            return BackendServer.ok("", d);
        });

        // POST pay/allinpay/api/v2/openAnAccount {fbzId, phone, password}: the screen sends the contact's name as
        // "phone" and the contact's number as "password" (DataLayer's parameter names).
        s.route("pay/allinpay/api/v2/openAnAccount", call -> {
            JsonObject req = call.request();
            Store.User u = store.userById(s(req, "fbzId"));
            if (u == null) return BackendServer.fail(1, "用户不存在");
            String name = s(req, "phone"), tel = s(req, "password");
            if (empty(name) || !AccountEndpoints.isTel(tel)) return BackendServer.fail(1, "请输入正确的联系人和联系电话");
            synchronized (store) {
                JsonObject a = qytAccount(store, u.id);
                if (a.get("isSignContract").getAsInt() != 1) return BackendServer.fail(1, "请先签署并寄回开户合同");
                String st = s(a, "tlQytStatus");
                if ("1".equals(st) || "2".equals(st)) return BackendServer.fail(1, "1".equals(st) ? "开户申请审核中" : "账户已开通");
                a.addProperty("tlQytStatus", "1");
                a.addProperty("contactName", name);
                a.addProperty("contactTel", tel);
            }
            return BackendServer.ok("开户申请已提交", null);
        });

        // GET __admin/qyt/contract?fbzId: the shipper's signed contract has arrived by post.
        s.route("__admin/qyt/contract", call -> {
            synchronized (store) {
                JsonObject a = qytAccount(store, call.param("fbzId"));
                a.addProperty("isSignContract", 1);
                return BackendServer.ok("", a.deepCopy());
            }
        });

        // GET __admin/qyt/review?fbzId&approve=1|0: the bank opens (or refuses) the account being opened.
        s.route("__admin/qyt/review", call -> {
            Store.User u = store.userById(call.param("fbzId"));
            synchronized (store) {
                JsonObject a = qytAccount(store, call.param("fbzId"));
                if (u == null || !"1".equals(s(a, "tlQytStatus"))) return BackendServer.fail(1, "no account being opened");
                boolean yes = "1".equals(call.param("approve"));
                a.addProperty("tlQytStatus", yes ? "2" : "3");
                if (yes) {
                    a.addProperty("tlQytAccount", "6217" + String.format("%012d", Math.abs(u.id.hashCode())));
                    a.addProperty("accountName", nz(u.name).isEmpty() ? u.tel : u.name);
                    a.addProperty("enterpriseName", nz(u.name));
                    a.addProperty("accountBank", "通联支付");
                }
                return BackendServer.ok("", a.deepCopy());
            }
        });

        // GET __admin/qyt/deposit?fbzId&amount: a bank transfer into the open oil account arrives.
        s.route("__admin/qyt/deposit", call -> {
            synchronized (store) {
                JsonObject a = qytAccount(store, call.param("fbzId"));
                if (!"2".equals(s(a, "tlQytStatus"))) return BackendServer.fail(1, "account not open");
                a.addProperty("oilBalance", Freight.fmt(Freight.money(s(a, "oilBalance")).add(Freight.money(call.param("amount")))));
                return BackendServer.ok("", a.deepCopy());
            }
        });

        // GET __admin/qyt/payOil?freightNum&fee: the oil part of an order's freight is paid to the driver from the
        // shipper's oil account.
        s.route("__admin/qyt/payOil", call -> {
            JsonObject o = Freight.order(store, call.param("freightNum"));
            if (o == null) return BackendServer.fail(1, "no such order");
            BigDecimal fee = Freight.money(call.param("fee"));
            synchronized (store) {
                JsonObject a = qytAccount(store, s(o, "fbzId"));
                BigDecimal balance = Freight.money(s(a, "oilBalance"));
                if (!"2".equals(s(a, "tlQytStatus")) || fee.signum() <= 0 || balance.compareTo(fee) < 0) {
                    return BackendServer.fail(1, "油卡余额不足");
                }
                a.addProperty("oilBalance", Freight.fmt(balance.subtract(fee)));
                JsonObject r = new JsonObject();
                r.addProperty("fbzId", s(o, "fbzId"));
                r.addProperty("freightNum", s(o, "freightNum"));
                r.addProperty("cyzName", nz(s(o, "cyzName")));
                r.addProperty("fee", Freight.fmt(fee));
                r.addProperty("payTime", Freight.now());
                store.table(QYT_PAYMENTS).add(0, r);
                return BackendServer.ok("", r);
            }
        });

        // POST pay/allinpay/api/v2/fbzPayDetails QytDetailsListReq{fbzId, page, rows} → the oil fees paid, newest first.
        s.route("pay/allinpay/api/v2/fbzPayDetails", call -> {
            JsonObject req = call.request();
            String fbzId = nz(s(req, "fbzId"));
            List<JsonObject> rows = Freight.all(store, QYT_PAYMENTS, r -> fbzId.equals(s(r, "fbzId")));
            JsonObject page = Freight.page(rows, s(req, "page"), s(req, "rows"));
            JsonObject d = new JsonObject();
            d.addProperty("total", rows.size());
            d.add("records", page.get("rows"));
            return BackendServer.ok("", d);
        });

        // GET pay/allinpay/api/v2/fbzAccountOilDetails?fbzId&month(yyyy-MM, empty for all) → the oil fees of each
        // month with the month's invoice.
        s.route("pay/allinpay/api/v2/fbzAccountOilDetails", call -> {
            String fbzId = nz(call.param("fbzId")), month = nz(call.param("month"));
            java.util.Map<String, BigDecimal> months = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
            for (JsonObject r : Freight.all(store, QYT_PAYMENTS, r -> fbzId.equals(s(r, "fbzId")))) {
                String m = s(r, "payTime").substring(0, 7);
                if (month.isEmpty() || month.equals(m)) months.merge(m, Freight.money(s(r, "fee")), BigDecimal::add);
            }
            JsonArray arr = new JsonArray();
            for (java.util.Map.Entry<String, BigDecimal> e : months.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("month", e.getKey());
                o.addProperty("totalMoney", Freight.fmt(e.getValue()));
                o.addProperty("invoiceUrl", s.baseUrl() + "pay/allinpay/api/v2/oilInvoice?fbzId=" + fbzId + "&month=" + e.getKey());
                arr.add(o);
            }
            return BackendServer.ok("", arr);
        });

        // GET pay/allinpay/api/v2/oilInvoice?fbzId&month → the month's oil invoice, a PDF.
        s.route("pay/allinpay/api/v2/oilInvoice", call -> {
            String fbzId = nz(call.param("fbzId")), month = nz(call.param("month"));
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject r : Freight.all(store, QYT_PAYMENTS, r -> fbzId.equals(s(r, "fbzId")) && s(r, "payTime").startsWith(month))) {
                total = total.add(Freight.money(s(r, "fee")));
            }
            return BackendServer.file("application/pdf", pdf("Oil invoice " + month, "Total: " + Freight.fmt(total) + " CNY"));
        });

        // GET pay/allinpay/api/v2/contractTemplate → the account contract to sign and post back, a PDF.
        s.route("pay/allinpay/api/v2/contractTemplate", call -> BackendServer.file("application/pdf",
                pdf("Oil card account contract", "Sign and post to the platform.")));
    }

    /** The shipper's oil account, made "not opened" on first use. */
    static JsonObject qytAccount(Store store, String fbzId) {
        synchronized (store) {
            JsonObject a = Freight.byField(store, QYT, "fbzId", fbzId);
            if (a == null) {
                a = new JsonObject();
                a.addProperty("fbzId", nz(fbzId));
                a.addProperty("tlQytStatus", "0");
                a.addProperty("isSignContract", 0);
                a.addProperty("oilBalance", "0.00");
                a.addProperty("tlQytAccount", "");
                a.addProperty("accountName", "");
                a.addProperty("accountBank", "");
                a.addProperty("enterpriseName", "");
                store.table(QYT).add(a);
            }
            return a;
        }
    }

    // ---- epidemic-prevention reports (防疫审核) ----

    private static void epidemicReports(BackendServer s, Store store) {
        // GET __admin/fyb/reviewer?tel&role=1|2: the back office makes the shipper with that number a first (1) or
        // second (2) reviewer.
        s.route("__admin/fyb/reviewer", call -> {
            String tel = call.param("tel");
            if (!AccountEndpoints.isTel(tel)) return BackendServer.fail(1, "tel must be 11 digits");
            synchronized (store) {
                JsonObject r = Freight.byField(store, FYB_REVIEWERS, "tel", tel);
                if (r == null) {
                    r = new JsonObject();
                    r.addProperty("tel", tel);
                    r.addProperty("token", java.util.UUID.randomUUID().toString().replace("-", ""));
                    store.table(FYB_REVIEWERS).add(r);
                }
                r.addProperty("role", Freight.parseInt(call.param("role"), 1));
                return BackendServer.ok("", r.deepCopy());
            }
        });

        // GET __admin/fyb/report?name&tel&cardNo&license&startArea&destination: a driver sends a report.
        s.route("__admin/fyb/report", call -> {
            JsonObject r = new JsonObject();
            r.addProperty("id", Long.parseLong(Freight.nextId()));
            for (String f : new String[]{"name", "tel", "cardNo", "license", "startArea", "destination"}) {
                r.addProperty(f, nz(call.param(f)));
            }
            r.addProperty("createTime", Freight.now());
            r.addProperty("endTime", "");
            r.addProperty("isNight", 0);
            r.addProperty("keepTime", 0);
            r.addProperty("wayName", "");
            r.addProperty("success", 0);
            r.addProperty("reasonNoOneReview", "");
            r.addProperty("reasonNoTwoReview", "");
            for (String code : new String[]{"code1", "code2", "code3", "code4"}) r.addProperty(code, "");
            synchronized (store) {
                store.table(FYB_REPORTS).add(0, r);
            }
            return BackendServer.ok("", r);
        });

        // GET api/fyb/user/getUserRoleType?tel&needToken → FybRoleResult {role (0 none), token}.
        s.route("api/fyb/user/getUserRoleType", call -> {
            JsonObject r = Freight.byField(store, FYB_REVIEWERS, "tel", call.param("tel"));
            JsonObject d = new JsonObject();
            d.addProperty("role", r == null ? 0 : r.get("role").getAsInt());
            d.addProperty("token", r != null && "true".equals(call.param("needToken")) ? s(r, "token") : "");
            return BackendServer.ok("", d);
        });

        // GET api/fyb/examine/queryReport?pageNum&pageSize&success (token header) → FybListModel: tab 0 the reports to
        // review first (and those refused there), 1 those to review again (and those refused there), 2 the passed.
        s.route("api/fyb/examine/queryReport", call -> {
            if (reviewer(store, call) == null) return BackendServer.fail(401, "登录已过期，请重新进入");
            int tab = Freight.parseInt(call.param("success"), 0);
            List<JsonObject> rows = Freight.all(store, FYB_REPORTS, r -> {
                int st = r.get("success").getAsInt();
                return tab == 2 ? st == 2 : st == tab || st == tab + 3;
            });
            JsonObject page = Freight.page(rows, call.param("pageNum"), call.param("pageSize"));
            JsonObject d = new JsonObject();
            d.addProperty("total", rows.size());
            d.add("records", page.get("rows"));
            return BackendServer.ok("", d);
        });

        // GET api/fyb/examine/getDetails?id (token header) → FybDetailsModel.
        s.route("api/fyb/examine/getDetails", call -> {
            if (reviewer(store, call) == null) return BackendServer.fail(401, "登录已过期，请重新进入");
            JsonObject r = Freight.byField(store, FYB_REPORTS, "id", call.param("id"));
            if (r == null) return BackendServer.fail(1, "记录不存在");
            return BackendServer.ok("", r.deepCopy());
        });

        // POST api/fyb/examine/examine1 | examine2 FybExaminePost{id, success 1 pass / 0 refuse, reason}: the first
        // review passes a new report on to the second, which passes it; either may refuse it with a reason.
        for (int level = 1; level <= 2; level++) {
            final int lv = level;
            s.route("api/fyb/examine/examine" + lv, call -> {
                JsonObject who = reviewer(store, call);
                if (who == null) return BackendServer.fail(401, "登录已过期，请重新进入");
                if (who.get("role").getAsInt() != lv) return BackendServer.fail(1, "您没有该审核权限");
                JsonObject req = call.request();
                String reason = s(req, lv == 1 ? "reasonNoOneReview" : "reasonNoTwoReview");
                boolean pass = "1".equals(s(req, "success"));
                if (!pass && empty(reason)) return BackendServer.fail(1, "请输入拒绝原因");
                synchronized (store) {
                    JsonObject r = Freight.byField(store, FYB_REPORTS, "id", s(req, "id"));
                    if (r == null) return BackendServer.fail(1, "记录不存在");
                    if (r.get("success").getAsInt() != lv - 1) return BackendServer.fail(1, "该记录已审核");
                    r.addProperty("success", pass ? lv : lv + 2);
                    if (!pass) r.addProperty(lv == 1 ? "reasonNoOneReview" : "reasonNoTwoReview", reason);
                }
                return BackendServer.ok(pass ? "审核通过" : "已拒绝", null);
            });
        }
    }

    /** The reviewer whose token the call carries, or null. */
    private static JsonObject reviewer(Store store, Call call) {
        String token = call.header("token");
        return empty(token) ? null : Freight.byField(store, FYB_REVIEWERS, "token", token);
    }

    // ---- safety reports (安全举报) ----

    private static void safetyReports(BackendServer s, Store store) {
        // POST cyz/userReports/saveUserReports {reportUser, reportType, additionalDescription, reportEntrance,
        // problemDescription, reportSource, reportAccount, reportEvidence (the uploaded photos, comma-separated)}.
        s.route("cyz/userReports/saveUserReports", call -> {
            JsonObject req = call.request();
            if (empty(s(req, "reportType"))) return BackendServer.fail(1, "请选择您要举报的类型");
            if (empty(s(req, "reportAccount"))) return BackendServer.fail(1, "举报人不存在");
            JsonObject r = req.deepCopy();
            r.addProperty("id", Freight.nextId());
            r.addProperty("createTime", Freight.now());
            synchronized (store) {
                store.table(SAFETY_REPORTS).add(r);
            }
            return BackendServer.ok("举报成功", null);
        });

        // GET __admin/reports → the safety reports received.
        s.route("__admin/reports", call -> {
            JsonArray arr = new JsonArray();
            for (JsonObject r : Freight.all(store, SAFETY_REPORTS, r -> true)) arr.add(r.deepCopy());
            return BackendServer.ok("", arr);
        });
    }

    // ---- ICBC freight credit (专属贷) ----

    /**
     * The granted ICBC credit of a user for the wallet info: {totalCredit, availableCredit} (the limit less what the
     * bank lent against it), both 0 while nothing is granted.
     */
    static BigDecimal[] icbcCreditOf(Store store, String userId) {
        synchronized (store) {
            JsonObject a = Freight.byField(store, ICBC, "userId", userId);
            if (a == null || a.get("enterpriseLoanState").getAsInt() != 5) return new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO};
            BigDecimal total = Freight.money(s(a, "totalCredit")), lent = BigDecimal.ZERO;
            for (JsonObject l : Freight.all(store, ICBC_LOANS, l -> userId.equals(s(l, "userId")))) {
                lent = lent.add(Freight.money(s(l, "amount")));
            }
            return new BigDecimal[]{total, total.subtract(lent).max(BigDecimal.ZERO)};
        }
    }

    private static void icbcCredit(BackendServer s, Store store) {
        // GET pay/loan/getFbzLoanCondition?userId → FbzLoanInfoModel: enterpriseLoanState 0 no application, 1 applying
        // (nextStatus 3: the legal person's face check, certifyResult "F" until it has passed).
        s.route("pay/loan/getFbzLoanCondition", call -> {
            Store.User u = Freight.user(store, call, "userId");
            if (u == null) return BackendServer.fail(1, "用户不存在");
            JsonObject a = Freight.byField(store, ICBC, "userId", u.id);
            JsonObject d = new JsonObject();
            d.addProperty("businessLegalName", nz(u.name));
            d.addProperty("enterpriseLoanState", a == null ? 0 : a.get("enterpriseLoanState").getAsInt());
            d.addProperty("nextStatus", a == null ? 0 : a.get("nextStatus").getAsInt());
            d.addProperty("certifyResult", a == null ? "" : s(a, "certifyResult"));
            return BackendServer.ok("", d);
        });

        // GET pay/loan/checkMeetCondition?userId → {result}: only an authenticated company may apply.
        s.route("pay/loan/checkMeetCondition", call -> {
            Store.User u = Freight.user(store, call, "userId");
            if (u == null) return BackendServer.fail(1, "用户不存在");
            boolean ok = u.userType == 0 && "2".equals(u.state);
            JsonObject d = new JsonObject();
            d.addProperty("result", ok);
            return BackendServer.ok(ok ? "" : "仅已认证的企业货主可申请", d);
        });

        // GET pay/loan/getAuthorizationContract → the electronic authorization the applicant agrees to, a PDF.
        s.route("pay/loan/getAuthorizationContract", call -> BackendServer.file("application/pdf",
                pdf("Electronic authorization", "The applicant authorizes the bank to query the tax and credit records.")));

        // POST pay/loan/applyFreightLoan {userId, name (the SHA-256 of the authorization the applicant read)}.
        s.route("pay/loan/applyFreightLoan", call -> {
            JsonObject req = call.request();
            Store.User u = store.userById(s(req, "userId"));
            if (u == null) return BackendServer.fail(1, "用户不存在");
            if (!(u.userType == 0 && "2".equals(u.state))) return BackendServer.fail(1, "仅已认证的企业货主可申请");
            String read = nz(s(req, "name"));
            String expected = sha256(pdf("Electronic authorization", "The applicant authorizes the bank to query the tax and credit records."));
            if (!expected.equals(read)) return BackendServer.fail(1, "请先阅读《电子同意书》内容");
            synchronized (store) {
                if (Freight.byField(store, ICBC, "userId", u.id) != null) return BackendServer.fail(1, "您已提交申请");
                JsonObject a = new JsonObject();
                a.addProperty("userId", u.id);
                a.addProperty("enterpriseLoanState", 1);
                a.addProperty("nextStatus", 3);
                a.addProperty("certifyResult", "F");
                a.addProperty("agreementSha256", read);
                a.addProperty("createTime", Freight.now());
                store.table(ICBC).add(a);
            }
            return BackendServer.ok("申请已提交", null);
        });

        // POST pay/aliyun/faceRecognition {userId, metaInfo} → {certifyId} for the face service.
        s.route("pay/aliyun/faceRecognition", call -> {
            JsonObject req = call.request();
            Store.User u = store.userById(s(req, "userId"));
            if (u == null) return BackendServer.fail(1, "用户不存在");
            if (empty(s(req, "metaInfo"))) return BackendServer.fail(1, "设备信息获取失败");
            JsonObject d = new JsonObject();
            d.addProperty("certifyId", java.util.UUID.randomUUID().toString().replace("-", ""));
            synchronized (store) {
                JsonObject a = Freight.byField(store, ICBC, "userId", u.id);
                if (a == null) return BackendServer.fail(1, "请先提交申请");
                a.addProperty("certifyId", s(d, "certifyId"));
            }
            return BackendServer.ok("", d);
        });

        // GET pay/loan/bindCertifyId?userId&certifyId: would record a passed face check; the face service's result
        // is not known to the stand-in, so no check counts as passed.
        s.route("pay/loan/bindCertifyId", call -> BackendServer.fail(1, "人脸认证未通过"));
        // GET __admin/icbc/grant?userId&credit: the bank grants the credit (the application is complete), with its
        // limit (the total credit, 50000 if not given).
        s.route("__admin/icbc/grant", call -> {
            synchronized (store) {
                JsonObject a = Freight.byField(store, ICBC, "userId", call.param("userId"));
                if (a == null) return BackendServer.fail(1, "no application");
                a.addProperty("enterpriseLoanState", 5);
                a.addProperty("nextStatus", 0);
                a.addProperty("totalCredit", Freight.fmt(Freight.money(empty(call.param("credit")) ? "50000" : call.param("credit"))));
                return BackendServer.ok("", a.deepCopy());
            }
        });

        // GET __admin/icbc/loan?freightNum&amount: the bank lends against the granted credit to pay the shipper's
        // order, repaid in three monthly instalments.
        s.route("__admin/icbc/loan", call -> {
            JsonObject o = Freight.order(store, call.param("freightNum"));
            if (o == null) return BackendServer.fail(1, "no such order");
            BigDecimal amount = Freight.money(call.param("amount"));
            synchronized (store) {
                JsonObject a = Freight.byField(store, ICBC, "userId", s(o, "fbzId"));
                if (a == null || a.get("enterpriseLoanState").getAsInt() != 5 || amount.signum() <= 0) {
                    return BackendServer.fail(1, "credit not granted");
                }
                JsonObject l = new JsonObject();
                l.addProperty("userId", s(o, "fbzId"));
                l.addProperty("amount", Freight.fmt(amount));
                l.addProperty("tradeDate", Freight.now().substring(0, 10));
                l.addProperty("freightNums", s(o, "freightNum"));
                l.addProperty("loanNo", Freight.number("L"));
                l.addProperty("loanTermDesc", "3个月");
                l.addProperty("loanRateDesc", "年化4.35%");
                l.addProperty("repaymentType", "等额本金");
                l.addProperty("repaymentNankNo", "工商银行(尾号8888)");
                l.addProperty("lend", "中国工商银行");
                store.table(ICBC_LOANS).add(0, l);
                return BackendServer.ok("", l.deepCopy());
            }
        });

        // POST pay/icbc/jufutong/queryGhLoanDetail {userId, pageNum, pageSize} → LoanListModel: the user's loans.
        s.route("pay/icbc/jufutong/queryGhLoanDetail", call -> {
            JsonObject req = call.request();
            String uid = nz(s(req, "userId"));
            List<JsonObject> rows = Freight.all(store, ICBC_LOANS, l -> uid.equals(s(l, "userId")));
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject l : rows) total = total.add(Freight.money(s(l, "amount")));
            JsonObject page = Freight.page(rows, s(req, "pageNum"), s(req, "pageSize"));
            JsonObject d = new JsonObject();
            d.addProperty("totalAmount", Freight.fmt(total));
            d.addProperty("total", rows.size());
            d.add("records", page.get("rows"));
            return BackendServer.ok("", d);
        });

        // GET pay/icbc/jufutong/findRepaymentPlan?serialNo (the loan number) → the instalments: the amount in three
        // equal parts (the last takes the remainder), one month apart.
        s.route("pay/icbc/jufutong/findRepaymentPlan", call -> {
            JsonObject l = Freight.byField(store, ICBC_LOANS, "loanNo", call.param("serialNo"));
            if (l == null) return BackendServer.fail(1, "借款不存在");
            BigDecimal amount = Freight.money(s(l, "amount"));
            BigDecimal part = amount.divide(new BigDecimal(3), 2, java.math.RoundingMode.DOWN);
            java.time.LocalDate day = java.time.LocalDate.parse(s(l, "tradeDate"));
            JsonArray plan = new JsonArray();
            for (int i = 1; i <= 3; i++) {
                JsonObject p = new JsonObject();
                p.addProperty("repaymentDate", day.plusMonths(i).toString());
                p.addProperty("repaymentAmount", Freight.fmt(i < 3 ? part : amount.subtract(part.multiply(new BigDecimal(2)))));
                p.addProperty("remark", "第" + i + "期");
                plan.add(p);
            }
            return BackendServer.ok("", plan);
        });
    }

    static String sha256(byte[] bytes) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("SHA-256").digest(bytes)) sb.append(String.format("%02x", b));
        return sb.toString();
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
