/*
 * Exercises the pay center under Robolectric against a backend that is started once before any
 * test. The helpers build each scenario over HTTP: a shipper with a pay password and balance, an
 * order pushed through its states, and sometimes an invoice or policy. Each test then opens
 * PayCenterActivity through a route or through the screen that opens it, picks a row in the
 * pay-way sheet and submits the password. It finally asserts the toast, the wallet amounts, the
 * newest trade records and the order, invoice or policy state read back from the backend. Each
 * test logs in its own shipper and driver numbers, so balances asserted in one test start from
 * that test's own deposit.
 */
package cn.torroria.wallet.ui.pay_center.pay_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayTypeForYLGJ;
import cn.torroria.route.path.pay.PayCenterMainRoute;
import cn.torroria.wallet.R;
import cn.torroria.wallet.ui.WalletRun;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelvotia.base.router.SRouter;
import com.torroria.app.AppRun;
import com.torroria.common.router.ylgj.shiporder.ShipOrderMainRoute;
import com.torroria.shiporder.OrderMoreRun;
import com.torroria.shiporder.ShipOrderRun;
import com.torroria.shiporder.v.main.ShipOrderMainActivity;
import com.torroria.shiporder.v.main.ShipOrderTabFragment;
import com.torroria.shiporder.v.pay.PayMoreOrderActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The pay center, opened as its callers open it (PayCenterMainRoute): a prepaid order's freight paid from
 * its detail screen ("支付运费", then the balance and the pay password; the screen then no longer asks); the freight of a received order
 * (published, bid on, accepted, loaded, unloaded, confirmed) paid from the balance with the pay password (the balance
 * falls, a record appears, the order is paid and done); an empty or wrong pay password pays nothing and shows the
 * code's message; several orders paid at once (the Orders screen's batch payment); a bulk-goods order's freight; the ICBC
 * credit's security deposit; an invoice's fee, as the invoice confirmation and the order list's "补开发票" open the
 * pay center (the invoice then paid); an insured order's premium from the TongLian balance; a bank card payment goes to the quick-pay provider (a stand-in), and a points-mall gift to
 * Alipay's SDK (no Alipay app or server here): neither pays anything.
 */
@RunWith(RobolectricTestRunner.class)
public class PayCenterActivityTest {

    /**
     * Runs once for the whole class, before any test, because every helper below calls
     * WalletRun.get or WalletRun.post and needs the backend to answer.
     */
    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    /** A source published by the user, bid on by a driver, accepted, loaded, unloaded and confirmed: {bid id, freight number}. */
    public static String[] receivedOrder(WalletRun user, String driverTel) throws Exception {
        // Passing null leaves out both insurance properties, so the published source is uninsured.
        return receivedOrder(user, driverTel, null);
    }

    /** The same, its goods insured for insuredValue yuan when that is given. */
    static String[] receivedOrder(WalletRun user, String driverTel, String insuredValue) throws Exception {
        JsonObject source = new JsonObject();
        // The insurance flag and goods value are sent only for the insured test, which passes
        // 100000 and later finds the policy created for this order.
        if (insuredValue != null) {
            source.addProperty("insurance", "1");
            source.addProperty("goodsValue", insuredValue);
        }
        source.addProperty("fbzId", user.id);
        source.addProperty("startProvince", "江苏省");
        source.addProperty("startAddress", "南京市");
        source.addProperty("arriveProvince", "上海市");
        source.addProperty("arriveAddress", "上海市");
        source.addProperty("goodsType", "钢材");
        // 20 tons at a price of 150 gives 20 × 150 = 3000, the amount the freight tests pay and
        // the debit they assert.
        source.addProperty("goodsNumTon", "20");
        source.addProperty("priceUnit", "1");
        source.addProperty("price", "150");
        source.addProperty("priceType", "2");
        // The reply's data is the requirement number, which the driver's bid below must name.
        String reqNum = WalletRun.post("order/orderRequirement/addOrUpdate", source, user.token).get("data").getAsString();
        // The driver has to exist before it can bid, so this call comes first and its tel is
        // reused as cyzTel.
        WalletRun.get("__admin/driver/create?tel=" + driverTel + "&name=Wang&carType=flat&carLength=13");
        String bidId = WalletRun.get("__admin/driver/bid?cyzTel=" + driverTel + "&requirementNum=" + reqNum)
                .getAsJsonObject("data").get("id").getAsString();
        // Accepting the bid yields the freight number, which every later state change is keyed on,
        // while order() looks orders up by bid id.
        String freightNum = WalletRun.get("order/orderFreight/prepayFbzChooseCyz?cyzTel=" + driverTel + "&bidId=" + bidId)
                .get("data").getAsString();
        // Load, unload and the shipper's confirmation must run in this order; asserting state 0 on
        // the confirmation makes a broken setup fail here rather than at payment.
        WalletRun.get("__admin/order/load?freightNum=" + freightNum);
        WalletRun.get("__admin/order/unload?freightNum=" + freightNum);
        assertEquals(0, WalletRun.get("order/orderFreight/fbzConfirmGoods?freightNum=" + freightNum + "&fbzId=" + user.id)
                .get("state").getAsInt());
        // Index 0, the bid id, is what the freight tests pass as the PayModel order id and what
        // order() searches for; index 1, the freight number, feeds the invoice and insurance
        // flows.
        return new String[]{bidId, freightNum};
    }

