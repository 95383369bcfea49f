// Stand-in for hjq Toast (com.hjq.toast.style.ToastQQStyle): white rounded toast with dark text, centred.
package com.hjq.toast.style;

import android.content.Context;
import android.view.Gravity;

import com.hjq.toast.IToastStyle;

public class ToastQQStyle implements IToastStyle {
    private final float density;

    public ToastQQStyle(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    @Override
    public int getBackgroundColor() {
        return 0xFFFFFFFF;
    }

    @Override
    public int getTextColor() {
        return 0xFF333333;
    }

    @Override
    public float getTextSize() {
        return 14 * density;
    }

    @Override
    public int getCornerRadius() {
        return (int) (4 * density);
    }
}
