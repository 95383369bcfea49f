/*
 * Runs the shipper's order-detail flow for normal goods under Robolectric. A backend is started
 * once per class, and each test gets a freshly accepted order. open() routes to the order by
 * freight number and takes the two activities that start, in order. Given a button text, it waits
 * until that text appears on screen. Tests move the order to later states through admin HTTP calls
 * before opening, tap the screen and its dialogs, then poll the stored order or inspect the
 * activity that started next.
 */
package com.torroria.shiporder.v.orderDetail.normal_goods;

import static com.torroria.shiporder.OrderMoreRun.ok;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.gson.JsonObject;
import com.pelvotia.base.router.SRouter;
import com.torroria.app.AppRun;
import com.torroria.common.router.ylgj.shiporder.OrderDetailRoute;
import com.torroria.shiporder.ShipOrderRun;
import com.torroria.shiporder.v.orderDetail.OrderDetailMainActivity;
import com.torroria.ylgj.ui.order.CarrierRealTimeLocationActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.torroria.route.path.pay.PayCenterMainRoute;
import cn.torroria.wallet.ui.pay_center.pay_center.PayCenterActivity;
import cn.torroria.constants.pay.PayModel;

/**
 * On the new order detail screens: an accepted order is cancelled or paid through the
 * pay center with its freight; unloaded goods are confirmed as received; an order on the way shows the driver's
 * live position.
 */
@RunWith(RobolectricTestRunner.class)
public class ODNormalGoodsActivityRunTest {
    /**
     * Freight number of the order created in order(); it is replaced before every test, so each
     * test acts on its own order.
     */
    private String freightNum;

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    /**
     * Runs before each test: logs in, then has a driver accept a new order and keeps its freight
     * number for the helpers and assertions.
     */
    @Before
    public void order() throws Exception {
        ShipOrderRun.logIn("13900009501");
        freightNum = ShipOrderRun.acceptedOrder("13800009501", "褚师傅");
    }

    private ODNormalGoodsActivity open(String button) throws Exception {
        // The route first lands on OrderDetailMainActivity, which in turn starts
        // ODNormalGoodsActivity, so both are taken in the order they start.
        SRouter.nav(new OrderDetailRoute(freightNum));
        ShipOrderRun.startNext(OrderDetailMainActivity.class);
        ODNormalGoodsActivity a = ShipOrderRun.startNext(ODNormalGoodsActivity.class);
        // A null button skips the wait, for tests that wait on something else, such as the loaded
        // order model.
        if (button != null) {
            ShipOrderRun.waitFor("the button " + button, () -> ShipOrderRun.viewWithText(a.getWindow().getDecorView(), button) != null);
        }
        return a;
    }

    @Test
    public void anAcceptedOrderIsCancelled() throws Exception {
        ODNormalGoodsActivity a = open("取消订单");
        // Tapping the button opens a confirmation dialog, whose button is found in the latest
        // dialog Robolectric recorded.
        ShipOrderRun.viewWithText(a.getWindow().getDecorView(), "取消订单").performClick();
        ShipOrderRun.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // Polls until the stored freightState is "3"; the check goes through ok() because order()
        // declares exceptions.
        ShipOrderRun.waitFor("the cancel", ok(() -> "3".equals(ShipOrderRun.order(freightNum).get("freightState").getAsString())));
    }

    @Test
    public void anAcceptedOrderGoesToThePayCenterWithItsFreight() throws Exception {
        ODNormalGoodsActivity a = open("去支付");
        ShipOrderRun.viewWithText(a.getWindow().getDecorView(), "去支付").performClick();
        // The pay model travels as a parcelable extra: it must carry the 3000 freight and, as its
        // order id, the order's bidId rather than the freight number.
        PayCenterActivity pay = ShipOrderRun.startNext(PayCenterActivity.class);
        PayModel model = pay.getIntent().getParcelableExtra(PayCenterMainRoute.KEY_PAY_DATA);
        assertEquals(3000.0, model.getMoney(), 0.001);
        assertEquals(ShipOrderRun.order(freightNum).get("bidId").getAsString(), model.getOrderId());
    }

    @Test
    public void unloadedGoodsAreConfirmedAsReceived() throws Exception {
        // Load and then unload through admin calls, so the detail offers the receipt button.
        ShipOrderRun.http("__admin/order/load?freightNum=" + freightNum, null);
        ShipOrderRun.http("__admin/order/unload?freightNum=" + freightNum, null);
        ODNormalGoodsActivity a = open("确认签收");
        ShipOrderRun.viewWithText(a.getWindow().getDecorView(), "确认签收").performClick();
        ShipOrderRun.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认收货").performClick();
        ShipOrderRun.waitFor("the receipt", ok(() -> "2".equals(ShipOrderRun.order(freightNum).get("freightState").getAsString())));
    }

    @Test
    public void theLivePositionOfTheDriverIsShown() throws Exception {
        // The order's requirementNum ties it to the source row whose start and arrival points are
        // set below.
        JsonObject o = ShipOrderRun.order(freightNum);
        // where the source was published (the publish screen takes these from the map)
        synchronized (ShipOrderRun.server().store()) {
            // Runs under the store's lock, since the server reads the same table while requests
            // are served.
            for (JsonObject src : ShipOrderRun.server().store().table("sources")) {
                if (o.get("requirementNum").getAsString().equals(src.get("requirementNum").getAsString())) {
                    src.addProperty("startLat", "32.06");
                    src.addProperty("startLon", "118.79");
                    src.addProperty("arriveLat", "31.23");
                    src.addProperty("arriveLon", "121.47");
                }
            }
        }
        ShipOrderRun.http("__admin/order/load?freightNum=" + freightNum, null);
        // A single reported position between the two ends; the live screen is expected to hold
        // exactly this point.
        ShipOrderRun.http("__admin/order/gps?freightNum=" + freightNum + "&lat=31.95&lon=120.30", null);
        // No button is waited for; the wait below is on the presenter's order model, which the
        // location button needs.
        ODNormalGoodsActivity a = open(null);
        ShipOrderRun.waitFor("the order", () -> a.getP() != null && a.getP().getOrderDetailModel() != null);
        View location = a.findViewById(com.pelvotia.base.R.id.topbar_right_id_1);
        location.performClick();
        CarrierRealTimeLocationActivity live = ShipOrderRun.startNext(CarrierRealTimeLocationActivity.class);
        // mOriginList is private and is read by reflection to get the track the screen built from
        // reported positions.
        java.lang.reflect.Field track = CarrierRealTimeLocationActivity.class.getDeclaredField("mOriginList");
        track.setAccessible(true);
        ShipOrderRun.waitFor("the reported position", ok(() -> {
            java.util.List<?> points = (java.util.List<?>) track.get(live);
            return points.size() == 1 && ((com.amap.api.maps.model.LatLng) points.get(0)).latitude == 31.95;
        }));
        // the route from the loading point through it is searched, and "正在计算路线..." closes
        java.lang.reflect.Field dialog = CarrierRealTimeLocationActivity.class.getDeclaredField("progDialog");
        // A dialog that exists but no longer shows means the route search has finished; a null
        // dialog means it has not started yet.
        dialog.setAccessible(true);
        ShipOrderRun.waitFor("the route", ok(() -> dialog.get(live) != null && !((android.app.Dialog) dialog.get(live)).isShowing()));
    }
}
