/*
 * Robolectric tests of finding trucks and of adding a driver to a fleet, with drivers, fleet
 * applications and messages created through the backend's admin HTTP calls. The first test seeds
 * three drivers in one city, opens the truck list from the home grid, and narrows it by typed
 * search and by the filter screen. It feeds the filter's result back by hand, then opens a
 * driver's profile and checks the id it was given. The second opens a message detail straight from
 * an intent, follows its agree button to the applications screen, and checks the fleet through the
 * admin API. The ids(), driver() and check() helpers read list data, seed drivers and tap filter
 * cells.
 */
package com.torroria.ylgj.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.torroria.android.ylgj.R;
import com.torroria.app.AppRun;
import com.torroria.shiporder.ShipOrderRun;
import com.torroria.shiporder.v.driverInfo.DriverIntroduceActivity;
import com.torroria.ylgj.android.DriverToApplyActivity;
import com.torroria.ylgj.android.HomeRun;
import com.torroria.ylgj.android.MainFragmentActivity;
import com.torroria.ylgj.android.AMesssagedelat;
import com.torroria.ylgj.android.findCar.FilterCarActivity;
import com.torroria.ylgj.model.driver.DriverResult;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import static com.torroria.ylgj.android.HomeRun.click;
import static com.torroria.ylgj.android.HomeRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Find trucks from the home menu, filter them by car type and length, a driver's profile; add an applying driver to the fleet. */
@RunWith(RobolectricTestRunner.class)
public class FindTruckRunTest {

    /**
     * Starts the shared backend once before the tests.
     */
    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void trucksFilteredByTypeAndADriversProfile() throws Exception {
        HomeRun.logIn();
        String high = driver("高栏车", "9.6", "重庆市");
        // Two box trucks of different lengths let the length filter be checked, not just the type
        // filter.
        String box = driver("厢式车", "4.2", "重庆市");
        String longBox = driver("厢式车", "6.8", "重庆市");

        MainFragmentActivity main = HomeRun.main(R.id.rb_main_home);
        View home = HomeRun.tab(main, "main_tab_home").getView();
        click(HomeRun.clickableRow(HomeRun.row(home.findViewById(R.id.gvIcon), "二手货车")));
        FindCarActivity trucks = HomeRun.open(FindCarActivity.class);
        RecyclerView list = trucks.findViewById(R.id.rc_find_car_list);
        // Waits for both drivers to appear; other drivers already in the backend may be listed
        // too.
        waitFor("both drivers", () -> ids(list).contains(high) && ids(list).contains(box));

        // after loading a further page, a typed car type is searched from its first page
        trucks.srlFragmentHomeNewList.autoLoadMore();
        waitFor("the further page", () -> !trucks.srlFragmentHomeNewList.isLoading());
        ((android.widget.EditText) trucks.findViewById(R.id.inputtype)).setText("高栏车");
        click(trucks.findViewById(R.id.search));
        // Every row must be high-sided, and the one seeded here must be among them.
        waitFor("only high-sided trucks", () -> ids(list).contains(high) && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().stream()
                .allMatch(o -> "高栏车".equals(((DriverResult.DataBean.RowsBean) o).getCarType())));

        // filter: box trucks of 4.2 m only
        click(trucks.findViewById(R.id.tv_select_place));
        // Takes the intent the list used to start the filter, so its request code can be matched
        // when the result comes back.
        Intent filterStart = HomeRun.started(FilterCarActivity.class);
        FilterCarActivity filter = org.robolectric.Robolectric.buildActivity(FilterCarActivity.class, filterStart).setup().get();
        check(filter.findViewById(R.id.carTypeGrid), "厢式车");
        check(filter.findViewById(R.id.carLenGrid), "4.2米");
        click(filter.findViewById(R.id.overBtn));
        assertEquals("厢式车", shadowOf(filter).getResultIntent().getStringExtra("carType"));
        // Hands the filter's result back with the same intent, as the system would after the
        // filter finishes.
        shadowOf(trucks).receiveResult(filterStart, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // Requiring a non-empty list keeps the wait from passing on an empty list, which would
        // also exclude both drivers.
        waitFor("only the 4.2 m box truck", () -> ids(list).size() > 0 && !ids(list).contains(high) && !ids(list).contains(longBox) && ids(list).contains(box));

        // a driver's profile
        HomeRun.rows(list);
        // The row is found by the box truck's index in the adapter data, so its position does not
        // depend on the order.
        click(HomeRun.clickableRow(list.findViewHolderForAdapterPosition(ids(list).indexOf(box)).itemView));
        assertEquals(box, HomeRun.started(DriverIntroduceActivity.class).getStringExtra("CYZ_ID"));
    }

    /** A driver's application to the fleet arrives as a message; its "agree" adds the driver to the fleet. */
    @Test
    public void addApplyingDriverToFleet() throws Exception {
        String fbzId = HomeRun.logIn();
        // Random eight-digit suffix in 10000000–99999998, always giving an 11-digit number; e.g.
        // 0.5 gives 10000000 + 44999999 = 54999999, so "13554999999".
        String tel = "135" + (10000000 + (int) (Math.random() * 89999999));
        String cyzId = ShipOrderRun.http("__admin/driver/create?carType=" + URLEncoder.encode("平板车", "UTF-8") + "&carLength=13&carLoad=30&tel="
                + tel + "&name=" + URLEncoder.encode("李师傅", "UTF-8"), null).getAsJsonObject("data").get("id").getAsString();
        ShipOrderRun.http("__admin/fleet/apply?cyzTel=" + tel + "&fbzId=" + fbzId, null);
        String msg = ShipOrderRun.http("__admin/message?userId=" + fbzId + "&fromUserId=0&operateType=5&content="
                + URLEncoder.encode("李师傅申请加入您的车队", "UTF-8"), null).getAsJsonObject("data").get("id").getAsString();

        // Opens the message detail directly by the message id returned from the admin call,
        // skipping the message list.
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AMesssagedelat.class).putExtra("id", msg);
        AMesssagedelat detail = org.robolectric.Robolectric.buildActivity(AMesssagedelat.class, open).setup().get();
        // The agree button shows only once the message has loaded, so it is not clicked while
        // still hidden.
        waitFor("the agree button", () -> detail.findViewById(R.id.bt_consent).getVisibility() == View.VISIBLE);
        click(detail.findViewById(R.id.bt_consent));
        DriverToApplyActivity apply = HomeRun.open(DriverToApplyActivity.class);
        RecyclerView rows = apply.findViewById(R.id.rv_driver_to_apply);
        waitFor("the application", () -> HomeRun.rows(rows).size() == 1);
        click(HomeRun.rows(rows).get(0).findViewById(R.id.btn_agree));
        // The toast confirms the app's call returned, before the backend's fleet is read.
        waitFor("agreed", () -> "已同意".equals(HomeRun.lastToast()));
        boolean inFleet = false;
        for (com.google.gson.JsonElement e : ShipOrderRun.http("__admin/fleet", null).getAsJsonArray("data")) {
            JsonObject m = e.getAsJsonObject();
            // Set when any fleet entry pairs this owner with this driver; the loop goes on over
            // all entries.
            inFleet |= fbzId.equals(m.get("fbzId").getAsString()) && cyzId.equals(m.get("cyzId").getAsString());
        }
        assertTrue("the driver is in the fleet", inFleet);
    }

