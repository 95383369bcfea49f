/*
 * ButterKnife view binding that fills the fragment's three view fields from the inflated layout
 * and clears them again on unbind. Each lookup fails if the id is missing or the view found has a
 * different type.
 */
package com.torroria.shiporder.v.main_orderBill;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvotia.base.widget.SRefreshLayout;
import com.torroria.android.ylgj.R;

public class OrderBillListFragment_ViewBinding implements Unbinder {
    private OrderBillListFragment target;

    public OrderBillListFragment_ViewBinding(OrderBillListFragment target, View source) {
        this.target = target;

        target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", TextView.class);
        // The three ids come from three different R classes, and each must still resolve to a view
        // inside this layout.
        target.refreshLayout = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.refreshLayout, "field 'refreshLayout'", SRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderBillListFragment target = this.target;
        // Calling unbind a second time throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nodata = null;
        target.refreshLayout = null;
        target.rv = null;
    }
}
