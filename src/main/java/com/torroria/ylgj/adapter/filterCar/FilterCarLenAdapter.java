/*
 * Multi-choice grid of truck lengths: the grid shows each length with the 米 suffix while
 * getChecked sends the bare number taken from the same index.
 */
package com.torroria.ylgj.adapter.filterCar;

import android.content.Context;

/**
 * Car lengths of the truck filter; several may be checked, sent as metres ("4.2,6.8").
 */
public class FilterCarLenAdapter extends FilterGridAdapter {

    /**
     * Labels and sent values both come from this one array, so position i shows LENGTHS[i] plus 米
     * and sends LENGTHS[i]; add or reorder lengths only here.
     */
    private static final String[] LENGTHS = {"4.2", "4.5", "5.0", "5.2", "6.2", "6.8", "7.2", "7.6", "8.2",
            "8.6", "9.6", "11.7", "12.5", "13.0", "13.5", "14.0", "15.0", "16.0", "17.0", "17.5", "18.0"};

    public FilterCarLenAdapter(Context context) {
        super(context, labels(), false);
    }

    private static String[] labels() {
        String[] labels = new String[LENGTHS.length];
        for (int i = 0; i < LENGTHS.length; i++) {
            labels[i] = LENGTHS[i] + "米";
        }
        return labels;
    }

    @Override
    protected String valueAt(int position) {
        return LENGTHS[position];
    }
}
