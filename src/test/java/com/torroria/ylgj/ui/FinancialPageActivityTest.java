/*
 * Robolectric tests of the loan screens: the finance hub, the credit-product list, the applicant
 * form, the result screen, the lender filter dialog, and the transport-loan web page's bridge into
 * the same form. Screens are chained through next(), which takes the next started activity's
 * intent, checks its class and builds that activity with the intent, so extras reach it. tap() and
 * toast() drive clicks and read messages on the main looper. The second test also changes the
 * backend between two openings of the web page, then checks that the page reaches a different
 * result.
 */
package com.torroria.ylgj.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.android.ylgj.R;
import com.torroria.app.AppRun;
import com.torroria.shiporder.ShipOrderRun;
import com.torroria.ylgj.android.ActivityFinancialCreditList;
import com.torroria.ylgj.android.ActivityFinancialCreditResult;
import com.torroria.ylgj.android.ActivityFinancialCreitMessage;
import com.torroria.ylgj.android.FragmentFinalcialCreditDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * Loans: from the finance hub's "运输贷" entry to the lenders' credit products, applying for one with the
 * applicant form (its mistakes refused with their messages), the result, the product then showing its progress,
 * and the list filtered by one lender; the transport loan's H5 page sending the shipper to the same form, then to
 * the application's state.
 */
@RunWith(RobolectricTestRunner.class)
public class FinancialPageActivityTest {

    /**
     * Starts the shared backend once for both tests.
     */
    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void applyForACreditProductFromTheHub() throws Exception {
        ShipOrderRun.logIn("13300030001");
        FinancialPageActivity hub = Robolectric.buildActivity(FinancialPageActivity.class).setup().get();
        RecyclerView entries = hub.findViewById(R.id.entry_list);
        ShipOrderRun.waitFor("the hub's entries", () -> entries.getAdapter() != null && entries.getAdapter().getItemCount() == 3
                && ShipOrderRun.shows(entries, "运输贷"));
        // The first entry is opened; the wait above only checks that some entry shows that label.
        entries.getChildAt(0).performClick();

        ActivityController<ActivityFinancialCreditList> listC = next(ActivityFinancialCreditList.class);
        RecyclerView products = listC.get().findViewById(R.id.recyclerview);
        ShipOrderRun.waitFor("the products", () -> products.getAdapter().getItemCount() == 2 && ShipOrderRun.shows(products, "工商银行-运费贷"));
        View apply = products.getChildAt(0).findViewById(R.id.item_financial_credit_list_commit);
        assertTrue(ShipOrderRun.shows(apply, "立即申请"));
        apply.performClick();

        ActivityFinancialCreitMessage form = next(ActivityFinancialCreitMessage.class).get();
        // The default of 0 makes sure the extra was actually sent, not merely defaulted.
        assertEquals(1, form.getIntent().getIntExtra("productId", 0));
        // The form prefills the phone asynchronously with the logged-in number, so the wait must
        // pass before the fields are overwritten.
        ShipOrderRun.waitFor("the applicant's phone", () -> "13300030001".equals(text(form, R.id.activity_financial_creit_message_commit_phone)));
        fill(form);
        set(form, R.id.activity_financial_creit_message_commit_emergency_contact_phone, "1390000");
        tap(form.findViewById(R.id.activity_financial_creit_message_commit));
        assertEquals("请输入正确的紧急联系人的手机号", toast());
        set(form, R.id.activity_financial_creit_message_commit_emergency_contact_phone, "13900000002");
        tap(form.findViewById(R.id.activity_financial_creit_message_commit));
        assertEquals("请同意《用户个人信息使用条款》后在进行保存", toast());
        ((CheckBox) form.findViewById(R.id.activity_financial_creit_message_commit_checkbox)).setChecked(true);
        tap(form.findViewById(R.id.activity_financial_creit_message_commit));
        ActivityFinancialCreditResult result = next(ActivityFinancialCreditResult.class).get();
        // Result screens are told apart by their "type" extra; the default 0 again rules out a
        // missing extra.
        assertEquals(4, result.getIntent().getIntExtra("type", 0));
        assertEquals("申请提交成功", toast());

        // back on the list the product shows its progress: under review
        listC.get().onRefresh(null);
        ShipOrderRun.waitFor("the progress", () -> ShipOrderRun.shows(products.getChildAt(0), "贷款进度"));
        products.getChildAt(0).findViewById(R.id.item_financial_credit_list_commit).performClick();
        ActivityFinancialCreditResult progress = next(ActivityFinancialCreditResult.class).get();
        assertTrue(text(progress, R.id.activity_financial_credit_result_message).contains("感谢您的申请"));

        // the lender filter: 建设银行 alone, and the filter opened again shows it chosen
        TextView filter = ((SimpleToolBar) listC.get().findViewById(cn.torroria.wallet.R.id.toolbar)).getTvRight();
        tap(filter);
        View dialog = lenders(listC.get());
        // Row 1 is the second lender; its radio is tapped, then the dialog's confirm button
        // applies the choice.
        tap(((RecyclerView) dialog.findViewById(R.id.recyclerview)).getChildAt(1).findViewById(R.id.item_financial_credit_dialog_radio));
        tap(dialog.findViewById(R.id.fragment_finalcial_credit_dialog_sure));
        ShipOrderRun.waitFor("the lender's products", () -> products.getAdapter().getItemCount() == 1 && ShipOrderRun.shows(products, "建设银行-物流信用贷"));
        // Reopens the filter to check that the choice is remembered.
        tap(filter);
        RecyclerView lenders = lenders(listC.get()).findViewById(R.id.recyclerview);
        assertTrue(((CompoundButton) lenders.getChildAt(1).findViewById(R.id.item_financial_credit_dialog_radio)).isChecked());
    }

