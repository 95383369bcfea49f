package com.torroria.shiporder;

import static com.torroria.shiporder.OrderMoreRun.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torroria.app.AppRun;
import com.torroria.app.ConfigUser;
import com.torroria.common.Sigin.EncrypUtil;
import com.torroria.publish.model.publish.GoodsPushReq;
import com.torroria.ylgj.android.util.SpUtils;
import com.torroria.ylgj.model.user.UserInfoResultBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import stub.backend.BackendServer;
import stub.backend.Store;

/**
 * What the ship-order run tests share: a shipper logged in through the backend stand-in the way the
 * app's SMS login does (the "Decoration" preferences of MBaseActivity.saveData, then the profile the
 * Mine tab stores through ConfigUser), a source published and bid on, and waiting for the app's
 * network calls while the main looper runs.
 */
public final class ShipOrderRun {
    private static final Gson GSON = new Gson();
    /** The key the app's wallet screens encrypt request bodies with. */
    private static final String PAY_KEY = "YOUR_ENCRYPT_KEY";

    public static String userId;
    public static String token;

    private ShipOrderRun() {
    }

    public static BackendServer server() throws Exception {
        return AppRun.backend();
    }

    /**
     * Stop-gap while ARouter$$Root$$app cannot be compiled (it names ARouter$$Group$$app, which waits
     * for BuyInsuranceActivity.kt): hands ARouter the route groups of the screens these tests open,
     * as that root table would. Does nothing once the root table is in the build.
     */
    @SuppressWarnings("unchecked")
    static void routeGroups() {
        // ARouter initialises once per class loader and keeps the first test's Application; each
        // test has its own, which must start the screens.
        try {
            java.lang.reflect.Field ctx = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            ctx.setAccessible(true);
            ctx.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        try {
            Class.forName("com.alibaba.android.arouter.routes.ARouter$$Root$$app");
            return;
        } catch (ClassNotFoundException absent) {
            // fall through
        }
        try {
            java.lang.reflect.Field f = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("groupsIndex");
            f.setAccessible(true);
            java.util.Map<String, Object> groups = (java.util.Map<String, Object>) f.get(null);
            for (String g : new String[]{"shiporder", "com", "rs"}) {
                try {
                    groups.put(g, Class.forName("com.alibaba.android.arouter.routes.ARouter$$Group$$" + g));
                } catch (ClassNotFoundException notBuilt) {
                    // that group's screens are not in the build
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Plain HTTP to the stand-in (GET when json is null). */
    public static JsonObject http(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + path).openConnection();
        if (token != null) c.setRequestProperty("token", token);
        if (json != null) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        return JsonParser.parseString(new String(bo.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * Logs a shipper in by SMS code (a new number is registered) and stores what the app stores:
     * the "Decoration" login preferences, the soft token and the profile. The back office has
     * approved the shipper's authentication (state "2"), which choosing a carrier needs.
     */
    public static String logIn(String tel) throws Exception {
        AppRun.openClickGuard();
        token = null;
        org.robolectric.shadows.ShadowLog.stream = System.out;
        routeGroups();
        http("fbz/fbzInfo/v1/vcode", "{\"tel\":\"" + tel + "\",\"appType\":1,\"userType\":1,\"password\":\"\"}");
        String code = http("__admin/sms?tel=" + tel, null).getAsJsonObject("data").get("code").getAsString();
        JsonObject acc = http("fbz/fbzInfo/v1/loginByVcode", "{\"tel\":\"" + tel + "\",\"vcode\":\"" + code + "\"}");
        assertEquals(acc.toString(), 0, acc.get("state").getAsInt());
        JsonObject d = acc.getAsJsonObject("data");
        userId = d.get("id").getAsString();
        token = d.get("token").getAsString();
        Store.User u = server().store().userById(userId);
        u.state = "2";
        u.name = "测试货主";

        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences.Editor e = app.getSharedPreferences("Decoration", Context.MODE_PRIVATE).edit();
        e.putString("telephone", tel);
        e.putString("fbzId", userId);
        e.putString("userState", u.state);
        e.putString("msgCnt", "0");
        e.putString("userType", d.get("usertype").getAsString());
        e.putString("registerTime", d.get("registerTime").isJsonNull() ? "" : d.get("registerTime").getAsString());
        e.putString("token", token);
        e.commit();
        // the terms were agreed at an earlier start, where SplashActivity has the app start its SDKs
        com.torroria.app.App.Companion.getInstance().init();
        SpUtils.INSTANCE.saveOrUpdate("SOFT_TOKEN", token);
        JsonObject profile = http("fbz/fbzInfo/v1/getBaseInfo?fbzId=" + userId, null);
        ConfigUser.getInstance().updateUser(GSON.fromJson(profile.get("data"), UserInfoResultBean.DataBean.class));
        return userId;
    }

    /** Publishes 20 t of steel, Nanjing to Shanghai, at 150 yuan a ton; returns its requirement number. */
    public static String publishSource() throws Exception {
        GoodsPushReq req = new GoodsPushReq();
        req.setFbzId(userId);
        req.setStartProvince("江苏省");
        req.setStartAddress("南京市");
        req.setArriveProvince("上海市");
        req.setArriveAddress("上海市");
        req.setGoodsType("钢材");
        req.setGoodsNumTon("20");
        req.setPriceUnit("1");
        req.setPrice("150");
        req.setPriceType("2");
        req.setCarType("平板");
        req.setCarLength("13");
        req.setCarLengthMax("13");
        req.setDist("300");
        JsonObject r = http("order/orderRequirement/addOrUpdate", GSON.toJson(req));
        assertEquals(r.toString(), 0, r.get("state").getAsInt());
        return r.get("data").getAsString();
    }

    /** A driver account (made if new) bids on the source at its own price; returns the bid. */
    public static JsonObject bid(String reqNum, String tel, String name) throws Exception {
        return bid(reqNum, tel, name, "");
    }

    /** A driver account (made if new) bids price a unit on the source ("": its own price); returns the bid. */
    public static JsonObject bid(String reqNum, String tel, String name, String price) throws Exception {
        http("__admin/driver/create?carType=%E5%B9%B3%E6%9D%BF&carLength=13&carLoad=30&tel=" + tel + "&name=" + java.net.URLEncoder.encode(name, "UTF-8"), null);
        JsonObject r = http("__admin/driver/bid?cyzTel=" + tel + "&requirementNum=" + reqNum + "&price=" + price, null);
        assertEquals(r.toString(), 0, r.get("state").getAsInt());
        return r.getAsJsonObject("data");
    }

    /** A new source bid on by the driver, the bid accepted: returns the freight number of the order. */
    public static String acceptedOrder(String driverTel, String driverName) throws Exception {
        JsonObject bid = bid(publishSource(), driverTel, driverName);
        JsonObject r = http("order/orderFreight/prepayFbzChooseCyz?cyzTel=" + driverTel + "&bidId=" + bid.get("id").getAsString(), null);
        assertEquals(r.toString(), 0, r.get("state").getAsInt());
        return r.get("data").getAsString();
    }

    /**
     * Pays the order in full from the shipper's wallet as the pay centre does: money arrives by bank
     * transfer, the pay password is set, then the wallet pays (request bodies encrypted like the app's).
     */
    public static void pay(String freightNum, String amount) throws Exception {
        http("__admin/wallet/deposit?amount=" + amount + "&userId=" + userId, null);
        String pwd = "{\"userId\":\"" + userId + "\",\"password\":\"123456\"}";
        http("pay/wallet/api/v1/setPayPassword?data=" + java.net.URLEncoder.encode(EncrypUtil.Encrypt(pwd, PAY_KEY), "UTF-8"), null);
        JsonObject req = new JsonObject();
        req.addProperty("userId", userId);
        req.addProperty("freightNum", freightNum);
        req.addProperty("payPwd", "123456");
        req.addProperty("payWay", "0");
        JsonObject body = new JsonObject();
        body.addProperty("data", EncrypUtil.Encrypt(req.toString(), PAY_KEY));
        JsonObject r = http("pay/wallet/api/v1/walletPay", body.toString());
        assertEquals(r.toString(), 0, r.get("state").getAsInt());
    }

    /** The stand-in's record of an order. */
    public static JsonObject order(String freightNum) throws Exception {
        for (com.google.gson.JsonElement e : http("__admin/orders", null).getAsJsonArray("data")) {
            if (freightNum.equals(e.getAsJsonObject().get("freightNum").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no order " + freightNum);
    }

    /** The stand-in's record of a driver. */
    public static JsonObject driver(String tel) throws Exception {
        for (com.google.gson.JsonElement e : http("__admin/drivers", null).getAsJsonArray("data")) {
            if (tel.equals(e.getAsJsonObject().get("cyzTel").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no driver " + tel);
    }

    /** The root view of the window shown last (a pop-up window over the activity, for instance). */
    public static View topWindowView() {
        try {
            Class<?> g = Class.forName("android.view.WindowManagerGlobal");
            Object global = g.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field f = g.getDeclaredField("mViews");
            f.setAccessible(true);
            java.util.List<?> views = (java.util.List<?>) f.get(global);
            return views.isEmpty() ? null : (View) views.get(views.size() - 1);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The file PdfViewerActivity downloaded, as text once it has it (the stand-in's PDFs are plain ASCII). */
    public static String downloadedPdf(com.torroria.common.ui.PdfViewerActivity pdf) throws Exception {
        java.lang.reflect.Field file = com.torroria.common.ui.PdfViewerActivity.class.getDeclaredField("mfile");
        file.setAccessible(true);
        waitFor("the document", ok(() -> file.get(pdf) != null));
        return new String(java.nio.file.Files.readAllBytes(((java.io.File) file.get(pdf)).toPath()), StandardCharsets.US_ASCII);
    }

    /** Runs the main looper until cond holds (the app's calls answer on io threads). */
    public static void waitFor(String what, BooleanSupplier cond) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(30);
        }
    }

    /** Starts the activity the app just asked for (SRouter.nav / startActivity) as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNext(Class<T> type) {
        // ARouter runs its interceptors on a pool thread, then starts the activity on the main thread
        Intent[] next = new Intent[1];
        try {
            waitFor("an activity to start", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        assertNotNull("no activity was started", next[0]);
        return start(type, next[0]);
    }

    private static <T extends Activity> T start(Class<T> type, Intent next) {
        assertEquals(type.getName(), next.getComponent().getClassName());
        T a = Robolectric.buildActivity(type, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** Whether a shown TextView under root reads text. */
    public static boolean shows(View root, String text) {
        return AppRun.texts(root).contains(text);
    }

    /** The first shown view under root whose text is text. */
    public static View viewWithText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = viewWithText(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
