package com.torroria.ylgj.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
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

import java.util.List;

import stub.backend.Store;

/**
 * The finance-department top-up, as far as this build goes: the customer is found by phone number and chosen,
 * the amount, pay password and bank serial number are checked and the confirmation shows the customer and the
 * amount. (Confirming asks the carrier's one-key login for the operator's number; its SDK is absent, so the top-up
 * is not sent.) The Mine tile list holds no "财务部充值" tile, so the screen is opened as that tile would open it.
 */
@RunWith(RobolectricTestRunner.class)
public class FinanceChargeActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void customerFoundByPhoneAndTopUpConfirmed() throws Exception {
        Store.User customer = ShipOrderRun.server().store().createUser("13970000702");
        customer.name = "李货主";
        MineRun.companyShipper("13970000701", "财务部");

        FinanceChargeActivity search = Robolectric.buildActivity(FinanceChargeActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.phone_number)).setText("13970000702");
        MineRun.tap(search.findViewById(R.id.search));
        RecyclerView list = search.findViewById(R.id.list);
        ShipOrderRun.waitFor("the customer", () -> list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View row = list.getChildAt(0);
        assertEquals("货主", ((TextView) row.findViewById(R.id.type)).getText().toString());
        assertEquals("李货主", ((TextView) row.findViewById(com.torroria.common.R.id.name)).getText().toString());

        MineRun.tap(row);
        FinanceChargeDetailsActivity details = MineRun.open(search, FinanceChargeDetailsActivity.class);
        details.amount.setText("500");
        details.pwd.setText("123456");
        MineRun.tap(details.charge);
        assertEquals("请输入流水号", MineRun.toast());
        details.no.setText("BK20240001");
        MineRun.tap(details.charge);
        List<String> shown = AppRun.texts(ShipOrderRun.topWindowView());
        assertTrue(shown.toString(), shown.contains("用户姓名：李货主"));
        assertTrue(shown.toString(), shown.contains("用户号码：13970000702"));
        assertTrue(shown.toString(), shown.contains("用户类型：货主"));
    }
}