    /** A shipper of the given kind (0 basic, 1 advanced) with a pay password and 5000 yuan (or more) in the balance. */
    public static WalletRun shipper(String tel, int userType, String balance) throws Exception {
        WalletRun user = WalletRun.login(tel).profile(userType);
        // Every successful payment below types 135790, and the wrong-password checks use 246800
        // against it.
        user.setPayPassword("135790");
        // The second argument here is "0"; the insured test's extra deposit passes "5", and the
        // sheet then labels that money as the TongLian balance of ￥100.00.
        user.deposit(balance, "0");
        return user;
    }

    /** The pay center opened for a freight payment as its caller opens it; its pay ways listed. */
    public static Activity openPayCenter(String payTypeStr, PayTypeForYLGJ type, String orderId, double money) {
        // Builds the model the way the freight caller does, with a fixed description and no WeChat
        // or Alipay support. The tests only ever pick the balance row or the bank card row.
        Activity pay = WalletRun.open(new PayCenterMainRoute(new PayModel()
                .setMoney(money)
                .setGoodsDescription("支付运费")
                .setOrderId(orderId)
                .setPayFrom(PayFrom.APP)
                .setPayTypeStr(payTypeStr)
                .setPayTypeForYLGJ(type)
                .setSupportWeChatPay(false)
                .setSupportAliPay(false)));
        // Waits up to 20 s until a second screen exists and holds the list R.id.rv; choose() reads
        // that same screen at index 1.
        WalletRun.waitFor(() -> AppRun.screen(pay).size() > 1 && AppRun.screen(pay).get(1).findViewById(R.id.rv) != null, 20000);
        return pay;
    }

    /** Chooses the pay way named way in the pay-way sheet: the pay dialog that then shows, with the amount. */
    public static View choose(Activity pay, String way, String amount) {
        // Waiting for the label first makes sure the row is bound before the children are scanned,
        // since getChildCount covers only attached rows.
        WalletRun.waitForText(pay, way);
        RecyclerView ways = AppRun.screen(pay).get(1).findViewById(R.id.rv);
        for (int i = 0; i < ways.getChildCount(); i++) {
            View row = ways.getChildAt(i);
            // The loop does not stop at the first match. Labels carry the remaining amount, for
            // example "账户余额（剩余￥5000.00）", which keeps the balance row apart from the TongLian and
            // card rows.
            if (AppRun.texts(row).contains(way)) row.findViewById(R.id.item_root).performClick();
        }
        // The dialog is taken as the topmost screen once the amount text appears, so it must be
        // the last window opened after the click.
        WalletRun.waitForText(pay, amount);
        return AppRun.screen(pay).get(AppRun.screen(pay).size() - 1);
    }

    static void pay(View dialog, String password) {
        // A null password leaves the field as it is. The first call with null therefore submits an
        // empty field, and a later call with a password overwrites any earlier text.
        if (password != null) ((EditText) dialog.findViewById(R.id.etPassword)).setText(password);
        dialog.findViewById(R.id.btn).performClick();
    }

    static String balance(WalletRun user) throws Exception {
        // The amount is compared as a string with two decimals, so the assertions expect "2000.00"
        // and not "2000".
        return WalletRun.get("pay/wallet/api/v1/queryWalletInfo?userId=" + user.id).getAsJsonObject("data").get("amount").getAsString();
    }

