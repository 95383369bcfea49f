/*
 * Tests the oil-card account screens against the backend started once for the class. The first
 * test follows one user from an unsigned contract, through the contact form and the opening in
 * progress, to the approved wallet, and then to the month's oil fee invoice. Admin calls made
 * through ShipOrderRun.http change the server's state between these steps, and screens are rebuilt
 * or resumed so they load that state again. The second test saves the contract file and opens it
 * from a dialog. It then checks that a download finishing after the screen is destroyed shows no
 * dialog. The tap and toast helpers are shared by both tests.
 */
package com.torroria.ylgj.ui.qyt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.torroria.android.ylgj.R;
import com.torroria.app.AppRun;
import com.torroria.shiporder.ShipOrderRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * The oil-card (QYT) account from the screen the Mine tile "油卡钱包" starts: opening is offered once the
 * signed contract has arrived, the contact form's mistakes are refused, the account is being opened until the bank
 * approves, then the wallet shows its balance and the oil fees paid for orders, and the oil invoices list the
 * month's total with its invoice.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenQYTAccountActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void openTheAccountThenBalanceFeesAndInvoices() throws Exception {
        String tel = "13200040001";
        // The user is created in the server's store, with its userType set, before logIn uses the
        // same phone number.
        ShipOrderRun.server().store().createUser(tel).userType = 0;
        String userId = ShipOrderRun.logIn(tel);

        ActivityController<OpenQYTAccountActivity> c = Robolectric.buildActivity(OpenQYTAccountActivity.class).setup();
        OpenQYTAccountActivity open = c.get();
        View tvOpen = open.findViewById(R.id.tv_open);
        // The screen loads its state in the background, so the test polls until the open button
        // becomes disabled rather than checking it at once.
        ShipOrderRun.waitFor("not opened, contract not signed", () -> !tvOpen.isEnabled());
        assertEquals(View.VISIBLE, open.findViewById(R.id.ll_not_sign).getVisibility());

        ShipOrderRun.http("__admin/qyt/contract?fbzId=" + userId, null);
        // A new screen is built after the contract arrives, because the first one loaded its state
        // before the contract existed.
        c = Robolectric.buildActivity(OpenQYTAccountActivity.class).setup();
        OpenQYTAccountActivity signed = c.get();
        ShipOrderRun.waitFor("the open button", () -> signed.findViewById(R.id.ll_not_open).getVisibility() == View.VISIBLE
                && signed.findViewById(R.id.ll_not_sign).getVisibility() == View.GONE);
        tap(signed.findViewById(R.id.tv_open));
        assertEquals(View.VISIBLE, signed.findViewById(R.id.ll_sumbit).getVisibility());
        // The contact phone field starts out filled with the logged-in number.
        assertEquals(tel, ((TextView) signed.findViewById(R.id.tv_tel)).getText().toString());
        tap(signed.findViewById(R.id.tv_sumbit));
        // The name is checked before the phone: with both fields as they are, only the missing
        // name is reported.
        assertEquals("请输入联系人姓名", toast());
        ((TextView) signed.findViewById(R.id.tv_name)).setText("周经理");
        ((TextView) signed.findViewById(R.id.tv_tel)).setText("1320004");
        tap(signed.findViewById(R.id.tv_sumbit));
        // A seven-digit number is refused as a phone, and the full eleven-digit login number is
        // then accepted.
        assertEquals("请输入正确的联系电话", toast());
        ((TextView) signed.findViewById(R.id.tv_tel)).setText(tel);
        tap(signed.findViewById(R.id.tv_sumbit));
        ShipOrderRun.waitFor("being opened", () -> signed.findViewById(R.id.ll_ing).getVisibility() == View.VISIBLE);

        // the bank opens it: the screen moves on to the wallet
        ShipOrderRun.http("__admin/qyt/review?approve=1&fbzId=" + userId, null);
        // Pausing and resuming lets the screen read the approved state again; on approval it
        // finishes and starts the wallet screen.
        c.pause().resume();
        ShipOrderRun.waitFor("the wallet", signed::isFinishing);
        Intent walletIntent = shadowOf(signed).getNextStartedActivity();
        // The wallet intent is kept and reused below, so the wallet screen is built with the same
        // extras the open screen gave it.
        assertEquals(QytWalletInfoActivity.class.getName(), walletIntent.getComponent().getClassName());

        // money in by bank transfer, the oil part of an order's freight paid from it
        ShipOrderRun.http("__admin/qyt/deposit?amount=2000&fbzId=" + userId, null);
        String order = ShipOrderRun.acceptedOrder("13200040002", "孙司机");
        ShipOrderRun.http("__admin/qyt/payOil?fee=800&freightNum=" + order, null);
        QytWalletInfoActivity wallet = Robolectric.buildActivity(QytWalletInfoActivity.class, walletIntent).setup().get();
        View w = wallet.getWindow().getDecorView();
        // The balance is 2000 deposited minus 800 paid for the order's oil, so 1200.00, and the
        // fee row shows the order's number.
        ShipOrderRun.waitFor("balance and fee", () -> ShipOrderRun.shows(w, "￥ 1200.00") && ShipOrderRun.shows(w, order));
        assertTrue(ShipOrderRun.shows(w, "800.00"));
        assertTrue(ShipOrderRun.shows(w, "孙司机"));

        QytAddoilDetalisActivity invoices = Robolectric.buildActivity(QytAddoilDetalisActivity.class).setup().get();
        RecyclerView months = invoices.findViewById(R.id.recyclerview_pay_details);
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        // Exactly one row is wanted, for the current month in yyyy-MM form, the same text the
        // invoice link must contain.
        ShipOrderRun.waitFor("the month's oil fees", () -> months.getChildCount() == 1 && ShipOrderRun.shows(months, month));
        assertTrue(ShipOrderRun.shows(months, "800.00"));
        tap(months.getChildAt(0).findViewById(R.id.download));
        View pop = ShipOrderRun.topWindowView();
        // The download control opens a popup window, and its "发票(1)" entry, one invoice, starts an
        // ACTION_VIEW intent for the invoice address.
        tap(ShipOrderRun.viewWithText(pop, "发票(1)"));
        Intent view = shadowOf(invoices).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().contains("oilInvoice?fbzId=" + userId + "&month=" + month));
    }

    @Test
    public void theDownloadedContractOpensAndNoDialogOutlivesTheScreen() throws Exception {
        ShipOrderRun.logIn("13200040011");
        // Storage permissions are granted and the storage is marked mounted, so saving the
        // contract under the Download folder can go ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // as on a phone, the public Download folder lies in the shared storage
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        ActivityController<OpenQYTAccountActivity> c = Robolectric.buildActivity(OpenQYTAccountActivity.class).setup();
        OpenQYTAccountActivity open = c.get();
        // The contract's address arrives from the server, so the download waits until templateUrl
        // is filled.
        ShipOrderRun.waitFor("the contract's address", () -> !open.templateUrl.isEmpty());
        tap(open.findViewById(R.id.tv_download));
        ShipOrderRun.waitFor("the saved contract", () -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        tap(ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        Intent view = shadowOf(open).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The dialog is dismissed and the shadow's record cleared, so the final check can only see
        // a dialog shown after the screen was closed.
        ShadowDialog.getLatestDialog().dismiss();
        ShadowDialog.reset();

        // a second download that ends after the screen is closed
        open.mfile = null;
        // The click is made without running the main looper first, so the download is still under
        // way when the screen is finished and destroyed.
        open.findViewById(R.id.tv_download).performClick();
        open.finish();
        c.pause().stop().destroy();
        ShipOrderRun.waitFor("the download", () -> open.mfile != null);
        // After the download ends, the short sleep and the idle let any result it posted to the
        // main looper run before the check.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
    }

    /**
     * A second of main-looper time passes first, so clicks made in quick succession are not
     * dropped as repeats; the idle afterwards runs what the click posted, such as a toast or a
     * change of panel.
     */
    private static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives null when no toast was shown. A toast whose view is a TextView is read from that view,
     * and any other toast from the shadow's text, which String.valueOf turns into "null" when that
     * text is missing.
     */
    private static String toast() throws Exception {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() instanceof TextView) return ((TextView) t.getView()).getText().toString();
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }
}
