// Part of the backend stand-in (stubs/backend): stands in for the app's freight/user-centre backend.
package stub.backend;

import static stub.backend.Freight.empty;
import static stub.backend.Freight.nz;
import static stub.backend.Freight.s;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The web pages the app's web screens open, as small plain HTML pages: each shows what the stand-in holds for it
 * and has buttons that call the hosting screen's JavaScript bridge with the arguments its methods read. The mall's
 * pages (home, product, points mall with {@code android.exchangePay}, new truck), the QR share
 * ({@code AndroidJS.showInfoFromJs}), customer service ({@code contactFromJs}), the phone change
 * ({@code reloginFromJs}) and account deletion ({@code onLoginOut}), the recharge pages (the sub-account's recharge
 * account), the third-party SDK list, the transport loan ({@code applyFromJs}) and TongLian's contract page, where
 * signing opens the account. And the mall's IM account.
 */
final class PageEndpoints {
    private PageEndpoints() {
    }

    /** Store table of the points mall's exchange orders: {orderId, userId, goodsId, money, state}. */
    static final String EXCHANGES = "mallExchanges";
    /** Store table of the mall's IM accounts: ImAccount.DataBean plus userId. */
    static final String IM_ACCOUNTS = "imAccounts";

    /** Posts d as JSON to u and passes a successful envelope to f; a refusal is shown. */
    private static final String POST = "function post(u,d,f){fetch(u,{method:'POST',headers:{'Content-Type':"
            + "'application/json'},body:JSON.stringify(d)}).then(function(r){return r.json()}).then(function(j){"
            + "j.state==0?f(j):msg(j.message)})}function msg(t){document.getElementById('msg').textContent=t}"
            + "function v(id){return document.getElementById(id).value}";
    /** Gson escapes &lt; &gt; &amp; ' and =, so its string literals are safe inside a script. */
    private static final Gson JS = new Gson();

