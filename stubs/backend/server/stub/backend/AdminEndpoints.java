// Part of the backend stand-in (stubs/backend): stands in for the app's freight/user-centre backend.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Endpoints for whoever runs the stand-in (not called by the app): read the SMS codes it sent and
 * see the accounts it holds.
 */
final class AdminEndpoints {
    private AdminEndpoints() {
    }

    static void install(BackendServer s) {
        Store store = s.store();
        // GET __admin/sms?tel=... → the last code sent to tel; without tel, every SMS sent so far.
        s.route("__admin/sms", call -> {
            String tel = call.param("tel");
            if (tel != null) {
                Store.SmsCode c = store.lastCode(tel);
                if (c == null) return BackendServer.fail(1, "no SMS sent to " + tel);
                JsonObject o = new JsonObject();
                o.addProperty("tel", c.tel);
                o.addProperty("code", c.code);
                o.addProperty("issuedAt", c.issuedAt);
                return BackendServer.ok("", o);
            }
            JsonArray all = new JsonArray();
            for (Store.SmsCode c : store.smsLog()) {
                JsonObject o = new JsonObject();
                o.addProperty("tel", c.tel);
                o.addProperty("code", c.code);
                o.addProperty("issuedAt", c.issuedAt);
                all.add(o);
            }
            return BackendServer.ok("", all);
        });
        // GET __admin/users → the accounts (without password hashes).
        s.route("__admin/users", call -> {
            JsonArray all = new JsonArray();
            for (Store.User u : store.users()) {
                JsonObject o = s.gson.toJsonTree(u).getAsJsonObject();
                o.remove("passwordHash");
                all.add(o);
            }
            return BackendServer.ok("", all);
        });
    }
}
