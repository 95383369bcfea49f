package cn.torroria.wallet.ui.pay_center.pay_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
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
import com.torroria.app.AppRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 6, the pay center: the freight of a received order (20 t at 150 yuan/t, published, bid on, accepted, loaded,
 * unloaded and confirmed) is paid from the balance sub-account with the pay password, opened as the order detail's
 * "去支付" opens it (ODBasePImpl.payOrder: PayCenterMainRoute, PAY_YUN_FEI, the bid id). The balance falls, a
 * record appears and the order is paid and done; an empty or wrong pay password shows the code's message.
 */
@RunWith(RobolectricTestRunner.class)
public class PayCenterActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    /** A source published by the user, bid on by a driver, accepted, loaded, unloaded and confirmed: its bid id. */
    static String receivedOrderBid(WalletRun user, String driverTel) throws Exception {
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
        source.addProperty("priceType", "2");
        String reqNum = WalletRun.post("order/orderRequirement/addOrUpdate", source, user.token).get("data").getAsString();
        WalletRun.get("__admin/driver/create?tel=" + driverTel + "&name=Wang&carType=flat&carLength=13");
        String bidId = WalletRun.get("__admin/driver/bid?cyzTel=" + driverTel + "&requirementNum=" + reqNum)
                .getAsJsonObject("data").get("id").getAsString();
        String freightNum = WalletRun.get("order/orderFreight/prepayFbzChooseCyz?cyzTel=" + driverTel + "&bidId=" + bidId)
                .get("data").getAsString();
        WalletRun.get("__admin/order/load?freightNum=" + freightNum);
        WalletRun.get("__admin/order/unload?freightNum=" + freightNum);
        assertEquals(0, WalletRun.get("order/orderFreight/fbzConfirmGoods?freightNum=" + freightNum + "&fbzId=" + user.id)
                .get("state").getAsInt());
        return bidId;
    }

    /** The pay center for the order's freight as the order detail opens it, the balance chosen: its dialog's root. */
    static View payWithBalance(Activity[] pay, String bidId) {
        // what the Mine tab stores from the profile (getBaseInfo's channel; "2": the account balance)
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE)
                .edit().putString("USER_WLHYCHANNEL", "2").commit();
        pay[0] = WalletRun.open(new PayCenterMainRoute(new PayModel()
                .setMoney(3000)
                .setGoodsDescription("支付运费")
                .setOrderId(bidId)
                .setPayFrom(PayFrom.APP)
                .setPayTypeStr("PAY_YUN_FEI")
                .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_0)
                .setSupportWeChatPay(false)
                .setSupportAliPay(false)));
        WalletRun.waitForText(pay[0], "账户余额（剩余￥5000.00）");
        RecyclerView ways = AppRun.screen(pay[0]).get(1).findViewById(R.id.rv);
        ways.getChildAt(1).findViewById(R.id.item_root).performClick();
        WalletRun.waitForText(pay[0], "￥3000.00");
        View dialog = AppRun.screen(pay[0]).get(AppRun.screen(pay[0]).size() - 1);
        assertTrue(WalletRun.texts(pay[0]).toString(), WalletRun.texts(pay[0]).contains("支付运费"));
        return dialog;
    }

    /** The text of the last toast (hjq ToastUtils shows a styled TextView or a plain platform toast). */
    static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() instanceof android.widget.TextView) return ((android.widget.TextView) t.getView()).getText().toString();
        CharSequence s = ShadowToast.getTextOfLatestToast();
        return s == null ? null : s.toString();
    }

    private static JsonObject order(String bidId) throws Exception {
        for (JsonElement e : WalletRun.get("__admin/orders").getAsJsonArray("data")) {
            if (bidId.equals(e.getAsJsonObject().get("bidId").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no order of bid " + bidId);
    }

    @Test
    public void paysTheFreightFromTheBalanceWithThePayPassword() throws Exception {
        WalletRun user = WalletRun.login("13700000006");
        user.setPayPassword("135790");
        user.deposit("5000", "0");
        String bidId = receivedOrderBid(user, "13800000006");

        Activity[] pay = new Activity[1];
        View dialog = payWithBalance(pay, bidId);
        ((EditText) dialog.findViewById(R.id.etPassword)).setText("135790");
        dialog.findViewById(R.id.btn).performClick();
        WalletRun.waitFor(pay[0]::isFinishing, 5000);

        assertEquals("支付成功", toast());
        assertEquals("2000.00", WalletRun.get("pay/wallet/api/v1/queryWalletInfo?userId=" + user.id)
                .getAsJsonObject("data").get("amount").getAsString());
        JsonObject latest = WalletRun.get("pay/walletDetail/api/v1/queryWalletTradeInfo?userId=" + user.id
                + "&pageNum=1&pageSize=6").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("-3000.00", latest.get("tradeMoney").getAsString());
        assertEquals("运费支付", latest.get("tradeType").getAsString());
        assertEquals("2", order(bidId).get("settlePayState").getAsString());
        assertEquals("2", order(bidId).get("freightState").getAsString());
    }

    @Test
    public void anEmptyOrWrongPayPasswordPaysNothing() throws Exception {
        WalletRun user = WalletRun.login("13700000016");
        user.setPayPassword("135790");
        user.deposit("5000", "0");
        String bidId = receivedOrderBid(user, "13800000016");

        Activity[] pay = new Activity[1];
        View dialog = payWithBalance(pay, bidId);
        dialog.findViewById(R.id.btn).performClick();
        WalletRun.idle();
        assertEquals("请先输入支付密码", toast());

        ((EditText) dialog.findViewById(R.id.etPassword)).setText("246800");
        dialog.findViewById(R.id.btn).performClick();
        WalletRun.waitFor(() -> "支付密码错误".equals(toast()), 5000);
        assertEquals("5000.00", WalletRun.get("pay/wallet/api/v1/queryWalletInfo?userId=" + user.id)
                .getAsJsonObject("data").get("amount").getAsString());
        assertEquals("0", order(bidId).get("settlePayState").getAsString());
    }
}
