/*
 * Tests the detail screen of a normal source against a backend started once for the class. Before
 * every test the shipper logs in and publishes one source, and two drivers bid on it, one of them
 * with a price of 120. open() routes to the detail and waits until both bids and the count of 2
 * are shown. row() lays out the bid list to find a driver's row by name. The tests ignore and
 * accept bids, take the source offline through the toolbar menu, and show an insured source posted
 * straight to the backend.
 */
package com.torroria.shiporder.v.source.normal_goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelvotia.base.router.SRouter;
import com.torroria.android.ylgj.R;
import com.torroria.common.router.ylgj.shiporder.SourceDetailRoute;
import com.torroria.shiporder.ShipOrderRun;
import com.torroria.app.AppRun;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A normal source's detail with the drivers' bids and their counts; the shipper
 * ignores one bid and accepts another (choosing the carrier, which makes a freight order), and
 * takes a source nobody was chosen for offline through the toolbar menu.
 */
@RunWith(RobolectricTestRunner.class)
public class SDNormalGoodsActivityRunTest {
    /**
     * The number of the source published in source(), set anew before each test.
     */
    private String reqNum;

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Before
    public void source() throws Exception {
        ShipOrderRun.logIn("13900002001");
        // Each test gets a fresh source, so bids and states from one test never reach another.
        reqNum = ShipOrderRun.publishSource();
        ShipOrderRun.bid(reqNum, "13800002001", "王师傅", "120");
        ShipOrderRun.bid(reqNum, "13800002002", "赵师傅");
    }

    private SDNormalGoodsActivity open() throws Exception {
        SRouter.nav(new SourceDetailRoute(reqNum));
        SDNormalGoodsActivity a = ShipOrderRun.startNext(SDNormalGoodsActivity.class);
        // The rows and the count text are checked separately, each polled until it shows two.
        ShipOrderRun.waitFor("the bids", () -> a.rvCyzInfo.getAdapter() != null && a.rvCyzInfo.getAdapter().getItemCount() == 2);
        ShipOrderRun.waitFor("the bid count", () -> "2".equals(a.alreadyNum.getText().toString()));
        return a;
    }

    @Test
    public void ignoringOneBidAndAcceptingAnotherChoosesTheCarrier() throws Exception {
        SDNormalGoodsActivity a = open();
        // Waits for the goods text, trailing space included, so the source itself has loaded
        // before the bids are touched.
        ShipOrderRun.waitFor("the source", () -> "钢材,20吨 ".equals(a.tvGoodsType.getText().toString()));

        // Ignoring a bid removes its row and lowers the count from 2 to 1.
        row(a.rvCyzInfo, "赵师傅").findViewById(R.id.cancel).performClick();
        ShipOrderRun.waitFor("the ignored bid to go", () -> a.rvCyzInfo.getAdapter().getItemCount() == 1
                && "1".equals(a.alreadyNum.getText().toString()));

        assertEquals("报价:120.00元/吨", ((TextView) row(a.rvCyzInfo, "王师傅").findViewById(R.id.tv_call_price)).getText().toString());
        // The accept button comes from the wallet module's layout, hence that module's R class.
        row(a.rvCyzInfo, "王师傅").findViewById(cn.torroria.wallet.R.id.btnPrimary).performClick();
        // Accepting makes the chosen count visible at 1, and the list then keeps a single row, the
        // chosen carrier.
        ShipOrderRun.waitFor("the chosen tab", () -> a.alreadyChooseNum.getVisibility() == View.VISIBLE
                && "1".equals(a.alreadyChooseNum.getText().toString()));
        ShipOrderRun.waitFor("the carrier", () -> a.rvCyzInfo.getAdapter().getItemCount() == 1);
        assertNotNull(row(a.rvCyzInfo, "王师傅"));

        JsonObject order = null;
        // The freight order is found among all orders by the source number; if several matched,
        // the last one would be kept.
        for (com.google.gson.JsonElement e : ShipOrderRun.http("__admin/orders", null).getAsJsonArray("data")) {
            if (reqNum.equals(e.getAsJsonObject().get("requirementNum").getAsString())) order = e.getAsJsonObject();
        }
        assertNotNull("no order for the source", order);
        assertEquals("王师傅", order.get("cyzName").getAsString());
        // Price times weight: 120 per ton on the 20-ton source gives 2400.00.
        assertEquals("2400.00", order.get("payTotal").getAsString());
    }

