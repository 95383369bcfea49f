/*
 * Pays the premiums of several insured orders in one batch, end to end, against a backend set up
 * once for the class. The test makes two insured orders and one uninsured order, then opens the
 * waybill tab and picks the premium pay type from the pay-more pop. It chooses every row and
 * checks the pay center's intent data. Along the way it switches the driver filter away and back,
 * to show that a reload drops both the choice and the total.
 */
package com.torroria.shiporder.v.pay;

import static com.torroria.shiporder.OrderMoreRun.layout;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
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

import java.util.Arrays;
import java.util.HashSet;

import cn.torroria.constants.pay.PayModel;
import cn.torroria.route.path.pay.PayCenterMainRoute;
import cn.torroria.wallet.ui.pay_center.pay_center.PayCenterActivity;

/**
 * Premiums: the unpaid premiums of the insured orders are listed, all are chosen and the pay
 * center opens with their sum.
 */
@RunWith(RobolectricTestRunner.class)
public class PayMoreInsureActivityRunTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Runs once before any test, so every order the test makes goes to this backend.
        AppRun.backend();
    }

    @Test
    public void thePremiumsOfSeveralOrdersArePaidTogether() throws Exception {
        ShipOrderRun.logIn("13900009901");
        String a = OrderMoreRun.insuredOrder("13800009901", "吕师傅", "100000");
        String b = OrderMoreRun.insuredOrder("13800009902", "施师傅", "200000");
        // This third order gives no row, which is why the list waits for exactly two.
        ShipOrderRun.acceptedOrder("13800009903", "张师傅"); // not insured: no premium

        SRouter.nav(new ShipOrderMainRoute(ShipOrderMainRoute.MODE_WAY_BILL, 0));
        ShipOrderMainActivity main = ShipOrderRun.startNext(ShipOrderMainActivity.class);
        ShipOrderTabFragment tab = null;
        // Keeps the last tab fragment that has a view, since the pay-more button is looked up
        // inside that view.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShipOrderTabFragment && f.getView() != null) tab = (ShipOrderTabFragment) f;
        }
        tab.getView().findViewById(R.id.tv_pay_more).performClick();
        // The pay types come up in a separate window, so the test polls the top window until the
        // premium entry exists.
        ShipOrderRun.waitFor("the pay types", () -> ShipOrderRun.topWindowView().findViewById(R.id.tv_pay_all_insure) != null);
        ShipOrderRun.topWindowView().findViewById(R.id.tv_pay_all_insure).performClick();

        PayMoreInsureActivity pay = ShipOrderRun.startNext(PayMoreInsureActivity.class);
        RecyclerView rows = pay.findViewById(R.id.rv_pay_order);
        OrderMoreRun.waitForRows("the premiums to pay", rows, 2);
        // Lays out the list so its rows have views before all of them are chosen.
        layout(rows);
        pay.findViewById(R.id.ll_all_select).performClick();
        // The two premiums summed give ¥90.00, shown in brackets after “总计”.
        assertEquals("(总计:¥90.00)", ((TextView) pay.findViewById(R.id.tv_total_money)).getText().toString());
        // another driver filter reloads the rows unchosen, so nothing is left to pay; then all drivers again
        pay.spinner.setSelection(1);
        ShipOrderRun.waitFor("the total cleared", () -> "(总计:¥0.00)".equals(((TextView) pay.findViewById(R.id.tv_total_money)).getText().toString()));
        OrderMoreRun.waitForRows("the one driver's premium", rows, 1);
        pay.spinner.setSelection(0);
        OrderMoreRun.waitForRows("the premiums to pay", rows, 2);
        // The reload made new rows, so they are laid out and chosen again; the earlier choice does
        // not survive.
        layout(rows);
        pay.findViewById(R.id.ll_all_select).performClick();
        assertEquals("(总计:¥90.00)", ((TextView) pay.findViewById(R.id.tv_total_money)).getText().toString());
        // Runs pending main-looper work so the choice and the total are settled before next is
        // tapped.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        pay.findViewById(R.id.btn_next).performClick();

        PayCenterActivity center = ShipOrderRun.startNext(PayCenterActivity.class);
        // The pay center receives everything through the KEY_PAY_DATA extra, so checking that
        // extra checks what was handed over.
        PayModel model = center.getIntent().getParcelableExtra(PayCenterMainRoute.KEY_PAY_DATA);
        assertEquals(90.0, model.getMoney(), 0.001);
        // Order ids arrive comma-joined in no fixed order, so they are compared as sets: exactly
        // the two insured orders and no other.
        assertEquals(new HashSet<>(Arrays.asList(a, b)), new HashSet<>(Arrays.asList(model.getOrderId().split(","))));
        assertEquals("YLGJ_PAY_INSURANCE", model.getPayTypeStr());
    }
}
