package com.torroria.ylgj.android;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.torroria.android.ylgj.R;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.torroria.app.AppRun;
import com.torroria.shiporder.ShipOrderRun;
import com.torroria.ylgj.ui.BasicFuncationActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** First start: the privacy terms shown by SplashActivity, agreed to or declined twice into basic mode; the splash advert. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void agreeingShowsLoginAndRegisterButtons() throws Exception {
        Activity splash = AppRun.launch();
        assertTrue(splash instanceof SplashActivity);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(String.join("|", AppRun.texts(dialog)).contains("《用户协议》"));

        dialog.findViewById(R.id.act_agree_btn).performClick();
        idle();

        assertEquals(View.VISIBLE, splash.findViewById(R.id.ll_login).getVisibility());
        assertTrue(splash.findViewById(R.id.tv_login).isShown());
        assertTrue(splash.findViewById(R.id.tv_reg).isShown());
    }

    @Test
    public void decliningTwiceOpensBasicModeAndAgreeingThereComesBack() throws Exception {
        Activity splash = AppRun.launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.act_agree_exit).performClick();
        idle();
        PopupWindow again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(again.isShowing());
        again.getContentView().findViewById(R.id.out).performClick();
        idle();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(BasicFuncationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Activity basic = Robolectric.buildActivity(BasicFuncationActivity.class, next).setup().get();
        idle();
        basic.findViewById(R.id.check_more).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.act_agree_btn).performClick();
        idle();

        Intent back = shadowOf(basic).getNextStartedActivity();
        assertNotNull(back);
        assertEquals(SplashActivity.class.getName(), back.getComponent().getClassName());
        Activity again2 = Robolectric.buildActivity(SplashActivity.class, back).setup().get();
        idle();
        assertTrue(again2.findViewById(R.id.tv_login).isShown());
    }

    /** An advert placed for the splash (naming a screen) downloads once the terms are agreed, shows on the next start, and its tap opens that screen. */
    @Test
    public void advertShowsOnTheNextStartAndItsTapOpensWhatItNames() throws Exception {
        HomeRun.logIn();
        ShipOrderRun.http("__admin/advert?type=1&jumpClass=1&android=" + AboutActivity.class.getName(), null);
        AppRun.launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.act_agree_btn).performClick();
        idle();
        assertEquals(MainFragmentActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // Android runs the download service the app asks for
        Intent[] service = new Intent[1];
        HomeRun.waitFor("the download service", () -> (service[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null);
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, service[0]).create().startCommand(0, 1);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // FileDownloader hands its messages over through the main looper a few milliseconds apart: let that time pass
        HomeRun.waitFor("the advert downloaded", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return !prefs.getString("SPLASH_ADVERT_LOCAL_PATH", "").isEmpty();
        });

        Activity next = AppRun.launch();
        ImageView advert = next.findViewById(R.id.iv_splash);
        HomeRun.waitFor("the advert shown", () -> advert.getDrawable() != null && next.findViewById(R.id.tv_skip).isShown());
        HomeRun.click(advert);
        // the named screen, over the main screen (the newest start comes first)
        assertEquals(AboutActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainFragmentActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
        assertTrue(next.isFinishing());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
