package com.torroria.publish.ui.publish;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvotia.base.router.RouterPath;
import com.pelvotia.base.router.SRouter;
import com.torroria.app.AppRun;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.model.user.UserInfoResultBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.backend.BackendServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the publish tests share: a logged-in shipper, opening routes, clicking, waiting, reading the stand-in. */
final class PublishRun {

    private PublishRun() {
    }

    /** Registers (or logs in) tel with an SMS code at the stand-in and stores the session as the login screens do. */
    static String login(String tel) throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        // Robolectric makes a new Application for every test, but ARouter is set up once per JVM and keeps
        // the first one as the context it starts routes from: point it at this test's application.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        BackendServer backend = AppRun.backend();
        http("POST", "fbz/fbzInfo/v1/vcode", "{\"tel\":\"" + tel + "\",\"appType\":1,\"userType\":1,\"password\":\"\"}");
        String code = http("GET", "__admin/sms?tel=" + tel, null).getAsJsonObject("data").get("code").getAsString();
        JsonObject account = http("POST", "fbz/fbzInfo/v1/loginByVcode",
                "{\"tel\":\"" + tel + "\",\"vcode\":\"" + code + "\"}").getAsJsonObject("data");
        String id = account.get("id").getAsString();
        // the platform's review of the shipper's papers has passed (authentication state 2)
        backend.store().userByTel(tel).state = "2";
        backend.store().userByTel(tel).name = "测试货主";
        // MBaseActivity.saveData: the "Decoration" preferences
        SharedPreferences.Editor e = RuntimeEnvironment.getApplication()
                .getSharedPreferences("Decoration", Context.MODE_PRIVATE).edit();
        e.putString("telephone", tel).putString("fbzId", id).putString("userState", "2")
                .putString("msgCnt", account.get("unReadMsgCnt").getAsString())
                .putString("userType", account.get("userType").getAsString())
                .putString("registerTime", String.valueOf(account.get("registerTime")))
                .putString("token", account.get("token").getAsString()).commit();
        // the main screen then keeps the profile of getBaseInfo (ConfigUser.updateUser)
        JsonObject profile = http("GET", "fbz/fbzInfo/v1/getBaseInfo?fbzId=" + id, null).getAsJsonObject("data");
        ConfigUser.getInstance().updateUser(new Gson().fromJson(profile, UserInfoResultBean.DataBean.class));
        return id;
    }

    static JsonObject http(String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppRun.backend().baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        }
        return new JsonParser().parse(buf.toString("UTF-8")).getAsJsonObject();
    }

    /** Navigates as the app does and builds the activity that the route started. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(RouterPath<?> path, Class<T> expected) {
        SRouter.nav(path);
        return routed(expected);
    }

    /** Builds the activity that a route (SRouter.nav) started. */
    static <T extends Activity> T routed(Class<T> expected) {
        // ARouter runs its interceptors on its own thread, then starts the activity on the main thread
        Application app = RuntimeEnvironment.getApplication();
        try {
            waitFor("the start of " + expected.getSimpleName(), () -> shadowOf(app).peekNextStartedActivity() != null);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return startedActivity(RuntimeEnvironment.getApplication(), expected);
    }

    /** Builds the activity whose start the given activity (or the application) asked for. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T startedActivity(Object from, Class<T> expected) {
        Intent intent = from instanceof Activity ? shadowOf((Activity) from).getNextStartedActivity()
                : shadowOf((Application) from).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(expected.getName()));
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (network calls run on io threads). */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what + "; last toast: " + lastToast() + "; dialog: " + org.robolectric.shadows.ShadowDialog.getLatestDialog());
            Thread.sleep(50);
        }
    }

    /** A click as the user makes it (PublishGoodsActivity ignores clicks less than 500 ms apart). */
    static void click(View v) throws InterruptedException {
        Thread.sleep(510);
        assertTrue("not clickable: " + v, v.performClick());
        idle();
    }

    static void click(Activity a, int id) throws InterruptedException {
        View v = a.findViewById(id);
        assertNotNull("no view " + a.getResources().getResourceName(id), v);
        click(v);
    }

    /** Clicks the row of a list that shows text, scrolling it into view. */
    static void clickRow(RecyclerView rv, String text) throws InterruptedException {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 720, 1280);
            for (int c = 0; c < rv.getChildCount(); c++) {
                View row = rv.getChildAt(c);
                boolean shows = false;
                for (String t : AppRun.texts(row)) shows |= t.equals(text) || t.startsWith(text);
                if (shows) {
                    click(clickable(row));
                    return;
                }
            }
        }
        StringBuilder shown = new StringBuilder();
        for (int c = 0; c < rv.getChildCount(); c++) shown.append(AppRun.texts(rv.getChildAt(c))).append(rv.getChildAt(c).getVisibility());
        throw new AssertionError("no row " + text + " in " + rv + " of " + rv.getAdapter().getItemCount() + ": " + shown);
    }

    /** Clicks the row at a position of a list. */
    static void clickRowAt(RecyclerView rv, int position) throws InterruptedException {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position + " in " + rv, holder);
        click(clickable(holder.itemView));
    }

    /** The view itself if it reacts to clicks, else the first child that does. */
    static View clickable(View v) {
        if (v.hasOnClickListeners() || !(v instanceof ViewGroup)) return v;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View c = clickable(((ViewGroup) v).getChildAt(i));
            if (c.hasOnClickListeners()) return c;
        }
        return v;
    }

    /** The root views of every window now shown (activities, dialogs, popups), last added last. */
    @SuppressWarnings("unchecked")
    static List<View> windows() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        return (List<View>) views.get(instance);
    }

    /** The window (popup, dialog or activity), newest first, that holds a view with this id. */
    static View windowWith(int id) throws Exception {
        List<View> w = windows();
        StringBuilder seen = new StringBuilder();
        for (int i = w.size() - 1; i >= 0; i--) {
            if (w.get(i).findViewById(id) != null && w.get(i).isShown()) return w.get(i);
            seen.append(w.get(i).getClass().getSimpleName()).append(w.get(i).isShown() ? "+ " : "- ");
        }
        throw new AssertionError("no shown window has " + RuntimeEnvironment.getApplication().getResources()
                .getResourceName(id) + "; windows: " + seen);
    }

    /** Clicks the view with this id that has a click listener, in the shown windows, newest first. */
    static void clickInWindows(int id) throws Exception {
        List<View> w = windows();
        for (int i = w.size() - 1; i >= 0; i--) {
            if (!w.get(i).isShown()) continue;
            View v = withListener(w.get(i), id);
            if (v != null) {
                click(v);
                return;
            }
        }
        throw new AssertionError("no shown clickable " + RuntimeEnvironment.getApplication().getResources().getResourceName(id));
    }

    private static View withListener(View root, int id) {
        if (root.getId() == id && root.hasOnClickListeners() && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withListener(((ViewGroup) root).getChildAt(i), id);
                if (v != null) return v;
            }
        }
        return null;
    }

    static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = findText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    static String lastToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() instanceof TextView) return ((TextView) toast.getView()).getText().toString();
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }
}
