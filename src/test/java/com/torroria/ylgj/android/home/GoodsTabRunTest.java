/*
 * Tests the Goods tab of the main screen against sources that HomeRun publishes for a newly
 * logged-in shipper. Each test opens the main screen on that tab and switches its child page with
 * the tab's radio buttons. After each switch it looks the shown page's list up again through
 * list(). It then clicks rows or their buttons and checks the list, the toast, the intent started,
 * or the source's fields as the backend returns them.
 */
package com.torroria.ylgj.android.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torroria.android.ylgj.R;
import com.torroria.app.AppRun;
import com.torroria.publish.ui.publish.PublishGoodsActivity;
import com.torroria.shiporder.ShipOrderRun;
import com.torroria.shiporder.v.source.normal_goods.SDNormalGoodsActivity;
import com.torroria.ylgj.android.HomeRun;
import com.torroria.ylgj.android.MainFragmentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.torroria.ylgj.android.HomeRun.click;
import static com.torroria.ylgj.android.HomeRun.row;
import static com.torroria.ylgj.android.HomeRun.rows;
import static com.torroria.ylgj.android.HomeRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The main screen's Goods tab and its sending, frequent and history lists of the shipper's sources. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTabRunTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    /** The sending list shows the published sources; a row opens its detail; "take off" removes it at the stand-in. */
    @Test
    public void sendingListDetailAndCancel() throws Exception {
        HomeRun.logIn();
        String first = HomeRun.publish("江苏省", "南京市");
        String second = HomeRun.publish("山东省", "临沂市");
        MainFragmentActivity main = HomeRun.main(R.id.rb_main_goods);
        RecyclerView list = list(main);
        // Both published sources are in the sending list, and the one published last comes first.
        waitFor("two sending rows", () -> rows(list).size() == 2);
        assertTrue(HomeRun.rowTexts(list).get(0).contains("山东省临沂市"));
        assertTrue(HomeRun.rowTexts(list).get(0), HomeRun.rowTexts(list).get(0).contains("| 150元/吨 |"));

        // Clicking a row opens the detail screen with the source's number under REQ_ID.
        click(HomeRun.clickableRow(row(list, "江苏省南京市")));
        Intent detail = HomeRun.started(SDNormalGoodsActivity.class);
        assertEquals(first, detail.getStringExtra("REQ_ID"));

        // The operate button on a sending row takes the source off: the list drops to one row and
        // the source's requirementState becomes 3.
        click(row(list, "山东省临沂市").findViewById(R.id.tv_operate_btn));
        waitFor("the row taken off", () -> rows(list).size() == 1);
        assertEquals("下架成功", HomeRun.lastToast());
        assertEquals("3", HomeRun.source(second).get("requirementState").getAsString());
    }

    /** History: save a source as frequent; the frequent list shows it, publishes it again and unmarks it. */
    @Test
    public void historyFrequentAndPublishAgain() throws Exception {
        HomeRun.logIn();
        String num = HomeRun.publish("江苏省", "南京市");
        MainFragmentActivity main = HomeRun.main(R.id.rb_main_goods);
        Fragment goods = HomeRun.tab(main, "main_tab_goods");

        click(goods.getView().findViewById(R.id.rb_send_goods_history));
        RecyclerView history = list(main);
        waitFor("the history row", () -> rows(history).size() == 1);
        // On a history row the modify button saves the source as frequent, which sets isOftenReq
        // to 1.
        click(row(history, "江苏省南京市").findViewById(R.id.tv_modify_btn));
        waitFor("the saved message", () -> "存为常发货源成功".equals(HomeRun.lastToast()));
        assertEquals("1", HomeRun.source(num).get("isOftenReq").getAsString());

        click(goods.getView().findViewById(R.id.rb_send_goods_frequent));
        RecyclerView often = list(main);
        waitFor("the frequent row", () -> rows(often).size() == 1);
        // In the frequent list the operate button publishes again: PublishGoodsActivity starts
        // with type 2 and the source's number as id.
        click(row(often, "江苏省南京市").findViewById(R.id.tv_operate_btn));
        Intent again = HomeRun.started(PublishGoodsActivity.class);
        assertEquals("2", again.getStringExtra("type"));
        assertEquals(num, again.getStringExtra("id"));

        // The modify button there unmarks the source, setting isOftenReq back to 0.
        click(row(often, "江苏省南京市").findViewById(R.id.tv_modify_btn));
        // the reloaded, empty page shows the empty state in place of the list
        waitFor("the frequent list emptied", () -> !often.isShown());
        assertEquals("0", HomeRun.source(num).get("isOftenReq").getAsString());
    }

    /** History filters by the start region chosen in the city picker (province, then city, then "whole city"), then by the date. */
    @Test
    public void historyFiltersByStartRegion() throws Exception {
        HomeRun.logIn();
        HomeRun.publish("江苏省", "南京市");
        HomeRun.publish("山东省", "临沂市");
        MainFragmentActivity main = HomeRun.main(R.id.rb_main_goods);
        Fragment goods = HomeRun.tab(main, "main_tab_goods");
        click(goods.getView().findViewById(R.id.rb_send_goods_history));
        RecyclerView history = list(main);
        waitFor("two history rows", () -> rows(history).size() == 2);

        // The start-address filter opens a window holding the region picker; picking province,
        // city, then the whole city must leave only the Linyi source and put the city's name in
        // the filter.
        click(goods.getView().findViewById(R.id.ll_start_addr));
        View picker = HomeRun.windowWith(R.id.rvAddr);
        RecyclerView regions = picker.findViewById(R.id.rvAddr);
        click(row(regions, "山东省"));
        click(row(regions, "临沂市"));
        click(row(regions, "全市"));
        waitFor("only the source from Linyi", () -> rows(history).size() == 1);
        assertTrue(HomeRun.rowTexts(history).get(0).contains("山东省临沂市"));
        assertEquals("临沂市", ((android.widget.TextView) goods.getView().findViewById(cn.torroria.wallet.R.id.tv_start_address)).getText().toString());

        // and by the day published: none yesterday, the one today
        pickDate(goods, "昨天");
        // Yesterday has no source, so the empty page hides the list; today's filter must show the
        // one row again.
        waitFor("nothing from yesterday", () -> !history.isShown());
        pickDate(goods, "今天");
        waitFor("today's source", () -> history.isShown() && rows(history).size() == 1);
    }

    /**
     * Opens the date filter and clicks the row with that day's text in the window that holds
     * rvDate.
     */
    private static void pickDate(Fragment goods, String day) throws Exception {
        click(goods.getView().findViewById(R.id.ll_date_screen));
        click(row(HomeRun.windowWith(R.id.rvDate).findViewById(R.id.rvDate), day));
    }

    /** The list of the goods tab's shown child page. */
    private static RecyclerView list(MainFragmentActivity main) {
        // The page is looked up on each call, after idling, so after a radio-button click this
        // returns the list of the page now in the container rather than an earlier one.
        Fragment goods = HomeRun.tab(main, "main_tab_goods");
        HomeRun.idle();
        Fragment page = goods.getChildFragmentManager().findFragmentById(R.id.fl_goods_container);
        return page.getView().findViewById(R.id.rc_listview);
    }
}
