package com.mirorix.sxsdk;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.torroria.wallet.ui.WalletRun;

import com.google.gson.JsonObject;
import com.mirorix.sxsdk.activity.faceauth.SDKCheckFaceActivity;
import com.mirorix.sxsdk.activity.user.payment.SetPaymentPwdOneActivity;
import com.mirorix.sxsdk.activity.user.payment.SetPaymentPwdTwoActivity;
import com.google.gson.JsonParser;
import com.torroria.app.AppRun;
import com.torroria.common.Sigin.EncrypUtil;
import com.youth.banner.Banner;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * For the pay SDK's runs: its server's stand-in (stubs/sxsdk-server, started once on a free loopback port and
 * given to the app and the backend as sxsdk.server.url), a shipper with a bound bank card, and the way in: an
 * advert of the Mine tab's banner naming SXFPayUtils, saved by an admin call and tapped from the app's start.
 */
public final class SxfRun {
    public static final String ENTRY = "com.torroria.shiporder.utils.SXFPayUtils";
    private static final String BANNER_IMAGE = "http://127.0.0.1:9/sxf-banner.png";
    private static String provider;
    private static boolean advertSaved;

    private SxfRun() {
    }

    /** Starts the SDK server's stand-in once (a default-package class, so found by name) and points the app at it. */
    public static synchronized String provider() throws Exception {
        AppRun.backend();
        if (provider == null) {
            System.setProperty("sxsdk.files", new File("target/sxsdk-files").getAbsolutePath());
            provider = (String) Class.forName("SxsdkServer").getMethod("start", int.class).invoke(null, 0);
            System.setProperty("sxsdk.server.url", provider);
            System.setProperty("cloudwalk.live.image", faceImage().getAbsolutePath());
        }
        return provider;
    }

    /** A face picture for the liveness stand-in (-Dcloudwalk.live.image): a plain 300x400 JPEG. */
    public static File faceImage() throws Exception {
        File f = new File("target/sxsdk-face.jpg").getAbsoluteFile();
        if (!f.isFile()) {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(300, 400, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(new java.awt.Color(0xe0c0a0));
            g.fillOval(60, 80, 180, 240);
            g.dispose();
            javax.imageio.ImageIO.write(img, "jpg", f);
        }
        return f;
    }

    /** Binds a card in the wallet as the add-card screen does: an SMS code to the account's phone, then the bind. */
    public static void bindCard(WalletRun user, String holder, String idNo, String cardNo) throws Exception {
        JsonObject codeReq = new JsonObject();
        codeReq.addProperty("tel", user.tel);
        codeReq.addProperty("appType", 1);
        codeReq.addProperty("userType", 1);
        codeReq.addProperty("password", "");
        WalletRun.post("fbz/fbzInfo/v1/vcode", data(codeReq, "SIGN_KEY_PLACEHOLDER"));
        String code = WalletRun.get("__admin/sms?tel=" + user.tel).getAsJsonObject("data").get("code").getAsString();
        JsonObject bind = new JsonObject();
        bind.addProperty("userId", user.id);
        bind.addProperty("accountName", holder);
        bind.addProperty("accountNumber", cardNo);
        bind.addProperty("phoneNumber", user.tel);
        bind.addProperty("identificationNumber", idNo);
        bind.addProperty("verifyCode", code);
        assertEquals(0, WalletRun.post("pay/wallet/api/v1/bindBankCardFirst", data(bind, "YOUR_ENCRYPT_KEY"), user.token)
                .get("state").getAsInt());
    }

    private static JsonObject data(JsonObject body, String key) {
        JsonObject o = new JsonObject();
        o.addProperty("data", EncrypUtil.Encrypt(body.toString(), key));
        return o;
    }

    /**
     * From the app's start (terms already agreed, the user signed in): the main screen, its Mine tab, and a tap on
     * the banner naming SXFPayUtils; returns SXFPayUtils as started by the tab.
     */
    public static Activity sxfPayFromMineBanner() throws Exception {
        provider();
        synchronized (SxfRun.class) {
            if (!advertSaved) {
                assertEquals(0, WalletRun.get("__admin/advert?type=8&jumpClass=1&isLogin=1&imgUrl="
                        + URLEncoder.encode(BANNER_IMAGE, "UTF-8") + "&android=" + ENTRY).get("state").getAsInt());
                advertSaved = true;
            }
        }
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("SHOW_AGREE_NOTICE", true).commit();
        Activity splash = AppRun.launch();
        Activity main = WalletRun.next(splash);
        main.findViewById(com.torroria.android.ylgj.R.id.rb_main_mine).performClick();
        WalletRun.idle();
        // the tab's profile, and with it an unverified user's notice, comes before SXFPayUtils: a later notice would
        // be the latest dialog, which the test reads in place of the SXF screen's own
        TextView state = main.findViewById(com.torroria.android.ylgj.R.id.tv_rz);
        WalletRun.waitFor(() -> state.getText().length() > 0, 10000);
        Banner[] banner = new Banner[1];
        WalletRun.waitFor(() -> (banner[0] = find(main.getWindow().getDecorView(), Banner.class)) != null
                && banner[0].getImages().contains(BANNER_IMAGE), 10000);
        int position = banner[0].getImages().indexOf(BANNER_IMAGE);
        ViewPager pager = find(banner[0], ViewPager.class);
        pager.setCurrentItem(position, false);
        WalletRun.idle();
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (pager.getChildCount() == 1 || child.getLeft() == position * pager.getWidth()) page = child;
        }
        page.performClick();
        return WalletRun.next(main);
    }

    /**
     * The face check that `from` started for a result: the liveness stand-in reports the run's picture, the SDK
     * uploads and checks it, and the page's result goes back to `from`.
     */
    public static void faceCheck(Activity from) {
        Activity face = WalletRun.next(from);
        assertEquals(SDKCheckFaceActivity.class, face.getClass());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        face.findViewById(R.id.btn_face_start).performClick();
        Activity live = WalletRun.next(face);
        live.findViewById(android.R.id.button1).performClick();
        // the picture is handed on 10 ms later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        WalletRun.waitFor(face::isFinishing, 30000);
        assertEquals(Activity.RESULT_OK, shadowOf(face).getResultCode());
        shadowOf(from).receiveResult(face.getIntent(), Activity.RESULT_OK, shadowOf(face).getResultIntent());
    }

    /** The payment password typed on the two pages `from` opens; returns the page the second one opens. */
    public static Activity payPassword(Activity from, String pin) {
        Activity one = WalletRun.next(from);
        assertEquals(SetPaymentPwdOneActivity.class, one.getClass());
        ((EditText) one.findViewById(R.id.et_pwd_one)).setText(pin);
        Activity two = WalletRun.next(one);
        assertEquals(SetPaymentPwdTwoActivity.class, two.getClass());
        ((EditText) two.findViewById(R.id.et_pwd_two)).setText(pin);
        return WalletRun.next(two);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root) && root.isShown()) return (T) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = find(((ViewGroup) root).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The shown view whose text is the given one, on the activity or a dialog over it. */
    public static View text(Activity activity, String text) {
        for (View root : AppRun.screen(activity)) {
            View v = text(root, text);
            if (v != null) return v;
        }
        throw new AssertionError("\"" + text + "\" not shown; the screen shows " + WalletRun.texts(activity));
    }

    private static View text(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = text(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** An operator call to the SDK server's stand-in (GET when body is null). */
    public static JsonObject admin(String path, JsonObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(provider() + "admin/" + path).openConnection();
        if (body != null) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream(); Scanner sc = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(sc.next()).getAsJsonObject();
        }
    }
}
