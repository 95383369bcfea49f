// Stand-in for QMUI 1.x (com.qmuiteam.qmui.widget.QMUIRadiusImageView): an ImageView clipped to a circle or to
// rounded corners.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

public class QMUIRadiusImageView extends ImageView {
    private boolean circle;
    private int cornerRadius;
    private int borderWidth;
    private int borderColor;

    public QMUIRadiusImageView(Context context) {
        this(context, null);
    }

    public QMUIRadiusImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUIRadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        // XML attributes such as qmui_is_circle are ignored in this stub, while QMUI reads them.
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int w = view.getWidth(), h = view.getHeight();
                if (circle) {
                    int d = Math.min(w, h);
                    outline.setOval((w - d) / 2, (h - d) / 2, (w + d) / 2, (h + d) / 2);
                } else {
                    outline.setRoundRect(0, 0, w, h, cornerRadius);
                }
            }
        });
        setClipToOutline(true);
    }

    public void setCircle(boolean isCircle) {
        circle = isCircle;
        invalidateOutline();
    }

    public boolean isCircle() {
        return circle;
    }

    public void setCornerRadius(int radius) {
        cornerRadius = radius;
        invalidateOutline();
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public void setBorderWidth(int width) {
        // This is only stored, and this stub draws no border, while QMUI draws one of this width
        // and colour around the image.
        borderWidth = width;
    }

    public void setBorderColor(int color) {
        borderColor = color;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public int getBorderColor() {
        return borderColor;
    }
}
