/*
 * Draws five star paths, first in grey and then in orange. The orange pass is clipped to the
 * filled fraction of each star, so a score of 3.5 fills three stars and half of the fourth.
 */
package com.torroria.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A read-only row of five stars showing a score of 0..5 (halves and fractions are drawn partly
 * filled). setStar sets the score.
 */
public class RatingBar extends View {
    private static final int COUNT = 5;
    private final Paint mFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEmpty = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * Kept within 0..5 by setStar.
     */
    private float mStar;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mFill.setColor(Color.parseColor("#FFB400"));
        mEmpty.setColor(Color.parseColor("#DDDDDD"));
    }

    public void setStar(float star) {
        // NaN would pass through Math.min and Math.max unchanged, so it is mapped to 0 first.
        if (Float.isNaN(star)) star = 0;
        mStar = Math.max(0, Math.min(COUNT, star));
        invalidate();
    }

    public void setStar(double star) {
        setStar((float) star);
    }

    public float getStar() {
        return mStar;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int starSize = (int) (14 * density);
        int gap = (int) (3 * density);
        // Preferred width is five 14 dp stars plus four 3 dp gaps. At density 2 that is 5*28 + 4*6
        // = 164 px plus padding; resolveSize keeps this within the parent's limit.
        int w = resolveSize(COUNT * starSize + (COUNT - 1) * gap + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize(starSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Each star takes its size plus a 0.2 gap, so the width is divided by 6. A 120 px wide, 30
        // px high content area gives size min(30, 20) = 20 and a gap of 4.
        float size = Math.min(h, (getWidth() - getPaddingLeft() - getPaddingRight()) / (COUNT * 1.2f));
        if (size <= 0) return;
        float gap = size * 0.2f;
        float top = getPaddingTop() + (h - size) / 2;
        for (int i = 0; i < COUNT; i++) {
            float left = getPaddingLeft() + i * (size + gap);
            star(left, top, size);
            canvas.drawPath(mPath, mEmpty);
            // The fill fraction of star i: with mStar 3.5, star 3 gets 0.5 and star 4 gets 0.
            float part = Math.max(0, Math.min(1, mStar - i));
            if (part > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + size * part, top + size);
                canvas.drawPath(mPath, mFill);
                canvas.restore();
            }
        }
    }

    private void star(float left, float top, float size) {
        mPath.reset();
        float cx = left + size / 2, cy = top + size / 2;
        float outer = size / 2, inner = outer * 0.4f;
        // Ten vertices, 36 degrees apart, alternate between the outer radius and 0.4 of it. The
        // first vertex, at angle π/2, lands at the top centre, (cx, cy - outer).
        for (int k = 0; k < 10; k++) {
            double a = Math.PI / 2 + k * Math.PI / 5;
            float r = k % 2 == 0 ? outer : inner;
            float x = cx - (float) (r * Math.cos(a));
            float y = cy - (float) (r * Math.sin(a));
            if (k == 0) mPath.moveTo(x, y);
            else mPath.lineTo(x, y);
        }
        mPath.close();
    }
}