    static void install(BackendServer s) {
        Store store = s.store();

        // GET ylhmall/page/index.html: the mall's goods (the hot goods), each linking to its product page.
        s.route("ylhmall/page/index.html", call -> page("商城", goods(store, null), null));

        // GET ylhmall/page/productDetail.html?id: one goods item.
        s.route("ylhmall/page/productDetail.html", call -> {
            JsonObject g = Freight.byField(store, HomeEndpoints.HOT_GOODS, "id", call.param("id"));
            if (g == null) return page("商品详情", "<p>商品不存在</p>", null);
            return page("商品详情", "<p>" + esc(s(g, "goods_name")) + "</p><p>¥" + s(g, "discount_price")
                    + " <s>¥" + s(g, "old_price") + "</s></p>", null);
        });

        // GET ylhmall/page/buyNewCar.html: the mall's goods.
        s.route("ylhmall/page/buyNewCar.html", call -> page("购买新车", goods(store, null), null));

        // GET ylhmall/page/integralMall.html?userId: the user's points and the goods; a goods item's exchange is
        // an order (ylhmall/page/exchange), then android.exchangePay({money, orderId, payType: 0 WeChat, 1 Alipay}).
        s.route("ylhmall/page/integralMall.html", call -> {
            Store.User u = store.userById(call.param("userId"));
            if (u == null) return page("积分商城", "<p>用户不存在</p>", null);
            return page("积分商城", "<p>积分：" + MineEndpoints.points(store, u.id) + "</p>" + goods(store, "ex"),
                    "function ex(g,t){post('exchange',{userId:" + JS.toJson(u.id) + ",goodsId:g},function(j){"
                            + "android.exchangePay(JSON.stringify({money:j.data.money,orderId:j.data.orderId,payType:t}))})}");
        });

        // POST ylhmall/page/exchange {userId, goodsId} → {orderId, money}: an exchange order waiting for its payment.
        s.route("ylhmall/page/exchange", call -> {
            Store.User u = store.userById(call.param("userId"));
            JsonObject g = Freight.byField(store, HomeEndpoints.HOT_GOODS, "id", call.param("goodsId"));
            if (u == null || g == null) return BackendServer.fail(1, u == null ? "用户不存在" : "商品不存在");
            JsonObject o = new JsonObject();
            o.addProperty("orderId", Freight.number("E"));
            o.addProperty("userId", u.id);
            o.addProperty("goodsId", s(g, "id"));
            o.addProperty("money", Freight.fmt(Freight.money(s(g, "discount_price"))));
            o.addProperty("state", "unpaid");
            synchronized (store) {
                store.table(EXCHANGES).add(o);
            }
            return BackendServer.ok("", o);
        });

        // GET fbz/mallIm/getImAccount?userId&appType → ImAccount{state, data{imUserAccount, imUserPassword,
        // mallUserName, state}}: the user's mall chat account, made on first asking.
        s.route("fbz/mallIm/getImAccount", call -> {
            Store.User u = store.userById(call.param("userId"));
            if (u == null) return BackendServer.fail(1, "用户不存在");
            synchronized (store) {
                JsonObject a = Freight.byField(store, IM_ACCOUNTS, "userId", u.id);
                if (a == null) {
                    a = new JsonObject();
                    a.addProperty("userId", u.id);
                    a.addProperty("imUserAccount", "fbz" + u.tel);
                    a.addProperty("imUserPassword", java.util.UUID.randomUUID().toString().substring(0, 8));
                    a.addProperty("mallUserName", empty(u.name) ? u.tel : u.name);
                    a.addProperty("state", "0");
                    store.table(IM_ACCOUNTS).add(a);
                }
                return BackendServer.ok("", a.deepCopy());
            }
        });

        // GET ylh-api/page/qrcodeShare.html?name&fbzId&appType&inviteCode: the user's invite code; its button opens
        // the invite card (showInfoFromJs(code)), the share button shares this page (showInfoFromJs(its address)).
        s.route("ylh-api/page/qrcodeShare.html", call -> {
            Store.User u = store.userById(call.param("fbzId"));
            if (u == null) return page("我的分享", "<p>用户不存在</p>", null);
            String code = s(AccountEndpoints.profile(u), "inviteCode");
            return page("我的分享", "<p>邀请码：" + esc(code) + "</p><button onclick=\"AndroidJS.showInfoFromJs("
                    + "code)\">邀请码</button> <button onclick=\"AndroidJS.showInfoFromJs(location.href)\">分享</button>",
                    "var code=" + JS.toJson(nz(code)) + ";");
        });

        // GET ylh-api/page/customerServiceList.html?appType: contactFromJs() shows the service phone.
        s.route("ylh-api/page/customerServiceList.html", call -> page("客户服务",
                "<button onclick=\"AndroidJS.contactFromJs()\">联系客服</button>", null));

        // GET ylh-api/page/modifyTel.html?appType&mobileCode[&appToken]: the new number and its SMS code go to
        // ylh-api/page/modifyTel; once moved, reloginFromJs().
        s.route("ylh-api/page/modifyTel.html", call -> page("修改手机号",
                "<p><input id=\"tel\" placeholder=\"新手机号\"> <button onclick=\"post('/fbz/fbzInfo/v1/vcode',"
                        + "{tel:v('tel')},function(j){msg(j.message)})\">获取验证码</button></p><p><input id=\"vcode\" "
                        + "placeholder=\"验证码\"></p><button onclick=\"save()\">提交</button>",
                "function save(){post('modifyTel',{appToken:" + JS.toJson(nz(call.param("appToken")))
                        + ",tel:v('tel'),vcode:v('vcode')},function(j){msg(j.message);AndroidJS.reloginFromJs()})}"));

        // GET ylh-api/page/deleteAccount.html?appType&userId&tel&appToken: deleting (ylh-api/page/deleteAccount)
        // ends in onLoginOut(message).
        s.route("ylh-api/page/deleteAccount.html", call -> {
            Store.User u = store.userById(call.param("userId"));
            if (u == null) return page("注销账号", "<p>用户不存在</p>", null);
            return page("注销账号", "<p>" + esc(u.tel) + "</p><button onclick=\"del()\">注销账号</button>",
                    "function del(){post('deleteAccount',{appToken:" + JS.toJson(nz(call.param("appToken")))
                            + ",userId:" + JS.toJson(u.id) + "},function(j){AndroidJS.onLoginOut(j.message)})}");
        });

        // POST ylh-api/page/deleteAccount {appToken, userId}: the account of the session is deleted.
        s.route("ylh-api/page/deleteAccount", call -> {
            Store.User u = store.userByToken(call.param("appToken"));
            if (u == null || !u.id.equals(call.param("userId"))) return BackendServer.fail(1, "登录已失效");
            store.deleteUser(u);
            return BackendServer.ok("账号已注销", null);
        });

        // GET ylh-api/page/{add,huifuAdd,largeAmountAdd,addHuiShang}.html?userId: the sub-account (balance, HuiFu,
        // HuiShang) and the account to transfer to, made on first asking and kept in the wallet; a transfer that
        // arrives is booked by __admin/wallet/deposit.
        String[][] recharge = {{"add", "0"}, {"huifuAdd", "1"}, {"largeAmountAdd", "1"}, {"addHuiShang", "2"}};
        for (String[] r : recharge) {
            String[] account = Freight.account(r[1]);
            s.route("ylh-api/page/" + r[0] + ".html", call -> {
                Store.User u = store.userById(call.param("userId"));
                if (u == null) return page("充值", "<p>用户不存在</p>", null);
                JsonObject w = Freight.wallet(store, u.id);
                String accNo;
                synchronized (store) {
                    if (!w.has("rechargeAccNo" + r[1])) {
                        w.addProperty("rechargeAccNo" + r[1],
                                "6229" + String.format("%012d", Long.parseLong(Freight.nextId())));
                    }
                    accNo = s(w, "rechargeAccNo" + r[1]);
                }
                return page("充值", "<p>" + account[2] + "：¥" + s(w, account[1]) + "</p><p>收款户名："
                        + esc(empty(u.name) ? u.tel : u.name) + "</p><p>收款账号：" + accNo + "</p>", null);
            });
        }

        // GET ylh-api/page/thirdSdkAgreement.html: the outside SDKs the app starts, as the build names them.
        s.route("ylh-api/page/thirdSdkAgreement.html", call -> page("第三方信息共享清单",
                "<ul><li>com.amap.api (3dmap, location, search)</li><li>JPush</li><li>com.tencent.tbs (tbssdk)</li>"
                        + "</ul>", null));

        // GET ylh-api/page/transport.html: applyFromJs(message) opens the application or its result.
        s.route("ylh-api/page/transport.html", call -> page("运输贷",
                "<button onclick=\"AndroidJS.applyFromJs('')\">申请</button>", null));

        // GET pay/allinpay/api/v2/signPage?tel: TongLian's account contract; POST signs it: the approved (5)
        // account is then opened (2).
        s.route("pay/allinpay/api/v2/signPage", call -> {
            Store.User u = store.userByTel(call.param("tel"));
            boolean sign = "POST".equals(call.method);
            if (u == null) {
                return sign ? BackendServer.fail(1, "用户不存在") : page("通联电子账户开通协议", "<p>用户不存在</p>", null);
            }
            synchronized (store) {
                JsonObject a = RechargeEndpoints.tl(store, u.id);
                String status = a == null ? "0" : s(a, "status");
                if (sign) {
                    if (!"5".equals(status)) return BackendServer.fail(1, "材料尚未审核通过");
                    a.addProperty("status", "2");
                    return BackendServer.ok("签署成功", null);
                }
                String body = "<p>《通联电子账户开通协议》</p>" + ("5".equals(status)
                        ? "<button onclick=\"post(location.href,{},function(j){location.reload()})\">签署</button>"
                        : "2".equals(status) ? "<p>已签署</p>" : "<p>材料尚未审核通过</p>");
                return page("通联电子账户开通协议", body, "");
            }
        });
    }

