/*
 * Builds one finished order with a single driver, then checks how that driver's profile presents
 * it and how the fleet and call actions behave. The order passes through load, unload, payment,
 * the shipper's confirmation and a four-point comment, all on the same freight number. The
 * driver's id from the backend then serves as the route argument and as the key that fleetHas
 * matches. The screen is checked for masked phone, score, label count, trade record and routes
 * before the call dialog and the fleet join, repeat join and removal run in that order.
 */
package com.torroria.shiporder.v.driverInfo;

import static com.torroria.shiporder.OrderMoreRun.layout;
import static com.torroria.shiporder.OrderMoreRun.ok;
import static com.torroria.shiporder.OrderMoreRun.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelvotia.base.router.SRouter;
import com.torroria.android.ylgj.R;
import com.torroria.app.AppRun;
import com.torroria.common.router.ylgj.shiporder.DriverIntroduceRoute;
import com.torroria.shiporder.ShipOrderRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A driver's profile, with the rating and labels shippers gave, the routes the driver ran
 * and the shipper's finished orders with the driver; adding the truck to the fleet and removing it
 * again; calling the driver.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverIntroduceActivityRunTest {
    /**
     * One phone number serves three steps: it creates the order, looks up the driver record and
     * must appear unmasked in the call dialog.
     */
    private static final String DRIVER = "13800009301";

    /**
     * Starts the backend once for the class, before the shipper logs in and the orders are built.
     */
    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void aDriverIsShownJoinsTheFleetLeavesItAndIsCalled() throws Exception {
        ShipOrderRun.logIn("13900009301");
        String done = ShipOrderRun.acceptedOrder(DRIVER, "冯师傅");
        ShipOrderRun.http("__admin/order/load?freightNum=" + done, null);
        ShipOrderRun.http("__admin/order/unload?freightNum=" + done, null);
        ShipOrderRun.pay(done, "3000");
        ShipOrderRun.http("order/orderFreight/fbzConfirmGoods?freightNum=" + done, null);
        // The score "4" drives the profile's "评分:4.0分", and the comment text carrying "准时到达" is
        // what gives that label its count of 1 below.
        ShipOrderRun.http("order/comment/v1/comment", "{\"freightNum\":\"" + done + "\",\"score\":\"4\",\"comment\":\"准时到达,服务热情\"}");
        // This id is both the profile route's argument and the cyzId that fleetHas looks for.
        String cyzId = ShipOrderRun.driver(DRIVER).get("id").getAsString();

        SRouter.nav(new DriverIntroduceRoute(cyzId));
        DriverIntroduceActivity a = ShipOrderRun.startNext(DriverIntroduceActivity.class);
        ShipOrderRun.waitFor("the profile", () -> "冯师傅".equals(((TextView) a.findViewById(R.id.tvName)).getText().toString()));
        // The profile keeps the first three and last four digits and masks the middle four:
        // 13800009301 becomes 138****9301.
        assertEquals("138****9301", ((TextView) a.findViewById(R.id.tvPhoneNumber)).getText().toString());
        assertEquals("评分:4.0分", ((TextView) a.findViewById(R.id.tv_level)).getText().toString());
        ShipOrderRun.waitFor("the labels", () -> ShipOrderRun.shows(a.getWindow().getDecorView(), "准时到达  1"));
        RecyclerView trades = a.findViewById(R.id.rvTradeRecord);
        // Exactly one past order is expected: the one order this test finished with the driver.
        ShipOrderRun.waitFor("the past orders", () -> trades.getAdapter() != null && trades.getAdapter().getItemCount() == 1);
        RecyclerView routes = a.findViewById(R.id.rvOftenRunAddress);
        // The routes list is laid out first so its rows exist as child views when shows searches
        // them.
        layout(routes);
        assertTrue(ShipOrderRun.shows(routes, "南京市"));

        // a shipper who published and is authenticated may call
        a.findViewById(R.id.btn_contact_driver).performClick();
        // Unlike the masked profile, the call dialog must show the full DRIVER number.
        ShipOrderRun.waitFor("the call dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShipOrderRun.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), DRIVER));
        // The call dialog is dismissed and the main looper idled so that the next getLatestDialog
        // returns the join confirmation, not this dialog.
        ShadowDialog.getLatestDialog().dismiss();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        // into the fleet, then out of it
        a.findViewById(R.id.joinBtn).performClick();
        ShipOrderRun.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // fleetHas declares Exception, so it goes through ok before waitFor; the wait ends once
        // the backend lists this driver under this shipper.
        ShipOrderRun.waitFor("the fleet", ok(() -> fleetHas(cyzId)));
        ShipOrderRun.waitFor("the message", () -> "已加入车队".equals(toast()));
        a.findViewById(R.id.joinBtn).performClick();
        ShipOrderRun.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // A second join on the same driver is refused with a message, so the fleet still holds one
        // entry for it.
        ShipOrderRun.waitFor("the refusal", () -> "该车辆已在您的车队中".equals(toast()));
        a.findViewById(R.id.delBtn).performClick();
        ShipOrderRun.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "移除").performClick();
        ShipOrderRun.waitFor("out of the fleet", ok(() -> !fleetHas(cyzId)));
    }

    /**
     * Scans the admin fleet listing and returns true only for a row whose cyzId is this driver and
     * whose fbzId is the logged-in shipper, so a row for another shipper does not count; an empty
     * listing gives false.
     */
    private static boolean fleetHas(String cyzId) throws Exception {
        for (com.google.gson.JsonElement e : ShipOrderRun.http("__admin/fleet", null).getAsJsonArray("data")) {
            JsonObject m = e.getAsJsonObject();
            if (cyzId.equals(m.get("cyzId").getAsString()) && ShipOrderRun.userId.equals(m.get("fbzId").getAsString())) return true;
        }
        return false;
    }
}
