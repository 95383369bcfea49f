// Stand-in for QMUI 1.x (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton): a button with a fully rounded
// background that keeps the colour it was given.
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

public class QMUIRoundButton extends Button {
    private final GradientDrawable shape = new GradientDrawable();

    public QMUIRoundButton(Context context) {
        this(context, null);
    }

    public QMUIRoundButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUIRoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This stub reads none of the qmui_* attributes (fill, border colour, border width,
        // radius), unlike QMUI. The fill comes from a plain colour background, or white otherwise.
        Drawable bg = getBackground();
        int color = bg instanceof ColorDrawable ? ((ColorDrawable) bg).getColor() : 0xFFFFFFFF;
        shape.setColor(color);
        shape.setStroke((int) getResources().getDisplayMetrics().density, getCurrentTextColor());
        setAllCaps(false);
        super.setBackground(shape);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        shape.setCornerRadius(Math.min(w, h) / 2f);
    }

    public void setBgData(ColorStateList colors) {
        shape.setColor(colors);
    }

    public void setStrokeColors(ColorStateList colors) {
        shape.setStroke((int) getResources().getDisplayMetrics().density, colors);
    }

    @Override
    public void setBackgroundColor(int color) {
        shape.setColor(color);
        invalidate();
    }
}
