/*
 * Spaces the cells of a RecyclerView that uses a GridLayoutManager. Every item gets a left and top
 * inset of space, and the last cell of each span line and the items of the final line also get a
 * trailing inset, so outer edges and inner gaps each measure one space. It assumes each item takes
 * exactly one span.
 */
package com.torroria.ylgj.android.util;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * 每个item之间的间距
     */
    private int space = 0;

    public GridItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int itemSize = layoutManager.getItemCount();
        // Example, vertical with 3 spans: 7 items leave 1 in the last row, so only position 6 gets
        // a bottom inset; 6 items leave 0, so positions above 6-3-1=2, that is 3 to 5, get it.
        int lastLineItemSize = itemSize % layoutManager.getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        // 最后一行设置bottom
        if (layoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
            if (lastLineItemSize == 0) {
                if (position > itemSize - layoutManager.getSpanCount() - 1)
                    outRect.bottom = space;
            } else {
                if (position > itemSize - lastLineItemSize - 1) {
                    outRect.bottom = space;
                }
            }
            // 最后一列设置right
            if ((position + 1) % layoutManager.getSpanCount() == 0) {
                outRect.right = space;
            }
            outRect.left = outRect.top = space;
        } else {
            // Horizontal grids swap the roles: the final column gets a right inset, and the last
            // cell of each span gets a bottom inset.
            if (lastLineItemSize == 0) {
                if (position > itemSize - layoutManager.getSpanCount() - 1)
                    outRect.right = space;
            } else {
                if (position > itemSize - lastLineItemSize - 1) {
                    outRect.right = space;
                }
            }
            // 最后一行设置bottom
            if ((position + 1) % layoutManager.getSpanCount() == 0) {
                outRect.bottom = space;
            }
            outRect.left = outRect.top = space;
        }
    }
}
