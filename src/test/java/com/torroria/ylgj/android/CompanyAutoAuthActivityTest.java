package com.torroria.ylgj.android;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.luck.picture.lib.PictureSelectorActivity;
import com.pelvotia.base.router.SRouter;
import com.torroria.android.ylgj.R;
import com.torroria.app.AppRun;
import com.torroria.common.router.AuthGuideRouter;
import com.torroria.shiporder.ShipOrderRun;
import com.torroria.ylgj.ui.NewUserGuideActivity;
import com.torroria.ylgj.widget.picselect.PicSelectCrop;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URLEncoder;

import stub.backend.BackendServer;
import stub.backend.Store;

import static com.torroria.ylgj.android.SettingsRun.idle;
import static com.torroria.ylgj.android.SettingsRun.lastToast;
import static com.torroria.ylgj.android.SettingsRun.next;
import static com.torroria.ylgj.android.SettingsRun.tap;
import static com.torroria.ylgj.android.SettingsRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Company authentication from the guide: the portrait, the business licence and both sides of the
 * legal person's ID card picked and cropped, uploaded and read, the region picked, then submitted
 * for review; a missing portrait is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyAutoAuthActivityTest {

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
    public void submitCompanyAuthenticationFromTheGuide() throws Exception {
        String tel = SettingsRun.newTel();
        ShipOrderRun.logIn(tel);
        Store.User u = backend.store().userByTel(tel);
        u.state = "0";
        u.name = "";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

        SRouter.nav(new AuthGuideRouter());
        NewUserGuideActivity guide = next(NewUserGuideActivity.class);
        tap(guide.findViewById(R.id.type_1));
        CompanyAutoAuthActivity auth = next(CompanyAutoAuthActivity.class);
        ((CheckBox) auth.findViewById(R.id.cb_xy)).setChecked(true);
        tap(auth.findViewById(R.id.bt_company_submit));
        assertEquals("请上传头像", lastToast());

        pickCropped(auth.findViewById(R.id.iv_operator_head), SettingsRun.picture("head", Color.BLUE));
        waitFor("the portrait", () -> SettingsRun.backendPhoto(u) != null);

        ocr("side=licence&name=" + enc("南京示例物流有限公司") + "&reg_num=91320102MA1X2Y3Z4A&person=" + enc("李四")
                + "&address=" + enc("南京市玄武区中山路1号") + "&establish_date=20180101");
        pickCropped(auth.findViewById(R.id.id_card_z), SettingsRun.picture("licence", Color.GRAY));
        EditText company = auth.findViewById(R.id.et_company_name);
        waitFor("the licence read", () -> "南京示例物流有限公司".equals(company.getText().toString()));
        assertEquals("李四", text(auth, R.id.et_company_owner_name));

        ocr("side=face&name=" + enc("李四") + "&num=320102198001011234");
        pickCropped(auth.findViewById(R.id.id_z), SettingsRun.picture("front", Color.GREEN));
        waitFor("the card's front read", () -> "320102198001011234".equals(text(auth, R.id.et_company_owner_idcard_num)));

        ocr("side=back&start_date=20200101&end_date=20400101&issue=x");
        pickCropped(auth.findViewById(R.id.id_card_f), SettingsRun.picture("back", Color.RED));
        waitFor("the card's back read", () -> "20400101".equals(text(auth, R.id.et_term_validity_e)));

        tap(auth.findViewById(R.id.tv_check_place));
        for (String region : new String[]{"江苏省", "南京市", "玄武区"}) SettingsRun.pickInList(region);

        tap(auth.findViewById(R.id.bt_company_submit));
        waitFor("the submit", auth::isFinishing);
        assertEquals("1", u.state);
        assertEquals(0, u.userType);
        assertEquals("南京示例物流有限公司", u.name);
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
