// Part of the backend stand-in (stubs/backend): stands in for the app's freight/user-centre backend.
package stub.backend;

import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;

/**
 * The account jobs: the user-centre SMS login/registration (fbz/fbzInfo/v1/...), the profile, and
 * the older password login/registration of the ylgj screens (login/..., register/...).
 */
final class AccountEndpoints {
    private AccountEndpoints() {
    }

    /** The salt of the old register/vcode signature: MD5(tel + salt), upper case (RegisterActivity). */
    static final String SIGN_SALT = "YOUR_SIGN_SALT";

    static void install(BackendServer s) {
        Store store = s.store();

        // GET fbz/fbzInfo/v1/fbzHasRegister?tel → data.hasRegisterd: 2 registered, 1 not (VeriCodeResult).
        s.route("fbz/fbzInfo/v1/fbzHasRegister", call -> {
            String tel = call.param("tel");
            if (!isTel(tel)) return BackendServer.fail(1, "请输入正确的手机号码");
            return BackendServer.ok("", hasRegisterd(store, tel));
        });

        // POST fbz/fbzInfo/v1/vcode {"data": enc(VeriCodeReq{tel, appType, userType, password})}: sends a code.
        s.route("fbz/fbzInfo/v1/vcode", call -> {
            JsonObject req = call.request();
            String tel = str(req, "tel");
            if (!isTel(tel)) return BackendServer.fail(1, "请输入正确的手机号码");
            sendCode(s, tel);
            return BackendServer.ok("验证码已发送", hasRegisterd(store, tel));
        });

        // POST fbz/fbzInfo/v1/loginByVcode {"data": enc(LoginReq{tel, vcode}) or enc(RegisterReq{...})}:
        // a known number logs in, a new one is registered with what the request carries.
        s.route("fbz/fbzInfo/v1/loginByVcode", call -> {
            JsonObject req = call.request();
            String tel = str(req, "tel");
            if (!isTel(tel)) return BackendServer.fail(1, "请输入正确的手机号码");
            if (!store.useCode(tel, str(req, "vcode"))) return BackendServer.fail(1, "验证码错误或已过期");
            Store.User u = store.userByTel(tel);
            boolean fresh = u == null;
            if (fresh) {
                u = store.createUser(tel);
                fill(u, req);
            }
            return BackendServer.ok(fresh ? "注册成功" : "登录成功", account(store, u, store.openSession(u)));
        });

        // POST fbz/fbzInfo/v1/register RegisterReq (plain, or {"data": enc(...)}): sign-up that finishes a
        // verified number: it needs a valid SMS code for tel.
        s.route("fbz/fbzInfo/v1/register", call -> {
            JsonObject req = call.request();
            String tel = str(req, "tel");
            if (!isTel(tel)) return BackendServer.fail(1, "请输入正确的手机号码");
            if (store.userByTel(tel) != null) return BackendServer.fail(1, "该帐号已经注册，请前去登录");
            if (!store.useCode(tel, str(req, "vcode"))) return BackendServer.fail(1, "手机号未验证，请先获取验证码");
            Store.User u = store.createUser(tel);
            fill(u, req);
            return BackendServer.ok("注册成功", account(store, u, store.openSession(u)));
        });

        // GET fbz/fbzInfo/v1/getBaseInfo?fbzId → the profile (usercenter UserInfoResultModel).
        s.route("fbz/fbzInfo/v1/getBaseInfo", call -> {
            Store.User u = store.userById(call.param("fbzId"));
            if (u == null) return BackendServer.fail(1, "用户不存在");
            JsonObject p = profile(u);
            // the company authentication's name and licence number (the VAT invoice form reads them)
            JsonObject app = Freight.byField(store, SettingsEndpoints.AUTH, "fbzId", u.id);
            if (app != null && app.has("org")) {
                p.addProperty("businessName", str(app.getAsJsonObject("org"), "businessName"));
                p.addProperty("businessNumber", str(app.getAsJsonObject("org"), "businessNumber"));
            }
            p.addProperty("hasLegalInfo", PublishEndpoints.hasLegalInfo(store, u));
            p.addProperty("jftOpen", RechargeEndpoints.jftOpenOf(store, u.id));
            p.addProperty("isCy", RechargeEndpoints.isCyOf(store, u.id));
            MineEndpoints.amounts(store, u, p);
            return BackendServer.ok("", p);
        });

        // POST register/vcode {userType, tel, sign}: the old screens' code request, signed MD5(tel+salt).
        s.route("register/vcode", call -> {
            JsonObject req = call.request();
            String tel = str(req, "tel");
            if (!isTel(tel)) return BackendServer.fail(1, "手机号码格式错误");
            if (!md5Upper(tel + SIGN_SALT).equals(str(req, "sign"))) return BackendServer.fail(1, "签名错误");
            sendCode(s, tel);
            return BackendServer.ok("验证码已发送", null);
        });

        // POST register/register {userType, tel, password, vcode, register*, invatiCode}: password sign-up.
        s.route("register/register", call -> {
            JsonObject req = call.request();
            String tel = str(req, "tel");
            String password = str(req, "password");
            if (!isTel(tel)) return BackendServer.fail(1, "手机号码格式错误");
            if (password == null || password.isEmpty()) return BackendServer.fail(1, "密码不能为空");
            if (store.userByTel(tel) != null) return BackendServer.fail(1, "该帐号已经注册，请前去登录");
            if (!store.useCode(tel, str(req, "vcode"))) return BackendServer.fail(1, "验证码错误或已过期");
            Store.User u = store.createUser(tel);
            fill(u, req);
            u.passwordHash = Store.hash(password);
            return BackendServer.ok("注册成功", null);
        });

        // POST login/login RegisterBody{userType, tel, password} → flat ylgj RegisterResult:
        // {state, message, id, tel, token, userType, unReadMsgCnt, registerTime}.
        s.route("login/login", call -> {
            JsonObject req = call.request();
            Store.User u = store.userByTel(str(req, "tel"));
            String password = str(req, "password");
            if (u == null || u.passwordHash == null || password == null
                    || !u.passwordHash.equals(Store.hash(password))) {
                return BackendServer.fail(1, "用户名或密码错误");
            }
            JsonObject o = account(store, u, store.openSession(u));
            o.addProperty("state", 0);
            o.addProperty("message", "登录成功");
            o.addProperty("userState", u.state);
            return o;
        });

        // POST login/logout {userType, tel}: ends the user's sessions.
        s.route("login/logout", call -> {
            JsonObject req = call.request();
            Store.User u = store.userByTel(str(req, "tel"));
            if (u == null) return BackendServer.fail(1, "用户不存在");
            store.closeSessions(u);
            return BackendServer.ok("退出成功", null);
        });
    }

