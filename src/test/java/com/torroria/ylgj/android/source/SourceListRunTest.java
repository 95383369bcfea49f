/*
 * Robolectric tests of the goods-source list, driven as a user would through the region pickers,
 * the sort button and row taps. Each test publishes its sources through HomeRun, opens the list
 * screen, then waits on the adapter's data until it matches. region() clicks an opener and hands
 * each name to pick(). pick() finds the ListView inside the newest dialog with findList() and
 * clicks the matching entry, so names must come in picker order: province, city, then district.
 */
package com.torroria.ylgj.android.source;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torroria.android.ylgj.R;
import com.torroria.app.AppRun;
import com.torroria.ylgj.android.HomeRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.torroria.ylgj.android.HomeRun.click;
import static com.torroria.ylgj.android.HomeRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Find goods sources by the start region, and a source's detail (route /app/source/source_detail_path). */
@RunWith(RobolectricTestRunner.class)
public class SourceListRunTest {

    /**
     * Runs once before any test, so every test shares one backend and the data earlier tests
     * published.
     */
    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void sourcesByStartRegionAndOneSourcesDetail() throws Exception {
        HomeRun.logIn();
        HomeRun.publish("江苏省", "南京市");
        HomeRun.publish("山东省", "临沂市");

        SourceListActivity list = Robolectric.buildActivity(SourceListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_source_list);

        // start region: 江苏省, 南京市, the whole city
        region(list.findViewById(R.id.ll_start), "江苏省", "南京市", "全部");
        // An empty list returns false so the wait cannot pass vacuously before the filtered result
        // arrives; any row with another start address also keeps it waiting.
        waitFor("the sources from Nanjing", () -> {
            java.util.List<?> data = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
            if (data.isEmpty()) return false;
            for (Object o : data) if (!"南京市".equals(((com.torroria.ylgj.model.restruct.source.SourceListResult.DataBean.RowsBean) o).getStartAddress())) return false;
            return true;
        });
        assertTrue(((TextView) list.findViewById(R.id.tv_start)).getText().toString().contains("南京"));
        // the refresh the screen opened with is over, so the list can be pulled again
        waitFor("the refresh finished", () -> !((com.scwang.smartrefresh.layout.SmartRefreshLayout) list.findViewById(R.id.srl_source_list)).isRefreshing());

        // a source's detail: tap its row
        HomeRun.idle();
        android.view.View row = rows.getChildAt(0);
        // Touch point is the row's centre, in the RecyclerView's own coordinates, since left and
        // top are relative to it.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // A real DOWN then UP pair, 50 ms apart at the same point, goes through the list's touch
        // handling rather than calling performClick on the row.
        rows.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        rows.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        SourceDetailDialogActivity detail = HomeRun.open(SourceDetailDialogActivity.class);
        waitFor("the source's owner", () -> "测试货主".equals(((TextView) detail.findViewById(R.id.tv_source_owner_name)).getText().toString()));
        // The regex maps any single-line text containing the word to exactly that word, e.g. "货物
        // 钢材 10吨" becomes "钢材", so this only checks that the name contains it.
        assertEquals("钢材", ((TextView) detail.findViewById(R.id.tv_source_name)).getText().toString().replaceAll(".*钢材.*", "钢材"));
    }

    /** The arrival region narrows the list (start and arrival sent as such); the price sort orders it. */
    @Test
    public void sourcesByArrivalAndSortedByPrice() throws Exception {
        HomeRun.logIn();
        HomeRun.publish("江苏省", "南京市", "秦淮区", "上海市", "上海市", "300");
        HomeRun.publish("江苏省", "南京市", "秦淮区", "广东省", "广州市", "150");

        SourceListActivity list = Robolectric.buildActivity(SourceListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_source_list);
        region(list.findViewById(R.id.ll_start), "江苏省", "南京市", "秦淮区");
        // Guangzhou was published last, so newest-first puts it ahead of Shanghai.
        waitFor("both, newest first", () -> arrivals(rows).equals(java.util.Arrays.asList("广州市", "上海市")));

        region(list.findViewById(R.id.ll_arrive), "上海市", "上海市", "全部");
        waitFor("the one to Shanghai", () -> arrivals(rows).equals(java.util.Collections.singletonList("上海市")));

        click(list.findViewById(R.id.iv_clear_end_address));
        waitFor("both again", () -> arrivals(rows).size() == 2);
        click(list.findViewById(R.id.rb_sort_by_price));
        // With the price sort, 300 comes before 150, so Shanghai now leads.
        waitFor("the dearer first", () -> arrivals(rows).equals(java.util.Arrays.asList("上海市", "广州市")));

        // an arrival district keeps its city
        region(list.findViewById(R.id.ll_arrive), "江苏省", "南京市", "鼓楼区");
        assertTrue(((TextView) list.findViewById(R.id.tv_arrive)).getText().toString().contains("南京"));
    }

    /**
     * Arrival addresses of the adapter's rows in list order; an empty adapter gives an empty list.
     */
    private static java.util.List<String> arrivals(RecyclerView rows) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (Object o : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) {
            out.add(((com.torroria.ylgj.model.restruct.source.SourceListResult.DataBean.RowsBean) o).getArriveAddress());
        }
        return out;
    }

    /** Opens a region picker and picks its province, city and district. */
    private static void region(android.view.View opener, String... names) throws InterruptedException {
        click(opener);
        for (String name : names) pick(name);
    }

    /** Picks an entry of the region picker's list. */
    private static void pick(String name) throws InterruptedException {
        // Each pick reads the newest dialog again, so this works whether the picker reuses one
        // dialog or opens a new one per level.
        Dialog d = ShadowDialog.getLatestDialog();
        ListView lv = findList(d.getWindow().getDecorView());
        ListAdapter a = lv.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            // Matches on the item's string form, so the adapter's items must print as their region
            // names.
            if (name.equals(String.valueOf(a.getItem(i)))) {
                // Clicks by position with no view; position is also passed as the id.
                lv.performItemClick(null, i, i);
                // Runs the click's work so the next level's entries are in the list before the
                // following pick.
                HomeRun.idle();
                return;
            }
        }
        // A missing name fails the test here instead of leaving the picker at the wrong level.
        throw new AssertionError("no region " + name);
    }

    /**
     * Depth-first search that returns the first ListView in child order, or null when the tree has
     * none.
     */
    private static ListView findList(android.view.View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }
}
