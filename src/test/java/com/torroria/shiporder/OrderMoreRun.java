package com.torroria.shiporder;

import android.view.View;
import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

/** What the order-detail, search, driver, complaint and batch run tests share beyond ShipOrderRun. */
public final class OrderMoreRun {
    private OrderMoreRun() {
    }

    /** The text of the last toast (the app's toaster shows a styled TextView). */
    public static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t != null && t.getView() instanceof TextView) return ((TextView) t.getView()).getText().toString();
        return ShadowToast.getTextOfLatestToast();
    }

    /** A condition that may throw, for ShipOrderRun.waitFor. */
    public static BooleanSupplier ok(Callable<Boolean> c) {
        return () -> {
            try {
                return c.call();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        };
    }

    /** Lays a view out at phone size, so a list binds its rows. */
    public static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }
}
