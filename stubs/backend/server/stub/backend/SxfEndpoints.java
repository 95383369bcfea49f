// Part of the backend stand-in (stubs/backend): stands in for the app's freight/user-centre backend.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static stub.backend.Freight.empty;
import static stub.backend.Freight.nz;
import static stub.backend.Freight.s;

/**
 * The shipper's account at the embedded pay SDK's provider (SXF): whether one is open and in which state
 * (SXFPayUtils, the wallet) and opening one on a bound bank card.
 * Opening an account registers the member at the SDK's server (its stand-in, stubs/sxsdk-server, found through
 * the system property sxsdk.server.url) as the real backend does at the provider; the account's state follows the
 * member's certification there.
 */
final class SxfEndpoints {
    private SxfEndpoints() {
    }

    /** Store table of the accounts: {userId, sxfId, bankNo, status}. */
    static final String ACCOUNTS = "sxfAccounts";
    /** The app's states: "1" under review, "2" opened, to certify (the SDK opens), "3" certified. */
    static final String OPENED = "2";

    static void install(BackendServer s) {
        Store store = s.store();

        // GET pay/wallet/api/v1/searchSXF?platId=<userId>&appType → {state:0, status:true, data:{sxfId, status, state,
        // bankNo, cardNum, isUsePassword}}; without an account sxfId is empty and bankNo is the first bound card's.
        s.route("pay/wallet/api/v1/searchSXF", call -> {
            Store.User u = Freight.user(store, call, "platId", "userId");
            if (u == null) return BackendServer.fail(1, "用户不存在");
            JsonObject a = Freight.find(store, ACCOUNTS, x -> u.id.equals(s(x, "userId")));
            JsonObject data = new JsonObject();
            if (a == null) {
                JsonObject card = Freight.find(store, Freight.CARDS, c -> u.id.equals(s(c, "userId")));
                data.addProperty("sxfId", "");
                data.addProperty("status", "0");
                data.addProperty("bankNo", card == null ? "" : s(card, "accountNumber"));
            } else {
                String status = providerStatus(s(a, "sxfId"));
                synchronized (store) {
                    if (status != null) a.addProperty("status", status);
                    data.addProperty("sxfId", s(a, "sxfId"));
                    data.addProperty("status", s(a, "status"));
                    data.addProperty("bankNo", s(a, "bankNo"));
                }
            }
            data.addProperty("state", s(data, "status"));
            data.addProperty("cardNum", s(data, "bankNo"));
            data.addProperty("isUsePassword", "0");
            JsonObject o = BackendServer.ok("", data);
            o.addProperty("status", true);
            return o;
        });

        // GET pay/wallet/api/v1/createSXFIDfbz?userId&bankNo → {state:"0", data:{sxfId, status}}: opens the account on
        // one of the user's bound cards and registers the member (the card's holder) at the provider.
        s.route("pay/wallet/api/v1/createSXFIDfbz", call -> {
            Store.User u = Freight.user(store, call, "userId");
            if (u == null) return BackendServer.fail(1, "用户不存在");
            String no = nz(call.param("bankNo")).replace(" ", "");
            JsonObject card = Freight.find(store, Freight.CARDS, c -> u.id.equals(s(c, "userId")) && no.equals(s(c, "accountNumber")));
            if (card == null) return BackendServer.fail(1, "请选择已绑定的银行卡");
            if (Freight.find(store, ACCOUNTS, x -> u.id.equals(s(x, "userId"))) != null) {
                return BackendServer.fail(1, "已开通收款账户");
            }
            String sxfId = "SXF" + Freight.nextId();
            JsonObject member = new JsonObject();
            member.addProperty("sxfId", sxfId);
            // the user centre's userType 0 is a company, else a person
            boolean company = u.userType == 0;
            member.addProperty("type", company ? "2" : "1");
            member.addProperty("name", nz(s(card, "accountName")));
            member.addProperty("phone", nz(s(card, "phoneNumber")));
            member.addProperty("certificatesNumber", nz(s(card, "identificationNumber")));
            member.addProperty("bankNo", no);
            if (company) member.addProperty("companyName", u.name);
            try {
                provider("POST", "admin/member", member);
            } catch (Exception e) {
                return BackendServer.fail(1, "开户失败：支付机构无应答");
            }
            JsonObject a = new JsonObject();
            a.addProperty("userId", u.id);
            a.addProperty("sxfId", sxfId);
            a.addProperty("bankNo", no);
            a.addProperty("status", OPENED);
            synchronized (store) {
                store.table(ACCOUNTS).add(a);
            }
            JsonObject data = new JsonObject();
            data.addProperty("sxfId", sxfId);
            data.addProperty("status", OPENED);
            JsonObject o = BackendServer.ok("开户成功", data);
            o.addProperty("state", "0");
            return o;
        });

        // GET ylh-api/wallet/getBankCardList?userId → {state:0, data:[{id, cardNo, cardType, cardLogImg, bankName}]}:
        // the cards bound in the wallet (pay/wallet/api/v1/bindBankCardFirst).
        s.route("ylh-api/wallet/getBankCardList", call -> {
            Store.User u = Freight.user(store, call, "userId");
            if (u == null) return BackendServer.fail(1, "用户不存在");
            JsonArray arr = new JsonArray();
            for (JsonObject c : Freight.all(store, Freight.CARDS, x -> u.id.equals(s(x, "userId")))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", s(c, "id"));
                o.addProperty("cardNo", s(c, "accountNumber"));
                o.addProperty("cardType", nz(s(c, "cardType")));
                o.addProperty("cardLogImg", nz(s(c, "cardLogImg")));
                o.addProperty("bankName", s(c, "bankName"));
                arr.add(o);
            }
            return BackendServer.ok("", arr);
        });
    }

    /** The app's account state for the provider's member state (0 to certify, 1 transfer under check, 2 done). */
    private static String providerStatus(String sxfId) {
        try {
            JsonObject m = provider("GET", "admin/member?sxfId=" + URLEncoder.encode(sxfId, "UTF-8"), null);
            String st = s(m.getAsJsonObject("mainInfo"), "status");
            return "2".equals(st) ? "3" : "1".equals(st) ? "1" : OPENED;
        } catch (Exception e) {
            return null;
        }
    }

    /** A call to the SDK server's stand-in (sxsdk.server.url). */
    private static JsonObject provider(String method, String path, JsonObject body) throws Exception {
        String base = System.getProperty("sxsdk.server.url", "http://localhost:18089/");
        HttpURLConnection c = (HttpURLConnection) new URL(base + (base.endsWith("/") ? "" : "/") + path).openConnection();
        c.setConnectTimeout(3000);
        c.setReadTimeout(5000);
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        if (c.getResponseCode() != 200) throw new IllegalStateException("provider answered " + c.getResponseCode());
        try (InputStream in = c.getInputStream(); Scanner sc = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(sc.next()).getAsJsonObject();
        }
    }
}
