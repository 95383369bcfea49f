/*
 * Drives SplashActivity through its first-start flows under Robolectric. The backend is set up
 * once per class by AppRun.backend. Each test launches the app and answers the terms dialog with
 * its agree or exit button. After each click it idles the main looper so that posted work runs
 * before the assertions. Intents the app starts are read back from the shadows and, where the next
 * screen matters, built into activities by hand; the advert test also builds the download service
 * the app asks for and waits on the preferences its callback writes.
 */
package com.torroria.ylgj.android;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.torroria.android.ylgj.R;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.torroria.app.AppRun;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torroria.shiporder.ShipOrderRun;
import com.torroria.ylgj.model.driver.DriverResult;
import com.torroria.ylgj.ui.BasicFuncationActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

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
        // On a fresh start the launched activity must be the splash, and it opens the terms dialog
        // at once, which is read here as the latest dialog.
        Activity splash = AppRun.launch();
        assertTrue(splash instanceof SplashActivity);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(String.join("|", AppRun.texts(dialog)).contains("《用户协议》"));

        // Agreeing must reveal the login bar; the idle lets the click's posted work finish before
        // visibility is checked.
        dialog.findViewById(R.id.act_agree_btn).performClick();
        idle();

        assertEquals(View.VISIBLE, splash.findViewById(R.id.ll_login).getVisibility());
        assertTrue(splash.findViewById(R.id.tv_login).isShown());
        assertTrue(splash.findViewById(R.id.tv_reg).isShown());
    }

    @Test
    public void decliningTwiceOpensBasicModeAndAgreeingThereComesBack() throws Exception {
        // two drivers the stand-in holds, one of them located: basic mode lists both
        String n = String.valueOf(1000000 + (int) (Math.random() * 8999999));
        // The numbers are random so that repeated runs don't clash: n is in 1000000..9999998, so
        // for n = 1234567 the drivers' phones are 16612345670 and 16612345671 and their licences
        // A1234567 and B1234567.
        ShipOrderRun.http("__admin/driver/create?tel=166" + n + "0&name=Li&carType=flat&carLength=9.6&carLoad=18&license=A" + n, null);
        ShipOrderRun.http("__admin/driver/locate?city=Chengdu&cyzTel=166" + n + "0", null);
        ShipOrderRun.http("__admin/driver/create?tel=166" + n + "1&name=Zhao&carType=box&carLength=4.2&carLoad=2&license=B" + n, null);
        Activity splash = AppRun.launch();
        // Declining once does not leave; it shows a popup asking again, and only that popup's out
        // button leaves for basic mode.
        ShadowDialog.getLatestDialog().findViewById(R.id.act_agree_exit).performClick();
        idle();
        PopupWindow again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(again.isShowing());
        again.getContentView().findViewById(R.id.out).performClick();
        idle();

        // Basic mode is started from the splash, which finishes itself, so the intent is taken
        // from the splash's shadow and the activity is built from it by hand.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(BasicFuncationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Activity basic = Robolectric.buildActivity(BasicFuncationActivity.class, next).setup().get();
        RecyclerView rows = basic.findViewById(R.id.rv_drive_list);
        List<String> licenses = new ArrayList<>();
        // The list is rebuilt from the adapter on every poll so it never keeps stale rows; the
        // wait ends on the located driver, and the other driver must then be in the same data.
        ShipOrderRun.waitFor("the drivers", () -> {
            licenses.clear();
            for (Object r : ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) licenses.add(((DriverResult.DataBean.RowsBean) r).getLicense());
            return licenses.contains("A" + n);
        });
        assertTrue(licenses.toString(), licenses.contains("B" + n));
        // Asking for more in basic mode shows the terms again; agreeing there must start the
        // splash once more, which then shows its login button.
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
        // An advert of type 1 whose jump names AboutActivity; the tap at the end must open that
        // class.
        ShipOrderRun.http("__admin/advert?type=1&jumpClass=1&android=" + AboutActivity.class.getName(), null);
        HomeRun.logIn();
        AppRun.launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.act_agree_btn).performClick();
        idle();
        // With a logged-in user, agreeing leads straight to the main screen.
        assertEquals(MainFragmentActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // Android runs the download service the app asks for
        Intent[] service = new Intent[1];
        HomeRun.waitFor("the download service", () -> (service[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null);
        // The captured intent is handed to a service built by hand, since Robolectric runs no
        // started service itself; startCommand gets flags 0 and start id 1.
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, service[0]).create().startCommand(0, 1);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // FileDownloader hands its messages over through the main looper a few milliseconds apart: let that time pass
        HomeRun.waitFor("the advert downloaded", () -> {
            // Each poll moves the main looper's clock on by 100 ms, so the downloader's delayed
            // messages come due.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            // the download's callback saves the image path first and what a tap opens after it
            return !prefs.getString("SPLASH_ADVERT_LOCAL_PATH", "").isEmpty() && prefs.contains("HELPER_ADVERT_ADVERT_ISLOGIN");
        });

        // A second launch must find the downloaded advert and show it with its skip button.
        Activity next = AppRun.launch();
        ImageView advert = next.findViewById(R.id.iv_splash);
        HomeRun.waitFor("the advert shown", () -> advert.getDrawable() != null && next.findViewById(R.id.tv_skip).isShown());
        HomeRun.click(advert);
        // the named screen, over the main screen (the newest start comes first)
        assertEquals(AboutActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainFragmentActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
        assertTrue(next.isFinishing());
    }

    /**
     * Runs the tasks already due on the main looper, without moving its clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
