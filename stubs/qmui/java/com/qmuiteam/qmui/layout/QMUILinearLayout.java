// Stand-in for QMUI 1.x (com.qmuiteam.qmui.layout.QMUILinearLayout): a LinearLayout that may round its corners.
package com.qmuiteam.qmui.layout;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

public class QMUILinearLayout extends LinearLayout {
    private int radius;

    public QMUILinearLayout(Context context) {
        this(context, null);
    }

    public QMUILinearLayout(Context context, AttributeSet attrs) {
        // XML attributes are ignored, so qmui_radius set in a layout has no effect here, unlike
        // QMUI.
        super(context, attrs);
    }

    public QMUILinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRadius(int radius) {
        this.radius = radius;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), QMUILinearLayout.this.radius);
            }
        });
        setClipToOutline(radius > 0);
        invalidate();
    }

    public int getRadius() {
        return radius;
    }
}
