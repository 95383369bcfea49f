package com.torroria.shiporder.v.batch_invoice;

import static com.torroria.shiporder.OrderMoreRun.toast;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.pelvotia.base.router.SRouter;
import com.torroria.android.ylgj.R;
import com.torroria.app.AppRun;
import com.torroria.app.ConfigUser;
import com.torroria.common.router.ylgj.shiporder.BatchInvoiceRoute;
import com.torroria.shiporder.ShipOrderRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Batch invoicing sits behind the authentication interceptor; an authenticated shipper sees
 * the received, paid orders not invoiced yet (the screen goes no further: its next step only checks
 * that the list is not empty).
 */
@RunWith(RobolectricTestRunner.class)
public class BatchInvoiceActivityRunTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void onlyAnAuthenticatedShipperInvoicesItsPaidOrders() throws Exception {
        ShipOrderRun.logIn("13900009701");

        // not authenticated yet: the interceptor stops the route
        authenticated("1");
        SRouter.nav(new BatchInvoiceRoute());
        ShipOrderRun.waitFor("the refusal", () -> "请先认证".equals(toast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        authenticated("2");
        paidAndReceived("13800009701", "杨师傅");
        paidAndReceived("13800009702", "朱师傅");
        ShipOrderRun.acceptedOrder("13800009703", "秦师傅"); // not received: nothing to invoice
        open(2);
    }

    /** Opens batch invoicing and waits for its list of n orders. */
    private static BatchInvoiceActivity open(int n) throws Exception {
        SRouter.nav(new BatchInvoiceRoute());
        BatchInvoiceActivity a = ShipOrderRun.startNext(BatchInvoiceActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)); // the list refreshes itself after 200 ms
        ShipOrderRun.waitFor("the orders to invoice", () -> rv.getAdapter() != null && countRows(rv) == n
                && a.findViewById(R.id.parentBatchInvoice).getVisibility() == (n > 0 ? android.view.View.VISIBLE : android.view.View.GONE));
        return a;
    }

    /** The shipper's authentication state as the profile the app keeps says it. */
    private static void authenticated(String state) {
        com.torroria.ylgj.model.user.UserInfoResultBean.DataBean u = ConfigUser.getInstance().getUser();
        u.setState(state);
        ConfigUser.getInstance().updateUser(u);
    }

    private static int countRows(RecyclerView rv) {
        return ((BatchInvoiceAdapter) rv.getAdapter()).getData().size();
    }

    private static void paidAndReceived(String tel, String name) throws Exception {
        String num = ShipOrderRun.acceptedOrder(tel, name);
        ShipOrderRun.http("__admin/order/load?freightNum=" + num, null);
        ShipOrderRun.http("__admin/order/unload?freightNum=" + num, null);
        ShipOrderRun.pay(num, "3000");
        ShipOrderRun.http("order/orderFreight/fbzConfirmGoods?freightNum=" + num, null);
    }
}
