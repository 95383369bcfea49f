package cn.torroria.wallet.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvotia.base.router.RouterPath;
import com.pelvotia.base.router.SRouter;
import com.torroria.app.AppRun;
import com.torroria.common.Sigin.EncrypUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * For the wallet tests: a shipper signed in through the stand-in as the usercenter login does (SMS code, then
 * fbz/fbzInfo/v1/loginByVcode, then the "Decoration" preferences that MBaseActivity.saveData writes), admin
 * calls that play the other side, opening a screen through SRouter as the app does, and waiting for answers.
 */
public final class WalletRun {
    /** The key the usercenter screens encrypt their bodies with (UserApiController). */
    private static final String LOGIN_KEY = "SIGN_KEY_PLACEHOLDER";

    public final String id;
    public final String tel;
    public final String token;

    private WalletRun(String id, String tel, String token) {
        this.id = id;
        this.tel = tel;
        this.token = token;
    }

    /** Asks for an SMS code, logs in with it (a new number is registered) and stores what the login screen stores. */
    public static WalletRun login(String tel) throws Exception {
        // the app's own navigation (SRouter.nav without a context) starts activities in this test's application
        AppRun.routerToThisApplication(RuntimeEnvironment.getApplication());
        JsonObject codeReq = new JsonObject();
        codeReq.addProperty("tel", tel);
        codeReq.addProperty("appType", 1);
        codeReq.addProperty("userType", 1);
        codeReq.addProperty("password", "");
        assertEquals(0, post("fbz/fbzInfo/v1/vcode", encrypted(codeReq)).get("state").getAsInt());
        String code = get("__admin/sms?tel=" + tel).getAsJsonObject("data").get("code").getAsString();
        JsonObject loginReq = new JsonObject();
        loginReq.addProperty("tel", tel);
        loginReq.addProperty("vcode", code);
        JsonObject data = post("fbz/fbzInfo/v1/loginByVcode", encrypted(loginReq)).getAsJsonObject("data");
        assertNotNull("login answered no account", data);
        WalletRun user = new WalletRun(data.get("id").getAsString(), tel, data.get("token").getAsString());
        RuntimeEnvironment.getApplication().getSharedPreferences("Decoration", Context.MODE_PRIVATE).edit()
                .putString("telephone", tel)
                .putString("fbzId", user.id)
                .putString("userState", "0")
                .putString("msgCnt", "0")
                .putString("userType", data.get("usertype").getAsString())
                .putString("registerTime", data.get("registerTime").getAsString())
                .putString("token", user.token)
                .commit();
        // the terms were agreed at an earlier start, where SplashActivity has the app start its SDKs
        com.torroria.app.App.Companion.getInstance().init();
        return user;
    }

    /**
     * The shipper's kind (0 a basic shipper, who pays from the wallet balances; 1 an advanced one, who pays by bank
     * card), set as the back office would, then the profile stored as the Mine tab stores it (ConfigUser and the
     * transport channel).
     */
    public WalletRun profile(int userType) throws Exception {
        AppRun.backend().store().userById(id).userType = userType;
        JsonObject data = get("fbz/fbzInfo/v1/getBaseInfo?fbzId=" + id).getAsJsonObject("data");
        com.torroria.app.ConfigUser.getInstance().updateUser(new com.google.gson.Gson()
                .fromJson(data, com.torroria.ylgj.model.user.UserInfoResultBean.DataBean.class));
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("USER_WLHYCHANNEL", data.get("channel").getAsString())
                .putString("phone_mobile", data.get("tel").getAsString()).commit();
        return this;
    }

