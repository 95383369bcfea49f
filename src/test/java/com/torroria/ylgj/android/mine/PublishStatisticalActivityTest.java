/*
 * Checks the shipment statistics screen. A company shipper publishes sources and gets one accepted
 * order. The screen is then opened from the Mine tab and must show today's totals, today as the
 * period's end, and a single day row with the same counts.
 */
package com.torroria.ylgj.android.mine;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shipment statistics: over the default period (the last seven days) the Mine entry "发货统计" counts the
 * sources the shipper published and the orders they became, in all and by day.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishStatisticalActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Runs once for the class.
        AppRun.backend();
    }

    @Test
    public void countsPublishedSourcesAndOrdersOfThePeriod() throws Exception {
        MineRun.companyShipper("13970000401", "通达物流");
        ShipOrderRun.publishSource();
        ShipOrderRun.publishSource();
        // With the two published sources, the test expects a total of three and one order.
        ShipOrderRun.acceptedOrder("13870000401", "钱师傅");

        MainFragmentActivity[] main = new MainFragmentActivity[1];
        MineFragment2 mine = MineRun.mineTab(main);
        MineRun.tap(mine.getView().findViewById(R.id.my_publish));
        PublishStatisticalActivity stats = MineRun.open(main[0], PublishStatisticalActivity.class);

        // Waits on the total, which arrives asynchronously. The success count and the day list are
        // then read without further waiting.
        ShipOrderRun.waitFor("the totals", () -> "3".equals(stats.mTvTotalCount.getText().toString()));
        assertEquals("1", stats.mTvSuccessCount.getText().toString());
        // Today's date in the default time zone, in the same yyyy-MM-dd form the screen shows for
        // the end of the period.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, stats.mTvEndTime.getText().toString());
        RecyclerView days = stats.mRvRecord;
        // Measured at an exact width of 1080 and at most 4000 high, then laid out so the day rows
        // exist as children.
        days.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        days.layout(0, 0, 1080, days.getMeasuredHeight());
        // Exactly one row, because everything happened today.
        assertEquals(1, days.getChildCount());
        View row = days.getChildAt(0);
        assertEquals(today, ((TextView) row.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("3", ((TextView) row.findViewById(R.id.tv_total_count)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_success_count)).getText().toString());
    }
}