    static com.google.gson.JsonArray records(WalletRun user) throws Exception {
        // Tests read element 0 as the newest record; the page size of six bounds the batch test's
        // count of three.
        return WalletRun.get("pay/walletDetail/api/v1/queryWalletTradeInfo?userId=" + user.id + "&pageNum=1&pageSize=6")
                .getAsJsonArray("data");
    }

    private static JsonObject order(String bidId) throws Exception {
        // Scans every order the admin endpoint lists for a matching bidId and throws an
        // AssertionError naming the bid if none matches.
        for (JsonElement e : WalletRun.get("__admin/orders").getAsJsonArray("data")) {
            if (bidId.equals(e.getAsJsonObject().get("bidId").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no order of bid " + bidId);
    }

    @Test
    public void paysTheFreightFromTheBalanceWithThePayPassword() throws Exception {
        WalletRun user = shipper("13700000006", 0, "5000");
        String[] order = receivedOrder(user, "13800000006");

        // as the order detail's "去支付" opens it (ODBasePImpl.payOrder)
        Activity pay = openPayCenter("PAY_YUN_FEI", PayTypeForYLGJ.TYPE_0, order[0], 3000);
        View dialog = choose(pay, "账户余额（剩余￥5000.00）", "￥3000.00");
        assertTrue(WalletRun.texts(pay).toString(), WalletRun.texts(pay).contains("支付运费"));
        pay(dialog, "135790");
        // The pay center finishes itself after a successful payment, which is waited on for up to
        // 20 s before anything is read back.
        WalletRun.waitFor(pay::isFinishing, 20000);

        assertEquals("支付成功", WalletRun.toast());
        // 5000 deposited minus the 3000 freight leaves 2000.00.
        assertEquals("2000.00", balance(user));
        JsonObject latest = records(user).get(0).getAsJsonObject();
        assertEquals("-3000.00", latest.get("tradeMoney").getAsString());
        assertEquals("运费支付", latest.get("tradeType").getAsString());
        // After payment both settlePayState and freightState read "2"; an unpaid order reads "0",
        // as the wrong-password test shows.
        assertEquals("2", order(order[0]).get("settlePayState").getAsString());
        assertEquals("2", order(order[0]).get("freightState").getAsString());
    }

    @Test
    public void anEmptyOrWrongPayPasswordPaysNothing() throws Exception {
        WalletRun user = shipper("13700000016", 0, "5000");
        String[] order = receivedOrder(user, "13800000016");

        Activity pay = openPayCenter("PAY_YUN_FEI", PayTypeForYLGJ.TYPE_0, order[0], 3000);
        View dialog = choose(pay, "账户余额（剩余￥5000.00）", "￥3000.00");
        // With null, the field is still empty, so the check happens without a server reply and
        // idle() is enough before reading the toast.
        pay(dialog, null);
        WalletRun.idle();
        assertEquals("请先输入支付密码", WalletRun.toast());

        // A wrong password goes to the server, so its toast arrives asynchronously and is polled
        // for.
        pay(dialog, "246800");
        WalletRun.waitFor(() -> "支付密码错误".equals(WalletRun.toast()), 20000);
        // Neither attempt debits anything: the balance stays 5000.00 and the order stays unpaid.
        assertEquals("5000.00", balance(user));
        assertEquals("0", order(order[0]).get("settlePayState").getAsString());
    }

    @Test
    public void paysSeveralOrdersFreightAtOnce() throws Exception {
        // 8000 covers both 3000 freights.
        WalletRun user = shipper("13700000026", 0, "8000");
        String[] first = receivedOrder(user, "13800000026");
        String[] second = receivedOrder(user, "13800000027");

        // the Orders screen's batch payment: the received orders still to pay, all selected, then the pay center
        SRouter.nav(new ShipOrderMainRoute(ShipOrderMainRoute.MODE_WAY_BILL, 0));
        ShipOrderMainActivity main = ShipOrderRun.startNext(ShipOrderMainActivity.class);
        // Only fragments with a view get their tv_pay_more clicked, since a tab not yet created
        // has no view to find it in.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShipOrderTabFragment && f.getView() != null) f.getView().findViewById(com.torroria.android.ylgj.R.id.tv_pay_more).performClick();
        }
        // The pay-type choice shows in a separate top window, so it is waited on by id before
        // clicking pay-all.
        ShipOrderRun.waitFor("the pay types", () -> ShipOrderRun.topWindowView().findViewById(com.torroria.android.ylgj.R.id.tv_pay_all_order) != null);
        ShipOrderRun.topWindowView().findViewById(com.torroria.android.ylgj.R.id.tv_pay_all_order).performClick();
        PayMoreOrderActivity more = ShipOrderRun.startNext(PayMoreOrderActivity.class);
        RecyclerView rows = more.findViewById(com.torroria.android.ylgj.R.id.rv_pay_order);
        // Both received orders must be listed, and laid out, before select-all can mark them.
        OrderMoreRun.waitForRows("the orders to pay", rows, 2);
        OrderMoreRun.layout(rows);
        more.findViewById(com.torroria.android.ylgj.R.id.ll_all_select).performClick();
        // Idling lets the selection apply before next is pressed, so the pay center receives both
        // orders.
        WalletRun.idle();
        more.findViewById(com.torroria.android.ylgj.R.id.btn_next).performClick();
        // the stand-in's drivers report no track, so the order warns first
        ShipOrderRun.waitFor("the warning", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Confirming the warning is what starts PayCenterActivity, which startNext then returns.
        ShipOrderRun.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        Activity pay = ShipOrderRun.startNext(PayCenterActivity.class);
        // The amount is 2 × 3000 = 6000 against the 8000 balance.
        pay(choose(pay, "账户余额（剩余￥8000.00）", "￥6000.00"), "135790");
        WalletRun.waitFor(pay::isFinishing, 20000);

        assertEquals("支付成功", WalletRun.toast());
        // 8000 − 6000 leaves 2000.00, the first page holds three records, and both orders read
        // freightState "2".
        assertEquals("2000.00", balance(user));
        assertEquals(3, records(user).size());
        assertEquals("2", order(first[0]).get("freightState").getAsString());
        assertEquals("2", order(second[0]).get("freightState").getAsString());
    }

    @Test
    public void aBankCardPaymentGoesToTheProviderWhichPaysNothing() throws Exception {
        WalletRun user = shipper("13700000036", 1, "5000");
        // The card's last four digits, 6782, are what the sheet's bank row shows after the bank
        // name.
        user.bindCard("6222020000123456782", "张三", "13700000036");
        String[] order = receivedOrder(user, "13800000036");

        Activity pay = openPayCenter("PAY_YUN_FEI", PayTypeForYLGJ.TYPE_0, order[0], 3000);
        // No password is typed; the reply is the message that the way is unavailable, the balance
        // stays 5000.00 and settlePayState stays "0".
        pay(choose(pay, "中国工商银行6782", "￥3000.00"), null);
        WalletRun.waitFor(() -> "该支付方式暂不可用，请使用钱包余额支付".equals(WalletRun.toast()), 20000);
        assertEquals("5000.00", balance(user));
        assertEquals("0", order(order[0]).get("settlePayState").getAsString());
    }

    @Test
    public void paysABulkGoodsOrdersFreightFromTheBalance() throws Exception {
        WalletRun user = shipper("13700000046", 0, "5000");
        String[] order = receivedOrder(user, "13800000046");

        // as ODDZGoodsPImpl opens it for a bulk-goods order (no pay-type number, no bank card)
        Activity pay = WalletRun.open(new PayCenterMainRoute(new PayModel().setMoney(3000)
                .setGoodsDescription("“大宗商品”运费支付")
                .setOrderId(order[0])
                .setPayFrom(PayFrom.APP)
                .setPayTypeStr("YLGJ_PAY_YUN_FEI_FOR_DZ_GOODS")
                .setSupportWeChatPay(false)
                .setSupportAliPay(false)
                .setSupportBankCardPay(false)));
        pay(choose(pay, "账户余额（剩余￥5000.00）", "￥3000.00"), "135790");
        WalletRun.waitFor(pay::isFinishing, 20000);

        assertEquals("支付成功", WalletRun.toast());
        assertEquals("2000.00", balance(user));
        assertEquals("2", order(order[0]).get("settlePayState").getAsString());
    }

    @Test
    public void paysAnInsuredOrdersPremiumFromTheTongLianBalance() throws Exception {
        WalletRun user = shipper("13700000086", 0, "5000");
        // This second deposit is what the TongLian row shows as ￥100.00; the 5000 in the main
        // balance is left alone.
        user.deposit("100", "5");
        // Insuring goods worth 100000 makes the backend create a policy that the query below then
        // finds.
        String[] order = receivedOrder(user, "13800000086", "100000");

        // as PayMoreInsureActivity opens it: the unpaid policies (id, goods value) and the sum of their premiums
        JsonObject query = new JsonObject();
        query.addProperty("fbzId", user.id);
        query.addProperty("status", "1");
        query.addProperty("payStatus", "1");
        // Takes the first record filtered on status and payStatus "1", so this order's policy must
        // be the first match for this shipper.
        JsonObject policy = WalletRun.post("order/insurancePiccNew/queryPolicyByPage", query, user.token)
                .getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject();
        com.torroria.common.model.pay.BatchPayInsureReq req = new com.torroria.common.model.pay.BatchPayInsureReq();
        com.torroria.common.model.pay.BatchPayInsureReq.InsuranceBean bean = new com.torroria.common.model.pay.BatchPayInsureReq.InsuranceBean();
        bean.setId(policy.get("id").getAsString());
        bean.setGoodsValue(policy.get("goodsValue").getAsString());
        // The single bean is copied into a mutable ArrayList before being set on the request.
        req.setInsurance(new java.util.ArrayList<>(java.util.Collections.singletonList(bean)));
        req.setFbzId(user.id);
        // Unlike the freight tests, the order id here is order[1], the freight number, and the
        // policies travel in otherData.
        Activity pay = WalletRun.open(new PayCenterMainRoute(new PayModel().setMoney(30)
                .setGoodsDescription("支付保费")
                .setOrderId(order[1])
                .setPayFrom(PayFrom.APP)
                .setPayTypeStr("YLGJ_PAY_INSURANCE")
                .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_3)
                .setOtherData(req)
                .setSupportWeChatPay(false)
                .setSupportAliPay(false)));
        pay(choose(pay, "通联余额（剩余￥100.00）", "￥30.00"), "135790");
        // Success is judged by the premium toast rather than by the activity finishing.
        WalletRun.waitFor(() -> "保费支付成功".equals(WalletRun.toast()), 20000);

        assertEquals("1", order(order[0]).get("premiumState").getAsString());
        // 100 − 30 leaves 70.00 in the TongLian balance, while the main balance stays at 5000.00.
        assertEquals("70.00", WalletRun.get("pay/wallet/api/v1/queryWalletInfo?userId=" + user.id).getAsJsonObject("data")
                .get("tongLianMount").getAsString());
        assertEquals("5000.00", balance(user));
    }

    @Test
    public void paysTheIcbcCreditsSecurityDepositFromTheBalance() throws Exception {
        WalletRun user = shipper("13700000056", 0, "8000");

        // as ICBCApplyStepCompleteFragment opens it: a tenth of a 50000 credit
        Activity pay = WalletRun.open(new PayCenterMainRoute(new PayModel().setMoney(5000)
                .setGoodsDescription("支付保证金")
                .setOrderId("")
                .setPayFrom(PayFrom.APP)
                .setPayTypeStr("ICBC_PAY_INSURE")
                .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_4)
                .setSupportWeChatPay(false)
                .setSupportAliPay(false)));
        pay(choose(pay, "账户余额（剩余￥8000.00）", "￥5000.00"), "135790");
        WalletRun.waitFor(pay::isFinishing, 20000);

        JsonObject wallet = WalletRun.get("pay/wallet/api/v1/queryWalletInfo?userId=" + user.id).getAsJsonObject("data");
        // 8000 − 5000 leaves 3000.00, the deposit is read as a double within 0.001, and the newest
        // record is typed as a deposit payment.
        assertEquals("3000.00", wallet.get("amount").getAsString());
        assertEquals(5000.0, wallet.get("securityDeposit").getAsDouble(), 0.001);
        assertEquals("保证金支付", records(user).get(0).getAsJsonObject().get("tradeType").getAsString());
    }

    @Test
    public void aPointsGiftExchangeGoesToAlipayWhichPaysNothing() throws Exception {
        WalletRun user = shipper("13700000066", 0, "5000");

        // as the points mall's web page asks SimpleWebViewActivity to pay at once by Alipay
        Activity pay = WalletRun.open(new PayCenterMainRoute(new PayModel()
                .setStartPay(true)
                .setMoney(39.9)
                .setOrderId("G-7001")
                .setPayFrom(PayFrom.MALL)
                .setPayWay(cn.torroria.constants.pay.PayWay.ALI_PAY)
                .setPayType(cn.torroria.constants.pay.PayType.GOODS_ORDER)
                .setPayTypeStr("INTEGRAL_CHANEGE_COSE")));
        WalletRun.waitFor(pay::isFinishing, 20000);

        JsonObject order = null;
        // Scans the admin pay orders for recordCode G-7001; order stays null if none matches, and
        // the next assertion reports it.
        for (JsonElement e : WalletRun.get("__admin/payOrders").getAsJsonArray("data")) {
            if ("G-7001".equals(e.getAsJsonObject().get("recordCode").getAsString())) order = e.getAsJsonObject();
        }
        assertTrue("no Alipay order made", order != null);
        // 39.9 comes back formatted with two decimals as "39.90", still unpaid, with the balance
        // untouched.
        assertEquals("39.90", order.get("amount").getAsString());
        assertEquals("unpaid", order.get("state").getAsString());
        assertEquals("5000.00", balance(user));
    }

    @Test
    public void paysAPrepaidOrdersFreightFromItsDetailScreen() throws Exception {
        WalletRun user = shipper("13700000076", 0, "5000");
        // a pay-first ("先付费", priceType 0) source, bid on, accepted and loaded
        JsonObject source = new JsonObject();
        source.addProperty("fbzId", user.id);
        source.addProperty("startProvince", "江苏省");
        source.addProperty("startAddress", "南京市");
        source.addProperty("arriveProvince", "上海市");
        source.addProperty("arriveAddress", "上海市");
        source.addProperty("goodsType", "钢材");
        source.addProperty("goodsNumTon", "20");
        source.addProperty("priceUnit", "1");
        source.addProperty("price", "150");
        // Unlike receivedOrder, this source is driven only as far as loading, with no unload or
        // confirmation.
        source.addProperty("priceType", "0");
        String reqNum = WalletRun.post("order/orderRequirement/addOrUpdate", source, user.token).get("data").getAsString();
        WalletRun.get("__admin/driver/create?tel=13800000076&name=Wang&carType=flat&carLength=13");
        String bidId = WalletRun.get("__admin/driver/bid?cyzTel=13800000076&requirementNum=" + reqNum)
                .getAsJsonObject("data").get("id").getAsString();
        String freightNum = WalletRun.get("order/orderFreight/prepayFbzChooseCyz?cyzTel=13800000076&bidId=" + bidId)
                .get("data").getAsString();
        WalletRun.get("__admin/order/load?freightNum=" + freightNum);

        // the order list's detail screen: "支付运费" opens the pay center for the freight
        Activity detail = WalletRun.open(new com.torroria.common.router.ylgj.order.OderDetailRouter(freightNum));
        WalletRun.waitForText(detail, "支付运费");
        detail.findViewById(R.id.btn_submit).performClick();
        // The activity the button starts must be the pay center itself.
        Activity pay = WalletRun.next(detail);
        assertEquals(PayCenterActivity.class, pay.getClass());
        pay(choose(pay, "账户余额（剩余￥5000.00）", "￥3000.00"), "135790");
        WalletRun.waitFor(pay::isFinishing, 20000);

        assertEquals("2000.00", balance(user));
        assertEquals("2", order(bidId).get("settlePayState").getAsString());
        // Back on the detail screen, the button's text disappears once the screen reloads the paid
        // order, polled for up to 20 s.
        WalletRun.waitFor(() -> !WalletRun.texts(detail).contains("支付运费"), 20000);
    }
    /** A received order of the user paid from the balance, then an invoice (9%, posted) applied for over it: its freight number. */
    private static String invoicedOrder(WalletRun user, String driverTel) throws Exception {
        // The freight is first paid directly through the wallet API with the freight number,
        // taking the balance from 5000 to 2000; state 0 must come back.
        String[] order = receivedOrder(user, driverTel);
        JsonObject pay = new JsonObject();
        pay.addProperty("userId", user.id);
        pay.addProperty("freightNum", order[1]);
        pay.addProperty("payPwd", "135790");
        assertEquals(0, WalletRun.post("pay/wallet/api/v1/walletPay", pay).get("state").getAsInt());
        JsonObject base = new JsonObject();
        base.addProperty("userId", user.id);
        base.addProperty("companyName", "恒通物流");
        base.addProperty("accountBank", "工商银行南京分行");
        base.addProperty("accountNum", "6222021234567890");
        base.addProperty("companyTel", "025-88886666");
        base.addProperty("companyAddress", "南京市江宁区一号");
        JsonObject apply = new JsonObject();
        apply.addProperty("freightNums", order[1]);
        apply.addProperty("taxType", "2");
        apply.addProperty("sendType", "1");
        apply.add("baseinfoInvoiceDTO", base);
        // The application must succeed with state 0, or the invoice tests would have nothing to
        // pay.
        assertEquals(0, WalletRun.post("fbz/invoice/saveInvoiceTaxesInfo", apply, user.token).get("state").getAsInt());
        return order[1];
    }

    private static JsonObject invoice(WalletRun user) throws Exception {
        JsonObject req = new JsonObject();
        req.addProperty("fbzId", user.id);
        req.addProperty("pageNum", "1");
        req.addProperty("pageSize", "10");
        // Takes the first row of the first page as the invoice just applied for.
        return WalletRun.post("fbz/invoice/getInvoiceLogInfo", req, user.token).getAsJsonObject("data")
                .getAsJsonArray("rows").get(0).getAsJsonObject();
    }

    @Test
    public void paysAnInvoicesTaxFromTheBalance() throws Exception {
        WalletRun user = shipper("13700000186", 0, "5000");
        // After invoicedOrder the balance is 2000, so the row reads ￥2000.00.
        String freightNum = invoicedOrder(user, "13800000186");

        // as InvoceDetailActivity.payOrder opens it: 9% of 3000 and 20 for the post
        Activity pay = WalletRun.open(new PayCenterMainRoute(new PayModel().setMoney(290)
                .setGoodsDescription("支付")
                .setOrderId(freightNum)
                .setPayFrom(PayFrom.APP)
                .setPayTypeStr("ylgj_invoce_pay")
                .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_6)
                .setSupportWeChatPay(false)
                .setSupportAliPay(false)));
        pay(choose(pay, "账户余额（剩余￥2000.00）", "￥290.00"), "135790");
        WalletRun.waitFor(pay::isFinishing, 20000);

        // 2000 − 290 leaves 1710.00, with a −290.00 record and payState "1".
        assertEquals("1710.00", balance(user));
        JsonObject latest = records(user).get(0).getAsJsonObject();
        assertEquals("-290.00", latest.get("tradeMoney").getAsString());
        assertEquals("发票税费支付", latest.get("tradeType").getAsString());
        assertEquals("1", invoice(user).get("payState").getAsString());
    }

