/*
 * A TextView that always reports itself as focused, in touch mode and clickable, so the platform's
 * marquee keeps scrolling without holding real focus.
 */
package com.torroria.ylgj.android.source;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 支持水平滚动的TextView
 */
public class MarqueeTextView extends AppCompatTextView {

  public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public MarqueeTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MarqueeTextView(Context context) {
    super(context);
  }

  @Override
  public boolean isFocused() {
    return true;
  }

  @Override
  public boolean isInTouchMode() {
    return true;
  }

  @Override
  protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocussedRect) {
    // Only focus gains reach the base class; a loss is dropped so the view keeps acting focused.
    if (focused) {
      super.onFocusChanged(focused, direction, previouslyFocussedRect);
    }
  }

  @Override
  public void onWindowFocusChanged(boolean focused) {
    // Same filter for window focus: losing it is not passed on.
    if (focused)
      super.onWindowFocusChanged(focused);
  }

  @Override
  public boolean isClickable() {
    return true;
  }
}
