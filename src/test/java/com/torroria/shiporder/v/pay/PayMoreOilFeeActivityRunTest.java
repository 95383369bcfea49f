/*
 * Pays the oil fees of two received orders in one go. The test opens the waybill tab, picks the
 * oil-fee pay type, chooses all rows and checks the summed total. It then types the pay password.
 * After that it polls the backend until both orders show isPayDriver "2" and checks the remaining
 * balance. The password helper copes with a dialog that may come before the password pop.
 */
package com.torroria.shiporder.v.pay;

import static com.torroria.shiporder.OrderMoreRun.layout;
import static com.torroria.shiporder.OrderMoreRun.ok;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvotia.base.router.SRouter;
import com.torroria.android.ylgj.R;
import com.torroria.app.AppRun;
import com.torroria.common.router.ylgj.shiporder.ShipOrderMainRoute;
import com.torroria.shiporder.OrderMoreRun;
import com.torroria.shiporder.ShipOrderRun;
import com.torroria.shiporder.v.main.ShipOrderMainActivity;
import com.torroria.shiporder.v.main.ShipOrderTabFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Oil fees: the orders with an oil part are listed, all are chosen and their summed oil fee
 * is paid with the pay password.
 */
@RunWith(RobolectricTestRunner.class)
public class PayMoreOilFeeActivityRunTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void theOilFeesOfSeveralOrdersArePaidTogether() throws Exception {
        ShipOrderRun.logIn("13900009801");
        String a = OrderMoreRun.receivedOrderWithOil("13800009801", "许师傅", "10", "400");
        // Both orders carry an oil part, so both are listed.
        String b = OrderMoreRun.receivedOrderWithOil("13800009802", "何师傅", "5", "400");

        SRouter.nav(new ShipOrderMainRoute(ShipOrderMainRoute.MODE_WAY_BILL, 0));
        ShipOrderMainActivity main = ShipOrderRun.startNext(ShipOrderMainActivity.class);
        ShipOrderTabFragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShipOrderTabFragment && f.getView() != null) tab = (ShipOrderTabFragment) f;
        }
        tab.getView().findViewById(R.id.tv_pay_more).performClick();
        // The pay types open in their own window, so the test polls the top window until the
        // oil-fee entry exists.
        ShipOrderRun.waitFor("the pay types", () -> ShipOrderRun.topWindowView().findViewById(R.id.tv_pay_all_oil_fee) != null);
        ShipOrderRun.topWindowView().findViewById(R.id.tv_pay_all_oil_fee).performClick();

        PayMoreOilFeeActivity pay = ShipOrderRun.startNext(PayMoreOilFeeActivity.class);
        RecyclerView rows = pay.findViewById(R.id.rv_pay_order);
        OrderMoreRun.waitForRows("the orders with oil", rows, 2);
        layout(rows);
        pay.findViewById(R.id.ll_all_select).performClick();
        // The oil fees of the two orders sum to ¥450.00.
        assertEquals("(总计:¥450.00)", ((TextView) pay.findViewById(R.id.tv_total_money)).getText().toString());

        password(pay, "123456");
        ShipOrderRun.waitFor("the oil payment", ok(() -> "2".equals(oilState(a)) && "2".equals(oilState(b))));
        // The tongLianMount balance left after the payment is expected to be 350.00.
        assertEquals("350.00", OrderMoreRun.balance("tongLianMount"));
    }

    private static void password(PayMoreOilFeeActivity pay, String pwd) throws Exception {
        // Idles first so the choice and the total reach the screen before next is tapped.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        pay.findViewById(R.id.btn_next).performClick();
        // Either a dialog shows first or the password pop opens straight away; the wait accepts
        // both.
        ShipOrderRun.waitFor("the warning or the password", () -> (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing())
                || ShipOrderRun.topWindowView().findViewById(R.id.et_pay_center_password) != null);
        // If the password field is not there yet, the showing dialog is confirmed with its “确定”
        // button to reach the pop.
        if (ShipOrderRun.topWindowView().findViewById(R.id.et_pay_center_password) == null) {
            ShipOrderRun.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        }
        ShipOrderRun.waitFor("the password pop", () -> ShipOrderRun.topWindowView().findViewById(R.id.et_pay_center_password) != null);
        View pop = ShipOrderRun.topWindowView();
        ((EditText) pop.findViewById(R.id.et_pay_center_password)).setText(pwd);
    }

    private static String oilState(String freightNum) throws Exception {
        com.google.gson.JsonObject o = ShipOrderRun.order(freightNum);
        // An order without isPayDriver gives "", which never equals "2", so the caller keeps
        // polling instead of throwing.
        return o.has("isPayDriver") ? o.get("isPayDriver").getAsString() : "";
    }
}
