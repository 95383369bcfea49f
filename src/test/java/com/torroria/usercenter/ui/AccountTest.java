package com.torroria.usercenter.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.torroria.widget.picker.library.util.FastTapUtil;
import com.torroria.app.AppRun;
import com.torroria.usercenter.R;
import com.torroria.ylgj.android.MainFragmentActivity;
import com.torroria.ylgj.ui.NewUserGuideActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stub.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account jobs from the app's start: register with a phone number and the SMS code, then log in
 * with a new code; a wrong code and an empty number are refused with their messages.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private static BackendServer backend;
    private static int next = (int) (System.nanoTime() % 1000000);

    @BeforeClass
    public static void backend() throws Exception {
        backend = AppRun.backend();
    }

    /** The app's fast-tap guard keeps its last tap in a static, while the clock starts again with each test. */
    @Before
    public void forgetLastTap() throws Exception {
        java.lang.reflect.Field last = FastTapUtil.class.getDeclaredField("sLastTapTime");
        last.setAccessible(true);
        last.set(null, 0L);
    }

    @Test
    public void registerThenLogIn() throws Exception {
        String tel = newTel();
        Activity register = loginScreenFromSplash(com.torroria.android.ylgj.R.id.tv_reg);
        assertEquals("注册", ((TextView) register.findViewById(R.id.btn_next)).getText().toString());
        submitPhone(register, tel);
        Activity code = open(VeriyRegisterCodeActivity.class);

        String inviter = backend.store().createUser(newTel()).inviteCode;
        ((EditText) code.findViewById(R.id.ev_invitecode)).setText(inviter);
        ((EditText) code.findViewById(R.id.ev_input)).setText(backend.store().lastCode(tel).code);
        tap(code.findViewById(R.id.tv_reg));
        List<String> landed = waitForStarts(NewUserGuideActivity.class);
        // the two routes start from ARouter's pool threads, in either order
        if (!landed.contains(MainFragmentActivity.class.getName())) landed.addAll(waitForStarts(MainFragmentActivity.class));
        assertTrue(landed.contains(MainFragmentActivity.class.getName()));
        // the typed code is kept as the inviter's
        assertEquals(inviter, backend.store().userByTel(tel).inviterCode);

        // log in again from the login screen, with a new code
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("登录", ((TextView) login.findViewById(R.id.btn_next)).getText().toString());
        submitPhone(login, tel);
        Activity loginCode = open(VeriyLoginCodeActivity.class);
        ((EditText) loginCode.findViewById(R.id.ev_input)).setText(backend.store().lastCode(tel).code);
        assertTrue(waitForStarts(MainFragmentActivity.class).contains(MainFragmentActivity.class.getName()));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        String tel = newTel();
        backend.store().createUser(tel);
        Activity login = loginScreenFromSplash(com.torroria.android.ylgj.R.id.tv_login);
        submitPhone(login, tel);
        Activity code = open(VeriyLoginCodeActivity.class);

        String right = backend.store().lastCode(tel).code;
        ((EditText) code.findViewById(R.id.ev_input)).setText(right.equals("000000") ? "111111" : "000000");
        waitFor(() -> "验证码错误或已过期".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(code.isFinishing());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);
    }

    @Test
    public void emptyPhoneNumberIsRefused() throws Exception {
        Activity login = loginScreenFromSplash(com.torroria.android.ylgj.R.id.tv_login);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        tap(login.findViewById(R.id.btn_next));
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);
    }

    /** Starts the app, agrees to the terms and taps the splash screen's login or register button. */
    private static Activity loginScreenFromSplash(int button) throws Exception {
        Activity splash = AppRun.launch();
        ShadowDialog.getLatestDialog().findViewById(com.torroria.android.ylgj.R.id.act_agree_btn).performClick();
        idle();
        splash.findViewById(button).performClick();
        idle();
        return open(LoginActivity.class);
    }

    private static void submitPhone(Activity login, String tel) {
        ((EditText) login.findViewById(R.id.ed_input_phone)).setText(tel);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        tap(login.findViewById(R.id.btn_next));
    }

    /** Waits for the next started activity, checks its class and starts it as the system would. */
    private static Activity open(Class<? extends Activity> type) throws Exception {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, started[0]).setup().get();
        idle();
        return activity;
    }

    /** The classes of the activities started until one of the given class is. */
    private static List<String> waitForStarts(Class<? extends Activity> last) throws Exception {
        List<String> started = new ArrayList<>();
        waitFor(() -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                started.add(i.getComponent().getClassName());
            }
            return started.contains(last.getName());
        });
        return started;
    }

    private interface Condition {
        boolean met() throws Exception;
    }

    /** Lets the main looper run while the app's network calls go to the stand-in, up to 15 s. */
    private static void waitFor(Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            idle();
            if (condition.met()) return;
            if (System.currentTimeMillis() > end) {
                for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                    if (item.type >= android.util.Log.WARN) System.out.println("log: " + item);
                }
                throw new AssertionError("timed out");
            }
            Thread.sleep(50);
        }
    }

    private static void tap(android.view.View view) {
        // past the app's fast-tap guard (800 ms)
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        view.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String newTel() {
        return String.format("139%08d", next++);
    }
}
