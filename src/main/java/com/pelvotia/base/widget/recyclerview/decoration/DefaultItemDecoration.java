/*
 * Sets each item's offsets in getItemOffsets, then onDraw paints exactly those offset strips, so
 * the divider fills the space the layout reserved. The offsets depend on the span count and
 * orientation of the layout manager. Dividers between rows come from each row's bottom (or right)
 * offset. The first and last rows get outer dividers only when the flags ask for them.
 */
package com.pelvotia.base.widget.recyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider of one colour between rows (and columns in a grid). width is a vertical divider's
 * thickness in a grid or horizontal list, height a horizontal divider's. With the flags the
 * first row gets a divider above it and the last row one below it.
 */
public class DefaultItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mWidth;
    private final int mHeight;
    private final boolean mDrawFirst;
    private final boolean mDrawLast;

    public DefaultItemDecoration(int color) {
        this(color, 1, 1);
    }

    public DefaultItemDecoration(int color, int width, int height) {
        this(color, width, height, false, false);
    }

    public DefaultItemDecoration(int color, int width, int height, boolean drawFirst, boolean drawLast) {
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
        // Negative sizes become 0. A side of 0 gets no offset, so onDraw paints nothing there.
        mWidth = Math.max(0, width);
        mHeight = Math.max(0, height);
        mDrawFirst = drawFirst;
        mDrawLast = drawLast;
    }

    private boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // A layout manager that is not linear, or no layout manager at all, counts as vertical.
        // GridLayoutManager is a LinearLayoutManager, so its own orientation is used.
        return !(lm instanceof LinearLayoutManager) || ((LinearLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL;
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spans = spanCount(parent);
        boolean firstRow = position < spans;
        // The last row starts at count minus the size of the final, partial row: with 7 items and
        // 3 spans it starts at 6, and with 6 items it starts at 3, so positions 3 to 5 are the
        // last row.
        boolean lastRow = position >= count - ((count % spans == 0) ? spans : count % spans);
        if (isVertical(parent)) {
            outRect.top = firstRow && mDrawFirst ? mHeight : 0;
            outRect.bottom = !lastRow || mDrawLast ? mHeight : 0;
            // Every column but the last gets a right gap: with 3 spans, positions 0 and 1 get one
            // and position 2 does not. A plain list (1 span) never gets one.
            if (spans > 1 && position % spans != spans - 1) {
                outRect.right = mWidth;
            }
        } else {
            outRect.left = firstRow && mDrawFirst ? mWidth : 0;
            outRect.right = !lastRow || mDrawLast ? mWidth : 0;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Rect offsets = new Rect();
            // Reads the child's decoration insets as the layout manager computed them, so the
            // strips line up with the reserved space.
            lm.calculateItemDecorationsForChild(child, offsets);
            int l = child.getLeft() - offsets.left;
            int t = child.getTop() - offsets.top;
            int r = child.getRight() + offsets.right;
            int b = child.getBottom() + offsets.bottom;
            // The top and bottom strips run from l to r, side offsets included, so the corners are
            // filled. The side strips cover only the child's height.
            if (offsets.top > 0) {
                c.drawRect(l, t, r, child.getTop(), mPaint);
            }
            if (offsets.bottom > 0) {
                c.drawRect(l, child.getBottom(), r, b, mPaint);
            }
            if (offsets.left > 0) {
                c.drawRect(l, child.getTop(), child.getLeft(), child.getBottom(), mPaint);
            }
            if (offsets.right > 0) {
                c.drawRect(child.getRight(), child.getTop(), r, child.getBottom(), mPaint);
            }
        }
    }
}