    /** The root of the lender filter shown over the list, once it lists both lenders. */
    private static View lenders(ActivityFinancialCreditList list) throws Exception {
        // A one-element array, because the lambda cannot assign a local variable.
        View[] root = new View[1];
        ShipOrderRun.waitFor("the lenders", () -> {
            for (Fragment f : list.getSupportFragmentManager().getFragments()) {
                // Keeps the last matching fragment with a view, so a dialog shown again is picked
                // over an earlier one.
                if (f instanceof FragmentFinalcialCreditDialog && f.getView() != null) root[0] = f.getView();
            }
            // Two laid-out rows are required, so callers can index child 1 straight away.
            return root[0] != null && ((RecyclerView) root[0].findViewById(R.id.recyclerview)).getChildCount() == 2;
        });
        return root[0];
    }

    @Test
    public void transportLoanPageLeadsToTheFormThenToTheApplicationsState() throws Exception {
        String userId = ShipOrderRun.logIn("13300030002");
        TransportActivity page = Robolectric.buildActivity(TransportActivity.class).setup().get();
        WebView web = page.findViewById(R.id._wv_main);
        // Only the path's end is checked, so the host part of the URL may vary.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("ylh-api/page/transport.html"));
        // A fixed pause before polling; the wait below then blocks until the page's loan state has
        // been fetched.
        Thread.sleep(300);
        // The bridge call needs this payload, so applying before it is set would test nothing.
        ShipOrderRun.waitFor("the shipper's loan state", () -> page.financialCreditListPayload != null);
        applyFromJs(web);

        ActivityFinancialCreitMessage form = next(ActivityFinancialCreitMessage.class).get();
        ShipOrderRun.waitFor("the applicant's phone", () -> !text(form, R.id.activity_financial_creit_message_commit_phone).isEmpty());
        fill(form);
        ((CheckBox) form.findViewById(R.id.activity_financial_creit_message_commit_checkbox)).setChecked(true);
        tap(form.findViewById(R.id.activity_financial_creit_message_commit));
        assertEquals(4, next(ActivityFinancialCreditResult.class).get().getIntent().getIntExtra("type", 0));

        // the lender refuses; the page now tells the shipper so, with their trade figures
        ShipOrderRun.http("__admin/loan/review?approve=0&productId=0&userId=" + userId, null);
        // A fresh activity, so the loan state is fetched again rather than reused from the first
        // page.
        TransportActivity again = Robolectric.buildActivity(TransportActivity.class).setup().get();
        ShipOrderRun.waitFor("the shipper's loan state", () -> again.financialCreditListPayload != null);
        applyFromJs(again.findViewById(R.id._wv_main));
        ActivityFinancialCreditResult refused = next(ActivityFinancialCreditResult.class).get();
        // Type 2 here, against 4 after submitting, shows the bridge routes by the application's
        // state.
        assertEquals(2, refused.getIntent().getIntExtra("type", 0));
        assertTrue(text(refused, R.id.activity_financial_credit_result_message).contains("你已完成的订单总数：\t\t\t0单"));
    }

    /** The page's apply button calls the app's "AndroidJS" interface. */
    private static void applyFromJs(WebView web) throws Exception {
        // Reflection, because the test only knows the interface by the name it was registered
        // under.
        Object js = shadowOf(web).getJavascriptInterface("AndroidJS");
        js.getClass().getMethod("applyFromJs", String.class).invoke(js, "");
        // Runs what the bridge posted to the main thread, such as starting the next screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Valid values for all six text fields; tests then overwrite single fields to provoke one
     * refusal at a time.
     */
    private static void fill(Activity form) {
        set(form, R.id.activity_financial_creit_message_commit_username, "南京顺达物流有限公司");
        set(form, R.id.activity_financial_creit_message_commit_idCard, "6222020200000000000");
        set(form, R.id.activity_financial_creit_message_commit_address, "南京市江宁区物流园1号");
        set(form, R.id.activity_financial_creit_message_commit_emergency_contact_person, "李四");
        set(form, R.id.activity_financial_creit_message_commit_emergency_contact_phone, "13900000002");
        set(form, R.id.activity_financial_creit_message_commit_relation, "同事");
    }

    private static void set(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /**
     * Reads the current text of any TextView subtype, EditText included.
     */
    private static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> ActivityController<T> next(Class<T> type) throws Exception {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so each call waits for a
        // screen started after the last one taken.
        ShipOrderRun.waitFor("a screen", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Fails fast when the app opened a different screen than the test expects.
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        // setup() runs the full create-start-resume lifecycle with the real intent.
        ActivityController<T> c = Robolectric.buildActivity(type, started[0]).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    private static void tap(View v) {
        // Advances the main looper's clock by one second, running delayed work due by then, before
        // clicking.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        v.performClick();
        // Runs the click's posted work so its toast or started screen is visible to the next
        // check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() throws Exception {
        ShipOrderRun.waitFor("a toast", () -> ShadowToast.getLatestToast() != null);
        android.widget.Toast t = ShadowToast.getLatestToast();
        // A toast with a custom TextView view is read from that view; otherwise the shadow's
        // recorded text is used.
        if (t.getView() instanceof android.widget.TextView) return ((android.widget.TextView) t.getView()).getText().toString();
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }
}
