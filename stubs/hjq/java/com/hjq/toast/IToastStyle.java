// Stand-in for hjq Toast (com.hjq.toast.IToastStyle): how the app's toasts look.
package com.hjq.toast;

public interface IToastStyle {
    int getGravity();

    int getXOffset();

    int getYOffset();

    int getBackgroundColor();

    int getTextColor();

    float getTextSize();

    int getCornerRadius();
}
