package com.torroria.ylgj.adapter.filterCar;

import android.content.Context;

/**
 * Label of the truck filter: "only trucks that run my lines". Checked gives "1" (the lists send it
 * as the line filter), unchecked "".
 */
public class FilterLabAdapter extends FilterGridAdapter {

    private static final String[] LABELS = {"常跑我的线路"};

    public FilterLabAdapter(Context context) {
        super(context, LABELS, true);
    }

    @Override
    protected String valueAt(int position) {
        return "1";
    }
}
