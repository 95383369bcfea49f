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
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvotia.base.router.RouterPath;
import com.pelvotia.base.router.SRouter;
import com.torroria.app.AppRun;
import com.torroria.app.ConfigUser;
import com.pelvotia.base.util.EventBusUtil;
import com.torroria.publish.R;
import com.torroria.publish.ui.select_car.SelectCarInfoActivity;
import com.torroria.publish.ui.select_goods_type.model.GoodsTypeModel;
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
        // the terms were agreed at an earlier start, where SplashActivity has the app start its SDKs
        com.torroria.app.App.Companion.getInstance().init();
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
        return startedActivityFrom(intent, expected);
    }

    /** Builds the activity of an intent that was asked to start. */
    static <T extends Activity> T startedActivityFrom(Intent intent, Class<T> expected) {
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(expected.getName()));
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(expected, intent);
        T activity = controller.setup().get();
        CONTROLLERS.put(activity, controller);
        idle();
        return activity;
    }

    private static final java.util.Map<Activity, org.robolectric.android.controller.ActivityController<?>> CONTROLLERS =
            new java.util.LinkedHashMap<>();

    /**
     * Closes every activity built here, as leaving them does on a phone: the event bus is a JVM-wide
     * singleton, and a screen left open by an earlier test would otherwise still receive its events.
     */
    static void closeAll() {
        for (org.robolectric.android.controller.ActivityController<?> c : CONTROLLERS.values()) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // a screen that finished itself may refuse a second pause; it is unregistered anyway
            }
        }
        CONTROLLERS.clear();
        idle();
    }

    /** The user comes back to an activity built here: it is paused and resumed again. */
    static <T extends Activity> T reopened(T activity) {
        CONTROLLERS.get(activity).pause().resume();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (network calls run on io threads). */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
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

    /** Fills step one of the form through its views and pickers; the freight only if asked. */
    static void fillForm(PublishGoodsActivity a, boolean freight) throws Exception {
        // loading region (the region popup), then its detail address and contact (FillContractInfoActivity)
        // (the loading address already holds the user's name and phone, so the screen opens the detail-address
        // screen at once; the region is then picked there, and comes back with its result)
        click(a, R.id.ll_start_area);
        pickRegion("四川省", "成都市", "武侯区");
        fillAddress(a, "四川省", "成都市", "武侯区", "科华北路65号", "张三", "13800000001");
        click(a, R.id.ll_end_area);
        pickRegion("江苏省", "苏州市", "吴中区");
        fillAddress(a, "江苏省", "苏州市", "吴中区", "东吴北路299号", "李四", "13800000002");

        // car type and length (SelectCarInfoActivity)
        click(a, R.id.ll_car_type);
        SelectCarInfoActivity car = PublishRun.routed(SelectCarInfoActivity.class);
        clickRow((RecyclerView) car.findViewById(R.id.rcv_car_type), "高栏车");
        clickRow((RecyclerView) car.findViewById(R.id.rcv_car_length), "9.6");
        click(car, R.id.tvOk);
        assertTrue(((TextView) a.findViewById(R.id.tv_car_type)).getText().toString().contains("高栏"));

        // goods type with weight and volume, as the goods-type screen posts it
        GoodsTypeModel goods = new GoodsTypeModel();
        goods.setName("钢材");
        goods.setWeight("30");
        goods.setMinWeight("25");
        goods.setVolume("0");
        goods.setMinVolume("0");
        EventBusUtil.post(goods);
        idle();

        // loading and arrival time (the time popup, first day and time)
        click(a, R.id.ll_shipment_time);
        PublishRun.clickInWindows(R.id.comfir);
        click(a, R.id.ll_arrive_time);
        PublishRun.clickRowAt((RecyclerView) PublishRun.windowWith(R.id.day).findViewById(R.id.day), 1);
        PublishRun.clickInWindows(R.id.comfir);

        if (!freight) return;
        // freight 200 per ton (the freight sheet)
        click(a, R.id.tv_freight);
        android.view.View sheet = PublishRun.windowWith(R.id.tvSure);
        clickRow((RecyclerView) sheet.findViewById(R.id.rv), "吨");
        ((EditText) sheet.findViewById(R.id.etFreight)).setText("200");
        click(sheet.findViewById(R.id.tvSure));

    }

    static void pickRegion(String province, String city, String area) throws Exception {
        android.view.View pop;
        try {
            pop = PublishRun.windowWith(R.id.rvProvince);
        } catch (AssertionError noPopup) {
            return;
        }
        clickRow((RecyclerView) pop.findViewById(R.id.rvProvince), province);
        clickRow((RecyclerView) pop.findViewById(R.id.rvCity), city);
        clickRow((RecyclerView) pop.findViewById(R.id.rvArea), area);
        click(pop.findViewById(R.id.comfir));
    }

    /**
     * The detail-address screen opened after the region (picked there if it shows another): the detail is
     * typed, the place the search lists for it picked, the contact typed and confirmed; its result goes back.
     */
    static void fillAddress(PublishGoodsActivity a, String province, String city, String area,
                                    String detail, String name, String phone) throws Exception {
        FillContractInfoActivity screen = startedActivity(a, FillContractInfoActivity.class);
        if (!((TextView) screen.findViewById(R.id.city)).getText().toString().equals(province + city + area)) {
            click(screen, R.id.city);
            pickRegion(province, city, area);
        }
        ((EditText) screen.findViewById(R.id.ev_details)).setText(detail);
        idle();
        clickRow((RecyclerView) screen.findViewById(R.id.rv_seaarch), detail);
        ((EditText) screen.findViewById(R.id.et_contract_name)).setText(name);
        ((EditText) screen.findViewById(R.id.et_contract_num)).setText(phone);
        click(screen, R.id.comfir);
        assertTrue(lastToast(), screen.isFinishing());
        shadowOf(a).receiveResult(new Intent(a, FillContractInfoActivity.class), shadowOf(screen).getResultCode(),
                shadowOf(screen).getResultIntent());
        idle();
    }
}
