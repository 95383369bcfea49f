/*
 * Tests the shipper's order search against the backend started once for the class. The first test
 * logs in and creates two accepted orders, then moves one order's creation time back two years in
 * the server's order table. It then goes from the main screen's Orders tab to the search screen
 * and to each result screen, and finally to an order's detail screen. The keyword search must find
 * only the recent order and the date preset only the old one. The second test checks the search
 * screen's refusals, which come in a fixed order: no condition, then no end date, then an end date
 * before the start date.
 */
package com.torroria.ylgj.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torroria.android.ylgj.R;
import com.torroria.app.AppRun;
import com.torroria.shiporder.ShipOrderRun;
import com.torroria.shiporder.v.main.ShipOrderTabFragment;
import com.torroria.shiporder.v.orderDetail.rs.OrderDetailActivity;
import com.torroria.ylgj.android.MainFragmentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import com.torroria.shiporder.OrderMoreRun;

import java.util.Calendar;

/**
 * From the Orders tab of the main screen, search the shipper's orders by a keyword or by a
 * date range, and open a found order.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchOrderActivityRunTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void ordersAreFoundByKeywordOrByDateRange() throws Exception {
        ShipOrderRun.logIn("13900009201");
        String recent = ShipOrderRun.acceptedOrder("13800009201", "吴师傅");
        String old = ShipOrderRun.acceptedOrder("13800009202", "郑师傅");
        // Two years back from the clock's current year, the same year the date preset must put
        // into tv_start further down, so both sides agree whenever the test runs.
        int twoYearsAgo = Calendar.getInstance().get(Calendar.YEAR) - 2;
        // The store is locked while its order rows are edited, so other code that synchronizes on
        // the same store cannot read a row halfway through the change.
        synchronized (ShipOrderRun.server().store()) {
            for (JsonObject o : ShipOrderRun.server().store().table("orders")) {
                // The row is found by comparing its freightNum with the value acceptedOrder
                // returned; only that row's createTime moves, to the 20th of May of that year.
                if (old.equals(o.get("freightNum").getAsString())) o.addProperty("createTime", twoYearsAgo + "-05-20 10:00:00");
            }
        }

        // the Orders tab of the main screen hosts the order tab fragment; its search opens the search screen
        android.content.Intent tab = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainFragmentActivity.class)
                .putExtra(MainFragmentActivity.EXTRA_TAB, MainFragmentActivity.TAB_ORDERS);
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class, tab).setup().get();
        // The tab fragment and its view are polled for because they can still be absent right
        // after setup; reading the view earlier would throw a NullPointerException.
        ShipOrderRun.waitFor("the orders tab", () -> orderTab(main) != null && orderTab(main).getView() != null);
        orderTab(main).getView().findViewById(R.id.search).performClick();
        SearchOrderActivity search = ShipOrderRun.startNext(SearchOrderActivity.class);

        // by keyword (the last month preset stays checked): the recent order of 吴师傅 only
        ((EditText) search.findViewById(R.id.ev_condition)).setText("吴师傅");
        // The keyword search must bring up exactly one row, as rows(byName, 1) waits for a count
        // of 1; the old order's driver name differs, so it must not match.
        search.findViewById(R.id.search).performClick();
        SearchOrderResultActivity byName = ShipOrderRun.startNext(SearchOrderResultActivity.class);
        RecyclerView found = rows(byName, 1);
        assertTrue(ShipOrderRun.shows(found.getChildAt(0), "吴师傅"));

        // by date range: the year before last holds only the old order
        ((EditText) search.findViewById(R.id.ev_condition)).setText("");
        // The preset's effect is shown by the start field, which must read the first of January of
        // two years back before the search is made.
        search.findViewById(R.id.rb_2019).performClick();
        assertEquals(twoYearsAgo + "-01-01", ((TextView) search.findViewById(R.id.tv_start)).getText().toString());
        search.findViewById(R.id.search).performClick();
        SearchOrderResultActivity byDate = ShipOrderRun.startNext(SearchOrderResultActivity.class);
        RecyclerView inRange = rows(byDate, 1);
        assertTrue(ShipOrderRun.shows(inRange.getChildAt(0), "郑师傅"));

        inRange.getChildAt(0).performClick();
        OrderDetailActivity detail = ShipOrderRun.startNext(OrderDetailActivity.class);
        ShipOrderRun.waitFor("the found order", () -> AppRun.texts(detail.getWindow().getDecorView()).toString().contains(old));
        // The recent order's number must be absent from the detail screen, so a screen that listed
        // both orders would fail here.
        assertTrue(!AppRun.texts(detail.getWindow().getDecorView()).toString().contains(recent));
    }

    @Test
    public void aSearchNeedsAConditionAndARangeInOrder() throws Exception {
        // A fresh login and a directly built search screen, so no state is carried over from the
        // tab and result screens of the other test.
        ShipOrderRun.logIn("13900009202");
        SearchOrderActivity search = Robolectric.buildActivity(SearchOrderActivity.class).setup().get();
        TextView start = search.findViewById(R.id.tv_start), end = search.findViewById(R.id.tv_end);
        // Both dates are emptied and the condition is left blank, so the very first check, which
        // wants some condition, must refuse.
        start.setText("");
        end.setText("");
        search.findViewById(R.id.search).performClick();
        assertEquals("请选择您要查询的条件", OrderMoreRun.toast());
        // With a start date but no end date, the second refusal, about the missing end time, must
        // come up.
        start.setText("2025-03-01");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); // ButterKnife lets one click through a frame
        search.findViewById(R.id.search).performClick();
        assertEquals("请选择截止时间", OrderMoreRun.toast());
        // An end before the start, the first of February against the first of March, gives the
        // third refusal.
        end.setText("2025-02-01");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        search.findViewById(R.id.search).performClick();
        assertEquals("截止时间不能小于开始时间", OrderMoreRun.toast());
        // ButterKnife's click guard is static: let it open again, or every later test's ButterKnife clicks are lost
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first ShipOrderTabFragment the support fragment manager holds, or null while
     * none is attached yet.
     */
    private static ShipOrderTabFragment orderTab(MainFragmentActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShipOrderTabFragment) return (ShipOrderTabFragment) f;
        }
        return null;
    }

    /**
     * Waits until the adapter holds exactly n rows, so one extra match or one missing match keeps
     * the wait from passing.
     */
    private static RecyclerView rows(SearchOrderResultActivity a, int n) throws Exception {
        RecyclerView rv = a.findViewById(R.id.rv_list);
        ShipOrderRun.waitFor("the found orders", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == n);
        // The RecyclerView is measured and laid out on a 1080 by 1920 frame because it creates no
        // child views before a layout pass; without this, getChildAt(0) would be null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }
}