    /** The mall's goods as a list linking to their product pages; with exchange, WeChat and Alipay buttons. */
    private static String goods(Store store, String exchange) {
        StringBuilder b = new StringBuilder("<ul>");
        List<JsonObject> all = Freight.all(store, HomeEndpoints.HOT_GOODS, o -> true);
        for (JsonObject g : all) {
            String id = s(g, "id");
            b.append("<li><a href=\"productDetail.html?id=").append(id).append("\">").append(esc(s(g, "goods_name")))
                    .append("</a> ¥").append(s(g, "discount_price"));
            if (exchange != null) {
                b.append(" <button onclick=\"").append(exchange).append('(').append(id).append(",0)\">微信支付</button> ")
                        .append("<button onclick=\"").append(exchange).append('(').append(id).append(",1)\">支付宝支付</button>");
            }
            b.append("</li>");
        }
        return b.append("</ul>").toString();
    }

    /** A page with its title, body, a line for messages and, with a script, the post helper. */
    private static JsonObject page(String title, String body, String script) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width\"><title>" + title + "</title></head><body><h3>" + title + "</h3>"
                + body + "<p id=\"msg\"></p>" + (script == null ? "" : "<script>" + POST + script + "</script>")
                + "</body></html>";
        return BackendServer.file("text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String text) {
        return nz(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
