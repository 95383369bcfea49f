package com.torroria.ylgj.ui.icbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.torroria.android.ylgj.R;
import com.torroria.app.AppRun;
import com.torroria.common.Sigin.EncrypUtil;
import com.torroria.common.ui.PdfViewerActivity;
import com.torroria.new_ylgj.main.MineFragment2;
import com.torroria.new_ylgj.main.MineRun;
import com.torroria.shiporder.ShipOrderRun;
import com.torroria.ylgj.android.MainFragmentActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import stub.backend.Store;

/**
 * The first steps of the ICBC freight credit on the screen the Mine page's bill entry starts: without an
 * ICBC jufutong account applying is refused with its notice; once the bank has opened one, the electronic
 * authorization must be read and ticked before applying; then the legal person's face check runs through the face
 * service's stand-in, which reports the check as not passed, and leaving it closes the application screen; once the
 * bank has granted the credit, its limit and what is left of it, no deposit yet, the loans it made against it and a
 * loan's repayment plan, and a paid deposit withdrawn to the balance.
 */
@RunWith(RobolectricTestRunner.class)
public class ICBCApplyCreditActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    /** The app's fast-tap guard keeps its last tap in a static, while the clock starts again with each test. */
    @Before
    public void forgetLastTap() throws Exception {
        java.lang.reflect.Field last = cn.torroria.widget.picker.library.util.FastTapUtil.class.getDeclaredField("sLastTapTime");
        last.setAccessible(true);
        last.set(null, 0L);
    }

    @Test
    public void applyThenTheFaceCheckIsNotPassed() throws Exception {
        Store.User u = MineRun.companyShipper("13600070001", "工行物流");
        ICBCApplyCreditActivity refused = fromMinePage();
        tap(refused.findViewById(R.id.tv_apply_now));
        assertTrue(ShipOrderRun.shows(ShipOrderRun.topWindowView(), "您还没有开通工行聚富通，请开通后再申请。"));

        // the bank opens the jufutong account; the Mine page, loaded again, keeps what the profile says of it
        ShipOrderRun.http("__admin/icbc/openAccount?jftOpen=04&userId=" + u.id, null);
        ICBCApplyCreditActivity screen = fromMinePage();
        tap(screen.findViewById(R.id.tv_apply_now));
        ShipOrderRun.waitFor("step 1", () -> screen.findViewById(R.id.tv_pdf) != null && screen.findViewById(R.id.tv_pdf).isShown());
        // the agreement's hash, sent with the consent, comes with the agreement's download
        ICBCApplyStep1Fragment step1 = (ICBCApplyStep1Fragment) screen.getSupportFragmentManager().findFragmentByTag(ICBCApplyStep1Fragment.TAG);
        ShipOrderRun.waitFor("the agreement's hash", () -> !step1.calcuSHAString.isEmpty());
        tap(screen.findViewById(R.id.tv_agree));
        assertEquals("请先阅读《电子同意书》内容", String.valueOf(ShadowToast.getTextOfLatestToast()));
        tap(screen.findViewById(R.id.tv_pdf));
        Intent pdf = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), pdf.getComponent().getClassName());
        tap(screen.findViewById(R.id.tv_agree));
        assertEquals("点击勾选同意电子授权同意书", String.valueOf(ShadowToast.getTextOfLatestToast()));
        tap(screen.findViewById(R.id.ll_check));
        tap(screen.findViewById(R.id.tv_agree));

        // the application is in: the legal person's face check comes next
        ShadowActivity.IntentForResult[] face = new ShadowActivity.IntentForResult[1];
        ShipOrderRun.waitFor("the face check", () -> (face[0] = shadowOf(screen).getNextStartedActivityForResult()) != null
                && face[0].requestCode == ICBCApplyFaceAuthActivity.REQUEST_CODE);
        assertEquals(ICBCApplyFaceAuthActivity.class.getName(), face[0].intent.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ICBCApplyFaceAuthActivity check = Robolectric.buildActivity(ICBCApplyFaceAuthActivity.class, face[0].intent).setup().get();
        tap(check.findViewById(R.id.tv_vertify));
        TextView reason = check.findViewById(R.id.tv_auth_fail);
        ShipOrderRun.waitFor("the check's result", () -> reason.getText().toString().startsWith("刷脸认证不通过"));
        assertEquals(View.VISIBLE, check.findViewById(R.id.ll_auth_fail).getVisibility());
        assertEquals(View.GONE, check.findViewById(R.id.ll_face_auth).getVisibility());

        check.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(check).getResultCode());
        shadowOf(screen).receiveResult(face[0].intent, Activity.RESULT_CANCELED, shadowOf(check).getResultIntent());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void loansAgainstTheGrantedCreditAndTheirRepaymentPlan() throws Exception {
        // an application the bank has granted, and a loan it made to pay one of the shipper's orders
        grantedShipper("13600070002");
        String order = ShipOrderRun.acceptedOrder("13600070003", "郑司机");
        ShipOrderRun.http("__admin/icbc/loan?amount=3000&freightNum=" + order, null);

        ICBCApplyCreditActivity screen = Robolectric.buildActivity(ICBCApplyCreditActivity.class).setup().get();
        ShipOrderRun.waitFor("the granted credit", () -> screen.getSupportFragmentManager()
                .findFragmentByTag(ICBCApplyStepCompleteFragment.TAG) != null);
        // the granted limit, what is left of it after the loan, and no deposit paid yet
        TextView max = screen.findViewById(R.id.tv_max);
        ShipOrderRun.waitFor("the granted limit", () -> "总额度50000.0".equals(max.getText().toString()));
        assertEquals("47000.0", ((TextView) screen.findViewById(R.id.tv_current)).getText().toString());
        assertEquals("0.0", ((TextView) screen.findViewById(R.id.tv_bond)).getText().toString());
        assertEquals("立即缴纳", ((TextView) screen.findViewById(R.id.tv_apply_cash)).getText().toString());
        tap(screen.findViewById(R.id.rb_back));
        View root = screen.getWindow().getDecorView();
        ShipOrderRun.waitFor("the loans", () -> ShipOrderRun.shows(root, "借款总金额：3000.00元") && ShipOrderRun.shows(root, "共1笔"));
        android.support.v7.widget.RecyclerView loans = find(screen.getSupportFragmentManager()
                .findFragmentByTag(ICBCBackFragment.TAG).getView());
        loans.getChildAt(0).performClick();

        ICBCLoanDetailsActivity details = ShipOrderRun.startNext(ICBCLoanDetailsActivity.class);
        View d = details.getWindow().getDecorView();
        ShipOrderRun.waitFor("the repayment plan", () -> ShipOrderRun.shows(d, "第3期"));
        assertTrue(ShipOrderRun.shows(d, "运单编号：" + order));
        assertTrue(ShipOrderRun.shows(d, "¥1000.00"));
    }

    /** The deposit paid for the granted credit is withdrawn with the pay password: back to the balance. */
    @Test
    public void thePaidDepositGoesBackToTheBalance() throws Exception {
        String userId = grantedShipper("13600070004");
        ShipOrderRun.http("__admin/wallet/deposit?amount=8000&userId=" + userId, null);
        String pwd = "{\"userId\":\"" + userId + "\",\"password\":\"135790\"}";
        ShipOrderRun.http("pay/wallet/api/v1/setPayPassword?data="
                + URLEncoder.encode(EncrypUtil.Encrypt(pwd, "YOUR_ENCRYPT_KEY"), "UTF-8"), null);
        JsonObject pay = new JsonObject();
        pay.addProperty("userId", userId);
        pay.addProperty("dealMoney", "5000");
        pay.addProperty("payPwd", "135790");
        pay.addProperty("payType", "0");
        assertEquals(0, ShipOrderRun.http("pay/icbc/jufutong/depositPay", pay.toString()).get("state").getAsInt());

        ICBCApplyCreditActivity screen = Robolectric.buildActivity(ICBCApplyCreditActivity.class).setup().get();
        ShipOrderRun.waitFor("the paid deposit", () -> screen.findViewById(R.id.tv_apply_cash) != null
                && "申请提现".equals(((TextView) screen.findViewById(R.id.tv_apply_cash)).getText().toString()));
        TextView cash = screen.findViewById(R.id.tv_apply_cash);
        tap(cash);
        View dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((android.widget.EditText) dialog.findViewById(R.id.etPassword)).setText("135790");
        // closed unconfirmed: opened again, it withdraws nothing until the password is typed again
        tap(dialog.findViewById(R.id.ivClose));
        tap(cash);
        tap(dialog.findViewById(R.id.btn));
        assertTrue(dialog.isShown());
        ((android.widget.EditText) dialog.findViewById(R.id.etPassword)).setText("135790");
        tap(dialog.findViewById(R.id.btn));
        ShipOrderRun.waitFor("the deposit withdrawn", () -> "立即缴纳".equals(cash.getText().toString()));
        assertEquals("0.0", ((TextView) screen.findViewById(R.id.tv_bond)).getText().toString());
        assertEquals("8000.00", ShipOrderRun.http("pay/wallet/api/v1/queryWalletInfo?userId=" + userId, null)
                .getAsJsonObject("data").get("amount").getAsString());
    }

    /** An application the bank is still reviewing opens the pre-credit result, whose steps come in one after another. */
    @Test
    public void anApplicationUnderReviewShowsItsResultSteps() throws Exception {
        String userId = grantedShipper("13600070005");
        for (JsonObject a : ShipOrderRun.server().store().table("icbcApplies")) {
            if (userId.equals(a.get("userId").getAsString())) a.addProperty("enterpriseLoanState", 2);
        }
        ICBCApplyCreditActivity screen = Robolectric.buildActivity(ICBCApplyCreditActivity.class).setup().get();
        ShipOrderRun.waitFor("the result", () -> screen.getSupportFragmentManager().findFragmentByTag(ICBCApplyStep3Fragment.TAG) != null);
        ShipOrderRun.waitFor("the first step", () -> screen.findViewById(R.id.ll_step_1).getVisibility() == View.VISIBLE);
    }

    /** A company shipper logged in, whose application the bank has granted with a credit of 50000: its id. */
    private static String grantedShipper(String tel) throws Exception {
        ShipOrderRun.server().store().createUser(tel).userType = 0;
        String userId = ShipOrderRun.logIn(tel);
        JsonObject apply = new JsonObject();
        apply.addProperty("userId", userId);
        apply.addProperty("name", sha256());
        assertEquals(0, ShipOrderRun.http("pay/loan/applyFreightLoan", apply.toString()).get("state").getAsInt());
        ShipOrderRun.http("__admin/icbc/grant?credit=50000&userId=" + userId, null);
        return userId;
    }

    /** The credit screen as the Mine page's bill entry opens it, at its home step. */
    private static ICBCApplyCreditActivity fromMinePage() throws Exception {
        MainFragmentActivity[] main = new MainFragmentActivity[1];
        MineFragment2 mine = MineRun.mineTab(main);
        MineRun.tap(mine.getView().findViewById(R.id.mineBillOrderDetails));
        ICBCApplyCreditActivity screen = MineRun.open(main[0], ICBCApplyCreditActivity.class);
        ShipOrderRun.waitFor("the home step", () -> screen.findViewById(R.id.tv_apply_now) != null
                && screen.findViewById(R.id.tv_apply_now).isShown());
        return screen;
    }

    /** The SHA-256 the step-1 screen computes of the authorization it shows (hex). */
    private static String sha256() throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(ShipOrderRun.server().baseUrl()
                + "pay/loan/getAuthorizationContract").openConnection();
        try (java.io.InputStream in = c.getInputStream()) {
            return ICBCApplyStep1Fragment.calculateSHA256Hex(in);
        }
    }

    private static android.support.v7.widget.RecyclerView find(View v) {
        if (v instanceof android.support.v7.widget.RecyclerView) return (android.support.v7.widget.RecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.support.v7.widget.RecyclerView r = find(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    private static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
