package com.torroria.publish.utlis;

/**
 * The publish screens' name for {@link com.torroria.ylgj.android.util.GridItemDecoration}: the same
 * even spacing of space pixels around the cells of a GridLayoutManager.
 */
public class GridItemDecoration extends com.torroria.ylgj.android.util.GridItemDecoration {

    public GridItemDecoration(int space) {
        super(space);
    }
}
