// Stand-in for the server of the embedded pay SDK (com.mirorix.sxsdk): one gateway endpoint that
// takes the encrypted envelope {head{servicename,...}, body}, picks the service by servicename and
// the commonId written in clear before the ciphertext, and answers the encrypted reply
// {statusCode, statusInfo, head{uuid}, body}. Services that the SDK reads as ResponseData get
// body {code, message, data} ("000000" = success); the others get their payload as body.
//
// Envelope cipher (the same protocol as com.mirorix.sxsdk.security.crypto.CryptoHelper):
//   request  "<commonId>:" + Base64(iv16 + AES/CBC/PKCS5(json)), key = SHA-256(K + "#" + commonId)[0..16]
//   reply    Base64(iv16 + AES/CBC/PKCS5(json)), key = SHA-256(K + "#reply")[0..16]
//   K = "sxsdk-envelope-2019"
// Password ciphertexts (PassGuard stand-in): Base64(AES/ECB/PKCS5(pin)), key = SHA-256(factor)[0..16],
// where factor is the "value" handed out with "key" by the uuid service.
//
// It keeps members, their files, bank cards, balances, orders and face checks in memory (and in the
// JSON file given by -Dsxsdk.store, when set). No money moves here: a balance payment only spends a
// balance the operator credited; bank card and loan payments stay "processing" (tradeState 3) until
// the operator confirms them, because there is no bank behind this stand-in. SMS codes are printed
// to the console and listed at GET /admin/sms.
//
// Run: java -cp gson-2.8.9.jar stubs/sxsdk-server/server/SxsdkServer.java [port, default 18089]
// Operator endpoints (plain JSON, loopback only):
//   POST /admin/member  {sxfId, type "1"|"2", name, phone, certificatesNumber, certificatesBegin,
//                        certificatesEnd, bankNo, address, companyName, creditCode, legalName,
//                        legalIdNumber, balance}                       create or replace a member
//   POST /admin/order   {sxfSeqNo, sxfId, amount, tradeType}         an order to pay at the cashier
//   POST /admin/credit  {sxfId, amount}                               raise a member's balance
//   POST /admin/confirm {sxfSeqNo, paid true|false}                   settle a processing payment
//   POST /admin/remittance {sxfId, received true|false}               company transfer check result
//   GET  /admin/member?sxfId=...  /admin/state  /admin/sms
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public class SxsdkServer {
    static final String ENVELOPE_KEY = "sxsdk-envelope-2019";
    static final Gson GSON = new GsonBuilder().serializeNulls().setPrettyPrinting().create();
    static final SecureRandom RANDOM = new SecureRandom();
    static final AtomicLong IDS = new AtomicLong(System.currentTimeMillis() % 100000 * 1000);

    /** Everything the server keeps. */
    static class Store {
        Map<String, JsonObject> members = new LinkedHashMap<>();   // sxfId -> member
        Map<String, JsonObject> orders = new LinkedHashMap<>();    // sxfSeqNo -> order
        Map<String, String> files = new LinkedHashMap<>();         // file id -> stored name
        Map<String, String> factors = new LinkedHashMap<>();       // key -> factor
        Map<String, JsonObject> faces = new LinkedHashMap<>();     // face uuid -> check
        Map<String, JsonObject> sms = new LinkedHashMap<>();       // msgCodeId -> {phone, code}
    }

    static Store store = new Store();
    static File storeFile;
    static File filesDir;

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18089);
    }

    /** Starts the server on the loopback port (0 = any free one) and returns its base URL. */
    public static String start(int port) throws Exception {
        String path = System.getProperty("sxsdk.store");
        if (path != null) {
            storeFile = new File(path);
            if (storeFile.isFile()) {
                store = GSON.fromJson(new String(Files.readAllBytes(storeFile.toPath()), StandardCharsets.UTF_8), Store.class);
            }
        }
        filesDir = new File(System.getProperty("sxsdk.files", "sxsdk-files"));
        filesDir.mkdirs();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", SxsdkServer::handle);
        port = server.getAddress().getPort();
        baseUrl = "http://localhost:" + port + "/";
        server.start();
        System.out.println("sxsdk server on port " + port);
        return baseUrl;
    }

    static synchronized void handle(HttpExchange ex) throws IOException {
        String uri = ex.getRequestURI().getPath();
        try {
            if (uri.startsWith("/admin/")) {
                admin(ex, uri.substring(7));
            } else if (uri.startsWith("/files/") && "GET".equals(ex.getRequestMethod())) {
                serveFile(ex, uri.substring(7));
            } else if ("GET".equals(ex.getRequestMethod())) {
                send(ex, 200, "text/html; charset=utf-8", page(uri));
            } else {
                gateway(ex);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", "server error: " + e);
        } finally {
            save();
        }
    }

    // ---------------------------------------------------------------- envelope

    static byte[] key(String suffix) throws Exception {
        return Arrays.copyOf(MessageDigest.getInstance("SHA-256")
                .digest((ENVELOPE_KEY + "#" + suffix).getBytes(StandardCharsets.UTF_8)), 16);
    }

    static String decryptRequest(String text, int[] commonId) throws Exception {
        int colon = text.indexOf(':');
        commonId[0] = Integer.parseInt(text.substring(0, colon).trim());
        byte[] all = Base64.getDecoder().decode(text.substring(colon + 1).trim());
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key(String.valueOf(commonId[0])), "AES"),
                new IvParameterSpec(Arrays.copyOf(all, 16)));
        return new String(c.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
    }

    static String encryptReply(String json) throws Exception {
        byte[] iv = new byte[16];
        RANDOM.nextBytes(iv);
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key("reply"), "AES"), new IvParameterSpec(iv));
        byte[] ct = c.doFinal(json.getBytes(StandardCharsets.UTF_8));
        byte[] all = new byte[16 + ct.length];
        System.arraycopy(iv, 0, all, 0, 16);
        System.arraycopy(ct, 0, all, 16, ct.length);
        return Base64.getEncoder().encodeToString(all);
    }

    static String decryptPin(String factor, String cipherText) {
        try {
            byte[] k = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(factor.getBytes(StandardCharsets.UTF_8)), 16);
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, "AES"));
            return new String(c.doFinal(Base64.getDecoder().decode(cipherText)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    static String sha256(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- gateway

    static void gateway(HttpExchange ex) throws Exception {
        String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        int[] commonId = new int[1];
        JsonObject envelope;
        try {
            envelope = JsonParser.parseString(decryptRequest(text, commonId)).getAsJsonObject();
        } catch (Exception e) {
            send(ex, 400, "text/plain; charset=utf-8", "bad envelope");
            return;
        }
        JsonObject head = envelope.has("head") ? envelope.getAsJsonObject("head") : new JsonObject();
        JsonObject body = envelope.has("body") && envelope.get("body").isJsonObject()
                ? envelope.getAsJsonObject("body") : new JsonObject();
        String service = str(head, "servicename");
        System.out.println("<- " + service + "(" + commonId[0] + ") " + body);
        JsonObject reply = new JsonObject();
        reply.addProperty("statusCode", 200);
        reply.addProperty("statusInfo", "");
        JsonObject replyHead = new JsonObject();
        replyHead.addProperty("uuid", str(head, "uuid"));
        reply.add("head", replyHead);
        reply.add("body", dispatch(service, commonId[0], body, reply));
        System.out.println("-> " + reply);
        send(ex, 200, "text/plain; charset=utf-8", encryptReply(reply.toString()));
    }

    static JsonElement dispatch(String service, int id, JsonObject b, JsonObject reply) throws Exception {
        switch (service) {
            case "info":
                return id == 2031 ? remittance(b) : summary(b, reply);
            case "uuid": return passwordFactor();
            case "upload": return upload(b, reply);
            case "check": return checkIdCard(b);
            case "auth": return fourElements(b);
            case "faceauth": return faceAuth(b, reply);
            case "result": return faceResult(b, reply);
            case "confirm":
                return id == 2008 ? companyConfirm(b, reply) : personConfirm(b, reply);
            case "active": return activate(b, reply);
            case "queryCardBin": return result("000000", "成功", cardBin(str(b, "bankCardNo")));
            case "paymentMethod": return paymentMethod(b);
            case "balancePay": return pay(b, "balance");
            case "bankCardPay": return pay(b, "card");
            case "loanPay": return pay(b, "loan");
            case "bankCardSignCheck": return signCheck(b, false);
            case "quickBindCardCheck": return signCheck(b, true);
            case "bankCardSign": return sign(b, false);
            case "quickBindCard": return sign(b, true);
            case "ssd001": return creditLink(b);
            default:
                reply.addProperty("statusCode", 404);
                reply.addProperty("statusInfo", "服务未开通: " + service);
                return JsonNullHolder.NULL;
        }
    }

    static class JsonNullHolder {
        static final JsonElement NULL = com.google.gson.JsonNull.INSTANCE;
    }

    static JsonObject result(String code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data == null ? JsonNullHolder.NULL : data);
        return o;
    }

    static JsonElement fail(JsonObject reply, String info) {
        reply.addProperty("statusCode", 500);
        reply.addProperty("statusInfo", info);
        return JsonNullHolder.NULL;
    }

    // ---------------------------------------------------------------- members

    static JsonObject member(JsonObject b) {
        String sxfId = str(b, "sxfId");
        if (!sxfId.isEmpty() && store.members.containsKey(sxfId)) return store.members.get(sxfId);
        String id = str(b, "id");
        for (JsonObject m : store.members.values()) {
            if (!id.isEmpty() && id.equals(str(m.getAsJsonObject("mainInfo"), "id"))) return m;
        }
        return null;
    }

    static String newId() {
        return String.valueOf(IDS.incrementAndGet());
    }

    static JsonObject user(String type, String name, String phone, String number, String begin, String end,
                           String bankNo, String address) {
        JsonObject u = new JsonObject();
        u.addProperty("id", newId());
        u.addProperty("type", type);
        u.addProperty("name", name);
        u.addProperty("phone", phone);
        u.addProperty("certificatesType", "1");
        u.addProperty("certificatesNumber", number);
        u.addProperty("certificatesBegin", begin);
        u.addProperty("certificatesEnd", end);
        u.addProperty("bankNo", bankNo);
        JsonObject bin = cardBin(bankNo);
        u.addProperty("bankName", bin == null ? "" : str(bin, "bankName"));
        u.addProperty("address", address);
        return u;
    }

    /** POST /admin/member */
    static JsonObject createMember(JsonObject in) {
        String sxfId = str(in, "sxfId");
        String type = str(in, "type").isEmpty() ? "1" : str(in, "type");
        JsonObject m = new JsonObject();
        JsonObject main = new JsonObject();
        main.addProperty("id", newId());
        main.addProperty("sxfId", sxfId);
        main.addProperty("platId", str(in, "platId"));
        main.addProperty("type", type);
        main.addProperty("status", "0");
        main.addProperty("authStatus", "0");
        main.addProperty("step", "0");
        main.addProperty("certificatesNumber", "1".equals(type) ? str(in, "certificatesNumber") : str(in, "creditCode"));
        m.add("mainInfo", main);
        JsonArray users = new JsonArray();
        if ("1".equals(type)) {
            users.add(user("1", str(in, "name"), str(in, "phone"), str(in, "certificatesNumber"),
                    str(in, "certificatesBegin"), str(in, "certificatesEnd"), str(in, "bankNo"), str(in, "address")));
        } else {
            JsonObject company = new JsonObject();
            company.addProperty("id", newId());
            company.addProperty("companyName", str(in, "companyName"));
            company.addProperty("certificatesNumber", str(in, "creditCode"));
            company.addProperty("certificatesBegin", str(in, "certificatesBegin"));
            company.addProperty("certificatesEnd", str(in, "certificatesEnd"));
            company.addProperty("email", str(in, "email"));
            company.addProperty("address", str(in, "address"));
            company.addProperty("bankNumber", str(in, "bankNo"));
            company.addProperty("openBankName", str(in, "openBankName"));
            company.addProperty("openBankBranch", str(in, "openBankBranch"));
            m.add("companyInfo", company);
            users.add(user("2", str(in, "legalName"), str(in, "legalPhone"), str(in, "legalIdNumber"),
                    str(in, "legalBegin"), str(in, "legalEnd"), "", ""));
            users.add(user("3", str(in, "name"), str(in, "phone"), str(in, "certificatesNumber"),
                    str(in, "certificatesBegin"), str(in, "certificatesEnd"), "", ""));
        }
        m.add("userList", users);
        m.add("fileList", new JsonArray());
        // The pictures the member's account was opened with: ID card sides (100/101; a company's
        // legal person's) and, for a company, its agent's ID card sides (102/103) and the business
        // licence (104); files named by the operator, else grey placeholders.
        putFile(m, "100", storeImage(str(in, "idFrontImage")));
        putFile(m, "101", storeImage(str(in, "idBackImage")));
        if (!"1".equals(type)) {
            putFile(m, "102", storeImage(str(in, "agentFrontImage")));
            putFile(m, "103", storeImage(str(in, "agentBackImage")));
            putFile(m, "104", storeImage(str(in, "licenseImage")));
        }
        m.add("bankCards", new JsonArray());
        m.addProperty("balance", str(in, "balance").isEmpty() ? "0.00" : money(str(in, "balance")));
        m.addProperty("payPasswordHash", "");
        store.members.put(sxfId, m);
        return m;
    }

    static JsonElement summary(JsonObject b, JsonObject reply) {
        JsonObject m = member(b);
        if (m == null) return fail(reply, "会员不存在");
        JsonObject s = new JsonObject();
        s.add("mainInfo", m.get("mainInfo"));
        s.add("companyInfo", m.has("companyInfo") ? m.get("companyInfo") : JsonNullHolder.NULL);
        s.add("userList", m.get("userList"));
        s.add("fileList", m.get("fileList"));
        return s;
    }

    static JsonObject userOfType(JsonObject m, String type) {
        for (JsonElement e : m.getAsJsonArray("userList")) {
            if (type.equals(str(e.getAsJsonObject(), "type"))) return e.getAsJsonObject();
        }
        return null;
    }

    static void putFile(JsonObject m, String fileType, String fileId) {
        if (fileId.isEmpty() || !store.files.containsKey(fileId)) return;
        JsonArray files = m.getAsJsonArray("fileList");
        for (int i = files.size() - 1; i >= 0; i--) {
            if (fileType.equals(str(files.get(i).getAsJsonObject(), "fileType"))) files.remove(i);
        }
        JsonObject f = new JsonObject();
        f.addProperty("id", fileId);
        f.addProperty("fileType", fileType);
        f.addProperty("path", filePath(fileId));
        files.add(f);
    }

    static String storeImage(String path) {
        try {
            String id = newId();
            File out = new File(filesDir, id + ".png");
            if (!path.isEmpty() && new File(path).isFile()) {
                Files.copy(new File(path).toPath(), out.toPath());
            } else {
                java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(428, 270, java.awt.image.BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics2D g = img.createGraphics();
                g.setColor(new java.awt.Color(0xdddddd));
                g.fillRect(0, 0, 428, 270);
                g.dispose();
                javax.imageio.ImageIO.write(img, "png", out);
            }
            store.files.put(id, out.getName());
            return id;
        } catch (IOException e) {
            return "";
        }
    }

    static String filePath(String fileId) {
        return "files/" + store.files.get(fileId) + "," + fileId;
    }

    /** 2006 personal member confirms address, ID validity and settlement card. */
    static JsonElement personConfirm(JsonObject b, JsonObject reply) {
        JsonObject m = member(b);
        if (m == null) return fail(reply, "会员不存在");
        JsonObject u = userOfType(m, "1");
        if (u == null) return fail(reply, "会员信息不完整");
        String card = str(b, "bankCardNo").replace(" ", "");
        if (!luhn(card)) return fail(reply, "银行卡号不正确");
        u.addProperty("address", str(b, "address"));
        u.addProperty("certificatesBegin", str(b, "certificatesBegin"));
        u.addProperty("certificatesEnd", str(b, "certificatesEnd"));
        u.addProperty("bankNo", card);
        JsonObject bin = cardBin(card);
        u.addProperty("bankName", bin == null ? "" : str(bin, "bankName"));
        u.addProperty("phone", str(b, "telephone"));
        m.getAsJsonObject("mainInfo").addProperty("step", "1");
        return new JsonPrimitiveHolder("0").get();
    }

    static class JsonPrimitiveHolder {
        final String v;
        JsonPrimitiveHolder(String v) { this.v = v; }
        JsonElement get() { return new com.google.gson.JsonPrimitive(v); }
    }

    /** 2008 company: step 1 company/users/files or settlement account, 2 password, 3 legal face. */
    static JsonElement companyConfirm(JsonObject b, JsonObject reply) throws Exception {
        JsonObject m = member(b);
        if (m == null) {
            for (JsonObject x : store.members.values()) {
                if (x.has("companyInfo") && str(b, "id").equals(str(x.getAsJsonObject("companyInfo"), "id"))) m = x;
            }
        }
        if (m == null) return fail(reply, "会员不存在");
        JsonObject main = m.getAsJsonObject("mainInfo");
        String step = str(b, "step");
        if ("1".equals(step) && b.has("userInfos")) {
            JsonObject c = m.getAsJsonObject("companyInfo");
            for (String[] kv : new String[][]{{"email", "email"}, {"address", "address"},
                    {"certificatesBegin", "certificatesBegin"}, {"certificatesEnd", "certificatesEnd"},
                    {"bankCardNo", "bankNumber"}, {"openBankName", "openBankName"}, {"openBankBranch", "openBankBranch"}}) {
                if (b.has(kv[0]) && !str(b, kv[0]).isEmpty()) c.addProperty(kv[1], str(b, kv[0]));
            }
            for (JsonElement e : b.getAsJsonArray("userInfos")) {
                JsonObject in = e.getAsJsonObject();
                JsonObject u = userOfType(m, str(in, "type"));
                if (u == null) continue;
                for (String k : new String[]{"name", "phone", "certificatesNumber", "certificatesBegin", "certificatesEnd"}) {
                    if (!str(in, k).isEmpty()) u.addProperty(k, str(in, k));
                }
            }
            if (b.has("fileInfos")) {
                for (JsonElement e : b.getAsJsonArray("fileInfos")) {
                    putFile(m, str(e.getAsJsonObject(), "fileType"), str(e.getAsJsonObject(), "id"));
                }
            }
            main.addProperty("step", "1");
            return new JsonPrimitiveHolder("0").get();
        } else if ("1".equals(step)) {
            JsonObject c = m.getAsJsonObject("companyInfo");
            c.addProperty("bankNumber", str(b, "bankCardNo"));
            c.addProperty("bankAccountName", str(b, "bankAccountName"));
            c.addProperty("openBankName", str(b, "openBankName"));
            c.addProperty("openBankBranch", str(b, "openBankBranch"));
            return new JsonPrimitiveHolder("0").get();
        } else if ("2".equals(step)) {
            String err = setPassword(m, b);
            if (err != null) return fail(reply, err);
            main.addProperty("step", "2");
            if ("1".equals(str(b, "same")) || "2".equals(str(b, "activeType"))) {
                main.addProperty("status", "2");
            }
            return new JsonPrimitiveHolder("0").get();
        } else if ("3".equals(step)) {
            JsonObject face = store.faces.get(str(b, "uuid"));
            JsonObject legal = userOfType(m, "2");
            if (face == null || !face.get("passed").getAsBoolean() || legal == null
                    || !str(legal, "certificatesNumber").equals(str(face, "globalId"))) {
                return fail(reply, "法人人脸验证未通过");
            }
            main.addProperty("step", "3");
            main.addProperty("status", "2");
            return new JsonPrimitiveHolder("0").get();
        }
        return fail(reply, "未知步骤");
    }

    /** Checks the face check named by uuid, then sets the payment password sent with key. */
    static String setPassword(JsonObject m, JsonObject b) throws Exception {
        JsonObject face = store.faces.get(str(b, "uuid"));
        if (face == null || !face.get("passed").getAsBoolean()) return "人脸验证未通过";
        String factor = store.factors.remove(str(b, "key"));
        if (factor == null) return "密码因子已失效";
        String pin = decryptPin(factor, str(b, "password"));
        if (pin == null || !pin.matches("\\d{6}")) return "支付密码格式不正确";
        m.addProperty("payPasswordHash", sha256(str(m.getAsJsonObject("mainInfo"), "id") + ":" + pin));
        return null;
    }

    /** 2005 personal password (activeType 1 first time, 2 reset after forgetting). */
    static JsonElement activate(JsonObject b, JsonObject reply) throws Exception {
        JsonObject m = member(b);
        if (m == null) return fail(reply, "会员不存在");
        String err = setPassword(m, b);
        if (err != null) return fail(reply, err);
        JsonObject main = m.getAsJsonObject("mainInfo");
        if ("1".equals(str(main, "type"))) {
            main.addProperty("status", "2");
            main.addProperty("step", "2");
        }
        return new JsonPrimitiveHolder("0").get();
    }

    static JsonElement remittance(JsonObject b) {
        JsonObject m = member(b);
        JsonObject r = new JsonObject();
        if (m == null) return JsonNullHolder.NULL;
        if (!m.has("remittance")) {
            JsonObject x = new JsonObject();
            x.addProperty("id", newId());
            x.addProperty("money", "0." + (10 + RANDOM.nextInt(89)));
            x.addProperty("status", "0");
            m.add("remittance", x);
            JsonObject main = m.getAsJsonObject("mainInfo");
            main.addProperty("status", "1");
        }
        JsonObject x = m.getAsJsonObject("remittance");
        JsonObject c = m.getAsJsonObject("companyInfo");
        r.addProperty("id", str(x, "id"));
        r.addProperty("money", str(x, "money"));
        r.addProperty("status", str(x, "status"));
        r.addProperty("fromNo", c == null ? "" : str(c, "bankNumber"));
        r.addProperty("receiveCard", "6222000000000000000");
        r.addProperty("receiveName", "会员认证收款账户");
        r.addProperty("openBank", "示例银行");
        r.addProperty("assBankNumber", "000000000000");
        r.addProperty("city", "");
        r.addProperty("note", "认证" + str(m.getAsJsonObject("mainInfo"), "id"));
        return r;
    }

    // ---------------------------------------------------------------- identity checks

    static boolean validId(String id) {
        if (id == null || !id.matches("\\d{17}[0-9Xx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] c = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return Character.toUpperCase(id.charAt(17)) == c[sum % 11];
    }

    static boolean luhn(String card) {
        if (card == null || !card.matches("\\d{12,19}")) return false;
        int sum = 0;
        boolean dbl = false;
        for (int i = card.length() - 1; i >= 0; i--) {
            int d = card.charAt(i) - '0';
            if (dbl) { d *= 2; if (d > 9) d -= 9; }
            sum += d;
            dbl = !dbl;
        }
        return sum % 10 == 0;
    }

    /** The person with this ID number known to any member, or null. */
    static JsonObject person(String number) {
        for (JsonObject m : store.members.values()) {
            for (JsonElement e : m.getAsJsonArray("userList")) {
                if (number.equalsIgnoreCase(str(e.getAsJsonObject(), "certificatesNumber"))) return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** 2033: "0" when the number is a valid ID number and matches the name on record. */
    static JsonElement checkIdCard(JsonObject b) {
        String name = str(b, "name");
        String number = str(b, "number");
        JsonObject p = person(number);
        boolean ok = validId(number) && !name.isEmpty() && (p == null || name.equals(str(p, "name")));
        return new JsonPrimitiveHolder(ok ? "0" : "1").get();
    }

    /** 2034: name, ID number, card and phone must be well formed and agree with the record. */
    static JsonElement fourElements(JsonObject b) {
        boolean ok = "0".equals(checkIdCard(b).getAsString()) && luhn(str(b, "card").replace(" ", ""))
                && str(b, "phone").matches("1[3-9]\\d{9}");
        return new JsonPrimitiveHolder(ok ? "0" : "1").get();
    }

    static JsonElement upload(JsonObject b, JsonObject reply) throws Exception {
        String text = str(b, "text");
        byte[] data;
        try {
            data = Base64.getMimeDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            data = new byte[0];
        }
        if (data.length == 0) return fail(reply, "文件内容为空");
        String id = newId();
        String suffix = str(b, "suffix").matches("\\.[a-zA-Z0-9]{1,5}") ? str(b, "suffix") : ".png";
        String name = id + suffix;
        Files.write(new File(filesDir, name).toPath(), data);
        store.files.put(id, name);
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("path", filePath(id));
        return r;
    }

    /**
     * 1701: the face picture must be an uploaded file and the name and ID number must be a person
     * on record whose ID card pictures are on file. The stand-in compares no faces.
     */
    static JsonElement faceAuth(JsonObject b, JsonObject reply) {
        String photoId = str(b, "photoBase64");
        JsonObject p = person(str(b, "globalId"));
        boolean passed = store.files.containsKey(photoId) && p != null && str(p, "name").equals(str(b, "name"));
        JsonObject face = new JsonObject();
        String uuid = UUID.randomUUID().toString().replace("-", "");
        face.addProperty("uuid", uuid);
        face.addProperty("globalId", str(b, "globalId"));
        face.addProperty("name", str(b, "name"));
        face.addProperty("channelSeqNo", str(b, "channelSeqNo"));
        face.addProperty("passed", passed);
        store.faces.put(uuid, face);
        JsonObject r = new JsonObject();
        r.addProperty("uuid", uuid);
        r.addProperty("result", passed ? "0" : "1");
        return r;
    }

    /** 2035: "0" when the face check named by uuid passed for this name and number. */
    static JsonElement faceResult(JsonObject b, JsonObject reply) {
        JsonObject face = store.faces.get(str(b, "uuid"));
        boolean ok = face != null && face.get("passed").getAsBoolean()
                && str(face, "globalId").equalsIgnoreCase(str(b, "number")) && str(face, "name").equals(str(b, "name"));
        reply.getAsJsonObject("head").addProperty("uuid", str(b, "uuid"));
        return new JsonPrimitiveHolder(ok ? "0" : "1").get();
    }

    // ---------------------------------------------------------------- pay

    static JsonElement passwordFactor() {
        String key = UUID.randomUUID().toString().replace("-", "");
        String value = UUID.randomUUID().toString().replace("-", "");
        store.factors.put(key, value);
        JsonObject r = new JsonObject();
        r.addProperty("key", key);
        r.addProperty("value", value);
        return r;
    }

    static final String[][] BINS = {
            {"622202", "中国工商银行", "牡丹灵通卡"}, {"621226", "中国工商银行", "牡丹灵通卡"},
            {"622848", "中国农业银行", "金穗通宝卡"}, {"621700", "中国建设银行", "龙卡储蓄卡"},
            {"436742", "中国建设银行", "龙卡储蓄卡"}, {"621661", "中国银行", "长城电子借记卡"},
            {"622588", "招商银行", "一卡通"}, {"622262", "交通银行", "太平洋借记卡"},
            {"621799", "中国邮政储蓄银行", "绿卡通"}};

    static JsonObject cardBin(String cardNo) {
        if (cardNo == null) return null;
        for (String[] bin : BINS) {
            if (cardNo.startsWith(bin[0])) {
                JsonObject o = new JsonObject();
                o.addProperty("cardNo", cardNo);
                o.addProperty("bankName", bin[1]);
                o.addProperty("cardName", bin[1] + bin[2]);
                o.addProperty("cardImg", "");
                return o;
            }
        }
        return null;
    }

    static JsonObject card(JsonObject m, String cardNo) {
        for (JsonElement e : m.getAsJsonArray("bankCards")) {
            if (cardNo.equals(str(e.getAsJsonObject(), "cardNo"))) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonElement paymentMethod(JsonObject b) {
        JsonObject m = member(b);
        if (m == null) return result("SXP-ERROR-1001", "会员不存在", null);
        JsonObject order = store.orders.get(str(b, "sxfSeqNo"));
        if (order == null || !str(order, "sxfId").equals(str(b, "sxfId"))) return result("SXP-ERROR-1002", "订单不存在", null);
        if (!"0".equals(str(order, "state"))) return result("SXP-ERROR-1003", "订单已支付或处理中", null);
        JsonObject main = m.getAsJsonObject("mainInfo");
        JsonObject s = new JsonObject();
        s.addProperty("userType", str(main, "type"));
        s.addProperty("balanceAmount", str(m, "balance"));
        s.addProperty("quotaStatus", "99");
        s.addProperty("loanLimit", "0");
        s.addProperty("waybillFlag", "0");
        s.addProperty("tradeAmount", str(order, "amount"));
        JsonObject c = m.has("companyInfo") ? m.getAsJsonObject("companyInfo") : null;
        JsonObject u = userOfType(m, "1".equals(str(main, "type")) ? "1" : "3");
        s.addProperty("certificatesNumber", c != null ? str(c, "certificatesNumber") : (u == null ? "" : str(u, "certificatesNumber")));
        s.addProperty("companyName", c != null ? str(c, "companyName") : "");
        s.addProperty("telephone", u == null ? "" : str(u, "phone"));
        JsonArray cards = new JsonArray();
        for (JsonElement e : m.getAsJsonArray("bankCards")) {
            JsonObject x = e.getAsJsonObject().deepCopy();
            x.remove("signed");
            cards.add(x);
        }
        s.add("bankCards", cards);
        return result("000000", "成功", s);
    }

    /** Checks the payment password of a pay request; null when right. */
    static String checkPayPassword(JsonObject m, JsonObject b) throws Exception {
        if (str(m, "payPasswordHash").isEmpty()) return "未设置支付密码";
        String factor = store.factors.remove(str(b, "pinFactor"));
        String pin = factor == null ? null : decryptPin(factor, str(b, "password"));
        if (pin == null || !sha256(str(m.getAsJsonObject("mainInfo"), "id") + ":" + pin).equals(str(m, "payPasswordHash"))) {
            return "支付密码错误";
        }
        return null;
    }

    static JsonElement pay(JsonObject b, String way) throws Exception {
        JsonObject m = member(b);
        if (m == null) return result("SXP-ERROR-1001", "会员不存在", null);
        JsonObject order = store.orders.get(str(b, "sxfSeqNo"));
        if (order == null || !str(order, "sxfId").equals(str(b, "sxfId"))) return result("SXP-ERROR-1002", "订单不存在", null);
        if (!"0".equals(str(order, "state"))) return result("SXP-ERROR-1003", "订单已支付或处理中", null);
        String err = checkPayPassword(m, b);
        if (err != null) return result("SXP-ERROR-1314", err, null);
        BigDecimal amount = new BigDecimal(str(order, "amount"));
        JsonObject pr = new JsonObject();
        pr.addProperty("platTransNo", "T" + newId());
        pr.addProperty("timeEnd", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        if ("balance".equals(way)) {
            BigDecimal balance = new BigDecimal(str(m, "balance"));
            if (balance.compareTo(amount) < 0) return result("SXP-ERROR-1402", "余额不足", null);
            m.addProperty("balance", balance.subtract(amount).setScale(2).toPlainString());
            order.addProperty("state", "1");
            order.addProperty("way", way);
            pr.addProperty("tradeState", "1");
            return result("000000", "支付成功", pr);
        }
        if ("loan".equals(way)) return result("SXP-ERROR-1501", "未开通链e贷", null);
        JsonObject card = card(m, str(b, "bankCardNo"));
        if (card == null || !card.get("signed").getAsBoolean()) return result("SXP-ERROR-1319", "银行卡未开通快捷支付", null);
        order.addProperty("state", "3");
        order.addProperty("way", way);
        order.addProperty("cardNo", str(card, "cardNo"));
        pr.addProperty("tradeState", "3");
        return result("2", "银行扣款处理中", pr);
    }

    static JsonElement signCheck(JsonObject b, boolean bind) {
        JsonObject m = member(b);
        if (m == null) return result("SXP-ERROR-1001", "会员不存在", null);
        JsonObject main = m.getAsJsonObject("mainInfo");
        JsonObject u = userOfType(m, "1".equals(str(main, "type")) ? "1" : "3");
        String cardNo = str(b, "bankCardNo").replace(" ", "");
        JsonObject data = new JsonObject();
        if (bind) {
            if (!luhn(cardNo) || cardBin(cardNo) == null) return result("SXF-ERROR-0001", "不支持的银行卡", null);
            if (u == null || !str(u, "name").equals(str(b, "userName"))
                    || !str(u, "certificatesNumber").equalsIgnoreCase(str(b, "idNo"))) {
                return result("SXF-ERROR-0002", "户名或证件号与会员信息不符", null);
            }
            data.addProperty("flag", "1");
        } else {
            JsonObject card = card(m, cardNo);
            if (card == null) return result("SXF-ERROR-0004", "银行卡未绑定", null);
            data.addProperty("flag", card.get("signed").getAsBoolean() ? "0" : "1");
        }
        data.addProperty("userName", u == null ? "" : str(u, "name"));
        data.addProperty("idNo", u == null ? "" : str(u, "certificatesNumber"));
        data.addProperty("telephone", str(b, "telephone"));
        if ("1".equals(str(b, "sendMsgFlag"))) {
            String phone = str(b, "telephone");
            if (!phone.matches("1[3-9]\\d{9}")) return result("SXF-ERROR-0005", "手机号不正确", null);
            String msgId = newId();
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            JsonObject sms = new JsonObject();
            sms.addProperty("phone", phone);
            sms.addProperty("code", code);
            sms.addProperty("cardNo", cardNo);
            store.sms.put(msgId, sms);
            System.out.println("SMS to " + phone + ": verification code " + code);
            data.addProperty("msgCodeId", msgId);
        }
        return result("000000", "成功", data);
    }

    static JsonElement sign(JsonObject b, boolean bind) {
        JsonObject m = member(b);
        if (m == null) return result("SXP-ERROR-1001", "会员不存在", null);
        String cardNo = str(b, "bankCardNo").replace(" ", "");
        JsonObject sms = store.sms.get(str(b, "msgCodeId"));
        if (sms == null || !str(sms, "code").equals(str(b, "msgCode")) || !cardNo.equals(str(sms, "cardNo"))) {
            return result("SXF-ERROR-0003", "验证码错误", null);
        }
        store.sms.remove(str(b, "msgCodeId"));
        JsonObject card = card(m, cardNo);
        if (card == null) {
            if (!bind) return result("SXF-ERROR-0004", "银行卡未绑定", null);
            JsonObject bin = cardBin(cardNo);
            card = new JsonObject();
            card.addProperty("cardNo", cardNo);
            card.addProperty("bankName", str(bin, "bankName"));
            card.addProperty("cardName", str(bin, "cardName"));
            card.addProperty("cardImg", "");
            m.getAsJsonArray("bankCards").add(card);
        }
        card.addProperty("signed", true);
        return result("000000", "成功", null);
    }

    static JsonElement creditLink(JsonObject b) {
        JsonObject r = new JsonObject();
        r.addProperty("url", baseUrl + "sxsdk/h5/credit.html?creditCode=" + str(b, "creditCode"));
        return r;
    }

    static String baseUrl = "http://localhost:18089/";

    // ---------------------------------------------------------------- operator

    static void admin(HttpExchange ex, String what) throws Exception {
        JsonObject in = "POST".equals(ex.getRequestMethod())
                ? JsonParser.parseString(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)).getAsJsonObject()
                : new JsonObject();
        JsonElement out;
        switch (what) {
            case "member":
                if (!"POST".equals(ex.getRequestMethod())) {
                    String q = ex.getRequestURI().getQuery();
                    JsonObject m = store.members.get(q == null ? "" : q.replaceFirst("^sxfId=", ""));
                    if (m == null) { send(ex, 404, "text/plain", "no member"); return; }
                    out = m;
                    break;
                }
                out = createMember(in);
                break;
            case "order": {
                JsonObject o = new JsonObject();
                o.addProperty("sxfSeqNo", str(in, "sxfSeqNo"));
                o.addProperty("sxfId", str(in, "sxfId"));
                o.addProperty("amount", money(str(in, "amount")));
                o.addProperty("tradeType", str(in, "tradeType"));
                o.addProperty("state", "0");
                store.orders.put(str(in, "sxfSeqNo"), o);
                out = o;
                break;
            }
            case "credit": {
                JsonObject m = store.members.get(str(in, "sxfId"));
                if (m == null) { send(ex, 404, "text/plain", "no member"); return; }
                m.addProperty("balance", new BigDecimal(str(m, "balance")).add(new BigDecimal(money(str(in, "amount")))).setScale(2).toPlainString());
                out = m;
                break;
            }
            case "confirm": {
                JsonObject o = store.orders.get(str(in, "sxfSeqNo"));
                if (o == null || !"3".equals(str(o, "state"))) { send(ex, 409, "text/plain", "no processing payment"); return; }
                o.addProperty("state", in.has("paid") && in.get("paid").getAsBoolean() ? "1" : "0");
                out = o;
                break;
            }
            case "remittance": {
                JsonObject m = store.members.get(str(in, "sxfId"));
                if (m == null || !m.has("remittance")) { send(ex, 404, "text/plain", "no remittance"); return; }
                boolean ok = in.has("received") && in.get("received").getAsBoolean();
                m.getAsJsonObject("remittance").addProperty("status", ok ? "1" : "2");
                m.getAsJsonObject("mainInfo").addProperty("status", ok ? "2" : "0");
                out = m;
                break;
            }
            case "sms":
                out = GSON.toJsonTree(store.sms);
                break;
            default:
                out = GSON.toJsonTree(store);
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out));
    }

    static String page(String uri) {
        if (uri.contains("agreement")) {
            return "<html><body><h3>服务协议</h3><p>本页为协议文本占位。</p></body></html>";
        }
        if (uri.contains("credit")) {
            return "<html><body><h3>链e贷申请</h3><p>在线申请暂未开放。</p></body></html>";
        }
        return "<html><body>sxsdk</body></html>";
    }

    static void serveFile(HttpExchange ex, String name) throws IOException {
        int comma = name.indexOf(',');
        if (comma >= 0) name = name.substring(0, comma);
        File f = new File(filesDir, name);
        if (!name.matches("[0-9]+\\.[a-zA-Z0-9]{1,5}") || !f.isFile()) {
            send(ex, 404, "text/plain", "not found");
            return;
        }
        ex.getResponseHeaders().set("Content-Type", name.endsWith(".pdf") ? "application/pdf" : "image/jpeg");
        byte[] data = Files.readAllBytes(f.toPath());
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }

    // ---------------------------------------------------------------- plumbing

    static String money(String s) {
        try {
            return new BigDecimal(s.isEmpty() ? "0" : s).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    static String str(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return "";
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }

    static void save() {
        if (storeFile == null) return;
        try {
            Files.write(storeFile.toPath(), GSON.toJson(store).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
