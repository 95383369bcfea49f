/*
 * Fills FraMyEvaluate's list, scroll view and refresh layout fields with views looked up by id,
 * each lookup requiring the view to be present with the stated type. unbind clears the fields and
 * the stored target, so it can succeed only once per binding.
 */
package com.torroria.ylgj.android.evaluate;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.android.ylgj.R;

public class FraMyEvaluate_ViewBinding implements Unbinder {
    private FraMyEvaluate target;

    public FraMyEvaluate_ViewBinding(FraMyEvaluate target, View source) {
        this.target = target;

        target.rvDriveList = Utils.findRequiredViewAsType(source, R.id.rv_drive_list, "field 'rvDriveList'", RecyclerView.class);
        target.ssView = Utils.findRequiredViewAsType(source, R.id.ssView, "field 'ssView'", NestedScrollView.class);
        target.srlFragmentHomeNewList = Utils.findRequiredViewAsType(source, R.id.srl_fragment_home_new_list, "field 'srlFragmentHomeNewList'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FraMyEvaluate target = this.target;
        // The target is cleared first, so a second call fails here instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDriveList = null;
        target.ssView = null;
        target.srlFragmentHomeNewList = null;
    }
}
