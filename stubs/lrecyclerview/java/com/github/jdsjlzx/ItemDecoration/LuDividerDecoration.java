// Stand-in for LRecyclerView (com.github.jdsjlzx.ItemDecoration.LuDividerDecoration): a coloured gap of a given
// height under each row of a vertical list.
package com.github.jdsjlzx.ItemDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;

public class LuDividerDecoration extends RecyclerView.ItemDecoration {
    private final int height;
    private final Paint paint = new Paint();

    private LuDividerDecoration(int height, int color) {
        this.height = height;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + height, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int height;
        private int color = 0xFFEEEEEE;

        /**
         * The adapter is ignored here, so every row, headers and footers included, gets the gap;
         * the library's decoration asks the adapter to skip header and footer rows.
         */
        public Builder(Context context, LuRecyclerViewAdapter adapter) {
            this.context = context;
            this.height = (int) context.getResources().getDisplayMetrics().density;
        }

        public Builder setHeight(int dimenResId) {
            height = context.getResources().getDimensionPixelSize(dimenResId);
            return this;
        }

        public Builder setHeight(float dp) {
            height = (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
            return this;
        }

        public Builder setColorResource(int colorResId) {
            color = ContextCompat.getColor(context, colorResId);
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public LuDividerDecoration build() {
            return new LuDividerDecoration(height, color);
        }
    }
}
