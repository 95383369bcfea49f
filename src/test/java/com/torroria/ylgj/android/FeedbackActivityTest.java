/*
 * Drives the feedback screen, opened from the settings of a new user, against a backend started
 * once for the class, in two runs: a full send with a label, a text and two gallery photos,
 * checked against the backend's feedback table, and a send whose photo upload cannot connect,
 * checked by its toast and the closed progress dialog. Picker results are relayed by hand: the
 * gallery's answer goes into the picker, then the picker's own result goes into the feedback
 * screen, as Android would deliver them.
 */
package com.torroria.ylgj.android;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.torroria.android.ylgj.R;
import com.torroria.app.AppRun;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import stub.backend.BackendServer;

import static com.torroria.ylgj.android.SettingsRun.idle;
import static com.torroria.ylgj.android.SettingsRun.lastToast;
import static com.torroria.ylgj.android.SettingsRun.next;
import static com.torroria.ylgj.android.SettingsRun.tap;
import static com.torroria.ylgj.android.SettingsRun.type;
import static com.torroria.ylgj.android.SettingsRun.waitFor;
import static com.torroria.ylgj.android.SettingsRun.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback from the settings: a label, a text and two photos from the gallery, uploaded then sent. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    /**
     * Set once in backend() and read by the first test to find the new user's id and the feedback
     * rows it sent.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void backend() throws Exception {
        backend = AppRun.backend();
    }

    /**
     * Runs before each test, after the class-level backend is already up.
     */
    @Before
    public void freshSingletons() throws Exception {
        SettingsRun.freshSingletons();
    }

    @Test
    public void sendFeedbackWithALabelTextAndPhotos() throws Exception {
        String tel = SettingsRun.newTel();
        SettingActivity settings = SettingsRun.settingsOfNewUser(tel);
        String userId = backend.store().userByTel(tel).id;
        // Granted up front so the picture picker's check for storage access passes with no
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(settings.findViewById(R.id._li_feedback));
        FeedbackActivity feedback = next(FeedbackActivity.class);

        RecyclerView labels = feedback.findViewById(R.id.rvLables);
        // The labels arrive asynchronously; waiting for all 4 makes position 3, the fourth label,
        // exist before it is scrolled to and tapped.
        waitFor("the labels", () -> labels.getAdapter().getItemCount() == 4);
        // Scrolled into view and laid out by idle() first, since findViewHolderForAdapterPosition
        // finds nothing for a position with no bound row.
        labels.scrollToPosition(3);
        idle();
        tap(labels.findViewHolderForAdapterPosition(3).itemView);
        // Three characters, under the five-character minimum, so the submit below stops at the
        // toast.
        type(feedback, R.id._et_feedback, "太慢了");
        tap(feedback.findViewById(com.torroria.usercenter.R.id._bt_submit));
        assertEquals("请至少输入5个字符", lastToast());

        // two photos from the gallery, through the picker
        RecyclerView pictures = feedback.findViewById(R.id.rvPicture);
        // Child 0 is the cell that opens the picker.
        tap(pictures.getChildAt(0));
        PictureSelectorActivity picker = next(PictureSelectorActivity.class);
        // The picker asks for content with ACTION_GET_CONTENT; no gallery app runs, so the test
        // answers that request itself.
        Intent galleryAsked = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, galleryAsked.getAction());
        Intent chosen = new Intent();
        // A ClipData with two URIs is how a multi-selection comes back; each file is a picture
        // written by SettingsRun.picture in its own colour.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(SettingsRun.picture("p1", Color.RED)));
        clip.addItem(new ClipData.Item(Uri.fromFile(SettingsRun.picture("p2", Color.BLUE))));
        chosen.setClipData(clip);
        shadowOf(picker).receiveResult(galleryAsked, Activity.RESULT_OK, chosen);
        assertTrue(picker.isFinishing());
        // The picker's result code and intent, taken from its shadow, are handed to the feedback
        // screen under the picker's own intent.
        shadowOf(feedback).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        // Two photos chosen give three adapter items, one more than the photos.
        assertEquals(3, pictures.getAdapter().getItemCount());

        // Nine characters, enough to pass the minimum.
        type(feedback, R.id._et_feedback, "运单页面打开太慢了");
        tap(feedback.findViewById(com.torroria.usercenter.R.id._bt_submit));
        // The success dialog only comes after the uploads and the send, so the table can be read
        // right after.
        waitForDialog("提交成功");
        List<JsonObject> sent = backend.store().table("feedback");
        // The backend serves the whole class, so the table may hold earlier rows; this send is the
        // newest.
        JsonObject last = sent.get(sent.size() - 1);
        assertEquals(userId, last.get("userId").getAsString());
        assertEquals("其他", last.get("label").getAsString());
        assertEquals("运单页面打开太慢了", last.get("content").getAsString());
        // The image paths are joined by commas; two parts means both photos were uploaded and
        // recorded.
        assertEquals(2, last.get("imgPath").getAsString().split(",").length);
    }

    @Test
    public void aFailedPhotoUploadClosesTheProgressDialog() throws Exception {
        SettingActivity settings = SettingsRun.settingsOfNewUser(SettingsRun.newTel());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(settings.findViewById(R.id._li_feedback));
        FeedbackActivity feedback = next(FeedbackActivity.class);
        tap(((RecyclerView) feedback.findViewById(R.id.rvPicture)).getChildAt(0));
        PictureSelectorActivity picker = next(PictureSelectorActivity.class);
        Intent galleryAsked = shadowOf(picker).getNextStartedActivityForResult().intent;
        // One photo comes back as the intent's data rather than a ClipData, the single-selection
        // form of the answer.
        shadowOf(picker).receiveResult(galleryAsked, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(SettingsRun.picture("p3", Color.GREEN))));
        shadowOf(feedback).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        type(feedback, R.id._et_feedback, "运单页面打开太慢了");

        // the object store cannot be reached
        String store = System.getProperty("ylgj.obs");
        // Changed only after the photo is picked, so just the upload on submit is sent to an
        // address it cannot reach.
        System.setProperty("ylgj.obs", "http://localhost:1");
        try {
            tap(feedback.findViewById(com.torroria.usercenter.R.id._bt_submit));
            // The failure is reported by toast, so the wait polls the latest toast's text.
            waitFor("the upload to fail", () -> "图片上传失败".equals(lastToast()));
        } finally {
            // Restored in finally so the property is put back even when the wait fails.
            System.setProperty("ylgj.obs", store);
        }
        // The latest dialog is the upload's progress dialog; after the failure it must no longer
        // show.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
