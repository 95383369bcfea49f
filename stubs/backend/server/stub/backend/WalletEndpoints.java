// Part of the backend stand-in (stubs/backend): stands in for the app's freight/user-centre backend.
package stub.backend;

import static stub.backend.Freight.empty;
import static stub.backend.Freight.nz;
import static stub.backend.Freight.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.List;

/**
 * The wallet jobs: wallet home (sub-account balances), trade records and one record's detail, bank
 * cards (bind with an SMS code, list, unbind with the pay password), the pay password (set, check)
 * and paying a freight order from a sub-account with the pay password. Money only comes in through
 * the admin call that books an incoming bank transfer; the outside pay channels (Alipay, WeChat,
 * bank-card quick pay) are offered as unusable and refuse, so nothing reports money nobody paid.
 */
final class WalletEndpoints {
    private WalletEndpoints() {
    }

    static void install(BackendServer s) {
        Store store = s.store();
        BodyCipher cipher = s.cipher();

        // GET pay/wallet/api/v1/queryWalletInfo?userId&appType&walletType&queryTime → WalletInfoModel.
        s.route("pay/wallet/api/v1/queryWalletInfo", call -> {
            Store.User u = Freight.user(store, call, "userId");
            if (u == null) return BackendServer.fail(1, "用户不存在");
            JsonObject w = Freight.wallet(store, u.id);
            JsonObject d = new JsonObject();
            BigDecimal in = BigDecimal.ZERO, out = BigDecimal.ZERO;
            String month = call.param("queryTime");
            synchronized (store) {
                for (String[] a : Freight.ACCOUNTS) d.addProperty(a[1], s(w, a[1]));
                d.addProperty("isUsePassword", w.has("payPasswordHash") ? "1" : "0");
                d.addProperty("cardNum", String.valueOf(cardsOf(store, u.id).size()));
                for (JsonObject r : recordsOf(store, u.id, month, null)) {
                    BigDecimal m = Freight.money(s(r, "tradeMoney"));
                    if (m.signum() > 0) in = in.add(m);
                    else out = out.add(m.negate());
                }
            }
            d.addProperty("state", u.state);
            d.addProperty("jftOpen", RechargeEndpoints.jftOpenOf(store, u.id));
            String[] tl = RechargeEndpoints.tlStatusOf(store, u.id);
            d.addProperty("fbzAllinPayStatus", Integer.parseInt(tl[0]));
            d.addProperty("fbzAllinPayFailReason", tl[1]);
            d.addProperty("isAdvanceOwner", 0);
            d.addProperty("enterpriseLoanState", "0");
            BigDecimal[] credit = FinanceEndpoints.icbcCreditOf(store, u.id);
            d.addProperty("totalCredit", Freight.fmt(credit[0]));
            d.addProperty("availableCredit", Freight.fmt(credit[1]));
            d.addProperty("securityDeposit", Freight.money(s(w, "securityDeposit")));
            d.addProperty("inTotalMoney", Freight.fmt(in));
            d.addProperty("outTotalMoney", Freight.fmt(out));
            return BackendServer.ok("", d);
        });

        // GET pay/walletDetail/api/v1/queryWalletTradeInfo?userId&pageNum&pageSize&queryTime(yyyy-MM)
        // &accountType(channel) → WalletDetailsResult (a plain list, newest first).
        s.route("pay/walletDetail/api/v1/queryWalletTradeInfo", call -> {
            Store.User u = Freight.user(store, call, "userId");
            if (u == null) return BackendServer.fail(1, "用户不存在");
            List<JsonObject> rows = recordsOf(store, u.id, call.param("queryTime"), call.param("accountType"));
            JsonObject page = Freight.page(rows, call.param("pageNum"), call.param("pageSize"));
            JsonArray arr = new JsonArray();
            for (com.google.gson.JsonElement e : page.getAsJsonArray("rows")) {
                arr.add(Freight.copy(e.getAsJsonObject(), new JsonObject(), "id", "tradeDate", "tradeMoney", "tradeType", "channelType"));
            }
            return BackendServer.ok("", arr);
        });

        // GET pay/walletDetail/api/v1/queryDetail?detailId → PocketDetailBean.
        s.route("pay/walletDetail/api/v1/queryDetail", call -> {
            Store.User u = Freight.user(store, call, "userId");
            String id = call.param("detailId");
            JsonObject r = Freight.find(store, Freight.RECORDS, o -> nz(id).equals(s(o, "id"))
                    && (u == null || u.id.equals(s(o, "userId"))));
            if (r == null) return BackendServer.fail(1, "记录不存在");
            JsonObject d = new JsonObject();
            d.addProperty("createTime", s(r, "tradeDate"));
            d.addProperty("dealMoney", s(r, "tradeMoney"));
            d.addProperty("dealType", s(r, "tradeType"));
            String[] a = Freight.account(s(r, "channelType"));
            d.addProperty("payType", a == null ? "" : a[2]);
            d.addProperty("result", "成功");
            d.addProperty("serialNo", s(r, "serialNo"));
            return BackendServer.ok("", d);
        });

        // GET pay/wallet/api/v1/getBankList (and getBankListForDB)?userId → BindBankCardModel.
        BackendServer.Endpoint bankList = call -> {
            Store.User u = Freight.user(store, call, "userId");
            if (u == null) return BackendServer.fail(1, "用户不存在");
            JsonArray arr = new JsonArray();
            for (JsonObject c : cardsOf(store, u.id)) arr.add(c.deepCopy());
            JsonObject o = BackendServer.ok("", arr);
            o.addProperty("status", true);
            return o;
        };
        s.route("pay/wallet/api/v1/getBankList", bankList);
        s.route("pay/wallet/api/v1/getBankListForDB", bankList);

        // POST pay/wallet/api/v1/bindBankCardFirst {"data": enc(ValidateBankInfoBody{userId, accountName,
        // accountNumber, phoneNumber, identificationNumber, verifyCode})}: the code must be the last SMS
        // sent to the card's phone (fbz/fbzInfo/v1/vcode) or to the account's phone.
        s.route("pay/wallet/api/v1/bindBankCardFirst", call -> {
            JsonObject req = call.request();
            Store.User u = store.userById(s(req, "userId"));
            if (u == null) u = Freight.user(store, call);
            if (u == null) return BackendServer.fail(1, "用户不存在");
            String name = s(req, "accountName"), no = nz(s(req, "accountNumber")).replace(" ", "");
            String phone = s(req, "phoneNumber"), code = s(req, "verifyCode");
            if (empty(name)) return BackendServer.fail(1, "请输入持卡人姓名");
            if (!no.matches("\\d{12,19}") || !luhn(no)) return BackendServer.fail(1, "银行卡号不正确");
            if (!AccountEndpoints.isTel(phone)) return BackendServer.fail(1, "请输入正确的手机号码");
            String uid = u.id;
            if (Freight.find(store, Freight.CARDS, c -> uid.equals(s(c, "userId")) && no.equals(s(c, "accountNumber"))) != null) {
                return BackendServer.fail(1, "该银行卡已绑定");
            }
            if (!store.useCode(phone, code) && !store.useCode(u.tel, code)) return BackendServer.fail(1, "验证码错误或已过期");
            JsonObject c = new JsonObject();
            c.addProperty("id", Freight.nextId());
            c.addProperty("userId", uid);
            c.addProperty("bankId", bankCode(no));
            c.addProperty("accountNumber", no);
            c.addProperty("bankName", bankName(no));
            c.addProperty("accountName", name);
            c.addProperty("phoneNumber", phone);
            c.addProperty("cardType", "1");
            c.addProperty("cardLogImg", "");
            c.addProperty("identificationNumber", nz(s(req, "identificationNumber")));
            c.addProperty("defaultChanel", "1");
            c.addProperty("fbzBindStatus", "1");
            synchronized (store) {
                store.table(Freight.CARDS).add(c);
            }
            return BackendServer.ok("绑定成功", null);
        });

        // POST /pay/wallet/api/v1/cancelBinding, form userId, password, appType, bankNo: needs the pay password.
        s.route("pay/wallet/api/v1/cancelBinding", call -> {
            Store.User u = Freight.user(store, call, "userId");
            if (u == null) return BackendServer.fail(1, "用户不存在");
            String refused = checkPayPassword(store, u.id, call.param("password"));
            if (refused != null) return BackendServer.fail(1, refused);
            String no = nz(call.param("bankNo")).replace(" ", "");
            synchronized (store) {
                JsonObject c = Freight.find(store, Freight.CARDS, x -> u.id.equals(s(x, "userId"))
                        && (no.equals(s(x, "accountNumber")) || no.equals(s(x, "id"))));
                if (c == null) return BackendServer.fail(1, "银行卡不存在");
                store.table(Freight.CARDS).remove(c);
            }
            return BackendServer.ok("解绑成功", null);
        });

        // GET /pay/wallet/api/v1/setPayPassword?data=enc(SetPayPassBody{userId, password}): 6 digits.
        s.route("pay/wallet/api/v1/setPayPassword", call -> {
            String data = call.param("data");
            String plain = data == null ? null : cipher.decryptAny(data);
            if (plain == null) return BackendServer.fail(1, "请求数据无法解密");
            JsonObject req = JsonParser.parseString(plain).getAsJsonObject();
            Store.User u = store.userById(s(req, "userId"));
            if (u == null) return BackendServer.fail(1, "用户不存在");
            String pwd = s(req, "password");
            if (pwd == null || !pwd.matches("\\d{6}")) return BackendServer.fail(1, "支付密码须为6位数字");
            JsonObject w = Freight.wallet(store, u.id);
            boolean had;
            synchronized (store) {
                had = w.has("payPasswordHash");
                w.addProperty("payPasswordHash", Store.hash(u.id + ":" + pwd));
            }
            return BackendServer.ok(had ? "支付密码修改成功" : "支付密码设置成功", null);
        });

        // POST ylh-api/wallet/checkPassword {userId, password[, pwType, appType]} → state 0 right, 1 wrong.
        s.route("ylh-api/wallet/checkPassword", call -> {
            JsonObject req = call.request();
            Store.User u = store.userById(s(req, "userId"));
            if (u == null) u = Freight.user(store, call);
            if (u == null) return BackendServer.fail(1, "用户不存在");
            String refused = checkPayPassword(store, u.id, s(req, "password"));
            return refused == null ? BackendServer.ok("密码正确", null) : BackendServer.fail(1, refused);
        });

        // POST pay/wallet/api/v1/checkPassword, form userId, password (or as a query) → BaseApiModel, the same check.
        s.route("pay/wallet/api/v1/checkPassword", call -> {
            Store.User u = Freight.user(store, call, "userId");
            if (u == null) return BackendServer.fail(1, "用户不存在");
            String refused = checkPayPassword(store, u.id, call.param("password"));
            return refused == null ? BackendServer.ok("密码正确", null) : BackendServer.fail(1, refused);
        });

        // POST pay/wallet/api/v1/walletPay {"data": enc(PocketPayReq{userId, dealMoney, freightNum, payPwd,
        // payType, payWay})}: pays the order's freight from sub-account payWay (0 balance, 1 HuiFu,
        // 2 HuiShang, 3 ICBC, 5 TongLian) after the pay password; the balance falls, a record appears,
        // the order is paid (a received order is then done).
        s.route("pay/wallet/api/v1/walletPay", call -> pay(store, call.request()));

        // The outside channels: no money moves through them here.
        BackendServer.Endpoint noChannel = call -> BackendServer.fail(1, "该支付方式暂不可用，请使用钱包余额支付");
        s.route("pay/wallet/api/v1/alipayWalletPay", noChannel);
        s.route("pay/fast/api/v1/fastPay", noChannel);
        s.route("pay/fast/api/v2/fastPayPlus", noChannel);

        // GET pay/serviceFee/getServiceFee?amount → the fee table: wallet ways cost nothing; the
        // WeChat (1/0), Alipay (2/0) and bank-card (3/1) channels are listed as not usable.
        s.route("pay/serviceFee/getServiceFee", call -> {
            JsonArray arr = new JsonArray();
            int[][] channels = {{1, 0}, {2, 0}, {3, 1}};
            for (int[] c : channels) {
                JsonObject f = new JsonObject();
                f.addProperty("channel", c[0]);
                f.addProperty("port", c[1]);
                f.addProperty("amount", nz(call.param("amount")));
                f.addProperty("serviceFee", 0);
                f.addProperty("usable", false);
                arr.add(f);
            }
            return BackendServer.ok("", arr);
        });
    }

