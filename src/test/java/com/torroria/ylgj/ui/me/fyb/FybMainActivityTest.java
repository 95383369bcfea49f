/*
 * Exercises the review of drivers' epidemic reports with two reviewer roles set on the backend. In
 * the first test, a company shipper given role 1 opens the Mine tab, waits for eight tiles, taps
 * the review tile and opens the first report in the list. An empty refusal is stopped by a toast,
 * then the report is passed and the bottom panel hides. A second reviewer with role 2 opens the
 * same report directly by intent with its own token and refuses it with a reason, after which the
 * details call answers with state 401. The second test checks that the list still shows its report
 * once the activity is recreated.
 */
package com.torroria.ylgj.ui.me.fyb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

/**
 * The review of drivers' epidemic-prevention reports (防疫审核): the Mine page of a shipper made a reviewer
 * shows the tile, which starts the review list; there the first reviewer sees a new report, opens it and passes it
 * on (refusing without a reason is refused); the second reviewer refuses it with a reason.
 */
@RunWith(RobolectricTestRunner.class)
public class FybMainActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void firstReviewPassesThenSecondRefuses() throws Exception {
        MineRun.companyShipper("13100050001", "初审员");
        // Role 1 goes to the shipper who logs in here; role 2 goes to a number that never logs in
        // and reaches the report only through the token role() fetches.
        ShipOrderRun.http("__admin/fyb/reviewer?role=1&tel=13100050001", null);
        ShipOrderRun.http("__admin/fyb/reviewer?role=2&tel=13100050002", null);
        // The driver's plate and name are URL-encoded because they are not ASCII; the returned
        // data holds the id used to open the report again and to read it back at the end.
        JsonObject report = ShipOrderRun.http("__admin/fyb/report?tel=13900050009&cardNo=320100199001011234&license="
                + URLEncoder.encode("苏A88888", "UTF-8") + "&name=" + URLEncoder.encode("吴司机", "UTF-8"), null).getAsJsonObject("data");

        // the reviewer's Mine page has the tile, which opens the review list
        MainFragmentActivity[] home = new MainFragmentActivity[1];
        MineFragment2 mine = MineRun.mineTab(home);
        RecyclerView tiles = mine.getView().findViewById(com.torroria.common.R.id.rv);
        // Waits on the adapter's item count, not on laid-out children; eight is the count this
        // reviewer's Mine page reaches with the review tile included.
        ShipOrderRun.waitFor("the review tile", () -> tiles.getAdapter().getItemCount() == 8);
        MineRun.tapTile(mine, "防疫审核");
        FybMainActivity main = MineRun.open(home[0], FybMainActivity.class);
        View root = main.getWindow().getDecorView();
        ShipOrderRun.waitFor("the new report", () -> ShipOrderRun.shows(root, "吴司机") && ShipOrderRun.shows(root, "初审中"));
        // The list is the first RecyclerView in the tree that already has rows, so an empty one
        // earlier in the tree is passed over.
        RecyclerView list = find(root);
        list.getChildAt(0).performClick();

