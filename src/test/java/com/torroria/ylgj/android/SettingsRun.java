package com.torroria.ylgj.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;

import stub.backend.Store;

import com.torroria.android.ylgj.R;
import com.torroria.app.AppRun;
import com.torroria.shiporder.ShipOrderRun;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the settings and account-screen tests share: new phone numbers, the main looper, waiting
 * for the app's calls to the stand-in, the screens the app starts and the dialogs it shows.
 */
final class SettingsRun {
    private static int next = (int) (System.nanoTime() % 1000000);

    private SettingsRun() {
    }

    /**
     * The app's process-wide singletons keep the first Context they were given, while Robolectric
     * makes a new Application for every test: FileUtils (the login preferences) starts again, ARouter starts this test's screens.
     */
    static void freshSingletons() throws Exception {
        java.lang.reflect.Field f = com.torroria.ylgj.dao.FileUtils.class.getDeclaredField("mFileUtils");
        f.setAccessible(true);
        f.set(null, null);
        AppRun.routerToThisApplication(RuntimeEnvironment.getApplication());
    }

    static String newTel() {
        return String.format("137%08d", next++);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view past the app's fast-tap guards (they keep the last tap's time). */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        view.performClick();
        idle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Runs the main looper until cond holds, up to 15 s (the app's calls answer on io threads). */
    static void waitFor(String what, BooleanSupplier cond) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(30);
        }
    }

    /** Starts, as Android would, the activity the app started last; checks its class. */
    static <T extends Activity> T next(Class<T> type) throws InterruptedException {
        Intent[] started = new Intent[1];
        waitFor("an activity to start",
                () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        T a = Robolectric.buildActivity(type, started[0]).setup().get();
        idle();
        return a;
    }

    /** The text of the toast shown last (the app's toasts show a TextView of their own). */
    static String lastToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() instanceof android.widget.TextView) {
            return ((android.widget.TextView) toast.getView()).getText().toString();
        }
        CharSequence t = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }

    /** The texts of the dialog shown last, or "" when none is showing. */
    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? String.join("|", AppRun.texts(d.getWindow().getDecorView())) : "";
    }

    /** Waits until the dialog shown last contains text. */
    static void waitForDialog(String text) throws InterruptedException {
        waitFor("a dialog with " + text, () -> dialogText().contains(text));
    }

    /** A new shipper logged in; the main screen, its Mine tab, then the settings button there. */
    static SettingActivity settingsOfNewUser(String tel) throws Exception {
        ShipOrderRun.logIn(tel);
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        idle();
        main.findViewById(R.id.rb_main_mine).performClick();
        // the Mine tab has loaded the profile
        SettingsRun.waitFor("the Mine tab", () -> AppRun.texts(main.getWindow().getDecorView()).contains("测试货主"));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the tabs opened on their own
        }
        tap(main.findViewById(R.id.iv_setting));
        return next(SettingActivity.class);
    }

    /** A small JPEG in the app's cache, standing for a photo in the gallery. */
    static File picture(String name, int color) throws Exception {
        Bitmap b = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
        new Canvas(b).drawColor(color);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** Clicks the row with that text in the list of the dialog shown last. */
    static void pickInList(String text) {
        ListView list = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no " + text + " in the list");
    }

    static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    static String backendPhoto(Store.User u) {
        try {
            com.google.gson.JsonObject d = ShipOrderRun.http("fbz/fbzInfo/v1/queryApproveInfo?fbzId=" + u.id, null)
                    .getAsJsonObject("data");
            String p = d.get("photoUrl").getAsString();
            return p.isEmpty() ? null : p;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
