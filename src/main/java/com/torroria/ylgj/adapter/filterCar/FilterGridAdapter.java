/*
 * Shared grid logic for the truck filter, built on a labels array and a parallel checkAry of the
 * same length. getView paints each cell from checkAry and its click flips that entry and redraws
 * the grid; getChecked walks checkAry in order and joins valueAt of each checked index. Subclasses
 * give only the labels, the single flag and valueAt.
 */
package com.torroria.ylgj.adapter.filterCar;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torroria.android.ylgj.R;

/**
 * Grid of choices for the truck filter (FilterCarActivity): a tap toggles a cell; the checked
 * values are read back with {@link #getChecked()} as one comma-separated string ("" when none).
 * {@code single} grids keep at most one cell checked.
 */
abstract class FilterGridAdapter extends BaseAdapter {

    private final Context mContext;
    private final String[] mLabels;
    private final boolean mSingle;
    protected boolean[] checkAry;

    FilterGridAdapter(Context context, String[] labels, boolean single) {
        mContext = context;
        mLabels = labels;
        mSingle = single;
        // Sized from labels, so mLabels, checkAry and valueAt share indices; a subclass's valueAt
        // must cover every label index.
        checkAry = new boolean[labels.length];
    }

    /**
     * The value sent to the server for the cell at position.
     */
    protected abstract String valueAt(int position);

    @Override
    public int getCount() {
        return mLabels.length;
    }

    @Override
    public Object getItem(int position) {
        return mLabels[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView tv;
        // A reused cell skips inflation, but its text, colours and listener are set again below on
        // every call, so it never keeps another position's look.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_filter_car_grid, parent, false);
        }
        tv = (TextView) convertView.findViewById(R.id.tv_filter_car_item);
        tv.setText(mLabels[position]);
        boolean checked = checkAry[position];
        tv.setSelected(checked);
        tv.setTextColor(checked ? Color.WHITE : Color.parseColor("#333333"));
        tv.setBackgroundColor(checked ? Color.parseColor("#FF7A00") : Color.parseColor("#F4F4F4"));
        // A new listener per bind captures this position and replaces the one a recycled view
        // carried.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is read before a single grid wipes the array, so tapping the
                // checked cell unchecks it and tapping another moves the check there.
                boolean now = !checkAry[position];
                if (mSingle) {
                    // Replaces the array rather than filling it, so any reference to the old
                    // checkAry held elsewhere goes stale.
                    checkAry = new boolean[mLabels.length];
                }
                checkAry[position] = now;
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    public String getChecked() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < checkAry.length; i++) {
            if (checkAry[i]) {
                // Comma only before the second and later values, e.g. cells 0 and 5 of the lengths
                // give "4.2,6.8".
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(valueAt(i));
            }
        }
        return sb.toString();
    }

    /**
     * Unchecks every cell; getChecked then returns an empty string.
     */
    public void resetCheckAry() {
        checkAry = new boolean[mLabels.length];
        notifyDataSetChanged();
    }
}
