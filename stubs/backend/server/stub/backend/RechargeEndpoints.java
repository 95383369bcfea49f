// Part of the backend stand-in (stubs/backend): stands in for the app's freight/user-centre backend.
package stub.backend;

import static stub.backend.Freight.s;

import com.google.gson.JsonObject;

/**
 * The ICBC JuFuTong (聚富通) account of the wallet home's recharge card: its opening state per user ("0" not
 * opened, "04" opened, "05" refused, anything else under the bank's review) and, once the bank has opened it, the
 * account the shipper transfers money to. Opening an account is the bank's outside service: the bank's decision
 * comes through an admin call; the stand-in never reports money. Likewise the TongLian (通联) account of the
 * TongLian card, its fbzAllinPayStatus per user (0 opened, 1 not opened, 2 opened with its e-account, 3 refused,
 * 4 under review, 5 approved and to sign; a user with no row keeps the earlier 0): the documents the app submits
 * are recorded and put the opening under review, the provider's review comes through an admin call.
 */
final class RechargeEndpoints {

    static final String JFT = "jftAccounts";

    private RechargeEndpoints() {
    }

    /** The ICBC account's opening state of a user ("0" when nothing has been opened). */
    static String jftOpenOf(Store store, String userId) {
        synchronized (store) {
            JsonObject a = Freight.byField(store, JFT, "userId", userId);
            return a == null ? "0" : s(a, "jftOpen");
        }
    }

    /** Whether the bank's credit covers the user's region (isCy of the profile): set with the account's opening. */
    static boolean isCyOf(Store store, String userId) {
        synchronized (store) {
            JsonObject a = Freight.byField(store, JFT, "userId", userId);
            return a != null && a.get("isCy").getAsBoolean();
        }
    }

    static final String TL = "tlAccounts";

    /** The TongLian account row of a user, or null when none was ever set. Call under the store's lock. */
    static JsonObject tl(Store store, String userId) {
        return Freight.byField(store, TL, "userId", userId);
    }

    /** {fbzAllinPayStatus, fbzAllinPayFailReason} of a user for the wallet info. */
    static String[] tlStatusOf(Store store, String userId) {
        synchronized (store) {
            JsonObject a = tl(store, userId);
            return a == null ? new String[] {"0", ""} : new String[] {s(a, "status"), s(a, "failReason")};
        }
    }

    private static JsonObject tlRow(Store store, String userId) {
        JsonObject a = tl(store, userId);
        if (a == null) {
            a = new JsonObject();
            a.addProperty("userId", userId);
            store.table(TL).add(a);
        }
        return a;
    }

