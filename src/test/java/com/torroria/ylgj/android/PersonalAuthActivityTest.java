/*
 * Takes a freshly logged-in shipper, reset in the store to state "0" with no name, through the
 * personal authentication screen opened from the auth guide. Each picture goes through
 * pickFromGallery, which answers the picker's gallery request with a file. For both card sides,
 * the OCR answer is set on the backend before that picture is picked. After submitting, the store
 * user is checked, and the Mine tab's header then reopens the screen showing what was submitted.
 * Singletons are reset before each test.
 */
package com.torroria.ylgj.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torroria.android.ylgj.R;
import com.torroria.app.AppRun;
import com.torroria.shiporder.ShipOrderRun;
import com.torroria.ylgj.widget.picselect.APicSelect;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;

import stub.backend.BackendServer;
import stub.backend.Store;

import static com.torroria.ylgj.android.SettingsRun.idle;
import static com.torroria.ylgj.android.SettingsRun.lastToast;
import static com.torroria.ylgj.android.SettingsRun.next;
import static com.torroria.ylgj.android.SettingsRun.tap;
import static com.torroria.ylgj.android.SettingsRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Personal authentication from the guide a new shipper sees: a portrait and both sides of the ID
 * card picked from the gallery and uploaded, the card read by the OCR, the region picked, then
 * submitted for review, which Mine then opens; submitting without the agreement or a portrait is
 * refused.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalAuthActivityTest {

    /**
     * Kept from the class setup so tests can reach the backend's store and change users directly.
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
    public void submitPersonalAuthenticationFromTheGuide() throws Exception {
        String tel = SettingsRun.newTel();
        ShipOrderRun.logIn(tel);
        Store.User u = backend.store().userByTel(tel);
        // The store user is changed before the screen opens. After submitting, the same object is
        // checked for the new state, name and user type.
        u.state = "0";
        u.name = "";

        PersonalAuthActivity auth = SettingsRun.fromAuthGuide(R.id.type_2, PersonalAuthActivity.class);
        SettingsRun.waitFor("the state", () -> "未认证".contentEquals(((TextView) auth.findViewById(R.id.auth_status)).getText()));

        // Refusals come in order: missing agreement first, then missing portrait, each read from
        // the last toast.
        tap(auth.findViewById(R.id._bt_submit));
        assertEquals("请阅读并同意用户认证协议", lastToast());
        ((CheckBox) auth.findViewById(R.id.cb_xy)).setChecked(true);
        tap(auth.findViewById(R.id._bt_submit));
        assertEquals("请上传个人头像", lastToast());

        pickFromGallery(auth.findViewById(R.id.id_private_head_photo), SettingsRun.picture("head", Color.BLUE));
        // The portrait upload counts as done once the backend holds a photo for the user.
        waitFor("the portrait", () -> SettingsRun.backendPhoto(u) != null);

        // The face side's OCR answer is set before the front picture is picked, since the test
        // expects picking it to fill the name and ID number. Non-ASCII values are URL-encoded.
        ShipOrderRun.http("__admin/ocr/card?side=face&name=" + URLEncoder.encode("张三", "UTF-8")
                + "&num=32010219900101123X&birth=19900101&sex=" + URLEncoder.encode("男", "UTF-8"), null);
        pickFromGallery(auth.findViewById(R.id.id_card_z), SettingsRun.picture("front", Color.GREEN));
        EditText name = auth.findViewById(R.id.et_name);
        waitFor("the card's front read", () -> "张三".equals(name.getText().toString()));
        assertEquals("32010219900101123X", ((EditText) auth.findViewById(R.id.et_idcard_num)).getText().toString());

        // The back side works the same way: the end date in the answer must appear in the validity
        // end field.
        ShipOrderRun.http("__admin/ocr/card?side=back&start_date=20200101&end_date=20400101&issue=x", null);
        pickFromGallery(auth.findViewById(R.id.id_card_f), SettingsRun.picture("back", Color.RED));
        EditText end = auth.findViewById(R.id.et_term_validity_e);
        waitFor("the card's back read", () -> "20400101".equals(end.getText().toString()));

        tap(auth.findViewById(R.id.tv_check_place));
        // Province, city and district are picked in that order from the lists shown one after
        // another.
        for (String region : new String[]{"江苏省", "南京市", "玄武区"}) SettingsRun.pickInList(region);
        assertTrue(((TextView) auth.findViewById(R.id.tv_check_place)).getText().toString().contains("玄武区"));

        tap(auth.findViewById(R.id._bt_submit));
        waitFor("the submit", auth::isFinishing);
        // Submitting sets the store user to state "1", with the name read from the card and user
        // type 1.
        assertEquals("1", u.state);
        assertEquals("张三", u.name);
        assertEquals(1, u.userType);

        // from Mine, the header opens what was submitted, under review
        MainFragmentActivity main = org.robolectric.Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        idle();
        main.findViewById(R.id.rb_main_mine).performClick();
        waitFor("the Mine tab", () -> AppRun.texts(main.getWindow().getDecorView()).contains("张三"));
        // Drains the application's queue of started activities, so the one the header tap starts
        // is first when next looks for it.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the tabs opened on their own
        }
        tap(main.findViewById(R.id.iv_tx));
        PersonalAuthActivity again = next(PersonalAuthActivity.class);
        // The reopened screen shows the submitted status and the ID number from the card.
        waitFor("the submitted authentication", () -> "认证中".contentEquals(((TextView) again.findViewById(R.id.auth_status)).getText()));
        assertEquals("32010219900101123X", ((EditText) again.findViewById(R.id.et_idcard_num)).getText().toString());
    }

    /** Taps the picture, chooses the gallery in the picker and hands it the file, as the gallery would. */
    private static void pickFromGallery(View image, File file) throws Exception {
        tap(image);
        // Tapping the picture starts the picker screen.
        APicSelect pick = next(APicSelect.class);
        tap(pick.findViewById(R.id._bt_galllery));
        // The gallery button starts an ACTION_PICK request for a result, which the test answers
        // directly.
        Intent request = shadowOf(pick).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, request.getAction());
        // Delivers RESULT_OK with the file's URI, then idle lets the main looper run what the
        // result sets off.
        shadowOf(pick).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }
}
