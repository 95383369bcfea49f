/*
 * Builds a company shipper with one accepted order paid 5000, then checks the freight-records
 * screen: the month's total, the first row's order number, driver, amount and route, and an empty
 * previous month. It then saves a payee bank account from the records screen's bank row. A fresh
 * records screen then shows the card masked, together with the bank name. Values load from the
 * backend, so each first read waits with ShipOrderRun.waitFor.
 */
package com.torroria.ylgj.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torroria.android.ylgj.R;
import com.torroria.app.AppRun;
import com.torroria.new_ylgj.main.MineRun;
import com.torroria.shiporder.ShipOrderRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Freight records: the month's paid orders with their total, and the payee bank account saved on its screen
 * and shown back (masked) on the records screen. The Mine page's tile list holds no "运费记录" tile, so the screen
 * is opened as that tile would open it.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAccountActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void paidOrdersOfTheMonthAndThePayeeAccount() throws Exception {
        MineRun.companyShipper("13970000601", "万里物流");
        String order = ShipOrderRun.acceptedOrder("13870000601", "吴师傅");
        ShipOrderRun.pay(order, "5000");

        MyAccountActivity records = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        TextView total = records.findViewById(R.id._tv_money);
        // The total is filled after setup, so the test waits for its text; it expects 3000.0 for
        // the order paid 5000.
        ShipOrderRun.waitFor("the month's total", () -> "3000.0".equals(total.getText().toString()));
        ListView list = records.findViewById(R.id._lv);
        // Row 0 is built straight from the adapter, which needs no layout of the ListView.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(order, ((TextView) row.findViewById(R.id._tv_num)).getText().toString());
        assertEquals("吴师傅", ((TextView) row.findViewById(R.id._tv_loadname)).getText().toString());
        assertEquals("3000.00元", ((TextView) row.findViewById(R.id._tv_pay)).getText().toString());
        assertEquals("南京市-上海市", ((TextView) row.findViewById(R.id._tv_depature)).getText().toString());

        // the previous month has none
        MineRun.tap(records.findViewById(R.id._rl_left));
        // One month back the total reads 0.0, since the only paid order falls in the current
        // month.
        ShipOrderRun.waitFor("the previous month", () -> "0.0".equals(total.getText().toString()));

        MineRun.tap(records.findViewById(R.id._rl_bank));
        // Tapping the bank row starts the account screen from the records screen.
        AMyCollectionAccount account = MineRun.open(records, AMyCollectionAccount.class);
        ((EditText) account.findViewById(R.id._et_cardNum)).setText("6222021234567890");
        ((EditText) account.findViewById(R.id._et_cardName)).setText("万里物流");
        ((EditText) account.findViewById(R.id._et_bankName)).setText("工商银行南京分行");
        ((EditText) account.findViewById(R.id._et_bank)).setText("工商银行");
        MineRun.tap(account.findViewById(com.torroria.usercenter.R.id._bt_submit));
        // Saving ends in a dialog whose texts contain the success message.
        ShipOrderRun.waitFor("the saved account", () -> AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("保存成功"));

        // A new records screen is built so that the saved account is loaded by a screen that never
        // showed it before.
        MyAccountActivity again = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        TextView cardNo = again.findViewById(R.id._tv_cardno);
        // Only the last four digits are shown: 6222021234567890 becomes three masked groups
        // followed by 7890.
        ShipOrderRun.waitFor("the account", () -> "**** **** **** 7890".equals(cardNo.getText().toString()));
        assertEquals("工商银行南京分行", ((TextView) again.findViewById(R.id._tv_bank)).getText().toString());
    }
}
