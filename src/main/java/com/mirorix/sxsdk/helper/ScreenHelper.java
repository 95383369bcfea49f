/*
 * Window helpers: converting dp to pixels, and marking an activity's window secure.
 */
package com.mirorix.sxsdk.helper;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

public class ScreenHelper {
    public static int dp2px(Context context, float dp) {
        // Rounds to nearest: 0.5dp at density 3 gives 1.5 + 0.5 = 2 pixels.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Keeps the screen out of screenshots and recent-app thumbnails. */
    public static void disableScreenshot(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }
}