    /** Binds a bank card (holder ID 320102199001011234) as the add-card screen does: an SMS code to the card's phone, then bindBankCardFirst. */
    public void bindCard(String number, String name, String phone) throws Exception {
        JsonObject codeReq = new JsonObject();
        codeReq.addProperty("tel", phone);
        codeReq.addProperty("appType", 1);
        codeReq.addProperty("userType", 1);
        codeReq.addProperty("password", "");
        assertEquals(0, post("fbz/fbzInfo/v1/vcode", encrypted(codeReq)).get("state").getAsInt());
        JsonObject card = new JsonObject();
        card.addProperty("userId", id);
        card.addProperty("accountName", name);
        card.addProperty("accountNumber", number);
        card.addProperty("phoneNumber", phone);
        card.addProperty("identificationNumber", "320102199001011234");
        card.addProperty("verifyCode", get("__admin/sms?tel=" + phone).getAsJsonObject("data").get("code").getAsString());
        JsonObject body = new JsonObject();
        body.addProperty("data", EncrypUtil.Encrypt(card.toString(), "YOUR_ENCRYPT_KEY"));
        assertEquals(0, post("pay/wallet/api/v1/bindBankCardFirst", body, token).get("state").getAsInt());
    }

    /** Books a bank transfer into one of the user's wallet sub-accounts (0 balance, 1 HuiFu, 2 HuiShang, 3 ICBC, 5 TongLian). */
    public void deposit(String amount, String account) throws Exception {
        assertEquals(0, get("__admin/wallet/deposit?userId=" + id + "&amount=" + amount + "&account=" + account)
                .get("state").getAsInt());
    }

    /** Sets the pay password as the set-password screen does (SetPayPassBody encrypted with the wallet key). */
    public void setPayPassword(String password) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("userId", id);
        body.addProperty("password", password);
        String data = java.net.URLEncoder.encode(EncrypUtil.Encrypt(body.toString(), "YOUR_ENCRYPT_KEY"), "UTF-8");
        assertEquals(0, get("pay/wallet/api/v1/setPayPassword?data=" + data).get("state").getAsInt());
    }

    /** Opens a route as the app does and builds the activity it starts. */
    public static Activity open(RouterPath path) {
        Application app = RuntimeEnvironment.getApplication();
        // ARouter is set up once per JVM and keeps the first test's application as its context; Robolectric makes a
        // new application for each test, so the route is opened with this test's one
        SRouter.nav(app, path);
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null, 20000);
        Activity a = Robolectric.buildActivity(activityClass(started[0]), started[0]).setup().get();
        idle();
        return a;
    }

    /** The next activity the given one started, built and shown. */
    public static Activity next(Activity from) {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted(from)) != null, 20000);
        Activity a = Robolectric.buildActivity(activityClass(started[0]), started[0]).setup().get();
        idle();
        return a;
    }

    private static Intent nextStarted(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        return i != null ? i : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run until the condition holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts shown on the activity and any dialog over it. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        for (View root : AppRun.screen(activity)) out.addAll(AppRun.texts(root));
        return out;
    }

    /** The text of the last toast (hjq ToastUtils shows a styled TextView or a plain platform toast). */
    public static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() instanceof android.widget.TextView) return ((android.widget.TextView) t.getView()).getText().toString();
        CharSequence s = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        return s == null ? null : s.toString();
    }

    public static void waitForText(Activity activity, String text) {
        try {
            waitFor(() -> texts(activity).contains(text), 20000);
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown; the screen shows " + texts(activity));
        }
    }


    private static JsonObject encrypted(JsonObject body) {
        JsonObject o = new JsonObject();
        o.addProperty("data", EncrypUtil.Encrypt(body.toString(), LOGIN_KEY));
        return o;
    }

    public static JsonObject get(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base() + pathAndQuery).openConnection();
        return read(c);
    }

    public static JsonObject post(String path, JsonObject body) throws Exception {
        return post(path, body, null);
    }

    /** A POST as the app sends it, with the session token in the "token" header. */
    public static JsonObject post(String path, JsonObject body, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base() + path).openConnection();
        if (token != null) c.setRequestProperty("token", token);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return read(c);
    }

    private static JsonObject read(HttpURLConnection c) throws Exception {
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
             Scanner sc = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(sc.next()).getAsJsonObject();
        }
    }

    private static String base() throws Exception {
        return AppRun.backend().baseUrl();
    }
}
