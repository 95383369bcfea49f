/*
 * Fills FraEvaluateMe's list, scroll view and refresh layout fields with views looked up by id in
 * the inflated layout, each lookup requiring the view to exist with the expected type. unbind
 * clears those fields and the stored target, and it can succeed only once per binding.
 */
package com.torroria.ylgj.android.evaluate;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.android.ylgj.R;

public class FraEvaluateMe_ViewBinding implements Unbinder {
    private FraEvaluateMe target;

    public FraEvaluateMe_ViewBinding(FraEvaluateMe target, View source) {
        this.target = target;

        target.rvDriveList = Utils.findRequiredViewAsType(source, R.id.rv_drive_list, "field 'rvDriveList'", RecyclerView.class);
        target.ssView = Utils.findRequiredViewAsType(source, R.id.ssView, "field 'ssView'", NestedScrollView.class);
        target.srlFragmentHomeNewList = Utils.findRequiredViewAsType(source, R.id.srl_fragment_home_new_list, "field 'srlFragmentHomeNewList'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FraEvaluateMe target = this.target;
        // The target is nulled before its fields are cleared, so a repeated unbind throws instead
        // of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDriveList = null;
        target.ssView = null;
        target.srlFragmentHomeNewList = null;
    }
}
