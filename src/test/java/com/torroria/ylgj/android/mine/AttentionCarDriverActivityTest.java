/*
 * Tests the followed-drivers list against the backend. Each test creates a company shipper and
 * drivers through admin endpoints, then follows drivers either through the follow API or through
 * the list's add screen. It opens AttentionCarDriverActivity from the Mine tile, or through
 * SRouter with an AttentionDriveCarRouter for pick mode. Two tests cover listing, opening and
 * unfollowing. Two cover pick mode, where a confirmed choice is posted on the default EventBus and
 * caught by Picked. layout() must run before row children are read, since a RecyclerView has none
 * until it is measured and laid out.
 */
package com.torroria.ylgj.android.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torroria.android.ylgj.R;
import com.torroria.app.AppRun;
import com.torroria.new_ylgj.main.MineFragment2;
import com.torroria.new_ylgj.main.MineRun;
import com.torroria.shiporder.ShipOrderRun;
import com.torroria.ylgj.android.MainFragmentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Familiar drivers: a driver the shipper followed from the driver's page, or found by phone number on the
 * list's add screen, is listed under the Mine tile "我的熟车"; a row opens the driver's page, and deleting the row
 * unfollows the driver.
 */
@RunWith(RobolectricTestRunner.class)
public class AttentionCarDriverActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Runs once, so all four tests share one backend.
        AppRun.backend();
    }

    @Test
    public void followedDriverIsListedOpensAndIsUnfollowed() throws Exception {
        MineRun.companyShipper("13970000501", "顺达物流");
        // The created driver's data.id becomes the followed id used in the follow and isAttention
        // calls.
        JsonObject driver = ShipOrderRun.http("__admin/driver/create?carType=%E9%AB%98%E6%A0%8F&carLength=9.6&carLoad=18&tel=13870000501&name=%E5%91%A8%E5%B8%88%E5%82%85", null).getAsJsonObject("data");
        String cyzId = driver.get("id").getAsString();
        // Follows the driver as the logged-in shipper with state=1; a response state of 0 is taken
        // as success.
        assertEquals(0, ShipOrderRun.http("fbz/follow/v1/attention?appType=1&state=1&attentionId=" + ShipOrderRun.userId + "&followed=" + cyzId, null).get("state").getAsInt());

        // A one-slot array that mineTab fills with the activity hosting the Mine tab, because the
        // list is opened from that activity.
        MainFragmentActivity[] main = new MainFragmentActivity[1];
        MineFragment2 mine = MineRun.mineTab(main);
        MineRun.tapTile(mine, "我的熟车");
        AttentionCarDriverActivity list = MineRun.open(main[0], AttentionCarDriverActivity.class);
        RecyclerView rows = list.rvAtthionList;
        // The list loads asynchronously, so the test waits for one adapter item before laying out.
        ShipOrderRun.waitFor("the followed driver", () -> rows.getAdapter().getItemCount() == 1);
        layout(rows);
        View row = rows.getChildAt(0);
        assertEquals("周师傅", ((TextView) row.findViewById(R.id.tv_driver_name)).getText().toString());
        // The weight shown comes from the driver's carLoad of 18.
        assertEquals("载重:18吨", ((TextView) row.findViewById(R.id.tv_weight)).getText().toString());

        MineRun.tap(row.findViewById(R.id.swipe_content));
        // Tapping the row's content area must start the driver's page, identified by the class
        // name of the next started intent.
        assertEquals("com.torroria.shiporder.v.driverInfo.DriverIntroduceActivity", MineRun.nextStarted(list).getComponent().getClassName());

        MineRun.tap(row.findViewById(R.id.btnDelete));
        // Deleting the only row must leave the state layout showing its empty view.
        ShipOrderRun.waitFor("the empty list", () -> list.mStateLayout.getEmptyView().isShown());
        // The backend then reports isAttention "2" for this shipper and driver, which this test
        // takes as unfollowed.
        assertEquals("2", ShipOrderRun.http("fbz/follow/v1/isAttention?attentionId=" + ShipOrderRun.userId + "&followed=" + cyzId, null)
                .getAsJsonObject("data").get("isAttention").getAsString());
    }

    /** The list's "添加" finds a driver by phone number; adding follows the driver, who is then listed. */
    @Test
    public void aDriverFoundByPhoneIsFollowedAndListed() throws Exception {
        MineRun.companyShipper("13970000503", "顺通物流");
        ShipOrderRun.http("__admin/driver/create?carType=%E5%B9%B3%E6%9D%BF&carLength=13&carLoad=30&tel=13870000503&name=%E9%92%B1%E5%B8%88%E5%82%85", null);
        MainFragmentActivity[] main = new MainFragmentActivity[1];
        MineRun.tapTile(MineRun.mineTab(main), "我的熟车");
        AttentionCarDriverActivity list = MineRun.open(main[0], AttentionCarDriverActivity.class);
        // The toolbar's right text opens the add screen.
        MineRun.tap(list.toolbar.getTvRight());

        AddKnowCarActivity add = MineRun.open(list, AddKnowCarActivity.class);
        ((android.widget.EditText) add.findViewById(R.id.et_add_know_car_phone)).setText("13870000503");
        // The search uses the phone number typed just above, which matches the created driver's
        // tel.
        MineRun.tap(add.findViewById(R.id.btn_add_know_car_search));
        RecyclerView found = add.findViewById(R.id.rv_add_know_car);
        ShipOrderRun.waitFor("the driver found", () -> found.getAdapter().getItemCount() == 1);
        layout(found);
        assertEquals("钱师傅", ((TextView) found.getChildAt(0).findViewById(R.id.tv_add_know_car_name)).getText().toString());
        MineRun.tap(found.getChildAt(0).findViewById(R.id.tv_add_know_car_add));
        // The add screen finishing is the sign the driver was added.
        ShipOrderRun.waitFor("the driver added", add::isFinishing);
        // Back on the list, the newly followed driver must appear.
        ShipOrderRun.waitFor("the followed driver", () -> list.rvAtthionList.getAdapter().getItemCount() == 1);
    }

    /**
     * The publish screen's pick of familiar drivers (its route with type 1): confirming with none ticked is refused,
     * a ticked driver is handed back on the event bus as "appoint_cars" and the screen closes.
     */
    @Test
    public void publishScreenPicksAFamiliarDriver() throws Exception {
        MineRun.companyShipper("13970000502", "顺风物流");
        String cyzId = ShipOrderRun.http("__admin/driver/create?carType=%E5%B9%B3%E6%9D%BF&carLength=13&carLoad=30&tel=13870000502&name=%E9%A9%AC%E5%B8%88%E5%82%85", null)
                .getAsJsonObject("data").get("id").getAsString();
        ShipOrderRun.http("fbz/follow/v1/attention?appType=1&state=1&attentionId=" + ShipOrderRun.userId + "&followed=" + cyzId, null);

        // Points routing at this application so the SRouter navigation below can start the screen.
        AppRun.routerToThisApplication(org.robolectric.RuntimeEnvironment.getApplication());
        // Type 1 is the pick mode this test checks; the other two arguments are passed as they
        // stand.
        com.pelvotia.base.router.SRouter.nav(new com.torroria.common.router.ylgj.AttentionDriveCarRouter(1, "", 10001));
        // nextStarted(null) takes the intent the router started, and start builds the pick screen
        // from it.
        AttentionCarDriverActivity pick = MineRun.start(MineRun.nextStarted(null));
        // Pick mode shows the checkbox bar that the list mode leaves hidden.
        assertEquals(View.VISIBLE, pick.checkBoxRl.getVisibility());
        RecyclerView rows = pick.rvAtthionList;
        ShipOrderRun.waitFor("the followed driver", () -> rows.getAdapter().getItemCount() == 1);

        MineRun.tap(pick.comfir);
        // Confirming with nothing ticked must be refused with this toast.
        assertEquals("请勾选司机", MineRun.toast());

        Picked picked = new Picked();
        // Registered before the confirming tap so the event posted during it is caught. It is
        // unregistered in finally so a failed assertion cannot leave it subscribed on the shared
        // default bus.
        org.greenrobot.eventbus.EventBus.getDefault().register(picked);
        try {
            layout(rows);
            MineRun.tap(rows.getChildAt(0).findViewById(R.id.cb));
            MineRun.tap(pick.comfir);
            // With one driver ticked, the posted data turned into a String must equal that
            // driver's id.
            assertEquals(cyzId, picked.ids);
            assertTrue(pick.isFinishing());
        } finally {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(picked);
        }
    }

    /** A ticked driver who is deleted from the pick is not handed back with the driver ticked after. */
    @Test
    public void aTickedDriverWhoIsDeletedIsNotPicked() throws Exception {
        MineRun.companyShipper("13970000504", "顺利物流");
        String wu = ShipOrderRun.http("__admin/driver/create?carType=%E5%B9%B3%E6%9D%BF&carLength=13&carLoad=30&tel=13870000504&name=Wu", null)
                .getAsJsonObject("data").get("id").getAsString();
        String zhao = ShipOrderRun.http("__admin/driver/create?carType=%E5%B9%B3%E6%9D%BF&carLength=13&carLoad=30&tel=13870000505&name=Zhao", null)
                .getAsJsonObject("data").get("id").getAsString();
        ShipOrderRun.http("fbz/follow/v1/attention?appType=1&state=1&attentionId=" + ShipOrderRun.userId + "&followed=" + wu, null);
        ShipOrderRun.http("fbz/follow/v1/attention?appType=1&state=1&attentionId=" + ShipOrderRun.userId + "&followed=" + zhao, null);

        AppRun.routerToThisApplication(org.robolectric.RuntimeEnvironment.getApplication());
        com.pelvotia.base.router.SRouter.nav(new com.torroria.common.router.ylgj.AttentionDriveCarRouter(1, "", 10001));
        AttentionCarDriverActivity pick = MineRun.start(MineRun.nextStarted(null));
        RecyclerView rows = pick.rvAtthionList;
        ShipOrderRun.waitFor("both drivers", () -> rows.getAdapter().getItemCount() == 2);
        layout(rows);
        // The first row is ticked and then deleted, which is the case under test.
        MineRun.tap(rows.getChildAt(0).findViewById(R.id.cb));
        MineRun.tap(rows.getChildAt(0).findViewById(R.id.btnDelete));
        ShipOrderRun.waitFor("one driver left", () -> rows.getAdapter().getItemCount() == 1);
        // Laid out again because deleting changed the adapter and the old child views no longer
        // match it.
        layout(rows);
        View left = rows.getChildAt(0);
        // Which driver remains depends on the list's order, so the expected id is taken from the
        // name the remaining row shows.
        String leftId = "Wu".equals(((TextView) left.findViewById(R.id.tv_driver_name)).getText().toString()) ? wu : zhao;

        Picked picked = new Picked();
        org.greenrobot.eventbus.EventBus.getDefault().register(picked);
        try {
            MineRun.tap(left.findViewById(R.id.cb));
            MineRun.tap(pick.comfir);
            // Only the remaining driver's id may be handed back, not the deleted one's.
            assertEquals(leftId, picked.ids);
        } finally {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(picked);
        }
    }

    /**
     * Collects the last "appoint_cars" event from the bus; the tests read ids after the confirming
     * tap.
     */
    public static class Picked {
        String ids;

        @org.greenrobot.eventbus.Subscribe
        public void on(cn.torroria.constants.event.BaseEvent event) {
            Object data = event.getData();
            // Other event types are ignored. A later "appoint_cars" event overwrites an earlier
            // one, and the data is stored through String.valueOf.
            if ("appoint_cars".equals(event.getType())) ids = String.valueOf(data);
        }
    }

    /**
     * Exact width of 1080 and height of at most 4000, then laid out at the measured height, so
     * every row that fits in 4000 pixels gets a child view.
     */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }
}
