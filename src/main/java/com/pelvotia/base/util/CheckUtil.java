/*
 * Static true/false tests run before touching collections, files or a context; null input gives
 * the empty or unusable answer, not an exception.
 */
package com.pelvotia.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.io.File;
import java.util.Collection;
import java.util.Map;

/**
 * Null and emptiness checks.
 */
public final class CheckUtil {

    private CheckUtil() {
    }

    public static boolean checkListIsEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean checkMapIsEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static <T> boolean checkArrayIsEmpty(T[] array) {
        return array == null || array.length == 0;
    }

    /**
     * True when the context can't be used for UI: null, or an activity that is finishing or gone.
     */
    public static boolean checkContextNull(Context context) {
        if (context == null) {
            return true;
        }
        Context c = context;
        // Unwraps ContextWrapper layers until an Activity appears. A null or self-referencing base
        // context stops the loop, and a non-activity context such as the application counts as
        // usable.
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            Context base = ((ContextWrapper) c).getBaseContext();
            if (base == null || base == c) {
                break;
            }
            c = base;
        }
        if (c instanceof Activity) {
            Activity activity = (Activity) c;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }

    public static boolean checkFileExits(File file) {
        return file != null && file.exists();
    }

    public static boolean checkFileExits(String path) {
        // A blank or whitespace-only path counts as missing without touching the file system.
        return path != null && path.trim().length() > 0 && new File(path).exists();
    }
}
