/*
 * Checks that both sides of an evaluation reach the evaluation screen opened from the Mine tab.
 * The test builds a delivered order through the backend. The shipper's comment is posted through
 * the app's own endpoint and the driver's through an admin one. It then opens the screen and reads
 * the first row of each page's RecyclerView after forcing a layout.
 */
package com.torroria.ylgj.android.evaluate;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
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
 * Evaluations: after a delivered order the shipper's comment on the driver and the driver's comment on the
 * shipper show on the two pages of the Mine entry "评价管理", with the order's route and goods.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluateAtivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void receivedAndGivenEvaluationsAreListed() throws Exception {
        MineRun.companyShipper("13970000301", "鸿运物流");
        // A company shipper and an order accepted by a driver; loading, unloading and the
        // shipper's confirmation take the order to delivered, with state 0 meaning success.
        String order = ShipOrderRun.acceptedOrder("13870000301", "孙师傅");
        ShipOrderRun.http("__admin/order/load?freightNum=" + order, null);
        ShipOrderRun.http("__admin/order/unload?freightNum=" + order, null);
        assertEquals(0, ShipOrderRun.http("order/orderFreight/fbzConfirmGoods?freightNum=" + order, null).get("state").getAsInt());
        JsonObject comment = new JsonObject();
        comment.addProperty("freightNum", order);
        // The driver's id is read from the order, so the comment goes to the driver who accepted
        // it.
        comment.addProperty("cyzId", ShipOrderRun.order(order).get("cyzId").getAsString());
        comment.addProperty("fbzId", ShipOrderRun.userId);
        comment.addProperty("score", 5);
        comment.addProperty("comment", "准时送达");
        assertEquals(0, ShipOrderRun.http("order/comment/v1/comment", comment.toString()).get("state").getAsInt());
        assertEquals(0, ShipOrderRun.http("__admin/comment/driver?score=4&comment=%E8%B4%A7%E4%B8%BB%E7%88%BD%E5%BF%AB&label=%E7%BB%93%E6%AC%BE%E5%BF%AB&freightNum=" + order, null).get("state").getAsInt());

        MainFragmentActivity[] main = new MainFragmentActivity[1];
        MineFragment2 mine = MineRun.mineTab(main);
        MineRun.tap(mine.getView().findViewById(R.id.my_evalute));
        EvaluateAtivity evaluate = MineRun.open(main[0], EvaluateAtivity.class);

        // The received page comes first; its row shows the driver's name, the driver's comment
        // with its leading spaces, and the route with the goods.
        RecyclerView received = ((FraEvaluateMe) fragment(evaluate, FraEvaluateMe.class)).rvDriveList;
        View row = firstRow(received);
        assertEquals("孙师傅", text(row, cn.torroria.wallet.R.id.tv_name));
        assertEquals("    货主爽快", text(row, com.torroria.insurance.R.id.tv_content));
        assertEquals("南京市-上海市  钢材20吨", text(row, cn.torroria.wallet.R.id.tv_summary));

        // The right-hand button switches to the given page, whose row shows the shipper's own
        // comment and the price per ton.
        MineRun.tap(evaluate.findViewById(R.id._btn_right));
        RecyclerView given = ((FraMyEvaluate) fragment(evaluate, FraMyEvaluate.class)).rvDriveList;
        row = firstRow(given);
        assertEquals("孙师傅", text(row, cn.torroria.wallet.R.id.tv_name));
        assertEquals("    准时送达", text(row, com.torroria.insurance.R.id.tv_content));
        assertEquals("150.00/吨  ", text(row, R.id.price));
    }

    /**
     * Returns the first fragment of that type among those the activity's manager holds, failing
     * the test if there is none.
     */
    private static Fragment fragment(EvaluateAtivity a, Class<?> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static View firstRow(RecyclerView list) throws Exception {
        // Waits for exactly one row, then measures 1080 px wide and at most 4000 px high and lays
        // the list out, so the RecyclerView creates the child view for that row; without this,
        // getChildAt(0) would have no view to return.
        ShipOrderRun.waitFor("the evaluation", () -> list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildAt(0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
