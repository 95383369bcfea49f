/*
 * Drives the wallet record list under Robolectric against the app's backend. The first test gives
 * a new shipper eleven deposits of type "0" and one of type "1", opens the list through its
 * router, and filters it to the balance account. It then loads the next page, opens one record's
 * detail, and moves the time picker to last month. The second test replaces the backend's handler
 * for the trade query with one that throws while a flag is set, so one next-page request fails and
 * a retry succeeds. The helpers read the adapter's row count and find NumberPickers in a view
 * tree.
 */
package cn.torroria.wallet.ui.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;

import cn.torroria.wallet.R;
import cn.torroria.wallet.ui.WalletRun;

import com.lorsalix.capa.CapaLayout;
import com.torroria.app.AppRun;
import com.torroria.common.router.ylgj.WalletRecordsRouter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/**
 * The wallet records as the Mine tab opens them (WalletRecordsRouter): this month's records ten to a page,
 * filtered by account type (the balance, not the HuiFu account), the next page loaded, one record's detail opened;
 * then another month, which has none.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletRecordListActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Run once before the tests; the second test calls it again to get the server object whose
        // routes it swaps.
        AppRun.backend();
    }

    private static int rows(WalletRecordListActivity a) {
        // A list with no adapter yet counts as 0 rows, so the waits can poll this before the first
        // page is bound.
        RecyclerView.Adapter<?> ad = a.recycleView.getAdapter();
        return ad == null ? 0 : ad.getItemCount();
    }

    @Test
    public void filtersByAccountAndMonthPagesAndOpensADetail() throws Exception {
        WalletRun user = WalletRun.login("13700000206").profile(0);
        // Eleven deposits of 100, 200 … 1100 are one more than a ten-row page, so a second page
        // holds exactly one row.
        for (int i = 1; i <= 11; i++) user.deposit(String.valueOf(100 * i), "0");
        // The one deposit of type "1", shown as +50.00, is the record the balance filter must
        // drop.
        user.deposit("50", "1");

        WalletRecordListActivity list = (WalletRecordListActivity) WalletRun.open(new WalletRecordsRouter());
        WalletRun.waitFor(() -> rows(list) == 10, 20000);

        list.tvCategray.performClick();
        // The category sheet is read as the latest dialog, so no other dialog may open between the
        // tap and this line.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        sheet.findViewById(R.id.tv_balance).performClick();
        sheet.findViewById(R.id.confirm).performClick();
        WalletRun.waitForText(list, "筛选·账户余额 ▼ ");
        // the filtered first page in place (the HuiFu record gone) before the next page is asked for
        WalletRun.waitFor(() -> rows(list) == 10 && !WalletRun.texts(list).contains("+50.00"), 20000);
        // With the filter kept, page two adds only 1 row (10 + 1 = 11); 12 would mean the +50.00
        // record came back.
        list.newList.autoLoadMore();
        WalletRun.waitFor(() -> rows(list) == 11, 20000);
        // The largest deposit, 100 × 11 = 1100, must show with a sign and two decimals.
        assertTrue(WalletRun.texts(list).toString(), WalletRun.texts(list).contains("+1100.00"));

        View first = list.recycleView.getLayoutManager().findViewByPosition(0);
        first.findViewById(R.id.ll_item).performClick();
        Activity detail = WalletRun.next(list);
        assertTrue(detail instanceof WalletRecordDetailActivity);
        WalletRun.waitForText(detail, "银行转账充值");
        assertTrue(WalletRun.texts(detail).toString(), WalletRun.texts(detail).contains("余额"));

        // another month: the picker on last month, confirmed
        list.findViewById(R.id.ll_screen_time).performClick();
        WalletRun.idle();
        // Calendar.add rolls the year back as well, so in January this yields December of the year
        // before.
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        View picker = list.getWindow().getDecorView();
        NumberPicker[] wheels = wheels(picker);
        // The picker is looked for in the activity's own window first; an empty result falls back
        // to the latest dialog.
        if (wheels.length == 0) {
            picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            wheels = wheels(picker);
        }
        // Wheels come back in depth-first child order, with year first and month second.
        wheels[0].setValue(last.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so March is 2 and the wheel gets 3.
        wheels[1].setValue(last.get(Calendar.MONTH) + 1);
        picker.findViewWithTag("submit").performClick();
        // The shipper has no records last month, so the state layout must reach EMPTY.
        WalletRun.waitFor(() -> ((CapaLayout) list.findViewById(R.id.state_layout)).getState() == CapaLayout.EMPTY, 20000);
        // The label pads the month to two digits, so month 3 reads as "-03".
        assertEquals(String.format("%d-%02d", last.get(Calendar.YEAR), last.get(Calendar.MONTH) + 1),
                list.mTvScreenTime.getText().toString());
    }

    /** A next page the server fails to send ends the loading with a notice, and asking again brings it. */
    @Test
    @SuppressWarnings("unchecked")
    public void aFailedNextPageStopsLoadingAndCanBeAskedAgain() throws Exception {
        WalletRun user = WalletRun.login("13700000207").profile(0);
        for (int i = 1; i <= 11; i++) user.deposit(String.valueOf(100 * i), "0");
        // The private routes map is read by reflection to keep the original handler for this path.
        stub.backend.BackendServer backend = AppRun.backend();
        java.lang.reflect.Field routes = stub.backend.BackendServer.class.getDeclaredField("routes");
        routes.setAccessible(true);
        stub.backend.BackendServer.Endpoint saved = ((java.util.Map<String, stub.backend.BackendServer.Endpoint>) routes.get(backend))
                .get("pay/walletDetail/api/v1/queryWalletTradeInfo");
        // A one-element array lets the test flip the flag that the handler lambda reads.
        boolean[] down = {false};
        backend.route("pay/walletDetail/api/v1/queryWalletTradeInfo", call -> {
            // Only this user's requests fail, so calls made for other users still reach the saved
            // handler.
            if (down[0] && user.id.equals(call.param("userId"))) throw new IllegalStateException("server error");
            return saved.handle(call);
        });
        try {
            WalletRecordListActivity list = (WalletRecordListActivity) WalletRun.open(new WalletRecordsRouter());
            WalletRun.waitFor(() -> rows(list) == 10, 20000);
            down[0] = true;
            list.newList.autoLoadMore();
            // Both the toast and isLoading() turning false are awaited, so the retry below is not
            // taken while a load still runs.
            WalletRun.waitFor(() -> "加载失败".equals(WalletRun.toast()) && !list.newList.isLoading(), 20000);
            down[0] = false;
            list.newList.autoLoadMore();
            // More than 10 rows shows that the retried page was appended.
            WalletRun.waitFor(() -> rows(list) > 10, 20000);
        } finally {
            // Restoring the handler in finally keeps the route intact for later tests, even when
            // an assertion fails.
            backend.route("pay/walletDetail/api/v1/queryWalletTradeInfo", saved);
        }
    }

    /** The year and month wheels of the time picker. */
    private static NumberPicker[] wheels(View root) {
        // An empty array means no picker is in the tree.
        java.util.List<NumberPicker> found = new java.util.ArrayList<>();
        collect(root, found);
        return found.toArray(new NumberPicker[0]);
    }

    private static void collect(View v, java.util.List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
            // The search stops at a NumberPicker and does not descend into its own children.
            return;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }
}