    static void sendCode(BackendServer s, String tel) {
        Store.SmsCode c = s.store().issueCode(tel);
        s.log("[sms] " + tel + " " + c.code);
    }

    static JsonObject hasRegisterd(Store store, String tel) {
        JsonObject d = new JsonObject();
        d.addProperty("hasRegisterd", store.userByTel(tel) != null ? 2 : 1);
        return d;
    }

    /** The account after a login or sign-up (LoginResult/RegisterResult data). */
    static JsonObject account(Store store, Store.User u, String token) {
        JsonObject d = new JsonObject();
        d.addProperty("id", u.id);
        d.addProperty("tel", u.tel);
        d.addProperty("token", token);
        d.addProperty("usertype", u.userType);
        d.addProperty("userType", u.userType);
        d.addProperty("unReadMsgCnt", HomeEndpoints.unread(store, u.id));
        d.addProperty("registerTime", u.registerTime);
        return d;
    }

    /** The profile of getBaseInfo; state is the authentication state ("0": not authenticated). */
    static JsonObject profile(Store.User u) {
        JsonObject d = new JsonObject();
        d.addProperty("id", u.id);
        d.addProperty("fbzId", u.id);
        d.addProperty("tel", u.tel);
        d.addProperty("name", u.name);
        d.addProperty("fbzType", String.valueOf(u.userType));
        d.addProperty("state", u.state);
        d.addProperty("stateShow", "2".equals(u.state) ? "已认证" : "1".equals(u.state) ? "审核中" : "未认证");
        d.addProperty("inviteCode", u.inviteCode);
        d.addProperty("isUsePassword", u.passwordHash != null ? "1" : "0");
        d.addProperty("channel", "2"); // the transport-platform channel: "2", the account balance only (the pay center reads it)
        d.addProperty("photoUrl", "");
        d.addProperty("walletState", "0");
        d.addProperty("refuseMessage", "");
        d.addProperty("businessName", "");
        d.addProperty("businessNumber", "");
        return d;
    }

    static void fill(Store.User u, JsonObject req) {
        String invite = str(req, "inviteCode");
        if (invite == null || invite.isEmpty()) invite = str(req, "invatiCode");
        u.inviterCode = nz(invite);
        u.registerAddress = nz(str(req, "registerAddress"));
        u.registerAddressCode = nz(str(req, "registerAddressCode"));
        u.registerLatitude = nz(str(req, "registerLatitude"));
        u.registerLongitude = nz(str(req, "registerLongitude"));
        String type = str(req, "userType");
        if (type != null && type.matches("\\d+")) u.userType = Integer.parseInt(type);
    }

    static boolean isTel(String tel) {
        return tel != null && tel.matches("1\\d{10}");
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    static String md5Upper(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : d) sb.append(String.format("%02X", b));
        return sb.toString();
    }
}
