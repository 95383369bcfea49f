package com.torroria.ylgj.android;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;

import stub.backend.Store;

import com.luck.picture.lib.PictureSelectorActivity;
import com.pelvotia.base.router.SRouter;
import com.torroria.android.ylgj.R;
import com.torroria.app.AppRun;
import com.torroria.common.router.AuthGuideRouter;
import com.torroria.shiporder.ShipOrderRun;
import com.torroria.ylgj.ui.NewUserGuideActivity;
import com.torroria.ylgj.widget.picselect.PicSelectCrop;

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
public final class SettingsRun {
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

    /** The company authentication screen, opened from the guide, its agreement ticked. */
    public static CompanyAutoAuthActivity companyAuth() throws Exception {
        freshSingletons();
        CompanyAutoAuthActivity auth = fromAuthGuide(R.id.type_1, CompanyAutoAuthActivity.class);
        ((CheckBox) auth.findViewById(R.id.cb_xy)).setChecked(true);
        return auth;
    }

    /** The authentication screen that the guide's choice (type) opens, storage and camera allowed. */
    static <T extends Activity> T fromAuthGuide(int type, Class<T> screen) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        SRouter.nav(new AuthGuideRouter());
        tap(next(NewUserGuideActivity.class).findViewById(type));
        return next(screen);
    }

    /**
     * Company authentication of u on that screen: the portrait, the business licence and both sides of the
     * legal person's ID card picked and cropped, uploaded and read, the region picked, then submitted.
     */
    public static void submitCompanyAuth(CompanyAutoAuthActivity auth, Store.User u) throws Exception {
        pickCropped(auth.findViewById(R.id.iv_operator_head), picture("head", Color.BLUE));
        waitFor("the portrait", () -> backendPhoto(u) != null);

        ocr("side=licence&name=" + enc("南京示例物流有限公司") + "&reg_num=91320102MA1X2Y3Z4A&person=" + enc("李四")
                + "&address=" + enc("南京市玄武区中山路1号") + "&establish_date=20180101");
        pickCropped(auth.findViewById(R.id.id_card_z), picture("licence", Color.GRAY));
        EditText company = auth.findViewById(R.id.et_company_name);
        waitFor("the licence read", () -> "南京示例物流有限公司".equals(company.getText().toString()));
        assertEquals("李四", text(auth, R.id.et_company_owner_name));

        ocr("side=face&name=" + enc("李四") + "&num=320102198001011234");
        pickCropped(auth.findViewById(R.id.id_z), picture("front", Color.GREEN));
        waitFor("the card's front read", () -> "320102198001011234".equals(text(auth, R.id.et_company_owner_idcard_num)));

        ocr("side=back&start_date=20200101&end_date=20400101&issue=x");
        pickCropped(auth.findViewById(R.id.id_card_f), picture("back", Color.RED));
        waitFor("the card's back read", () -> "20400101".equals(text(auth, R.id.et_term_validity_e)));

        tap(auth.findViewById(R.id.tv_check_place));
        for (String region : new String[]{"江苏省", "南京市", "玄武区"}) pickInList(region);

        tap(auth.findViewById(R.id.bt_company_submit));
        waitFor("the submit", auth::isFinishing);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the gallery requests of the pickers
        }
    }

    /** Taps the picture, the gallery in the cropping picker, and hands the gallery's answer back. */
    private static void pickCropped(View image, File file) throws Exception {
        tap(image);
        PicSelectCrop crop = next(PicSelectCrop.class);
        tap(crop.findViewById(R.id._bt_galllery));
        PictureSelectorActivity picker = next(PictureSelectorActivity.class);
        Intent galleryAsked = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(galleryAsked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(crop).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    private static void ocr(String query) throws Exception {
        ShipOrderRun.http("__admin/ocr/card?" + query, null);
    }

    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    private static String text(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }
}
