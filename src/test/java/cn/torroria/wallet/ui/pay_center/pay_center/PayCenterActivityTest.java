package cn.torroria.wallet.ui.pay_center.pay_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayTypeForYLGJ;
import cn.torroria.route.path.pay.PayCenterMainRoute;
import cn.torroria.wallet.R;
import cn.torroria.wallet.ui.WalletRun;

import com.google.gson.JsonObject;
import com.torroria.app.AppRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 6, the pay center (first part): for an accepted order's freight (20 t at 150 yuan/t), opened as the order
 * detail's "pay" does (PayCenterMainRoute, PAY_YUN_FEI, the bid id), the pay ways list the balance account with the
 * stand-in's balance, and choosing it shows the freight to pay. Typing the pay password and paying is not covered yet.
 */
@RunWith(RobolectricTestRunner.class)
public class PayCenterActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    /** A source published by the user, bid on by a driver and accepted: the bid id of the order. */
    private static String acceptedOrderBid(WalletRun user) throws Exception {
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
        WalletRun.get("__admin/driver/create?tel=13800000006&name=Wang&carType=flat&carLength=13");
        JsonObject bid = WalletRun.get("__admin/driver/bid?cyzTel=13800000006&requirementNum=" + reqNum).getAsJsonObject("data");
        String bidId = bid.get("id").getAsString();
        assertEquals(0, WalletRun.get("order/orderFreight/prepayFbzChooseCyz?cyzTel=13800000006&bidId=" + bidId)
                .get("state").getAsInt());
        return bidId;
    }

    @Test
    public void offersTheBalanceForTheFreight() throws Exception {
        WalletRun user = WalletRun.login("13700000006");
        user.setPayPassword("135790");
        user.deposit("5000", "0");
        String bidId = acceptedOrderBid(user);
        // what the Mine tab stores from the profile: the user's transport channel ("2": the account balance)
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("user", android.content.Context.MODE_PRIVATE)
                .edit().putString("USER_WLHYCHANNEL", "2").commit();

        Activity pay = WalletRun.open(new PayCenterMainRoute(new PayModel()
                .setMoney(3000)
                .setGoodsDescription("支付运费")
                .setOrderId(bidId)
                .setPayFrom(PayFrom.APP)
                .setPayTypeStr("PAY_YUN_FEI")
                .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_0)
                .setSupportWeChatPay(false)
                .setSupportAliPay(false)));
        WalletRun.waitForText(pay, "账户余额（剩余￥5000.00）");

        android.view.View payWays = AppRun.screen(pay).get(1);
        android.support.v7.widget.RecyclerView ways = payWays.findViewById(R.id.rv);
        ways.getChildAt(1).findViewById(R.id.item_root).performClick();
        WalletRun.waitForText(pay, "￥3000.00");
        assertTrue(WalletRun.texts(pay).toString(), WalletRun.texts(pay).contains("支付运费"));
    }
}
