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
    /** Store table of the authentication records: {fbzId, photoUrl, per, org}. */
    static final String AUTH = "authApplications";
    /** Store table of the feedback: {userId, label, content, imgPath, createTime}. */
    static final String FEEDBACK = "feedback";
    static final String[] FEEDBACK_LABELS = {"功能建议", "页面问题", "账户问题", "其他"};
    /** Store table of the ID cards the OCR reads: {side, data}. */
    static final String OCR_CARDS = "ocrCards";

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
                if (empty(u.inviterCode)) return BackendServer.fail(1, "尚未填写邀请码");
                JsonObject answer = BackendServer.ok("", null);
                answer.addProperty("invCode", u.inviterCode);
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
                if (!empty(u.inviterCode)) return BackendServer.fail(1, "您已填写过邀请码");
                u.inviterCode = code.trim();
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

        // GET fbz/fbzInfo/v1/queryApproveInfo?fbzId → UserAuthInfoBean: the authentication state and
        // what the shipper submitted last (approvePerRequestVO / approveOrgRequestVO).
        s.route("fbz/fbzInfo/v1/queryApproveInfo", call -> {
            Store.User u = store.userById(call.param("fbzId"));
            if (u == null) return BackendServer.fail(1, "用户不存在");
            JsonObject d = new JsonObject();
            synchronized (store) {
                JsonObject app = application(store, u.id);
                d.addProperty("fbzId", u.id);
                d.addProperty("fbzType", String.valueOf(u.userType));
                d.addProperty("photoUrl", app.has("photoUrl") ? app.get("photoUrl").getAsString() : "");
                d.addProperty("state", u.state);
                d.addProperty("refuseMessage", "");
                if (app.has("per")) d.add("approvePerRequestVO", app.get("per").deepCopy());
                if (app.has("org")) d.add("approveOrgRequestVO", app.get("org").deepCopy());
            }
            JsonObject answer = BackendServer.ok("", d);
            answer.addProperty("state", "0");
            return answer;
        });

        // POST fbz/fbzInfo/v1/modifyVia {attachId, id}: the portrait the shipper uploaded.
        s.route("fbz/fbzInfo/v1/modifyVia", call -> {
            JsonObject req = call.request();
            Store.User u = store.userById(AccountEndpoints.str(req, "id"));
            if (u == null) return BackendServer.fail(1, "用户不存在");
            String photo = AccountEndpoints.str(req, "attachId");
            if (empty(photo)) return BackendServer.fail(1, "请上传头像");
            synchronized (store) {
                application(store, u.id).addProperty("photoUrl", photo);
            }
            return BackendServer.ok("头像修改成功", null);
        });

        // POST fbz/ocr/idCard {imgurlbase64, side "face"|"back"} → the text read from the card: the
        // card registered with __admin/ocr/card for that side (what the photographed card says).
        s.route("fbz/ocr/idCard", call -> {
            JsonObject req = call.request();
            String side = AccountEndpoints.str(req, "side");
            if (empty(AccountEndpoints.str(req, "imgurlbase64"))) return BackendServer.fail(1, "图片不能为空");
            synchronized (store) {
                List<JsonObject> cards = store.table(OCR_CARDS);
                for (int i = cards.size() - 1; i >= 0; i--) {
                    if (cards.get(i).get("side").getAsString().equals(side)) {
                        return BackendServer.ok("识别成功", cards.get(i).get("data").deepCopy());
                    }
                }
            }
            JsonObject answer = BackendServer.fail(1, "未识别到证件信息");
            answer.add("data", new JsonObject());
            return answer;
        });

        // POST fbz/ocr/businessLicense {imgurlbase64, side} → ComPanyAuthResult: the licence
        // registered with __admin/ocr/card?side=licence (what the photographed licence says).
        s.route("fbz/ocr/businessLicense", call -> {
            if (empty(AccountEndpoints.str(call.request(), "imgurlbase64"))) return BackendServer.fail(1, "图片不能为空");
            synchronized (store) {
                List<JsonObject> cards = store.table(OCR_CARDS);
                for (int i = cards.size() - 1; i >= 0; i--) {
                    if ("licence".equals(cards.get(i).get("side").getAsString())) {
                        return BackendServer.ok("识别成功", cards.get(i).get("data").deepCopy());
                    }
                }
            }
            return BackendServer.fail(1, "未识别到营业执照信息");
        });

        // POST fbz/fbzInfo/v1/modifyBaseInfo ModifyUserInfoReq: a personal (fbzType "1") or company
        // ("0") authentication goes in for review: the account is then "1" (under review).
        s.route("fbz/fbzInfo/v1/modifyBaseInfo", call -> {
            JsonObject req = call.request();
            Store.User u = store.userById(AccountEndpoints.str(req, "fbzId"));
            if (u == null) return BackendServer.fail(1, "用户不存在");
            String type = AccountEndpoints.str(req, "fbzType");
            JsonObject per = req.has("approvePerRequestDTO") && req.get("approvePerRequestDTO").isJsonObject()
                    ? req.getAsJsonObject("approvePerRequestDTO") : null;
            JsonObject org = req.has("approveOrgRequestDTO") && req.get("approveOrgRequestDTO").isJsonObject()
                    ? req.getAsJsonObject("approveOrgRequestDTO") : null;
            if ("1".equals(type)) {
                if (per == null) return BackendServer.fail(1, "请填写个人认证信息");
                String refused = missing(per, "name", "姓名", "idCard", "身份证号码", "idcardImageUrl", "身份证正面照",
                        "idcardImageBacksidUrl", "身份证反面照", "province", "所在区域");
                if (refused != null) return BackendServer.fail(1, refused);
                if (!AccountEndpoints.str(per, "idCard").matches("\\d{17}[\\dXx]")) return BackendServer.fail(1, "身份证号码格式不正确");
            } else if ("0".equals(type)) {
                if (org == null) return BackendServer.fail(1, "请填写企业认证信息");
                String refused = missing(org, "businessName", "公司名称", "businessNumber", "社会信用统一代码",
                        "businessImageUrl", "营业执照", "orgLegalName", "法人姓名", "businessLegalIdcardImg", "法人身份证正面照",
                        "businessLegalIdcardImgBacksideUrl", "法人身份证反面照", "businessAddressProvince", "所在区域");
                if (refused != null) return BackendServer.fail(1, refused);
            } else {
                return BackendServer.fail(1, "认证类型不正确");
            }
            synchronized (store) {
                JsonObject app = application(store, u.id);
                String photo = AccountEndpoints.str(req, "photoUrl");
                if (!empty(photo)) app.addProperty("photoUrl", photo);
                if ("1".equals(type)) {
                    app.add("per", vo(per, org));
                    u.name = AccountEndpoints.str(per, "name");
                } else {
                    app.add("org", org.deepCopy());
                    u.name = AccountEndpoints.str(org, "businessName");
                }
                u.userType = Integer.parseInt(type);
                u.state = "1";
            }
            JsonObject answer = BackendServer.ok("认证信息已提交，请等待审核", null);
            answer.addProperty("state", "0");
            return answer;
        });

        // GET __admin/ocr/card?side=face&name&num&birth&sex&nationality&address,
        // side=back&start_date&end_date&issue or side=licence&name&reg_num&person&address&establish_date:
        // what the next photographed ID card or business licence reads.
        s.route("__admin/ocr/card", call -> {
            String side = call.param("side");
            if (!"face".equals(side) && !"back".equals(side) && !"licence".equals(side)) {
                return BackendServer.fail(1, "side: face, back or licence");
            }
            JsonObject data = new JsonObject();
            for (String k : new String[]{"name", "num", "birth", "sex", "nationality", "address", "start_date", "end_date",
                    "issue", "reg_num", "person", "establish_date", "business", "capital", "type", "valid_period"}) {
                if (call.param(k) != null) data.addProperty(k, call.param(k));
            }
            JsonObject card = new JsonObject();
            card.addProperty("side", side);
            card.add("data", data);
            synchronized (store) {
                store.table(OCR_CARDS).add(card);
            }
            return BackendServer.ok("", card);
        });

        // GET order/sysDictionary/getfeedbackLabel?appType → ApiModel<List<String>>: the labels a
        // feedback is filed under ("其他" last).
        s.route("order/sysDictionary/getfeedbackLabel", call -> {
            com.google.gson.JsonArray labels = new com.google.gson.JsonArray();
            for (String l : FEEDBACK_LABELS) labels.add(l);
            return BackendServer.ok("", labels);
        });

        // POST fbz/userFeedback/v1/feedBack {userId, userType, label, content, imgPath (comma-joined
        // picture addresses)}: the feedback is kept for the service desk.
        s.route("fbz/userFeedback/v1/feedBack", call -> {
            JsonObject req = call.request();
            Store.User u = store.userById(AccountEndpoints.str(req, "userId"));
            if (u == null) return BackendServer.fail(1, "请先登录");
            String label = AccountEndpoints.str(req, "label");
            if (!java.util.Arrays.asList(FEEDBACK_LABELS).contains(label)) return BackendServer.fail(1, "请选择反馈类型");
            String content = nz(AccountEndpoints.str(req, "content")).trim();
            String pictures = nz(AccountEndpoints.str(req, "imgPath"));
            if (content.isEmpty() && pictures.isEmpty()) return BackendServer.fail(1, "请填写反馈内容");
            if (content.length() > 200) return BackendServer.fail(1, "反馈内容不能超过200字");
            JsonObject f = new JsonObject();
            f.addProperty("userId", u.id);
            f.addProperty("label", label);
            f.addProperty("content", content);
            f.addProperty("imgPath", pictures);
            f.addProperty("createTime", Freight.now());
            synchronized (store) {
                store.table(FEEDBACK).add(f);
            }
            return BackendServer.ok("提交成功", null);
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

    /** The shipper's authentication record (made empty on first use); call holding the store. */
    static JsonObject application(Store store, String userId) {
        for (JsonObject o : store.table(AUTH)) {
            if (userId.equals(o.get("fbzId").getAsString())) return o;
        }
        JsonObject o = new JsonObject();
        o.addProperty("fbzId", userId);
        store.table(AUTH).add(o);
        return o;
    }

    /**
     * The personal request as the app reads it back (ApprovePerRequestVO); the card's dates come
     * with the manager fields of the organisation part, which the personal screen fills too.
     */
    static JsonObject vo(JsonObject per, JsonObject org) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"name", "idCard", "idcardImageUrl", "idcardImageBacksidUrl", "province", "city", "district"}) {
            v.addProperty(k, nz(AccountEndpoints.str(per, k)));
        }
        if (org != null) {
            v.addProperty("cardStarttime", nz(AccountEndpoints.str(org, "businessManagerCardStarttime")));
            v.addProperty("cardEndtime", nz(AccountEndpoints.str(org, "businessManagerCardEndtime")));
        }
        return v;
    }

    /** The first of the (field, label) pairs that is empty in o, as "请填写" + label; else null. */
    static String missing(JsonObject o, String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            if (empty(AccountEndpoints.str(o, pairs[i]))) return "请填写" + pairs[i + 1];
        }
        return null;
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }
}