    /** Pays an order from a sub-account; the answer is the app's ApiModel envelope. */
    static JsonObject pay(Store store, JsonObject req) {
        Store.User u = store.userById(s(req, "userId"));
        if (u == null) return BackendServer.fail(1, "用户不存在");
        // the order screens pay an order by its bid id (bidDetail.bidId)
        JsonObject order = Freight.orderOrBid(store, s(req, "freightNum"));
        if (order == null || !u.id.equals(s(order, "fbzId"))) return BackendServer.fail(1, "订单不存在");
        String way = empty(s(req, "payWay")) ? "0" : s(req, "payWay");
        String[] account = Freight.account(way);
        if (account == null) return BackendServer.fail(1, "不支持的支付账户");
        String refused = checkPayPassword(store, u.id, s(req, "payPwd"));
        if (refused != null) return BackendServer.fail(1, refused);
        JsonObject w = Freight.wallet(store, u.id);
        synchronized (store) {
            String st = s(order, "freightState");
            if (Freight.ORD_CANCELLED.equals(st)) return BackendServer.fail(1, "订单已取消");
            if ("2".equals(s(order, "settlePayState"))) return BackendServer.fail(1, "订单已支付");
            BigDecimal due = Freight.money(s(order, "payTotal"));
            String asked = s(req, "dealMoney");
            if (!empty(asked) && Freight.money(asked).compareTo(due) != 0) {
                return BackendServer.fail(1, "支付金额与订单金额不符");
            }
            JsonObject refusedSum = Freight.take(w, account, due);
            if (refusedSum != null) return refusedSum;
            Freight.record(store, u.id, way, due.negate(), "运费支付", s(order, "freightNum"));
            order.addProperty("settlePayState", "2"); // the app: 0 unpaid, 1 first part paid, 2 paid in full
            order.addProperty("payWay", way);
            order.addProperty("fbzPayTime", Freight.now());
            if (Freight.ORD_DONE.equals(st)) OrderEndpoints.finish(store, order); // received, now paid: done
        }
        return BackendServer.ok("支付成功", null);
    }

