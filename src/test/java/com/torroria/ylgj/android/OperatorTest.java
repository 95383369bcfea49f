/*
 * Covers both sides of the operator link. In the first test a shipper goes from the Mine tab to
 * the operator list, finds a named account by number, adds it after a confirm dialog, sees it
 * listed and deletes it again. In the second, the link is made by a direct HTTP request while the
 * shipper is logged in. The operator then logs in, sees that shipper with its published goods, and
 * unbinds. confirm and layout are shared helpers, and MineMistakesTest also uses confirm.
 */
package com.torroria.ylgj.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torroria.android.ylgj.R;
import com.torroria.app.AppRun;
import com.torroria.new_ylgj.main.MineFragment2;
import com.torroria.new_ylgj.main.MineRun;
import com.torroria.shiporder.ShipOrderRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.Store;

/**
 * Operators: from the Mine tab a shipper adds an operator by phone number, sees it listed and deletes it; an
 * operator sees the shippers it works for, their goods, and unbinds.
 */
@RunWith(RobolectricTestRunner.class)
public class OperatorTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void addListAndDeleteAnOperator() throws Exception {
        // The operator's account exists before the search, and it has a name so the result panel
        // can show it.
        Store.User opt = ShipOrderRun.server().store().createUser("13970000102");
        opt.name = "王调度";
        MineRun.companyShipper("13970000101", "远航货运");

        // A one-element array through which MineRun.mineTab hands back the main activity.
        MainFragmentActivity[] main = new MainFragmentActivity[1];
        MineFragment2 mine = MineRun.mineTab(main);
        MineRun.tap(mine.getView().findViewById(R.id.my_opreater));
        OperatorActivity entry = MineRun.open(main[0], OperatorActivity.class);
        MineRun.tap(entry.findViewById(R.id.manage_panel));
        Intent manageIntent = MineRun.nextStarted(entry);
        // The manage screen is built from the intent the entry screen started. Its controller is
        // kept so that the screen can later be paused and resumed.
        ActivityController<ManageOpreatorActivity> manage = org.robolectric.Robolectric.buildActivity(ManageOpreatorActivity.class, manageIntent).setup();
        ShipOrderRun.waitFor("the empty list", () -> manage.get().nonDataPanel.getVisibility() == View.VISIBLE);

        MineRun.tap(manage.get().toAdd);
        AddOpteratorActivity add = MineRun.open(manage.get(), AddOpteratorActivity.class);
        ((EditText) add.findViewById(R.id.phone_number)).setText("13970000102");
        MineRun.tap(add.findViewById(R.id.search));
        ShipOrderRun.waitFor("the account found", () -> add.resultPanel.getVisibility() == View.VISIBLE);
        assertEquals("王调度", add.name.getText().toString());
        assertEquals("13970000102", add.tel.getText().toString());
        MineRun.tap(add.findViewById(R.id.add));
        confirm("确认");
        // The add screen finishes once the add succeeds.
        ShipOrderRun.waitFor("the add", add::isFinishing);
        assertEquals("添加成功", MineRun.toast());

        // Pausing and resuming the manage screen stands for coming back to it after the add screen
        // closes; the list must then show the new operator.
        manage.pause().resume();
        ShipOrderRun.waitFor("the operator listed", () -> manage.get().Lv.getVisibility() == View.VISIBLE);
        ListView list = manage.get().Lv;
        // The row is built from the adapter, and tapping its holder asks to delete that operator.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("13970000102", ((TextView) row.findViewById(R.id.tel)).getText().toString());

        MineRun.tap(row.findViewById(R.id.holder));
        confirm("确认");
        ShipOrderRun.waitFor("the delete", () -> "删除成功".equals(MineRun.toast()));
        ShipOrderRun.waitFor("the empty list", () -> manage.get().nonDataPanel.getVisibility() == View.VISIBLE);
    }

    @Test
    public void operatorSeesTheShippersGoodsAndUnbinds() throws Exception {
        Store.User opt = ShipOrderRun.server().store().createUser("13970000112");
        MineRun.companyShipper("13970000111", "长风物流");
        // Goods published by the shipper, whose requirement number the operator's goods screen
        // must show.
        String reqNum = ShipOrderRun.publishSource();
        // Binds the operator to the shipper through a direct request with ShipOrderRun.userId and
        // the operator's store id, expecting state 0.
        assertEquals(0, ShipOrderRun.http("fbz/fbzOperator/insertOperator?fbzId=" + ShipOrderRun.userId + "&optUserId=" + opt.id, null).get("state").getAsInt());

        // From here on the operator's number is the one logged in.
        MineRun.companyShipper("13970000112", "赵操作");
        OperatorActivity entry = org.robolectric.Robolectric.buildActivity(OperatorActivity.class).setup().get();
        MineRun.tap(entry.findViewById(R.id.opreater_panel));
        MyoperatorActivity mine = MineRun.open(entry, MyoperatorActivity.class);
        RecyclerView shippers = mine.mRvOperator;
        ShipOrderRun.waitFor("the shipper listed", () -> shippers.getAdapter().getItemCount() == 1);
        // A RecyclerView creates its child views only when it is laid out, so without this step
        // getChildAt(0) would return null.
        layout(shippers);
        View row = shippers.getChildAt(0);
        assertEquals("长风物流", ((TextView) row.findViewById(cn.torroria.wallet.R.id.tv_name)).getText().toString());

        MineRun.tap(row.findViewById(R.id.btn_manage_source));
        OperatorManageSourceActivity goods = MineRun.open(mine, OperatorManageSourceActivity.class);
        ShipOrderRun.waitFor("the shipper's goods", () -> goods.goodsAdapter.getData().size() == 1);
        assertEquals(reqNum, goods.goodsAdapter.getData().get(0).getRequirementNum());

        // The same row is used again to unbind after the goods screen has been opened from it.
        MineRun.tap(row.findViewById(R.id.tv_unbinding));
        confirm("确认");
        ShipOrderRun.waitFor("the unbinding", () -> "删除成功".equals(MineRun.toast()));
        // After unbinding, the state layout's empty view shows.
        ShipOrderRun.waitFor("the empty list", () -> mine.mStateLayout.getEmptyView().isShown());
    }

    /** Taps the button of the dialog shown last. */
    static void confirm(String button) throws Exception {
        // Finds the view with the given text in the latest dialog's view tree.
        View b = ShipOrderRun.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button);
        MineRun.tap(b);
    }

    static void layout(View v) {
        // The width is fixed at 1080 pixels and the height capped at 4000. The view is then laid
        // out at its measured height so its children get placed.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }
}
