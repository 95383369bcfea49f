/*
 * Drives ReportActivity under Robolectric against the backend that AppRun.backend sets up once for
 * the class. A logged-in user opens the report screen with the extras the Mine page uses.
 * Submitting without a type is met by a toast. Once a type is checked, a description typed and a
 * generated PNG handed back through onActivityResult as the gallery's answer, the report is
 * submitted again. The test then waits for the success dialog and reads the newest stored report
 * to check its account, description, entrance and evidence. The tap and toast helpers run the main
 * looper around each click and read the latest toast.
 */
package com.torroria.ylgj.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.torroria.android.ylgj.R;
import com.torroria.app.AppRun;
import com.torroria.shiporder.ShipOrderRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 * A safety report (安全举报) from the Mine page: sending it without choosing what is reported is refused;
 * with a type, a description and a photo from the gallery, the photo is uploaded and the report arrives.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void reportWithAPhoto() throws Exception {
        // The number logged in here is the one the last assertions expect as reportAccount, so the
        // two must stay equal.
        ShipOrderRun.logIn("13000060001");
        // as ReportActivity.start(context, 1, "", "") from the Mine page's "安全举报" tile
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra("type", 1).putExtra("reportSource", "").putExtra("reportedAccount", "");
        // setup() takes the activity through create, start and resume, so its views exist before
        // the first tap.
        ReportActivity report = org.robolectric.Robolectric.buildActivity(ReportActivity.class, intent).setup().get();

        // No report type is checked yet, so this submit has to stop at the toast asserted next.
        tap(report.findViewById(R.id.tv_submit));
        assertEquals("请选择您要举报的类型", toast());

        tap(report.findViewById(R.id.ll_check_2));
        ((EditText) report.findViewById(R.id.ev_content)).setText("司机超速驾驶");
        // the gallery answers with one photo
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "evidence.png");
        // try-with-resources closes the stream, so the whole PNG is on disk before the screen
        // reads it by path.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40 by 30 ARGB bitmap; PNG is lossless, so the quality of 100 has no effect on the
            // file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia(photo.getAbsolutePath(), 0, PictureConfig.TYPE_IMAGE, "image/png");
        // onActivityResult is called directly, as the gallery's return would call it, with the
        // intent PictureSelector.putIntentResult builds from the one-photo list.
        report.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK,
                PictureSelector.putIntentResult(Collections.singletonList(media)));
        // The counter shows the picked photos against 4, so this single photo reads (1/4).
        assertEquals("(1/4)", ((TextView) report.findViewById(R.id.tv_pic_length)).getText().toString());

        tap(report.findViewById(R.id.tv_submit));
        // Polls until the latest dialog's window shows the success text; the null check keeps the
        // poll from failing before any dialog exists.
        ShipOrderRun.waitFor("the report sent", () -> ShadowDialog.getLatestDialog() != null
                && ShipOrderRun.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "举报成功"));
        // The newest report is taken as the last element of the admin list, which relies on stored
        // reports keeping their order.
        JsonArray all = ShipOrderRun.http("__admin/reports", null).getAsJsonArray("data");
        JsonObject sent = all.get(all.size() - 1).getAsJsonObject();
        assertEquals("13000060001", sent.get("reportAccount").getAsString());
        assertEquals("司机超速驾驶", sent.get("additionalDescription").getAsString());
        // The entrance is not among the extras the test passed, so its value comes from the screen
        // itself.
        assertEquals("owner_personal_center", sent.get("reportEntrance").getAsString());
        // Only checks that some evidence was stored, not what it is; on failure the whole report
        // is printed.
        assertTrue(sent.toString(), sent.get("reportEvidence").getAsString().length() > 0);
    }

    /**
     * Moves the main looper a second ahead before clicking, so anything waiting on elapsed time,
     * such as a fast-tap guard, lets the click through; the second idle runs what the click
     * posted.
     */
    private static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns null when no toast was shown; a toast whose view is a TextView is read from that
     * view, any other from the text the shadow recorded.
     */
    private static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() instanceof TextView) return ((TextView) t.getView()).getText().toString();
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }
}
