/*
 * Looks up each of ICBCBackFragment's nine view fields in the source view by id and expected type,
 * so a missing or wrongly typed view fails as soon as the binding is made. unbind sets them all
 * back to null. The target is cleared before the fields, so a second unbind throws
 * IllegalStateException instead of running again.
 */
package com.torroria.ylgj.ui.icbc;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ICBCBackFragment_ViewBinding implements Unbinder {
    private ICBCBackFragment target;

    public ICBCBackFragment_ViewBinding(ICBCBackFragment target, View source) {
        this.target = target;

        // The ids come from several modules' R classes: toolbar from the imported wallet R, title
        // from the base module, state_layout from the common module, and the rest from the app
        // module.
        target.simpleToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'simpleToolBar'", SimpleToolBar.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, com.pelvotia.base.R.id.title, "field 'relativeLayout'", RelativeLayout.class);
        target.tontentLayout = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.state_layout, "field 'tontentLayout'", CapaLayout.class);
        target.refreshTextView = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_refresh, "field 'refreshTextView'", TextView.class);
        target.total = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.total, "field 'total'", TextView.class);
        target.total_amount = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.total_amount, "field 'total_amount'", TextView.class);
        // fresh is the refresh container that the fragment swaps with ll_no_data whenever there is
        // nothing to list.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.fresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.rv_loan_list, "field 'recyclerView'", RecyclerView.class);
        target.ll_no_data = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ICBCBackFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.simpleToolBar = null;
        target.relativeLayout = null;
        target.tontentLayout = null;
        target.refreshTextView = null;
        target.total = null;
        target.total_amount = null;
        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.ll_no_data = null;
    }
}
