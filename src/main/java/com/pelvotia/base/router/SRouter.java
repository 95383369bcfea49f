/*
 * Static entry points that turn a RouterPath into an ARouter Postcard and navigate with it.
 * build() is the one place where the route's path, extras, flags and transition are copied onto
 * the Postcard. Every nav method calls build() first and returns null, or does nothing, when it
 * yields null, so a missing path or a failing ARouter build is logged instead of thrown. putValue
 * picks the typed Bundle setter for each extra by testing the value's runtime class in a fixed
 * order.
 */
package com.pelvotia.base.router;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvotia.base.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

/**
 * Opens RouterPaths through ARouter: plain, sliding up from the bottom, or fading.
 */
public final class SRouter {

    private static final String TAG = "SRouter";

    private SRouter() {
    }

    /**
     * The Postcard of a route with all its values as extras; null when ARouter is not set up.
     */
    public static Postcard build(RouterPath routerPath) {
        if (routerPath == null || routerPath.getPath() == null) {
            Log.w(TAG, "no path: " + routerPath);
            return null;
        }
        Postcard postcard;
        try {
            // Any RuntimeException from getInstance().build is caught, so navigation becomes a
            // logged no-op.
            postcard = ARouter.getInstance().build(routerPath.getPath());
        } catch (RuntimeException e) {
            Log.w(TAG, "ARouter is not ready: " + e.getMessage());
            return null;
        }
        Map<String, Object> params = routerPath.getParams();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            putValue(postcard, e.getKey(), e.getValue());
        }
        // Flags of 0 mean none were set, and the Postcard's own flags are left as they are.
        if (routerPath.getFlags() != 0) {
            postcard.withFlags(routerPath.getFlags());
        }
        // -1 marks an unset animation. If only one side was set, the other becomes 0:
        // withTransition(R.anim.x, -1) yields (R.anim.x, 0).
        if (routerPath.getEnterAnim() != -1 || routerPath.getExitAnim() != -1) {
            postcard.withTransition(Math.max(routerPath.getEnterAnim(), 0), Math.max(routerPath.getExitAnim(), 0));
        }
        return postcard;
    }

    @SuppressWarnings("unchecked")
    static void putValue(Postcard postcard, String key, Object value) {
        // The order matters. String is tested before CharSequence and Bundle before Parcelable,
        // since a Bundle is Parcelable. Every specific case comes before Serializable, because
        // Strings, boxed numbers and ArrayLists are all Serializable too.
        if (value instanceof String) {
            postcard.withString(key, (String) value);
        } else if (value instanceof Integer) {
            postcard.withInt(key, (Integer) value);
        } else if (value instanceof Long) {
            postcard.withLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            postcard.withBoolean(key, (Boolean) value);
        } else if (value instanceof Double) {
            postcard.withDouble(key, (Double) value);
        } else if (value instanceof Float) {
            postcard.withFloat(key, (Float) value);
        } else if (value instanceof Short) {
            postcard.withShort(key, (Short) value);
        } else if (value instanceof Byte) {
            postcard.withByte(key, (Byte) value);
        } else if (value instanceof Character) {
            postcard.withChar(key, (Character) value);
        } else if (value instanceof CharSequence) {
            postcard.withCharSequence(key, (CharSequence) value);
        } else if (value instanceof Bundle) {
            postcard.withBundle(key, (Bundle) value);
        } else if (value instanceof Parcelable) {
            postcard.withParcelable(key, (Parcelable) value);
        } else if (value instanceof ArrayList && isListOf((ArrayList) value, String.class)) {
            postcard.withStringArrayList(key, (ArrayList<String>) value);
        } else if (value instanceof ArrayList && isListOf((ArrayList) value, Integer.class)) {
            postcard.withIntegerArrayList(key, (ArrayList<Integer>) value);
        } else if (value instanceof ArrayList && isListOf((ArrayList) value, Parcelable.class)) {
            postcard.withParcelableArrayList(key, (ArrayList<? extends Parcelable>) value);
        } else if (value instanceof String[]) {
            // Other arrays, such as long[], are Serializable in Java and reach withSerializable
            // below.
            postcard.getExtras().putStringArray(key, (String[]) value);
        } else if (value instanceof int[]) {
            postcard.getExtras().putIntArray(key, (int[]) value);
        } else if (value instanceof Serializable) {
            postcard.withSerializable(key, (Serializable) value);
        } else {
            // Anything else goes through ARouter's SerializationService (JSON).
            postcard.withObject(key, value);
        }
    }

    private static boolean isListOf(ArrayList list, Class<?> type) {
        // An empty list has no elements to test. It counts as a String list only, so it goes
        // through withStringArrayList and never the Integer or Parcelable branches.
        if (list.isEmpty()) {
            return type == String.class;
        }
        for (Object o : list) {
            // Null elements are skipped, so [null, "a"] counts as a String list, and an all-null
            // list matches the first type tested, String.
            if (o != null && !type.isInstance(o)) {
                return false;
            }
        }
        return true;
    }

    public static Object nav(RouterPath routerPath) {
        Postcard postcard = build(routerPath);
        return postcard == null ? null : postcard.navigation();
    }

    public static Object nav(Context context, RouterPath routerPath) {
        Postcard postcard = build(routerPath);
        return postcard == null ? null : postcard.navigation(context);
    }

    public static Object nav(Context context, RouterPath routerPath, NavigationCallback callback) {
        Postcard postcard = build(routerPath);
        return postcard == null ? null : postcard.navigation(context, callback);
    }

    public static void navForResult(Activity activity, RouterPath routerPath, int requestCode) {
        Postcard postcard = build(routerPath);
        if (postcard != null) {
            postcard.navigation(activity, requestCode);
        }
    }

    /**
     * Opens the route sliding up from the bottom (the page below stays still).
     */
    public static Object navBottomAni(Context context, RouterPath routerPath) {
        return navWithTransition(context, routerPath, R.anim.pelvotia_slide_in_bottom, R.anim.pelvotia_no_anim);
    }

    /**
     * Opens the route fading in over the current page.
     */
    public static Object navFadeAni(Context context, RouterPath routerPath) {
        return navWithTransition(context, routerPath, android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static Object navWithTransition(Context context, RouterPath routerPath, int enterAnim, int exitAnim) {
        Postcard postcard = build(routerPath);
        if (postcard == null) {
            return null;
        }
        // This replaces any transition the RouterPath itself set in build().
        postcard.withTransition(enterAnim, exitAnim);
        // ARouter applies the transition only when it is given an Activity.
        return context instanceof Activity ? postcard.navigation(context) : postcard.navigation();
    }

    public static void inject(Object target) {
        try {
            // Fills the target's @Autowired fields from its extras. A failure is only logged, so
            // the caller's onCreate carries on.
            ARouter.getInstance().inject(target);
        } catch (RuntimeException e) {
            Log.w(TAG, "inject skipped: " + e.getMessage());
        }
    }
}