    /** Taps the cell of a filter grid that shows the text. */
    private static void check(GridView grid, String text) throws InterruptedException {
        // A fixed 720×1600 exact measure and layout make the GridView create its cells, which
        // exist only after layout.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 1600);
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Clicks every matching cell, not only the first; no match clicks nothing and raises
            // no error.
            if (AppRun.texts(grid.getChildAt(i)).contains(text)) click(grid.getChildAt(i));
        }
    }

    private static String driver(String type, String length, String city) throws Exception {
        // Each seeded driver gets its own random phone, so repeated runs do not reuse one.
        String tel = "135" + (10000000 + (int) (Math.random() * 89999999));
        JsonObject d = ShipOrderRun.http("__admin/driver/create?carType=" + URLEncoder.encode(type, "UTF-8") + "&carLength=" + length
                + "&carLoad=10&license=" + URLEncoder.encode("渝A12345", "UTF-8") + "&tel=" + tel + "&name=" + URLEncoder.encode("张师傅", "UTF-8"), null).getAsJsonObject("data");
        // Places the driver in the given city after creation, keyed by the phone just used.
        ShipOrderRun.http("__admin/driver/locate?cyzTel=" + tel + "&city=" + URLEncoder.encode(city, "UTF-8"), null);
        return d.get("id").getAsString();
    }

    /**
     * Driver ids of the adapter's rows in list order.
     */
    private static List<String> ids(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) out.add(((DriverResult.DataBean.RowsBean) o).getId());
        return out;
    }
}
