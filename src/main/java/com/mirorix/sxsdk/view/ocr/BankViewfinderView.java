/*
 * Derives a centred card-shaped frame from the size passed to setPreviewSize, falling back to the
 * view's own size, and draws it as a stroke. A guide line is drawn 60% of the way down the frame,
 * and setLineRect switches its colour. getFinder feeds both onDraw and outside callers.
 */
package com.mirorix.sxsdk.view.ocr;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

/**
 * The frame a bank card is aligned to over the camera preview: a card-shaped rectangle (ratio
 * 85.6 : 54) centred in the preview, with a line under the card number that lights up when the
 * number row is found.
 */
public class BankViewfinderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect finder = new Rect();
    private int previewWidth;
    private int previewHeight;
    private int lineIndex;

    public BankViewfinderView(Context context) {
        super(context);
    }

    public BankViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPreviewSize(int width, int height, Handler handler) {
        previewWidth = width;
        previewHeight = height;
        computeFinder(width, height);
        invalidate();
    }

    private void computeFinder(int width, int height) {
        // A zero or negative size leaves the frame unchanged, so it stays empty and getFinder
        // returns null until a size is known.
        if (width <= 0 || height <= 0) {
            return;
        }
        // Example: for a 1000x500 preview, w=800 and h=504. That exceeds 400, so h becomes 400 and
        // w becomes 634, giving the frame (183,50,817,450).
        int w = (int) (width * 0.8f);
        int h = (int) (w * 54f / 85.6f);
        if (h > height * 0.8f) {
            h = (int) (height * 0.8f);
            w = (int) (h * 85.6f / 54f);
        }
        int left = (width - w) / 2;
        int top = (height - h) / 2;
        finder.set(left, top, left + w, top + h);
    }

    /** The card frame in preview coordinates. */
    public Rect getFinder() {
        if (finder.isEmpty()) {
            computeFinder(previewWidth > 0 ? previewWidth : getWidth(), previewHeight > 0 ? previewHeight : getHeight());
        }
        // Returns a copy, so callers cannot move the stored frame.
        return finder.isEmpty() ? null : new Rect(finder);
    }

    public void setLineRect(int index) {
        lineIndex = index;
        // postInvalidate lets this be called from a non-UI thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect r = getFinder();
        if (r == null) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.WHITE);
        canvas.drawRect(r, paint);
        // An index above zero draws the line green; zero or below uses the other colour.
        paint.setColor(lineIndex > 0 ? Color.GREEN : 0x88ffffff);
        // With the frame (183,50,817,450), the line sits at y=290 and runs from x=246.4 to
        // x=753.6.
        float y = r.top + r.height() * 0.6f;
        canvas.drawLine(r.left + r.width() * 0.1f, y, r.right - r.width() * 0.1f, y, paint);
    }
}
