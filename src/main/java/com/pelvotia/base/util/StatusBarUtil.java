/*
 * Lets an activity's content draw under the status bar and then makes room for it again. The
 * immersive methods colour the bar and set window flags according to the Android version. darkMode
 * switches the bar icons between dark and light, and setPadding and setPaddingSmart push a top
 * bar's content down by the status bar height. A view tag remembers which views were already
 * padded, so calling the padding methods again does not add the height twice.
 */
package com.pelvotia.base.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.pelvotia.base.R;

/**
 * Status bar helpers: draw the screen under a transparent status bar (immersive), then pad the
 * top bar by the status bar's height so its content stays below it.
 */
public final class StatusBarUtil {

    /**
     * Alpha 0 makes the bar fully transparent; with Color.TRANSPARENT it changes nothing, since
     * mixAlpha keeps colours whose alpha is already 0.
     */
    private static final float DEFAULT_ALPHA = 0f;

    private StatusBarUtil() {
    }

    public static void immersive(Activity activity) {
        immersive(activity, Color.TRANSPARENT, DEFAULT_ALPHA);
    }

    public static void immersive(Activity activity, int color) {
        immersive(activity, color, 1f);
    }

    public static void immersive(Activity activity, int color, float alpha) {
        if (activity == null) {
            return;
        }
        immersive(activity.getWindow(), color, alpha);
    }

    public static void immersive(Window window, int color, float alpha) {
        // Below KitKat the status bar cannot be made see-through, so nothing changes.
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(mixAlpha(color, alpha));
            // The existing flags are OR-ed in, so a light-status-bar flag set by darkMode stays,
            // whichever of the two runs first.
            int flags = window.getDecorView().getSystemUiVisibility();
            window.getDecorView().setSystemUiVisibility(flags
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            // On KitKat the system draws its own translucent tint; color and alpha are not used.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Dark status bar icons and text (for light backgrounds).
     */
    public static void darkMode(Activity activity) {
        darkMode(activity, true);
    }

    public static void darkMode(Activity activity, boolean dark) {
        // The light-status-bar flag exists only from Android M; earlier versions keep their
        // default icons.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Immersive with the given bar colour, and dark icons.
     */
    public static void darkMode(Activity activity, int color, float alpha) {
        immersive(activity, color, alpha);
        darkMode(activity, true);
    }

    public static int getStatusBarHeight(android.content.Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            return context.getResources().getDimensionPixelSize(id);
        }
        // Fallback when the platform has no such dimen: 24dp in pixels, e.g. 72 at density 3.
        return (int) (24 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Adds the status bar height to the view's top padding (once).
     */
    public static void setPadding(android.content.Context context, View view) {
        if (context == null || view == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        if (Boolean.TRUE.equals(view.getTag(R.id.pelvotia_status_bar_padded))) {
            return;
        }
        view.setTag(R.id.pelvotia_status_bar_padded, Boolean.TRUE);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(context),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * Like setPadding, and also grows a fixed-height view by the status bar height.
     */
    public static void setPaddingSmart(android.content.Context context, View view) {
        if (context == null || view == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        if (Boolean.TRUE.equals(view.getTag(R.id.pelvotia_status_bar_padded))) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only fixed heights grow, because MATCH_PARENT and WRAP_CONTENT are negative and are left
        // alone. E.g. 144px plus a 72px bar gives 216px, and the padding added next keeps the
        // content inside it. The tag check above stops a second call from growing the height
        // again.
        if (lp != null && lp.height > 0) {
            lp.height += getStatusBarHeight(context);
            view.setLayoutParams(lp);
        }
        setPadding(context, view);
    }

    private static int mixAlpha(int color, float alpha) {
        if (alpha >= 1f || Color.alpha(color) == 0) {
            return color;
        }
        // Scales the colour's own alpha: 0xFF336699 with alpha 0.5 gets alpha 127, and a negative
        // alpha gives 0.
        int a = (int) (Color.alpha(color) * Math.max(alpha, 0f));
        return Color.argb(a, Color.red(color), Color.green(color), Color.blue(color));
    }
}