    static void install(BackendServer s) {
        Store store = s.store();

        // GET __admin/allinpay/status?userId&status&reason: TongLian's side of the opening (1 not opened yet,
        // 3 refused with the reason, 5 documents approved and the contract to sign, 2 or 0 opened).
        s.route("__admin/allinpay/status", call -> {
            Store.User u = store.userById(call.param("userId"));
            String status = call.param("status");
            if (u == null || status == null || !status.matches("[0-5]")) return BackendServer.fail(1, "bad userId/status");
            synchronized (store) {
                JsonObject a = tlRow(store, u.id);
                a.addProperty("status", status);
                a.addProperty("failReason", call.param("reason") == null ? "" : call.param("reason"));
                return BackendServer.ok("", a.deepCopy());
            }
        });

        // POST pay/allinpay/api/v2/activeTranslation TLSumbitReq{tel, cnapsName, acctId, acctProvince, acctCity, the
        // documents' uploaded URLs (*Hwy)}: the documents to open the account; the opening is then under review (4).
        s.route("pay/allinpay/api/v2/activeTranslation", call -> {
            JsonObject req = call.request();
            if (req == null) return BackendServer.fail(1, "no body");
            Store.User u = Freight.user(store, call);
            if (u == null) u = store.userByTel(s(req, "tel"));
            if (u == null) return BackendServer.fail(1, "用户不存在");
            if (Freight.empty(s(req, "bankAccountProofHwy")) || Freight.empty(s(req, "clientBusinessConfirmationHwy")))
                return BackendServer.fail(1, "请上传开户证明和客户合作确认函");
            synchronized (store) {
                JsonObject a = tlRow(store, u.id);
                a.add("documents", req);
                a.addProperty("status", "4");
                a.addProperty("failReason", "");
            }
            return BackendServer.ok("提交成功", null);
        });

        // GET pay/allinpay/api/v2/openEleAccountFbz/{mobile} → TLSignModel{msg}: the provider's page where the
        // approved (5) user signs the account contract (PageEndpoints: signing opens the account, 2).
        s.route("pay/allinpay/api/v2/openEleAccountFbz/*", call -> {
            String tel = call.path.substring(call.path.lastIndexOf('/') + 1);
            Store.User u = store.userByTel(tel);
            if (u == null) return BackendServer.fail(1, "用户不存在");
            JsonObject d = new JsonObject();
            synchronized (store) {
                JsonObject a = tl(store, u.id);
                if (a == null || !"5".equals(s(a, "status"))) return BackendServer.fail(1, "材料尚未审核通过");
            }
            d.addProperty("msg", s.baseUrl() + "pay/allinpay/api/v2/signPage?tel=" + tel);
            return BackendServer.ok("", d);
        });

        // GET __admin/icbc/openAccount?userId&jftOpen&companyName&isCy: the bank's decision on the opening ("04"
        // opened, with the company's sub-account under the platform's JuFuTong account; "05" refused; other codes:
        // review); isCy=0 when the bank's credit does not cover the company's region.
        s.route("__admin/icbc/openAccount", call -> {
            Store.User u = store.userById(call.param("userId"));
            if (u == null) return BackendServer.fail(1, "用户不存在");
            String state = call.param("jftOpen");
            if (state == null || state.isEmpty()) return BackendServer.fail(1, "no jftOpen");
            synchronized (store) {
                JsonObject a = Freight.byField(store, JFT, "userId", u.id);
                if (a == null) {
                    a = new JsonObject();
                    a.addProperty("userId", u.id);
                    store.table(JFT).add(a);
                }
                a.addProperty("jftOpen", state);
                a.addProperty("isCy", !"0".equals(call.param("isCy")));
                if ("04".equals(state) && !a.has("ssdBankAccountNumber")) {
                    String company = call.param("companyName");
                    a.addProperty("ssdCompanyName", company == null || company.isEmpty() ? u.name : company);
                    a.addProperty("ssdBankAccountNumber", "3602" + String.format("%015d", Math.abs((long) u.id.hashCode())));
                }
                return BackendServer.ok("", a.deepCopy());
            }
        });

        // GET pay/icbc/jufutong/getRechargeInfo?userId → ICBCChargeAccountModel: the platform's JuFuTong account and
        // the user's sub-account to transfer to, only once the bank has opened it.
        s.route("pay/icbc/jufutong/getRechargeInfo", call -> {
            Store.User u = Freight.user(store, call, "userId");
            if (u == null) return BackendServer.fail(1, "用户不存在");
            synchronized (store) {
                JsonObject a = Freight.byField(store, JFT, "userId", u.id);
                if (a == null || !"04".equals(s(a, "jftOpen"))) return BackendServer.fail(1, "聚富通账户未开通");
                JsonObject d = new JsonObject();
                d.addProperty("bankName", "中国工商银行");
                d.addProperty("bankAccountName", "平台聚富通账户");
                d.addProperty("bankAccountNumber", "3602000019200000000");
                d.addProperty("ssdCompanyName", s(a, "ssdCompanyName"));
                d.addProperty("ssdBankAccountNumber", s(a, "ssdBankAccountNumber"));
                d.addProperty("ssdBranchBankName", "中国工商银行股份有限公司营业部");
                return BackendServer.ok("", d);
            }
        });
    }
}
