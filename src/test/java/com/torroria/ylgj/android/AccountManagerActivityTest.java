/*
 * Drives account management from the settings screen, with a backend started once for the class
 * and SettingsRun's singletons reset before each test. Two tests change the pay password through
 * an SMS code and check the outcome through the backend's password check. The right code with a
 * six-digit password succeeds, while a wrong code leaves the password unchanged. The third test
 * opens the phone-number page and does by HTTP what the page would do. It then fires the page's JS
 * bridge to log out, logs in with the new number and checks that it is the same user.
 */
package com.torroria.ylgj.android;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.torroria.android.ylgj.R;
import com.torroria.app.AppRun;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.shiporder.ShipOrderRun;
import com.torroria.usercenter.ui.LoginActivity;
import com.torroria.usercenter.ui.VeriyLoginCodeActivity;
import com.torroria.ylgj.android.mine.EditPayPasswordActivity;
import com.torroria.ylgj.ui.CommWebViewActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;

import stub.backend.BackendServer;
import stub.backend.Store;

import static com.torroria.ylgj.android.SettingsRun.lastToast;
import static com.torroria.ylgj.android.SettingsRun.next;
import static com.torroria.ylgj.android.SettingsRun.tap;
import static com.torroria.ylgj.android.SettingsRun.type;
import static com.torroria.ylgj.android.SettingsRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Account management from the settings: the pay password changed with an SMS code, and the phone
 * number changed in the H5 page, after which the shipper logs in again with the new number.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountManagerActivityTest {

    /**
     * Shared by all tests; its store holds the users, the SMS log and the last code sent to each
     * number.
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
    public void changeThePayPasswordWithAnSmsCode() throws Exception {
        // A new number for each test, so each test gets its own user.
        String tel = SettingsRun.newTel();
        EditPayPasswordActivity edit = editPayPassword(tel);
        // The SMS log keeps growing across tests, so its size is taken first and the wait looks
        // for a newer entry.
        int sent = backend.store().smsLog().size();
        tap(edit.findViewById(R.id.btn_get_code));
        waitFor("the SMS code", () -> backend.store().smsLog().size() > sent);

        // lastCode gives the code just sent to this number.
        type(edit, R.id.et_code, backend.store().lastCode(tel).code);
        type(edit, R.id.et_password, "13579");
        type(edit, R.id.et_cpassword, "13579");
        tap(edit.findViewById(R.id.btn_confirm));
        // A five-digit password is refused with the six-digit message, and the screen stays open
        // for a second try.
        assertEquals("输入密码6位数字密码", lastToast());

        type(edit, R.id.et_password, "135790");
        type(edit, R.id.et_cpassword, "135790");
        tap(edit.findViewById(R.id.btn_confirm));
        // The change is done once the screen finishes, which is followed by the success toast.
        waitFor("the change", edit::isFinishing);
        assertEquals("修改成功", lastToast());
        // The backend's check of the new password must return state 0.
        assertEquals(0, payPasswordCheck(tel, "135790").get("state").getAsInt());
    }

    @Test
    public void aWrongSmsCodeKeepsThePayPassword() throws Exception {
        String tel = SettingsRun.newTel();
        EditPayPasswordActivity edit = editPayPassword(tel);
        int sent = backend.store().smsLog().size();
        tap(edit.findViewById(R.id.btn_get_code));
        waitFor("the SMS code", () -> backend.store().smsLog().size() > sent);
        String right = backend.store().lastCode(tel).code;

        // The wrong code is chosen to differ from the sent one whatever it is: 000000, or 111111
        // if 000000 was sent.
        type(edit, R.id.et_code, right.equals("000000") ? "111111" : "000000");
        type(edit, R.id.et_password, "135790");
        type(edit, R.id.et_cpassword, "135790");
        tap(edit.findViewById(R.id.btn_confirm));
        waitFor("the refusal", () -> "验证码错误或已过期".equals(lastToast()));
        assertFalse(edit.isFinishing());
        // The check on the new password must not return 0.
        assertTrue(payPasswordCheck(tel, "135790").get("state").getAsInt() != 0);
    }

    @Test
    public void changeThePhoneNumberInTheH5PageThenLogInAgain() throws Exception {
        String tel = SettingsRun.newTel();
        SettingActivity settings = SettingsRun.settingsOfNewUser(tel);
        // The user id is kept so that, after logging in again, the test can show the account was
        // moved rather than a new one made.
        String id = backend.store().userByTel(tel).id;
        tap(settings.findViewById(R.id._li_account_manager));
        AccountManagerActivity account = next(AccountManagerActivity.class);
        tap(account.findViewById(R.id.rl_edit_phone));
        CommWebViewActivity page = next(CommWebViewActivity.class);
        String url = page.getIntent().getStringExtra("url");
        // The page must be served by the backend the test runs, with the modifyTel path and
        // appType=1.
        assertTrue(url, url.startsWith(backend.baseUrl()) && url.contains("/ylh-api/page/modifyTel.html?appType=1"));
        // The token is taken as everything after “appToken=”, so it must be the URL's last
        // parameter.
        String appToken = url.substring(url.indexOf("appToken=") + "appToken=".length());

        // what the page does: a code to the new number, the change, then the app's JS bridge
        String newTel = SettingsRun.newTel();
        // Sends a code to the new number first, because modifyTel takes that code.
        ShipOrderRun.http("fbz/fbzInfo/v1/vcode", "{\"tel\":\"" + newTel + "\",\"appType\":1,\"userType\":1,\"password\":\"\"}");
        // The code is URL-encoded because it goes into the query string.
        JsonObject changed = ShipOrderRun.http("ylh-api/page/modifyTel?appToken=" + appToken + "&tel=" + newTel
                + "&vcode=" + URLEncoder.encode(backend.store().lastCode(newTel).code, "UTF-8"), null);
        assertEquals(changed.toString(), 0, changed.get("state").getAsInt());
        // The bridge the page would call is reached through the shadow of the page's WebView,
        // where it is registered as “AndroidJS”.
        CommWebViewActivity.AndroidJs js = (CommWebViewActivity.AndroidJs)
                shadowOf(webView(page)).getJavascriptInterface("AndroidJS");
        js.reloginFromJs();
        // Runs the looper so the logout and the page's finish take effect before the checks.
        SettingsRun.idle();
        assertTrue(page.isFinishing());
        // Logging out leaves the stored user id as an empty string.
        assertEquals("", ConfigModuleCommon.getSUser().getUserId());

        // logged out: log in again with the new number
        LoginActivity login = next(LoginActivity.class);
        ((EditText) login.findViewById(com.torroria.usercenter.R.id.ed_input_phone)).setText(newTel);
        ((CheckBox) login.findViewById(com.torroria.usercenter.R.id.checkbox)).setChecked(true);
        tap(login.findViewById(com.torroria.usercenter.R.id.btn_next));
        VeriyLoginCodeActivity code = next(VeriyLoginCodeActivity.class);
        ((EditText) code.findViewById(com.torroria.usercenter.R.id.ev_input)).setText(backend.store().lastCode(newTel).code);
        // Drains every started activity until the main screen appears, since other activities may
        // start first.
        waitFor("the main screen", () -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (MainFragmentActivity.class.getName().equals(i.getComponent().getClassName())) return true;
            }
            return false;
        });
        // The id matches the one from before, and the old number no longer finds a user: the
        // account kept its id under the new number.
        assertEquals(id, ConfigModuleCommon.getSUser().getUserId());
        assertEquals(null, backend.store().userByTel(tel));
    }

    /** Settings, account management, then the pay password screen of a new shipper. */
    private static EditPayPasswordActivity editPayPassword(String tel) throws Exception {
        SettingActivity settings = SettingsRun.settingsOfNewUser(tel);
        tap(settings.findViewById(R.id._li_account_manager));
        AccountManagerActivity account = next(AccountManagerActivity.class);
        tap(account.findViewById(R.id.rl_edit_pay_password));
        return next(EditPayPasswordActivity.class);
    }

    /**
     * Asks the backend directly, not through the app, whether the password matches for this user.
     */
    private static JsonObject payPasswordCheck(String tel, String password) throws Exception {
        Store.User u = backend.store().userByTel(tel);
        return ShipOrderRun.http("pay/wallet/api/v1/checkPassword?userId=" + u.id + "&password=" + password, null);
    }

    private static android.webkit.WebView webView(android.app.Activity a) {
        // Searches the view tree breadth-first from the decor view and returns the first WebView
        // found.
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>();
        views.add(a.getWindow().getDecorView());
        while (!views.isEmpty()) {
            android.view.View v = views.poll();
            if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                    views.add(((android.view.ViewGroup) v).getChildAt(i));
                }
            }
        }
        throw new AssertionError("no web view");
    }
}
