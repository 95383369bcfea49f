// Stand-in for QMUI 1.x (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton): a ImageButton that turns half transparent while pressed
// and when disabled.
package com.qmuiteam.qmui.alpha;

import android.content.Context;
import android.util.AttributeSet;

public class QMUIAlphaImageButton extends android.widget.ImageButton {
    public QMUIAlphaImageButton(Context context) {
        this(context, null);
    }

    public QMUIAlphaImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QMUIAlphaImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setChangeAlphaWhenPress(boolean change) {
        changeWhenPress = change;
    }

    public void setChangeAlphaWhenDisable(boolean change) {
        changeWhenDisable = change;
    }

    private boolean changeWhenPress = true;
    private boolean changeWhenDisable = true;

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        updateAlpha();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateAlpha();
    }

    private void updateAlpha() {
        float a = 1f;
        // Both alphas are fixed at 0.5 in this stub, whereas QMUI reads the pressed and disabled
        // alpha from theme attributes.
        if (changeWhenDisable && !isEnabled()) a = 0.5f;
        else if (changeWhenPress && isPressed()) a = 0.5f;
        setAlpha(a);
    }
}
