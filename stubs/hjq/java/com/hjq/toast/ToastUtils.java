// Stand-in for hjq Toast (com.hjq.toast.ToastUtils): shows a short platform Toast from any thread, styled by the
// IToastStyle given to init; a new toast replaces the one on screen.
package com.hjq.toast;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {
    private static Application sApp;
    private static IToastStyle sStyle;
    private static Toast sToast;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void init(Application application) {
        sApp = application;
    }

    public static void init(Application application, IToastStyle style) {
        sApp = application;
        sStyle = style;
    }

    public static void initStyle(IToastStyle style) {
        sStyle = style;
    }

    public static IToastStyle getStyle() {
        return sStyle;
    }

    public static void show(int id) {
        if (sApp == null) return;
        try {
            show(sApp.getResources().getText(id));
        } catch (Resources.NotFoundException e) {
            show((CharSequence) String.valueOf(id));
        }
    }

    public static void show(Object object) {
        show((CharSequence) (object != null ? object.toString() : "null"));
    }

    public static synchronized void show(final CharSequence text) {
        // Use before init shows nothing here, while the library's ToastUtils throws when called
        // before it has been initialized.
        if (sApp == null || text == null || text.length() == 0) return;
        Runnable r = new Runnable() {
            @Override
            public void run() {
                cancel();
                Toast toast;
                if (sStyle != null) {
                    toast = new Toast(sApp);
                    TextView tv = new TextView(sApp);
                    tv.setText(text);
                    tv.setTextColor(sStyle.getTextColor());
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, sStyle.getTextSize());
                    int pad = (int) (12 * sApp.getResources().getDisplayMetrics().density);
                    tv.setPadding(pad * 2, pad, pad * 2, pad);
                    GradientDrawable bg = new GradientDrawable();
                    bg.setColor(sStyle.getBackgroundColor());
                    bg.setCornerRadius(sStyle.getCornerRadius());
                    tv.setBackground(bg);
                    toast.setView(tv);
                    toast.setGravity(sStyle.getGravity(), sStyle.getXOffset(), sStyle.getYOffset());
                    toast.setDuration(text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                } else {
                    toast = Toast.makeText(sApp, text, text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                }
                sToast = toast;
                toast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else MAIN.post(r);
    }

    public static void cancel() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }
}
