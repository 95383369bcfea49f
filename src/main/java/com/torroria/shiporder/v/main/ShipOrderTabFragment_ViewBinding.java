/*
 * Wires the ship-order tab screen's views into its fragment and routes clicks from the pay-more
 * row and the search view to the fragment's onClickView. The constructor must run before the
 * fragment touches any bound field. unbind must be called once to drop those references; a second
 * call throws.
 */
package com.torroria.shiporder.v.main;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.torroria.android.ylgj.R;

public class ShipOrderTabFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here is how a repeated unbind is detected.
     */
    private ShipOrderTabFragment target;
    /**
     * Kept so that unbind can detach the click listener from the same view it was attached to.
     */
    private View viewPayMore;
    private View viewSearch;

    public ShipOrderTabFragment_ViewBinding(final ShipOrderTabFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails fast when the id is missing from the layout; the description
        // string names the field and method that need it.
        view = Utils.findRequiredView(source, R.id.tv_pay_more, "field 'mTvPayMore' and method 'onClickView'");
        target.mTvPayMore = Utils.castView(view, R.id.tv_pay_more, "field 'mTvPayMore'", LinearLayout.class);
        viewPayMore = view;
        // The debouncing listener drops taps that arrive too close together, so one tap leads to a
        // single onClickView call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.shadowView = Utils.findRequiredView(source, R.id.shadowView, "field 'shadowView'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vPager, "field 'viewPager'", ViewPager.class);
        target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.mSlidingTabLayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
        // The search view is only given a click listener; no fragment field receives it.
        view = Utils.findRequiredView(source, R.id.search, "method 'onClickView'");
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        ShipOrderTabFragment target = this.target;
        // Reading the field into a local and nulling it first makes any later call throw instead
        // of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPayMore = null;
        target.shadowView = null;
        target.viewPager = null;
        target.mSlidingTabLayout = null;

        viewPayMore.setOnClickListener(null);
        viewPayMore = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
    }
}
