// Stand-in for HappyBubble (com.xujiaji.happybubble.BubbleDialog): a small dialog in a white rounded bubble that
// opens next to the view that was tapped (below it by default).
package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class BubbleDialog extends Dialog {
    public enum Position {
        LEFT, TOP, RIGHT, BOTTOM
    }

    private final FrameLayout bubble;
    private View clickedView;
    private Position position = Position.BOTTOM;
    private int offsetX;
    private int offsetY;
    private boolean transparentBackground;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The bubble is a plain white rounded box with no arrow pointing at the tapped view, which
        // HappyBubble's bubble layout draws.
        bubble = new FrameLayout(context);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        bubble.setBackground(bg);
        int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
        bubble.setPadding(pad, pad, pad, pad);
        setCanceledOnTouchOutside(true);
    }

    @SuppressWarnings("unchecked")
    public <T extends BubbleDialog> T addContentView(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        bubble.addView(view);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public <T extends BubbleDialog> T setClickedView(View view) {
        clickedView = view;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public <T extends BubbleDialog> T setPosition(Position... positions) {
        // Only the first position is used; HappyBubble treats the list as an order of preference
        // and falls back to the next side when the first has no room.
        if (positions != null && positions.length > 0) position = positions[0];
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public <T extends BubbleDialog> T setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public <T extends BubbleDialog> T setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public <T extends BubbleDialog> T setTransParentBackground() {
        transparentBackground = true;
        return (T) this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(bubble, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        if (window == null) return;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        if (transparentBackground) window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void show() {
        super.show();
        place();
    }

    /** puts the window next to the tapped view, on the chosen side */
    private void place() {
        Window window = getWindow();
        if (window == null || clickedView == null) return;
        int[] loc = new int[2];
        clickedView.getLocationOnScreen(loc);
        bubble.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int bw = bubble.getMeasuredWidth(), bh = bubble.getMeasuredHeight();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.TOP | Gravity.START;
        int cx = loc[0] + clickedView.getWidth() / 2;
        int cy = loc[1] + clickedView.getHeight() / 2;
        switch (position) {
            case TOP:
                lp.x = cx - bw / 2;
                lp.y = loc[1] - bh;
                break;
            case LEFT:
                lp.x = loc[0] - bw;
                lp.y = cy - bh / 2;
                break;
            case RIGHT:
                lp.x = loc[0] + clickedView.getWidth();
                lp.y = cy - bh / 2;
                break;
            default:
                lp.x = cx - bw / 2;
                lp.y = loc[1] + clickedView.getHeight();
                break;
        }
        int screenW = getContext().getResources().getDisplayMetrics().widthPixels;
        lp.x = Math.max(0, Math.min(lp.x + offsetX, screenW - bw));
        lp.y = Math.max(0, lp.y + offsetY);
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
}
