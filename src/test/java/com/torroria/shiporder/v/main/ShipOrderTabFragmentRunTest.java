/*
 * Gives the shipper two accepted orders and loads only one, then opens the orders screen in
 * waybill mode. The checks read the all-orders page of the tab fragment's pager and the per-state
 * badge counts, switch the pager to the in-transit page, and open the single row there into its
 * detail. The pager's pages and the tab fragment can exist as more than one fragment instance, so
 * visible, page and isUnder find the shown instance before any view is read.
 */
package com.torroria.shiporder.v.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelvotia.base.router.SRouter;
import com.torroria.android.ylgj.R;
import com.torroria.app.AppRun;
import com.torroria.common.router.ylgj.shiporder.ShipOrderMainRoute;
import com.torroria.shiporder.ShipOrderRun;
import com.torroria.shiporder.v.main_orderBill.OrderBillListFragment;
import com.torroria.shiporder.v.orderDetail.rs.OrderDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Orders screen lists the shipper's freight orders by state with the count of each
 * state on its tab, and opening an order shows its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class ShipOrderTabFragmentRunTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void ordersAreListedByStateWithCountsAndOneOpens() throws Exception {
        ShipOrderRun.logIn("13900001001");
        String waiting = ShipOrderRun.acceptedOrder("13800001001", "张师傅");
        String moving = ShipOrderRun.acceptedOrder("13800001002", "李师傅");
        // Loading moves only the second order on; the first stays accepted, which makes the badge
        // counts differ by state.
        ShipOrderRun.http("__admin/order/load?freightNum=" + moving, null);

        SRouter.nav(new ShipOrderMainRoute(ShipOrderMainRoute.MODE_WAY_BILL, 0));
        ShipOrderMainActivity main = ShipOrderRun.startNext(ShipOrderMainActivity.class);
        // Finds the tab fragment among the activity's fragments, preferring the one on screen.
        ShipOrderTabFragment tab = (ShipOrderTabFragment) visible(main.getSupportFragmentManager().getFragments(), ShipOrderTabFragment.class);

        // tab "全部": both orders; the badges count one to load and one on the way
        RecyclerView all = list(tab, 0);
        ShipOrderRun.waitFor("the order list", () -> all.getAdapter() != null && all.getAdapter().getItemCount() == 2);
        // Waits until badge 1 is visible before reading it, since counts can arrive after the
        // list.
        ShipOrderRun.waitFor("the state counts", () -> tab.mSlidingTabLayout.getMsgView(1).getVisibility() == View.VISIBLE);
        // Badge 1 counts the accepted, not loaded order and badge 2 the loaded one, one each;
        // badge 3 stays hidden because no order is in that state.
        assertEquals("1", tab.mSlidingTabLayout.getMsgView(1).getText().toString());
        assertEquals("1", tab.mSlidingTabLayout.getMsgView(2).getText().toString());
        assertEquals(View.GONE, tab.mSlidingTabLayout.getMsgView(3).getVisibility());

        // tab "运输中": only the loaded order
        tab.viewPager.setCurrentItem(2);
        RecyclerView transit = list(tab, 2);
        ShipOrderRun.waitFor("the in-transit list", () -> transit.getAdapter() != null && transit.getAdapter().getItemCount() == 1);
        // Laid out so row 0 exists as a child view before it is read and clicked.
        layout(transit);
        View row = transit.getChildAt(0);
        // The only in-transit row belongs to the driver of the loaded order.
        assertEquals("李师傅", ((TextView) row.findViewById(R.id.tvCyzName)).getText().toString());

        row.performClick();
        OrderDetailActivity detail = ShipOrderRun.startNext(OrderDetailActivity.class);
        ShipOrderRun.waitFor("the order detail", () -> AppRun.texts(detail.getWindow().getDecorView()).toString().contains(moving));
        assertTrue(AppRun.texts(detail.getWindow().getDecorView()).toString().contains("李师傅"));
    }

    /**
     * The first pass returns a fragment of the type that is user-visible with a shown view. If
     * none qualifies, the second pass takes any of the type with a view, and with no match at all
     * it fails with an AssertionError naming the type.
     */
    private static Fragment visible(java.util.List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.getUserVisibleHint() && f.getView() != null && f.getView().isShown()) return f;
        }
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.getView() != null) return f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The list of the state tab at index (an OrderBillListFragment page of the tab's pager). */
    private static RecyclerView list(ShipOrderTabFragment tab, int index) throws Exception {
        // The page may not exist yet right after a pager switch, so the lookup is retried before
        // its rv is read.
        ShipOrderRun.waitFor("tab page " + index, () -> page(tab, index) != null);
        return page(tab, index).getView().findViewById(com.torroria.common.R.id.rv);
    }

    /**
     * Matches a page by its CURRENT_ITEM argument, an attached view and a place under this tab's
     * viewPager, which rules out stale or other pagers' pages with the same index; returns null if
     * none qualifies. It searches the manager holding the tab, not the tab's own child manager.
     */
    private static OrderBillListFragment page(ShipOrderTabFragment tab, int index) {
        for (Fragment f : tab.getFragmentManager().getFragments()) {
            if (f instanceof OrderBillListFragment && f.getView() != null && f.getArguments() != null
                    && f.getArguments().getInt("CURRENT_ITEM") == index && f.getView().getParent() != null
                    && isUnder(f.getView(), tab.viewPager)) {
                return (OrderBillListFragment) f;
            }
        }
        return null;
    }

    /**
     * Walks up the parent chain until a non-View parent, so any ancestor counts, not only the
     * direct parent; v itself is never a match.
     */
    private static boolean isUnder(View v, View parent) {
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p == parent) return true;
        }
        return false;
    }

    /**
     * An exact 1080 by 1920 measure and layout makes the RecyclerView create and bind its visible
     * rows without a real screen.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }
}
