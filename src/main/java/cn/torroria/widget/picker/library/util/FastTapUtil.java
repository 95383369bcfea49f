package cn.torroria.widget.picker.library.util;

import android.os.SystemClock;

/**
 * Guards buttons against double taps: isFastTap() is true when the previous tap that was let
 * through is less than {@link #MIN_INTERVAL_MS} ago.
 */
public final class FastTapUtil {
    public static final long MIN_INTERVAL_MS = 800;
    private static long sLastTapTime;

    private FastTapUtil() {
    }

    public static synchronized boolean isFastTap() {
        return isFastTap(MIN_INTERVAL_MS);
    }

    public static synchronized boolean isFastTap(long intervalMs) {
        long now = SystemClock.elapsedRealtime();
        if (sLastTapTime != 0 && now - sLastTapTime < intervalMs) {
            return true;
        }
        sLastTapTime = now;
        return false;
    }
}
