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
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;

import cn.torroria.constants.pay.PayModel;
import cn.torroria.route.path.pay.PayCenterMainRoute;
import cn.torroria.wallet.ui.pay_center.pay_center.PayCenterActivity;

/**
 * Job 11: from the Orders screen's batch payment, the received orders still to pay are listed,
 * all are selected and the pay center opens with their summed freight.
 */
@RunWith(RobolectricTestRunner.class)
public class PayMoreOrderActivityRunTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void theFreightOfAllReceivedOrdersIsPaidInOneGo() throws Exception {
        ShipOrderRun.logIn("13900009601");
        String a = received("13800009601", "蒋师傅");
        String b = received("13800009602", "沈师傅");
        ShipOrderRun.acceptedOrder("13800009603", "韩师傅"); // not received yet: not listed

        SRouter.nav(new ShipOrderMainRoute(ShipOrderMainRoute.MODE_WAY_BILL, 0));
        ShipOrderMainActivity main = ShipOrderRun.startNext(ShipOrderMainActivity.class);
        ShipOrderTabFragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShipOrderTabFragment && f.getView() != null) tab = (ShipOrderTabFragment) f;
        }
        tab.getView().findViewById(R.id.tv_pay_more).performClick();
        ShipOrderRun.waitFor("the pay types", () -> ShipOrderRun.topWindowView().findViewById(R.id.tv_pay_all_order) != null);
        ShipOrderRun.topWindowView().findViewById(R.id.tv_pay_all_order).performClick();

        PayMoreOrderActivity pay = ShipOrderRun.startNext(PayMoreOrderActivity.class);
        RecyclerView rows = pay.findViewById(R.id.rv_pay_order);
        OrderMoreRun.waitForRows("the orders to pay", rows, 2);
        layout(rows);
        pay.findViewById(R.id.ll_all_select).performClick();
        assertEquals("(总计:¥6000.00)", ((TextView) pay.findViewById(R.id.tv_total_money)).getText().toString());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        pay.findViewById(R.id.btn_next).performClick();
        // the stand-in's drivers report no track, so the order warns first
        ShipOrderRun.waitFor("the warning", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShipOrderRun.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();

        PayCenterActivity center = ShipOrderRun.startNext(PayCenterActivity.class);
        PayModel model = center.getIntent().getParcelableExtra(PayCenterMainRoute.KEY_PAY_DATA);
        assertEquals(6000.0, model.getMoney(), 0.001);
        assertEquals(new HashSet<>(Arrays.asList(a, b)), new HashSet<>(Arrays.asList(model.getOrderId().split(","))));
        assertEquals("PAY_BATCH_YUN_FEI", model.getPayTypeStr());
    }

    /** An order the driver carried and the shipper received, not paid yet. */
    private static String received(String tel, String name) throws Exception {
        String num = ShipOrderRun.acceptedOrder(tel, name);
        ShipOrderRun.http("__admin/order/load?freightNum=" + num, null);
        ShipOrderRun.http("__admin/order/unload?freightNum=" + num, null);
        ShipOrderRun.http("order/orderFreight/fbzConfirmGoods?freightNum=" + num, null);
        return num;
    }
}
