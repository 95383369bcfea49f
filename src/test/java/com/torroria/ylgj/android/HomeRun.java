package com.torroria.ylgj.android;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torroria.app.AppRun;
import com.torroria.shiporder.ShipOrderRun;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the home, goods, message and find-truck run tests share: a shipper logged in (ShipOrderRun's SMS login),
 * the main screen with one of its tabs, clicks as a user makes them, list rows, and the screens the app starts.
 */
public final class HomeRun {

    private HomeRun() {
    }

    /** A new shipper, logged in as the app's SMS login leaves it; returns the user id. */
    public static String logIn() throws Exception {
        // ClickUtils keeps its last click in a static across the whole run
        java.lang.reflect.Field last = Class.forName("com.torroria.ylgj.utils.ClickUtils").getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, 0L);
        return ShipOrderRun.logIn("137" + (10000000 + (int) (Math.random() * 89999999)));
    }

    /** Publishes 20 t of steel from the city of a province to Shanghai as the shipper; returns its number. */
    public static String publish(String province, String city) throws Exception {
        return publish(province, city, "", "上海市", "上海市", "150");
    }

    /** Publishes 20 t of steel from a district ("" for none) to a city, at a price a ton; returns its number. */
    public static String publish(String province, String city, String district, String arriveProvince, String arriveCity, String price) throws Exception {
        com.torroria.publish.model.publish.GoodsPushReq req = new com.torroria.publish.model.publish.GoodsPushReq();
        req.setFbzId(ShipOrderRun.userId);
        req.setStartProvince(province);
        req.setStartAddress(city);
        req.setStartDistrict(district);
        req.setArriveProvince(arriveProvince);
        req.setArriveAddress(arriveCity);
        req.setGoodsType("钢材");
        req.setGoodsNumTon("20");
        req.setPriceUnit("1");
        req.setPrice(price);
        req.setPriceType("2");
        req.setCarType("平板");
        req.setCarLength("13");
        req.setCarLengthMax("13");
        com.google.gson.JsonObject r = ShipOrderRun.http("order/orderRequirement/addOrUpdate", new com.google.gson.Gson().toJson(req));
        assertEquals(r.toString(), 0, r.get("state").getAsInt());
        return r.get("data").getAsString();
    }

    /** The main screen (route /app/main) with the tab whose bottom button has this id chosen. */
    public static MainFragmentActivity main(int tabButton) throws Exception {
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        idle();
        // a RadioButton's click checks it (performClick reports no listener)
        main.findViewById(tabButton).performClick();
        idle();
        return main;
    }

    /** The shown fragment of the main screen's tab (tag main_tab_...). */
    public static Fragment tab(MainFragmentActivity main, String tag) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("no tab " + tag, f);
        return f;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        ShipOrderRun.waitFor(what, condition);
    }

    /** A click as a user makes it (the app drops clicks less than 500 ms apart). */
    public static void click(View v) throws InterruptedException {
        assertNotNull("no view to click", v);
        Thread.sleep(510);
        assertTrue("not clickable: " + v, v.performClick());
        idle();
    }

    /** Lays a list out on a phone-sized screen and returns its shown rows. */
    public static List<View> rows(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2560, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 2560);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(rv.getChildAt(i));
        return out;
    }

    /** The texts of every shown row of a list. */
    public static List<String> rowTexts(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (View row : rows(rv)) out.add(String.join(" ", AppRun.texts(row)));
        return out;
    }

    /** The first shown row that shows text (a row's text starting with it). */
    public static View row(RecyclerView rv, String text) {
        for (View row : rows(rv)) {
            for (String t : AppRun.texts(row)) if (t.startsWith(text)) return row;
        }
        throw new AssertionError("no row " + text + " in " + rowTexts(rv));
    }

    /** The view itself if it reacts to clicks, else its first descendant that does. */
    public static View clickableRow(View v) {
        if (v.hasOnClickListeners() || !(v instanceof ViewGroup)) return v;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View c = clickableRow(((ViewGroup) v).getChildAt(i));
            if (c.hasOnClickListeners()) return c;
        }
        return v;
    }

    /** The stand-in's record of a goods source (its detail call). */
    public static com.google.gson.JsonObject source(String num) {
        try {
            return ShipOrderRun.http("order/orderRequirement/queryRequirementDetail?requirementNum=" + num, null).getAsJsonObject("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the next activity the app starts and checks its class. */
    public static Intent started(Class<? extends Activity> type) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        waitFor("the start of " + type.getSimpleName(), () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Builds the activity the app just started, as Android would. */
    public static <T extends Activity> T open(Class<T> type) throws InterruptedException {
        T a = Robolectric.buildActivity(type, started(type)).setup().get();
        idle();
        return a;
    }

    /** The text of the last toast, whether shown as text or as a custom view. */
    public static String lastToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() instanceof TextView) return ((TextView) toast.getView()).getText().toString();
        if (toast.getView() instanceof ViewGroup) {
            List<String> t = AppRun.texts(toast.getView());
            if (!t.isEmpty()) return t.get(0);
        }
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }

    /** The root views of every window now shown (activities, dialogs, popups), newest last. */
    @SuppressWarnings("unchecked")
    public static List<View> windows() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        return new ArrayList<>((List<View>) views.get(instance));
    }

    /** The newest shown window that holds a view with this id. */
    public static View windowWith(int id) throws Exception {
        List<View> w = windows();
        for (int i = w.size() - 1; i >= 0; i--) {
            if (w.get(i).isShown() && w.get(i).findViewById(id) != null) return w.get(i);
        }
        throw new AssertionError("no shown window holds " + RuntimeEnvironment.getApplication().getResources().getResourceName(id));
    }
}