    @Test
    public void theMenuTakesTheSourceOffline() throws Exception {
        SDNormalGoodsActivity a = open();
        // Before the change, the menu's first entry is the take-offline one, “下架货源”.
        ShipOrderRun.waitFor("the menu", () -> "下架货源".equals(a.arr[0]));

        a.findViewById(com.pelvotia.base.R.id.left_to_right).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        View items = menu.getWindow().getDecorView();
        // Measures and lays out the dialog's views within 1080 by 1920 so the item views exist and
        // the text can be searched for.
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        items.layout(0, 0, items.getMeasuredWidth(), items.getMeasuredHeight());
        View item = ShipOrderRun.viewWithText(items, "下架货源");
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        item.performClick();
        // After the source goes offline, the first menu entry turns to “再发一单”, which is what the
        // wait polls for.
        ShipOrderRun.waitFor("the source to go offline", () -> "再发一单".equals(a.arr[0]));
        JsonObject src = ShipOrderRun.http("order/orderRequirement/queryRequirementDetail?requirementNum=" + reqNum, null);
        // The backend's requirementState for the source must then read "3".
        assertEquals("3", src.getAsJsonObject("data").get("requirementState").getAsString());
    }

    @Test
    public void anInsuredSourceShowsItsPremiumAndGoodsValue() throws Exception {
        // no longest car length given: the rows after the car length are still filled
        String insured = ShipOrderRun.http("order/orderRequirement/addOrUpdate", "{\"fbzId\":\"" + ShipOrderRun.userId
                + "\",\"startProvince\":\"江苏省\",\"startAddress\":\"南京市\",\"arriveProvince\":\"上海市\",\"arriveAddress\":\"上海市\","
                + "\"goodsType\":\"钢材\",\"goodsNumTon\":\"20\",\"priceUnit\":\"1\",\"price\":\"150\",\"priceType\":\"2\",\"carType\":\"平板\","
                + "\"carLength\":\"13\",\"dist\":\"300\",\"insurance\":\"1\",\"insurancePrice\":\"30\",\"goodsValue\":\"100000\"}").get("data").getAsString();
        // The addOrUpdate response's data is the new source number, used here the way reqNum is
        // elsewhere.
        SRouter.nav(new SourceDetailRoute(insured));
        SDNormalGoodsActivity a = ShipOrderRun.startNext(SDNormalGoodsActivity.class);
        ShipOrderRun.waitFor("the source", () -> "钢材,20吨 ".equals(a.tvGoodsType.getText().toString()));
        // With insurance "1" in the post, the insurance block shows the premium of 30 and the
        // goods value of 100000, each with “元”.
        assertEquals(View.VISIBLE, a.llInsuranceContent.getVisibility());
        assertEquals("30元", a.tvInsrurancePrice.getText().toString());
        assertEquals("100000元", a.tvGoodsPrice.getText().toString());
    }

    /** The bid row of the driver, laid out. */
    private static View row(RecyclerView rv, String driver) {
        // Exactly 1080 wide and up to 4000 high, so the bid rows are laid out as children that can
        // be searched.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        // Only rows laid out as children are searched; a driver with no such row raises the
        // AssertionError below.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i);
            if (driver.contentEquals(((TextView) v.findViewById(R.id.tvCyzName)).getText())) return v;
        }
        throw new AssertionError("no bid row of " + driver);
    }
}
