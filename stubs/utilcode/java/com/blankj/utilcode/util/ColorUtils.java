// Stand-in for AndroidUtilCode 1.x (com.blankj.utilcode.util.ColorUtils): reads a colour resource.
package com.blankj.utilcode.util;

import android.support.v4.content.ContextCompat;

public final class ColorUtils {
    private ColorUtils() {
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(Utils.getApp(), id);
    }

    /** "#RRGGBB" or "#AARRGGBB" to a colour int */
    public static int string2Int(String colorString) {
        return android.graphics.Color.parseColor(colorString);
    }
}