    /** Null when the password is the user's pay password, else why not. */
    static String checkPayPassword(Store store, String userId, String password) {
        JsonObject w = Freight.wallet(store, userId);
        synchronized (store) {
            if (!w.has("payPasswordHash")) return "请先设置支付密码";
            if (empty(password)) return "请输入支付密码";
            if (!s(w, "payPasswordHash").equals(Store.hash(userId + ":" + password))) return "支付密码错误";
            return null;
        }
    }

    /** Books money arriving in a sub-account from outside (a bank transfer the admin reports). */
    static JsonObject deposit(Store store, String userId, String way, BigDecimal amount, String what) {
        String[] account = Freight.account(way);
        JsonObject w = Freight.wallet(store, userId);
        synchronized (store) {
            w.addProperty(account[1], Freight.fmt(Freight.money(s(w, account[1])).add(amount)));
            return Freight.record(store, userId, way, amount, what, null);
        }
    }

    static List<JsonObject> cardsOf(Store store, String userId) {
        return Freight.all(store, Freight.CARDS, c -> userId.equals(s(c, "userId")));
    }

    static List<JsonObject> recordsOf(Store store, String userId, String month, String channel) {
        return Freight.all(store, Freight.RECORDS, r -> userId.equals(s(r, "userId"))
                && (empty(month) || nz(s(r, "tradeDate")).startsWith(month))
                && (empty(channel) || channel.equals(s(r, "channelType"))));
    }

    static boolean luhn(String no) {
        int sum = 0;
        boolean dbl = false;
        for (int i = no.length() - 1; i >= 0; i--) {
            int d = no.charAt(i) - '0';
            if (dbl) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
            dbl = !dbl;
        }
        return sum % 10 == 0;
    }

    static final String[][] BINS = {{"622202", "ICBC", "中国工商银行"}, {"622848", "ABC", "中国农业银行"},
            {"621700", "CCB", "中国建设银行"}, {"621661", "BOC", "中国银行"}, {"622588", "CMB", "招商银行"},
            {"622262", "COMM", "交通银行"}};

    static String bankName(String no) {
        for (String[] b : BINS) if (no.startsWith(b[0])) return b[2];
        return "银行卡";
    }

    static String bankCode(String no) {
        for (String[] b : BINS) if (no.startsWith(b[0])) return b[1];
        return "OTHER";
    }
}