    @Test
    public void paysAnOrdersInvoiceBillFromTheBalance() throws Exception {
        WalletRun user = shipper("13700000096", 0, "5000");
        String freightNum = invoicedOrder(user, "13800000096");

        // as the order list's "补开发票" opens it for an order whose invoice waits for its tax
        Activity pay = WalletRun.open(new PayCenterMainRoute(new PayModel().setOrderId(freightNum)
                .setGoodsDescription("税金")
                .setPayTypeStr("YLGJ_FA_PIAO")
                .setPayFrom(PayFrom.APP)
                .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_2)
                .setSupportAliPay(false)
                .setSupportWeChatPay(false)));
        View dialog = choose(pay, "账户余额（剩余￥2000.00）", "税金");
        // The wrong password debits nothing, and the same dialog is then reused for the second
        // attempt.
        pay(dialog, "246800");
        WalletRun.waitFor(() -> "支付密码错误".equals(WalletRun.toast()), 20000);
        assertEquals("2000.00", balance(user));

        // The right password then pays 290, giving the same 1710.00 as the tax test, though this
        // model carried no amount.
        pay(dialog, "135790");
        WalletRun.waitFor(pay::isFinishing, 20000);
        assertEquals("1710.00", balance(user));
        assertEquals("1", invoice(user).get("payState").getAsString());
    }

}