        // startNext builds the activity from the next started intent, which is the one the row
        // click produced.
        FybDetailsActivity details = ShipOrderRun.startNext(FybDetailsActivity.class);
        View panel = details.findViewById(R.id.ll_botton_panel);
        ShipOrderRun.waitFor("the report", () -> ShipOrderRun.shows(details.findViewById(R.id.tv_name), "吴司机")
                && panel.getVisibility() == View.VISIBLE);
        // Refuse, then confirm with the reason left empty: the reason toast must appear and the
        // report must stay open for the pass below.
        tap(details.findViewById(R.id.tv_refuse));
        tap(ShipOrderRun.topWindowView().findViewById(R.id.tv_comfir));
        assertEquals("请输入拒绝原因", toast());
        tap(details.findViewById(R.id.tv_agree));
        // Passing goes through a confirmation dialog whose confirm button is found by its text.
        tap(ShipOrderRun.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));
        // Success shows twice over: the pass toast, and the bottom panel hidden because the report
        // has left this reviewer's hands.
        ShipOrderRun.waitFor("passed on", () -> "审核通过".equals(toast()) && panel.getVisibility() == View.GONE);

        // the second reviewer refuses it
        Intent second = new Intent(RuntimeEnvironment.getApplication(), FybDetailsActivity.class)
                .putExtra("token", role("13100050002")).putExtra("id", report.get("id").getAsString()).putExtra("role", 2);
        // The extras carry the second reviewer's token and role 2, so the details open as the
        // second reviewer without going through the Mine page.
        FybDetailsActivity review = Robolectric.buildActivity(FybDetailsActivity.class, second).setup().get();
        View panel2 = review.findViewById(R.id.ll_botton_panel);
        ShipOrderRun.waitFor("the report to review again", () -> panel2.getVisibility() == View.VISIBLE);
        tap(review.findViewById(R.id.tv_refuse));
        // The refusal popup is the top window; its reason is filled in before confirming, unlike
        // the empty refusal above.
        View pop = ShipOrderRun.topWindowView();
        ((EditText) pop.findViewById(R.id.ev_reason)).setText("核酸报告已过期");
        tap(pop.findViewById(R.id.tv_comfir));
        ShipOrderRun.waitFor("refused", () -> "已拒绝".equals(toast()) && panel2.getVisibility() == View.GONE);
        JsonObject stored = ShipOrderRun.http("api/fyb/examine/getDetails?id=" + report.get("id").getAsString(), null);
        // After the second refusal the details call answers with state 401, the only value
        // asserted on the stored report.
        assertEquals(401, stored.get("state").getAsInt());
    }

    @Test
    public void theListKeepsTheReviewerWhenTheScreenIsRecreated() throws Exception {
        ShipOrderRun.http("__admin/fyb/reviewer?role=1&tel=13100050011", null);
        ShipOrderRun.http("__admin/fyb/report?tel=13900050019&cardNo=320100199001015678&name="
                + URLEncoder.encode("郑司机", "UTF-8"), null);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), FybMainActivity.class)
                .putExtra("token", role("13100050011")).putExtra("role", 1);
        ActivityController<FybMainActivity> c = Robolectric.buildActivity(FybMainActivity.class, start).setup();
        ShipOrderRun.waitFor("the report", () -> ShipOrderRun.shows(c.get().getWindow().getDecorView(), "郑司机"));
        // recreate destroys and rebuilds the activity, so the root view is fetched again from
        // c.get() rather than reused.
        c.recreate();
        View root = c.get().getWindow().getDecorView();
        ShipOrderRun.waitFor("the report in the rebuilt list", () -> ShipOrderRun.shows(root, "郑司机"));
    }

    /** The reviewer's role and token, as the Mine page asks for them. */
    private static String role(String tel) throws Exception {
        // Asks for the token together with the role; a role above zero proves the number was made
        // a reviewer by the admin call.
        JsonObject r = ShipOrderRun.http("api/fyb/user/getUserRoleType?needToken=true&tel=" + tel, null).getAsJsonObject("data");
        assertTrue(r.get("role").getAsInt() > 0);
        return r.get("token").getAsString();
    }

    private static RecyclerView find(View v) {
        // A RecyclerView only counts once it has children, so the search returns a list that
        // already shows rows.
        if (v instanceof RecyclerView && ((RecyclerView) v).getChildCount() > 0) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = find(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /**
     * Moves the main looper a second ahead before clicking so time-based click guards let it
     * through, then runs what the click posted.
     */
    private static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns null when no toast was shown; otherwise reads the toast's TextView if it has one,
     * else the text the shadow recorded.
     */
    private static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() instanceof TextView) return ((TextView) t.getView()).getText().toString();
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }
}
