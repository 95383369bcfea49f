/*
 * Applies one shared spinner colour scheme to a SwipeRefreshLayout, and does nothing for null.
 */
package cn.torroria.mall.library.util;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;

/**
 * The common look of pull-to-refresh layouts.
 */
public final class RefreshLayoutUtil {
    private RefreshLayoutUtil() {
    }

    public static void setUp(SwipeRefreshLayout layout) {
        if (layout == null) return;
        // The spinner cycles through these two colours, in order, over a white disc.
        layout.setColorSchemeColors(Color.parseColor("#1E7CF2"), Color.parseColor("#FF8A00"));
        layout.setProgressBackgroundColorSchemeColor(Color.WHITE);
    }
}
