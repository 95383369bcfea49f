// Part of the backend stand-in (stubs/backend): stands in for the app's freight/user-centre backend.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * What the app asks for at start (SplashActivity): the function switches of the system dictionary
 * and the mall's advert lists.
 */
final class StartEndpoints {
    private StartEndpoints() {
    }

    /** Store table of the function switches: {mkey, value} ("1" = shown). */
    static final String SWITCHES = "functionSwitch";
    /** Store table of the adverts: HomeFragmentAdvertPayload.DataBean plus "type" (the advert place). */
    static final String ADVERTS = "advert";

    static void install(BackendServer s) {
        Store store = s.store();
        synchronized (store) {
            if (store.table(SWITCHES).isEmpty()) {
                store.table(SWITCHES).add(entry("loan_page", "1"));
                store.table(SWITCHES).add(entry("warehouse_search", "1"));
            }
        }

        // GET cyz/sysDictionary/getFunctionVisible?mkey → {"state":0,"data":[{"mkey","value"}]};
        // IsShowLoanPageUtils reads data[0].value.
        s.route("cyz/sysDictionary/getFunctionVisible", call -> {
            String mkey = call.param("mkey");
            if (mkey == null || mkey.isEmpty()) return BackendServer.fail(1, "mkey不能为空");
            JsonArray data = new JsonArray();
            synchronized (store) {
                for (JsonObject o : store.table(SWITCHES)) {
                    if (mkey.equals(o.get("mkey").getAsString())) data.add(o.deepCopy());
                }
            }
            if (data.size() == 0) data.add(entry(mkey, "0"));
            return BackendServer.ok("", data);
        });

        // GET ylhmall/advertise/getAdvertisement?type&appType → {code:200, data:[{imgUrl, jumpClass,
        // isLogin, httpUrl, android}]}: the adverts of that place.
        s.route("ylhmall/advertise/getAdvertisement", call -> {
            String type = call.param("type");
            JsonArray data = new JsonArray();
            synchronized (store) {
                for (JsonObject o : store.table(ADVERTS)) {
                    if (type == null || type.equals(o.get("type").getAsString())) data.add(o.deepCopy());
                }
            }
            JsonObject answer = BackendServer.ok("", data);
            answer.addProperty("code", 200);
            return answer;
        });
    }

    static JsonObject entry(String mkey, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("mkey", mkey);
        o.addProperty("value", value);
        return o;
    }
}
