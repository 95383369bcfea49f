/*
 * Exercises the password login opened by routing an AppLoginRoute, with its register,
 * forgotten-password and reset screens, against a backend shared by the class, and checks
 * lifecycle rules of the register and reset screens: when their SMS receiver is registered and how
 * their code countdown ticks. SMS codes are read back from the backend's store, and results are
 * checked as stored password hashes and as entries in the "Decoration" shared preferences. Screens
 * opened by a tap are taken with SettingsRun.next, and results between screens are relayed by hand
 * with receiveResult.
 */
package com.torroria.ylgj.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.amap.api.location.AMapLocation;
import com.lorsalix.apollo.core.Apollo;
import com.pelvotia.base.router.SRouter;
import com.torroria.android.ylgj.R;
import com.torroria.app.AppRun;
import com.torroria.common.router.ylgj.app.AppLoginRoute;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import stub.backend.BackendServer;
import stub.backend.Store;

import static com.torroria.ylgj.android.SettingsRun.dialogText;
import static com.torroria.ylgj.android.SettingsRun.next;
import static com.torroria.ylgj.android.SettingsRun.tap;
import static com.torroria.ylgj.android.SettingsRun.type;
import static com.torroria.ylgj.android.SettingsRun.waitFor;
import static com.torroria.ylgj.android.SettingsRun.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The legacy password login (/app/login_path): register there with an SMS code and a password,
 * reset a forgotten password, log in with it; a wrong password and a short number are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Set once for the class and read to fetch SMS codes, users and the SMS log.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void backend() throws Exception {
        backend = AppRun.backend();
    }

    @Before
    public void freshSingletons() throws Exception {
        SettingsRun.freshSingletons();
    }

    @Test
    public void registerResetTheForgottenPasswordAndLogIn() throws Exception {
        String tel = SettingsRun.newTel();
        // Emitted before registering; the ad code 320102 is what the new user's
        // registerAddressCode must hold.
        locatedAt("江苏省南京市玄武区", "320102");
        SRouter.nav(new AppLoginRoute());
        LoginActivity login = next(LoginActivity.class);

        tap(login.findViewById(R.id.bt_register));
        RegisterActivity register = next(RegisterActivity.class);
        type(register, com.torroria.common.R.id.et_tel, tel);
        tap(register.findViewById(R.id._tv_verify));
        // The code is sent asynchronously, so the wait lasts until the store holds one for this
        // number.
        waitFor("the SMS code", () -> backend.store().lastCode(tel) != null);
        type(register, R.id._et_verificationcode, backend.store().lastCode(tel).code);
        type(register, R.id._et_password, "first-1");
        type(register, R.id._et_confirm, "first-1");
        ((CheckBox) register.findViewById(R.id.regist_cb)).setChecked(true);
        tap(register.findViewById(R.id._bt_regist));
        waitFor("registered and logged in", register::isFinishing);
        Store.User u = backend.store().userByTel(tel);
        // Only the hash is kept on the user, so the check goes through Store.hash.
        assertEquals(Store.hash("first-1"), u.passwordHash);
        assertEquals("320102", u.registerAddressCode);
        // The user id saved as fbzId shows that registering also logged the user in, while the
        // password itself is not saved.
        assertEquals(u.id, prefs().getString("fbzId", null));
        assertNull(prefs().getString("password", null));
        // Registering closes the login screen that opened the register screen.
        assertTrue(login.isFinishing());

        // forgotten: a code to the number, then a new password
        SRouter.nav(new AppLoginRoute());
        LoginActivity again = next(LoginActivity.class);
        tap(again.findViewById(R.id.tv_forget_password));
        ForgetPasswordActivity forget = next(ForgetPasswordActivity.class);
        EditText phone = forget.findViewById(R.id.et_tel);
        // Entered one character at a time, as typing would; the pasted number is a separate test.
        for (char c : tel.toCharArray()) phone.append(String.valueOf(c));
        // A code already exists from registering, so the wait below is on the log growing, not on
        // lastCode being set.
        int sent = backend.store().smsLog().size();
        tap(forget.findViewById(R.id._tv_verify));
        waitFor("a new SMS code", () -> backend.store().smsLog().size() > sent);
        type(forget, R.id._et_verificationcode, backend.store().lastCode(tel).code);
        tap(forget.findViewById(R.id._bt_submit));
        APasswordReset reset = next(APasswordReset.class);
        type(reset, R.id._et_newpassword, "second-2");
        type(reset, R.id._et_confirm, "second-2");
        tap(reset.findViewById(R.id._bt_submit));
        waitFor("the reset", reset::isFinishing);
        // The toast is read after the reset screen finishes.
        assertEquals("密码重置成功!", SettingsRun.lastToast());
        assertEquals(Store.hash("second-2"), u.passwordHash);
        // The reset's result is handed to the forgot screen by hand, which must then close.
        shadowOf(forget).receiveResult(reset.getIntent(), Activity.RESULT_OK, shadowOf(reset).getResultIntent());
        assertTrue(forget.isFinishing());

        // Cleared so the saved number and id checked below can only come from this login.
        prefs().edit().clear().commit();
        type(again, com.torroria.common.R.id.et_tel, tel);
        type(again, R.id._et_password, "second-2");
        tap(again.findViewById(R.id.btn_login));
        waitFor("logged in", again::isFinishing);
        assertEquals(tel, prefs().getString("telephone", null));
        assertEquals(u.id, prefs().getString("fbzId", null));
        assertNull(prefs().getString("password", null));
    }

    @Test
    public void aWrongPasswordOrAShortNumberIsRefused() throws Exception {
        String tel = SettingsRun.newTel();
        backend.store().createUser(tel).passwordHash = Store.hash("right-1");
        SRouter.nav(new AppLoginRoute());
        LoginActivity login = next(LoginActivity.class);

        // substring(1) drops the first digit, leaving ten digits, which the screen refuses with a
        // dialog.
        type(login, com.torroria.common.R.id.et_tel, tel.substring(1));
        type(login, R.id._et_password, "right-1");
        tap(login.findViewById(R.id.btn_login));
        assertTrue(dialogText(), dialogText().contains("请输入正确的电话号码"));

        type(login, com.torroria.common.R.id.et_tel, tel);
        type(login, R.id._et_password, "wrong-1");
        tap(login.findViewById(R.id.btn_login));
        // The dialog comes from the backend's answer, so it is waited for rather than read at
        // once.
        waitForDialog("用户名或密码错误");
        assertTrue(!login.isFinishing());
        // No user id is saved after a refused login.
        assertNull(prefs().getString("fbzId", null));
    }

    @Test
    public void theSmsCodeReceiverIsRegisteredOnlyWhileTheScreenIsStarted() {
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        for (Class<? extends Activity> screen : Arrays.asList(RegisterActivity.class, ForgetPasswordActivity.class)) {
            ActivityController<? extends Activity> c = Robolectric.buildActivity(screen).setup();
            // After leaving and coming back the count must be 1, so a return registers no second
            // receiver.
            c.pause().stop().restart().resume();
            assertEquals(screen.getSimpleName(), 1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(sms).size());
            // Stopping and destroying leaves no receiver for the intent.
            c.pause().stop().destroy();
            assertEquals(screen.getSimpleName(), 0, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(sms).size());
        }
    }

    @Test
    public void theResetCodeCountdownKeepsItsPaceAfterLeavingAndReturning() throws Exception {
        String tel = SettingsRun.newTel();
        backend.store().createUser(tel);
        ActivityController<ForgetPasswordActivity> c = Robolectric.buildActivity(ForgetPasswordActivity.class).setup();
        ForgetPasswordActivity forget = c.get();
        EditText phone = forget.findViewById(R.id.et_tel);
        for (char ch : tel.toCharArray()) phone.append(String.valueOf(ch));
        tap(forget.findViewById(R.id._tv_verify));
        // Leaves and returns while the first countdown is running.
        c.pause().stop().restart().resume();
        // a second code once back: its countdown alone ticks, one second a tick
        tap(forget.findViewById(R.id._tv_verify));
        // Starting at 60秒, one second of main-looper time gives one tick, so 59秒.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals("59秒", ((Button) forget.findViewById(R.id._tv_verify)).getText().toString());
    }

    @Test
    public void aPastedNumberEnablesTheResetCodeButton() throws Exception {
        String tel = SettingsRun.newTel();
        backend.store().createUser(tel);
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        ((EditText) forget.findViewById(R.id.et_tel)).setText(tel);
        tap(forget.findViewById(R.id._tv_verify));
        // 60秒 right after the tap shows the countdown started, so a number set whole, as pasting
        // sets it, enables the button.
        assertEquals("60秒", ((Button) forget.findViewById(R.id._tv_verify)).getText().toString());
    }

    /** The phone's location fix, as the location SDK announces it. */
    private static void locatedAt(String address, String adCode) {
        AMapLocation fix = new AMapLocation("gps");
        fix.setAddress(address);
        fix.setAdCode(adCode);
        fix.setLatitude(32.04);
        fix.setLongitude(118.79);
        // Sent on the Apollo event the app listens to, then the main looper is idled so listeners
        // run before the next step.
        Apollo.emit("GAODE_CURRENT_LOCATION_CHANGED", fix);
        SettingsRun.idle();
    }

    /**
     * The preferences file where the app's login state is read from by these tests.
     */
    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Decoration", Context.MODE_PRIVATE);
    }
}
