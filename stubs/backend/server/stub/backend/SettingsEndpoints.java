// Part of the backend stand-in (stubs/backend): stands in for the app's freight/user-centre backend.
package stub.backend;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.UUID;

/**
 * The settings and account-care jobs: changing and resetting the login password (the old ylgj
 * screens), the invitation code, the version check, the pay password changed with an SMS code, and
 * the phone number changed in the H5 page.
 */
final class SettingsEndpoints {
    private SettingsEndpoints() {
    }

    /** Store table of the published app versions: {versionName, versionDesc, url, force}. */
    static final String VERSIONS = "appVersions";
    /** Store table of the password-reset grants: {tel, validateCode} (one use each). */
    static final String RESETS = "passwordResets";

    static void install(BackendServer s) {
        Store store = s.store();

        // POST login/modifyPassword {userType, tel, oldPassword, newPassword} → flat {state, message}.
        s.route("login/modifyPassword", call -> {
            JsonObject req = call.request();
            Store.User u = store.userByTel(AccountEndpoints.str(req, "tel"));
            if (u == null) return BackendServer.fail(1, "用户不存在");
            String old = AccountEndpoints.str(req, "oldPassword");
            String pwd = AccountEndpoints.str(req, "newPassword");
            if (empty(pwd)) return BackendServer.fail(1, "新密码不能为空");
            synchronized (store) {
                if (u.passwordHash == null || old == null || !u.passwordHash.equals(Store.hash(old))) {
                    return BackendServer.fail(1, "旧密码错误");
                }
                u.passwordHash = Store.hash(pwd);
            }
            return BackendServer.ok("修改成功", null);
        });

        // POST login/forgetPassword/vcode {tel, userType}: a code to a registered number.
        s.route("login/forgetPassword/vcode", call -> {
            String tel = AccountEndpoints.str(call.request(), "tel");
            if (!AccountEndpoints.isTel(tel)) return BackendServer.fail(1, "手机号码格式错误");
            if (store.userByTel(tel) == null) return BackendServer.fail(1, "该手机号尚未注册");
            AccountEndpoints.sendCode(s, tel);
            return BackendServer.ok("验证码已发送", null);
        });

        // POST login/forgetPassword {userType, tel, vcode} → flat {state, message, validateCode}: the
        // grant that login/resetPassword asks for.
        s.route("login/forgetPassword", call -> {
            JsonObject req = call.request();
            String tel = AccountEndpoints.str(req, "tel");
            if (store.userByTel(tel) == null) return BackendServer.fail(1, "该手机号尚未注册");
            if (!store.useCode(tel, AccountEndpoints.str(req, "vcode"))) return BackendServer.fail(1, "验证码错误或已过期");
            JsonObject grant = new JsonObject();
            grant.addProperty("tel", tel);
            grant.addProperty("validateCode", UUID.randomUUID().toString().replace("-", ""));
            synchronized (store) {
                store.table(RESETS).removeIf(g -> tel.equals(g.get("tel").getAsString()));
                store.table(RESETS).add(grant);
            }
            JsonObject answer = BackendServer.ok("验证成功", null);
            answer.addProperty("validateCode", grant.get("validateCode").getAsString());
            return answer;
        });

        // POST login/resetPassword {userType, tel, password, validateCode}: sets the password once.
        s.route("login/resetPassword", call -> {
            JsonObject req = call.request();
            String tel = AccountEndpoints.str(req, "tel");
            String code = AccountEndpoints.str(req, "validateCode");
            String pwd = AccountEndpoints.str(req, "password");
            Store.User u = store.userByTel(tel);
            if (u == null) return BackendServer.fail(1, "该手机号尚未注册");
            if (empty(pwd)) return BackendServer.fail(1, "密码不能为空");
            synchronized (store) {
                boolean granted = store.table(RESETS).removeIf(g -> tel.equals(g.get("tel").getAsString())
                        && g.get("validateCode").getAsString().equals(code));
                if (!granted) return BackendServer.fail(1, "验证已失效，请重新获取验证码");
                u.passwordHash = Store.hash(pwd);
            }
            return BackendServer.ok("密码重置成功", null);
        });

        // GET user/fbz/getInvCode?fbzId&existInvCode&invCode → flat {state 0, invCode} when the user
        // has given an invitation code, else state 1.
        s.route("user/fbz/getInvCode", call -> {
            Store.User u = store.userById(call.param("fbzId"));
            if (u == null) return BackendServer.fail(1, "用户不存在");
            synchronized (store) {
                if (empty(u.inviteCode)) return BackendServer.fail(1, "尚未填写邀请码");
                JsonObject answer = BackendServer.ok("", null);
                answer.addProperty("invCode", u.inviteCode);
                return answer;
            }
        });

        // POST user/fbz/submitInvatiCode {fbzId, code}: once per account; letters and digits only.
        s.route("user/fbz/submitInvatiCode", call -> {
            JsonObject req = call.request();
            Store.User u = store.userById(AccountEndpoints.str(req, "fbzId"));
            if (u == null) return BackendServer.fail(1, "用户不存在");
            String code = AccountEndpoints.str(req, "code");
            if (code == null || !code.trim().matches("[A-Za-z0-9]{4,20}")) return BackendServer.fail(1, "邀请码格式不正确");
            synchronized (store) {
                if (!empty(u.inviteCode)) return BackendServer.fail(1, "您已填写过邀请码");
                u.inviteCode = code.trim();
            }
            return BackendServer.ok("邀请码提交成功", null);
        });

        // GET ylh-api/ver/getVersionInfoHistory?appType=Android → UpgradeData: state "0" with the
        // latest published version (the app compares it with its own), else state "1".
        s.route("ylh-api/ver/getVersionInfoHistory", call -> {
            JsonObject answer = new JsonObject();
            synchronized (store) {
                List<JsonObject> versions = store.table(VERSIONS);
                if (versions.isEmpty()) {
                    answer.addProperty("state", "1");
                    answer.addProperty("message", "已是最新版本");
                    return answer;
                }
                JsonObject latest = versions.get(versions.size() - 1);
                JsonObject update = new JsonObject();
                update.addProperty("versionName", latest.get("versionName").getAsString());
                update.addProperty("versionDesc", latest.get("versionDesc").getAsString());
                update.addProperty("url", latest.get("url").getAsString());
                answer.addProperty("state", "0");
                answer.addProperty("message", "");
                answer.addProperty("force_update", latest.get("force").getAsBoolean());
                answer.add("update", update);
            }
            return answer;
        });

        // POST pay/wallet/api/v1/updatePayPassword {password, userId, userType, vcode}: a new
        // six-digit pay password, confirmed by the SMS code sent to the account's number.
        s.route("pay/wallet/api/v1/updatePayPassword", call -> {
            JsonObject req = call.request();
            Store.User u = store.userById(AccountEndpoints.str(req, "userId"));
            if (u == null) return BackendServer.fail(1, "用户不存在");
            String pwd = AccountEndpoints.str(req, "password");
            if (pwd == null || !pwd.matches("\\d{6}")) return BackendServer.fail(1, "支付密码须为6位数字");
            if (!store.useCode(u.tel, AccountEndpoints.str(req, "vcode"))) return BackendServer.fail(1, "验证码错误或已过期");
            JsonObject w = Freight.wallet(store, u.id);
            synchronized (store) {
                w.addProperty("payPasswordHash", Store.hash(u.id + ":" + pwd));
            }
            return BackendServer.ok("支付密码修改成功", null);
        });

        // POST ylh-api/page/modifyTel {appToken, tel, vcode}: what the H5 page modifyTel.html sends
        // (the app opens it with its soft token): the account moves to the new, verified number and
        // its sessions end, so the app logs in again.
        s.route("ylh-api/page/modifyTel", call -> {
            Store.User u = store.userByToken(call.param("appToken"));
            if (u == null) return BackendServer.fail(1, "登录已失效");
            String tel = call.param("tel");
            if (!AccountEndpoints.isTel(tel)) return BackendServer.fail(1, "请输入正确的手机号码");
            if (store.userByTel(tel) != null) return BackendServer.fail(1, "该手机号已注册");
            if (!store.useCode(tel, call.param("vcode"))) return BackendServer.fail(1, "验证码错误或已过期");
            store.changeTel(u, tel);
            store.closeSessions(u);
            return BackendServer.ok("手机号修改成功，请重新登录", null);
        });

        // GET __admin/version/publish?versionName&versionDesc&force&url: a new app version is out.
        s.route("__admin/version/publish", call -> {
            String name = call.param("versionName");
            if (name == null || !name.matches("\\d+(\\.\\d+)*")) return BackendServer.fail(1, "versionName like 5.4.0");
            JsonObject v = new JsonObject();
            v.addProperty("versionName", name);
            v.addProperty("versionDesc", nz(call.param("versionDesc")));
            v.addProperty("url", nz(call.param("url")));
            v.addProperty("force", "true".equals(call.param("force")));
            synchronized (store) {
                store.table(VERSIONS).add(v);
            }
            return BackendServer.ok("", v);
        });
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }
}
