/*
 * Drives ApplyBalanceActivity for users made in the backend store. For a company shipper whose
 * legal person is on record, the screen loads two settlement ways. Applying on the first opens
 * ApplyH5Activity for a result, and the page's JavaScript bridge finishes it with RESULT_OK.
 * Handed back to the list, that result shows the row as pending. After an admin review approves it
 * and the screen resumes, the row shows as granted, and its contract link starts PdfViewerActivity
 * with a title and URL. For a user never made a company, a notice dialog shows, and after its
 * customer service button and a pause and resume, a new notice takes its place.
 */
package com.torroria.ylgj.ui.me.applybalance.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.torroria.android.ylgj.R;
import com.torroria.app.AppRun;
import com.torroria.common.ui.PdfViewerActivity;
import com.torroria.shiporder.ShipOrderRun;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Balance settlement (结算申请) on the screen the Mine tile starts: a company shipper applies for a
 * settlement way on its H5 page, sees it pending, and once the back office grants it, its contract; a personal
 * shipper is told that only companies may apply.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyBalanceActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    /** FileUtils keeps the first Context it was given in a static, while each test has its own application. */
    @Before
    public void forgetFileUtils() throws Exception {
        // Reflection reaches the private static; null is the target because the field is static,
        // and null as the value drops the cached instance so the next use takes this test's
        // Context.
        java.lang.reflect.Field instance = com.torroria.ylgj.dao.FileUtils.class.getDeclaredField("mFileUtils");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void companyAppliesThenSeesTheGrantedWaysContract() throws Exception {
        String tel = "13400020001";
        // createUser returns the stored record, so setting userType to 0 here, which this test
        // treats as a company, changes the account the later login gets.
        stub.backend.Store.User company = ShipOrderRun.server().store().createUser(tel);
        company.userType = 0;
        // the company has given its legal person's details, which settlement asks for first
        ShipOrderRun.http("fbz/fbzInfo/v1/updateLegalInfo?userId=" + company.id + "&legalName=" + java.net.URLEncoder.encode("钱法人", "UTF-8") + "&legalIdNo=510107199001011234", null);
        // logIn returns the user id that the review call below needs.
        String userId = ShipOrderRun.logIn(tel);

        ActivityController<ApplyBalanceActivity> c = Robolectric.buildActivity(ApplyBalanceActivity.class).setup();
        ApplyBalanceActivity screen = c.get();
        RecyclerView rows = screen.findViewById(R.id.rvContent_act_apply_balance);
        // Waits for exactly two rows, one showing the account-period way; any other number of ways
        // fails here.
        ShipOrderRun.waitFor("the settlement ways", () -> rows.getChildCount() == 2 && ShipOrderRun.shows(rows, "账期结算"));
        // Applies on the first row; the type=1 asserted on the H5 URL below belongs to this row.
        rows.getChildAt(0).findViewById(R.id.tvApply_item_apply_balance).performClick();

        ShadowActivity.IntentForResult h5 = waitForResult(screen);
        assertEquals(ApplyH5Activity.class.getName(), h5.intent.getComponent().getClassName());
        ApplyH5Activity page = Robolectric.buildActivity(ApplyH5Activity.class, h5.intent).setup().get();
        WebView web = page.findViewById(R.id.webView_act_apply_h5);
        // contains rather than equals, so the host and any further query parameters may differ.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("ylh-api/page/settleApply.html?type=1"));
        // the page's button calls the app's JS interface
        Object bridge = shadowOf(web).getJavascriptInterface("decoObject");
        // The page's button is replaced by calling the bridge's no-argument showToast through
        // reflection; the page is expected to finish because of it.
        bridge.getClass().getMethod("showToast").invoke(bridge);
        ShipOrderRun.waitFor("the application", page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        // Robolectric does not deliver results between activities on its own, so the H5 page's
        // result is handed back to the list screen by hand.
        shadowOf(screen).receiveResult(h5.intent, Activity.RESULT_OK, null);
        ShipOrderRun.waitFor("pending", () -> rows.getChildCount() > 0 && ShipOrderRun.shows(rows.getChildAt(0), "申请中"));

        // Approves the application on the backend; the screen only shows it after loading again,
        // which the pause and resume below bring about.
        ShipOrderRun.http("__admin/settle/review?approve=1&mkey=1&userId=" + userId, null);
        c.pause().resume();
        ShipOrderRun.waitFor("granted", () -> ShipOrderRun.shows(rows.getChildAt(0), "已通过"));
        View contract = rows.getChildAt(0).findViewById(R.id.tv_contract);
        assertEquals(View.VISIBLE, contract.getVisibility());
        contract.performClick();
        // The contract opens with a plain startActivity, so it is read from the started-activity
        // queue, not the for-result one.
        Intent pdf = shadowOf(screen).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("合同", pdf.getStringExtra("title"));
        assertTrue(pdf.getStringExtra("url").contains("ylh-api/settle/contract"));
    }

    @Test
    public void personalShipperIsToldOnlyCompaniesMayApply() throws Exception {
        ShipOrderRun.logIn("13400020002");
        ActivityController<ApplyBalanceActivity> c = Robolectric.buildActivity(ApplyBalanceActivity.class).setup();
        // No tap is needed: the notice appears once setup finishes for a user who is not a
        // company.
        ShipOrderRun.waitFor("the notice", () -> ShadowDialog.getLatestDialog() != null);
        assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString(),
                AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("只有企业货主可申请其他结算方式"));
        // back from calling customer service, the notice shows again in place of the first one
        android.app.Dialog notice = ShadowDialog.getLatestDialog();
        ShipOrderRun.viewWithText(notice.getWindow().getDecorView(), "联系客服").performClick();
        c.pause().resume();
        // Compares by identity, so only a new dialog object ends the wait; the same notice shown
        // again would not.
        ShipOrderRun.waitFor("the notice again", () -> ShadowDialog.getLatestDialog() != notice);
        // One more second of looper time lets the old notice's dismissal run before isShowing is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(!notice.isShowing());
    }

    /**
     * Polls the activity's started-for-result queue and returns its first entry; each read removes
     * that entry from the queue.
     */
    private static ShadowActivity.IntentForResult waitForResult(Activity a) throws Exception {
        ShadowActivity.IntentForResult[] r = new ShadowActivity.IntentForResult[1];
        ShipOrderRun.waitFor("a screen for a result", () -> (r[0] = shadowOf(a).getNextStartedActivityForResult()) != null);
        return r[0];
    }
}
