package com.torroria.ylgj.adapter.filterCar;

import android.content.Context;

/**
 * Car types of the truck filter; several may be checked, sent by name ("平板车,高栏车").
 */
public class FilterCarTypeAdapter extends FilterGridAdapter {

    private static final String[] TYPES = {"平板车", "高栏车", "厢式车", "冷藏车", "危货车", "自卸车", "面包车",
            "保温车", "低栏车", "集装箱", "仓栏车", "工程车", "罐式车"};

    public FilterCarTypeAdapter(Context context) {
        super(context, TYPES, false);
    }

    @Override
    protected String valueAt(int position) {
        return TYPES[position];
    }

    /**
     * Clears the checked types and redraws the grid.
     */
    public void resetCheckAryAndRefresh() {
        resetCheckAry();
    }
}
