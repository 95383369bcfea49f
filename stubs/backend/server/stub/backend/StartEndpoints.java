// Part of the backend stand-in (stubs/backend): stands in for the app's freight/user-centre backend.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * What the app asks for at start (SplashActivity): the function switches of the system dictionary
 * and the mall's advert lists with their images; the admin call that places an advert.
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

        // GET advert/image/{id} → the image of an advert placed without one: a plain placeholder (PNG).
        s.route("advert/image/*", call -> BackendServer.file("image/png", PLACEHOLDER_PNG));

        // GET __admin/advert?type&imgUrl&jumpClass&isLogin&httpUrl&android&name: saves an advert or banner of that
        // place (1 the splash, 5 the home page's banner, 8 the Mine tab's banner, 14 the start's activity list);
        // without imgUrl its image is the placeholder above, served here.
        s.route("__admin/advert", call -> {
            String type = call.param("type");
            if (type == null || type.isEmpty()) return BackendServer.fail(1, "type不能为空");
            JsonObject ad = new JsonObject();
            ad.addProperty("type", type);
            ad.addProperty("id", Freight.nextId());
            String img = Freight.nz(call.param("imgUrl"));
            ad.addProperty("imgUrl", img.isEmpty() ? s.baseUrl() + "advert/image/" + ad.get("id").getAsString() + ".png" : img);
            ad.addProperty("jumpClass", Freight.parseInt(call.param("jumpClass"), 0));
            ad.addProperty("isLogin", Freight.parseInt(call.param("isLogin"), 0));
            ad.addProperty("httpUrl", Freight.nz(call.param("httpUrl")));
            ad.addProperty("android", Freight.nz(call.param("android")));
            ad.addProperty("name", Freight.nz(call.param("name")));
            ad.addProperty("state", 1);
            synchronized (store) {
                store.table(ADVERTS).add(ad);
            }
            return BackendServer.ok("", ad);
        });
    }

    /** An 8x8 PNG of one solid colour. */
    private static final byte[] PLACEHOLDER_PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mOQ63iKFTEMLQkAZEJiwYEopnIAAAAASUVORK5CYII=");

    static JsonObject entry(String mkey, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("mkey", mkey);
        o.addProperty("value", value);
        return o;
    }
}
