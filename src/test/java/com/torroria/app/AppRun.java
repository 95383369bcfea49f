package com.torroria.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stub.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as a phone would, for the start command and the tests: the backend stand-in on a free loopback port
 * (one for the whole run, started before the app reads its base URLs), the launcher activity of the manifest, and
 * what the screen shows.
 */
public final class AppRun {

    private static BackendServer backend;

    private AppRun() {
    }

    /** Starts the backend stand-in once and points the app's base URLs at it (call before the app starts, in each test class). */
    public static synchronized BackendServer backend() throws Exception {
        openClickGuard();
        if (backend == null) {
            backend = new BackendServer().start(0);
            System.setProperty(BackendServer.PROPERTY, backend.baseUrl());
        }
        // the object stores (Aliyun OSS, Huawei OBS) by name, not by IP (the OSS client sends no Host header to an IP
        // endpoint); read per screen or upload, so set again for this sandbox's stand-in (a class run in another
        // sandbox may have started its own)
        System.setProperty("ylgj.oss", "http://localhost:" + backend.port());
        System.setProperty("ylgj.obs", "http://localhost:" + backend.port());
        return backend;
    }

    /**
     * ButterKnife's click guard is one static switch that a click turns off until the main looper runs again: a test
     * that ends right after a click would leave it off, and every later ButterKnife tap in the JVM ignored.
     */
    public static void openClickGuard() throws Exception {
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Starts the launcher activity of the app's manifest and lets its main looper run. */
    public static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        routerToThisApplication(context);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * ARouter keeps the Application (and main-thread Handler) it was first initialised with in statics for the
     * whole JVM, while Robolectric makes a new Application for every test: point it at this test's one, so that
     * its navigation starts activities where the test sees them.
     */
    public static void routerToThisApplication(Context context) throws Exception {
        Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
        java.lang.reflect.Field app = router.getDeclaredField("mContext");
        app.setAccessible(true);
        app.set(null, context);
        java.lang.reflect.Field handler = router.getDeclaredField("mHandler");
        handler.setAccessible(true);
        handler.set(null, new android.os.Handler(Looper.getMainLooper()));
    }

    /** The activity's window and any dialog shown over it. */
    public static List<View> screen(Activity activity) {
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        return roots;
    }

    /** The texts of the shown TextViews (buttons included) under a view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }

    public static void writePng(List<View> roots, File file) throws Exception {
        View base = roots.get(0);
        int width = Math.max(base.getWidth(), 1);
        int height = Math.max(base.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : roots) {
            canvas.save();
            canvas.translate((width - root.getWidth()) / 2f, (height - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
