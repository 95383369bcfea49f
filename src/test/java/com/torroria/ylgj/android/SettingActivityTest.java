/*
 * Exercises the settings screen of a new shipper; each test gets a fresh number and its own
 * settings screen from SettingsRun.settingsOfNewUser. Changes are checked on the store user, such
 * as the password hash and the inviter code. What the app shows is read from the latest dialog or
 * from the screens each tap starts, which next fetches in order. Singletons are reset before every
 * test.
 */
package com.torroria.ylgj.android;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.torroria.android.ylgj.R;
import com.torroria.app.AppRun;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.ui.broswer.SimpleWebViewActivity;
import com.torroria.shiporder.ShipOrderRun;
import com.torroria.ylgj.android.mine.AboutUsActivity;
import com.torroria.ylgj.android.mine.PermissionDocActivity;
import com.torroria.ylgj.android.mine.PermissionManageActivity;
import com.torroria.ylgj.android.mine.PrivacyManageActivity;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.backend.BackendServer;
import stub.backend.Store;

import static com.torroria.ylgj.android.SettingsRun.dialogText;
import static com.torroria.ylgj.android.SettingsRun.idle;
import static com.torroria.ylgj.android.SettingsRun.next;
import static com.torroria.ylgj.android.SettingsRun.tap;
import static com.torroria.ylgj.android.SettingsRun.type;
import static com.torroria.ylgj.android.SettingsRun.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings of a logged-in shipper, opened from the Mine tab: the login password, the
 * invitation code, the version check, about, the privacy and permission pages, and logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Held so that tests can set and read store users directly.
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
    public void changeLoginPassword() throws Exception {
        String tel = SettingsRun.newTel();
        SettingActivity settings = SettingsRun.settingsOfNewUser(tel);
        Store.User u = backend.store().userByTel(tel);
        // The old password is stored as a hash of a known text, so the test knows what to type as
        // the old one.
        u.passwordHash = Store.hash("old-pass1");

        tap(settings.findViewById(R.id._li_modify_pwd));
        PasswordModifyActivity modify = next(PasswordModifyActivity.class);
        type(modify, R.id._et_oldpassword, "old-pass1");
        type(modify, R.id._et_newpassword, "new-pass2");
        // The confirmation differs from the new password. The mismatch message is in the dialog
        // right after the tap, and the dialog text serves as the assertion message so a failure
        // shows what appeared.
        type(modify, R.id._et_confirm, "new-pass3");
        tap(modify.findViewById(com.torroria.usercenter.R.id._bt_submit));
        assertTrue(dialogText(), dialogText().contains("密码不一致"));

        type(modify, R.id._et_confirm, "new-pass2");
        tap(modify.findViewById(com.torroria.usercenter.R.id._bt_submit));
        waitForDialog("操作成功");
        // The successful change replaces the stored hash with the hash of the new password.
        assertEquals(Store.hash("new-pass2"), u.passwordHash);
    }

    @Test
    public void aWrongOldPasswordChangesNothing() throws Exception {
        String tel = SettingsRun.newTel();
        SettingActivity settings = SettingsRun.settingsOfNewUser(tel);
        Store.User u = backend.store().userByTel(tel);
        u.passwordHash = Store.hash("old-pass1");

        tap(settings.findViewById(R.id._li_modify_pwd));
        PasswordModifyActivity modify = next(PasswordModifyActivity.class);
        type(modify, R.id._et_oldpassword, "not-mine");
        type(modify, R.id._et_newpassword, "new-pass2");
        type(modify, R.id._et_confirm, "new-pass2");
        tap(modify.findViewById(com.torroria.usercenter.R.id._bt_submit));
        waitForDialog("操作失败");
        // With a wrong old password, the store keeps the old hash.
        assertEquals(Store.hash("old-pass1"), u.passwordHash);
    }

    @Test
    public void submitThenSeeTheInvitationCode() throws Exception {
        String tel = SettingsRun.newTel();
        SettingActivity settings = SettingsRun.settingsOfNewUser(tel);
        tap(settings.findViewById(R.id._li_invitation_code));
        InvitationCodeActivity invite = next(InvitationCodeActivity.class);
        View submit = invite.findViewById(com.torroria.usercenter.R.id._bt_submit);
        // Before any code is submitted, the submit button is shown.
        assertTrue(submit.isShown());
        tap(submit);
        assertTrue(dialogText(), dialogText().contains("请输入邀请码"));

        type(invite, R.id._et_code, "AB12");
        tap(submit);
        // Once submitted, the code is stored as the user's inviter code and the submit button is
        // hidden.
        waitForDialog("邀请码提交成功");
        assertEquals("AB12", backend.store().userByTel(tel).inviterCode);
        assertFalse(submit.isShown());

        // opened again, the screen asks the stand-in and shows the code, read only
        tap(settings.findViewById(R.id._li_invitation_code));
        InvitationCodeActivity again = next(InvitationCodeActivity.class);
        EditText code = again.findViewById(R.id._et_code);
        SettingsRun.waitFor("the code", () -> "AB12".equals(code.getText().toString()));
        // When reopened, the field holds the stored code but is disabled, and no submit button is
        // shown.
        assertFalse(code.isEnabled());
        assertFalse(again.findViewById(com.torroria.usercenter.R.id._bt_submit).isShown());
    }

    @Test
    public void checkForAnUpdate() throws Exception {
        SettingActivity settings = SettingsRun.settingsOfNewUser(SettingsRun.newTel());
        tap(settings.findViewById(R.id._li_checkUpdate));
        // Each check reports its result in a dialog that waitForDialog looks for.
        waitForDialog("已是最新版");

        // the version published is the app's own: still the latest
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        ShipOrderRun.http("__admin/version/publish?versionName=5.3.0&versionDesc=same&url=", null);
        tap(settings.findViewById(R.id._li_checkUpdate));
        waitForDialog("已是最新版");

        // A higher version name, 5.4.0 against the app's 5.3.0, makes the check offer the update,
        // shown with a V before the name.
        ShipOrderRun.http("__admin/version/publish?versionName=5.4.0&versionDesc=new&url=", null);
        tap(settings.findViewById(R.id._li_checkUpdate));
        waitForDialog("发现新版本:V5.4.0");
        assertTrue(dialogText().contains("立即更新"));
    }

    @Test
    public void aboutPrivacyAndPermissions() throws Exception {
        SettingActivity settings = SettingsRun.settingsOfNewUser(SettingsRun.newTel());
        tap(settings.findViewById(R.id.rl_about_we));
        next(AboutUsActivity.class);

        tap(settings.findViewById(R.id._li_privacy_policy));
        PrivacyManageActivity privacy = next(PrivacyManageActivity.class);
        Switch first = privacy.findViewById(R.id.switch_1);
        tap(first);
        // Tapping the first switch stores true under SWITCH_1_ in the pricy preferences.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("pricy", Context.MODE_PRIVATE)
                .getBoolean("SWITCH_1_", false));

        tap(privacy.findViewById(R.id.ll_sys));
        PermissionManageActivity permissions = next(PermissionManageActivity.class);
        // The camera status is read from one opening before the permission is granted and from a
        // second opening after it.
        assertEquals("去设置", ((TextView) permissions.findViewById(R.id.carmera_status)).getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(privacy.findViewById(R.id.ll_sys));
        permissions = next(PermissionManageActivity.class);
        assertEquals("已开启", ((TextView) permissions.findViewById(R.id.carmera_status)).getText().toString());

        tap(privacy.findViewById(R.id.ll_permission));
        PermissionDocActivity doc = next(PermissionDocActivity.class);
        android.webkit.WebView web = findWebView(doc.getWindow().getDecorView());
        // The permission document page loads an image URL into the WebView found in its view tree.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith(".png"));

        tap(privacy.findViewById(R.id.ll_third));
        String third = next(SimpleWebViewActivity.class).getIntent().getStringExtra("URL");
        // The third-party page's URL comes from the intent's URL extra and is fetched over real
        // HTTP. The URL is the failure message.
        assertEquals(third, 200, ((HttpURLConnection) new URL(third).openConnection()).getResponseCode());
    }

    @Test
    public void logOutBackToTheLoginScreen() throws Exception {
        String tel = SettingsRun.newTel();
        SettingActivity settings = SettingsRun.settingsOfNewUser(tel);
        tap(settings.findViewById(R.id._li_logout));
        assertTrue(dialogText().contains("您确定退出？"));
        // Confirming the logout starts the main activity and finishes the settings screen.
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));

        MainFragmentActivity main = next(MainFragmentActivity.class);
        assertTrue(settings.isFinishing());
        // Passes only when the user id reads as null or empty: a null id gives "null", which
        // becomes "", while an id of 42 gives "42" and fails.
        assertEquals("", String.valueOf(ConfigModuleCommon.getSUser().getUserId()).replace("null", ""));
        // logged out, the publish button asks to log in
        main.findViewById(R.id.rb_publish).performClick();
        next(com.torroria.usercenter.ui.LoginActivity.class);
    }

    /**
     * Searches the view tree depth-first and returns the first WebView found, or null if there is
     * none.
     */
    private static android.webkit.WebView findWebView(View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.webkit.WebView w = findWebView(g.getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
