/*
 * Binds the dialog's toolbar, grid and state layout into the fragment's fields by view id, and
 * clears them on unbind.
 */
package com.torroria.ylgj.android.publish;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;

public class GoodsTypeDialogFragment_ViewBinding implements Unbinder {
    private GoodsTypeDialogFragment target;

    public GoodsTypeDialogFragment_ViewBinding(GoodsTypeDialogFragment target, View source) {
        this.target = target;

        // Each lookup is required and throws if the view is missing or has the wrong type.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SimpleToolBar.class);
        target.mRcvCarType = Utils.findRequiredViewAsType(source, R.id.rcv_car_type, "field 'mRcvCarType'", RecyclerView.class);
        target.mCapaLayout = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.state_layout, "field 'mCapaLayout'", CapaLayout.class);
    }

    @Override
    public void unbind() {
        GoodsTypeDialogFragment target = this.target;
        // A second unbind throws, because the first call sets target to null before clearing the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mRcvCarType = null;
        target.mCapaLayout = null;
    }
}
