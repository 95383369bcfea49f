// Stand-in for LRecyclerView (com.github.jdsjlzx.recyclerview.LuRecyclerView): a RecyclerView for use with a
// LuRecyclerViewAdapter.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Adds nothing to RecyclerView here, unlike the library's LuRecyclerView with its load-more
 * footer.
 */
public class LuRecyclerView extends RecyclerView {
    public LuRecyclerView(Context context) {
        this(context, null);
    }

    public LuRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
