/*
 * Keeps marquee text scrolling by always reporting itself focused, even when another view holds
 * focus; the three constructors pass straight through to AppCompatTextView.
 */
package com.torroria.ylgj.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isFocused() {
        return true;    // 写死true, 保持滚动状态
    }
}
