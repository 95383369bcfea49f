/*
 * Text view that always reports itself focused, clickable and in touch mode, and passes focus and
 * window-focus changes on only when focus is gained, so losing focus never reaches TextView. A
 * TextView with marquee ellipsizing scrolls only while it counts as focused or selected, so this
 * keeps such scrolling running.
 */
package com.torroria.publish.weight;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class MarqueeTextView extends AppCompatTextView {


    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context) {
        super(context);
    }

    @Override

    protected void onFocusChanged(boolean focused, int direction,

                                  Rect previouslyFocusedRect) {
        if (focused)
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override

    public void onWindowFocusChanged(boolean focused) {
        if (focused)
            super.onWindowFocusChanged(focused);
    }


    @Override
    public boolean isFocused() {
        return true;
    }

    @Override
    public boolean isClickable() {
        return true;
    }


    @Override
    public boolean isInTouchMode() {
        return true;
    }
}
