// Part of the backend stand-in (stubs/backend): stands in for the app's freight/user-centre backend.
package stub.backend;

import static stub.backend.Freight.s;

import com.google.gson.JsonObject;

/**
 * The ICBC JuFuTong (聚富通) account of the wallet home's recharge card: its opening state per user ("0" not
 * opened, "04" opened, "05" refused, anything else under the bank's review) and, once the bank has opened it, the
 * account the shipper transfers money to. Opening an account is the bank's outside service: the bank's decision
 * comes through an admin call; the stand-in never reports money.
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

    static void install(BackendServer s) {
        Store store = s.store();

        // GET __admin/icbc/openAccount?userId&jftOpen&companyName: the bank's decision on the opening ("04" opened,
        // with the company's sub-account under the platform's JuFuTong account; "05" refused; other codes: review).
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
