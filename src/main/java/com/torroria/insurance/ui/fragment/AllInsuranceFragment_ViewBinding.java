/*
 * Looks up the fragment's RecyclerView, SmartRefreshLayout and CapaLayout by id in its root view
 * and stores them in the fragment's package-private fields. unbind clears those fields again.
 */
package com.torroria.insurance.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.insurance.R;

public class AllInsuranceFragment_ViewBinding implements Unbinder {
  private AllInsuranceFragment target;

  @UiThread
  public AllInsuranceFragment_ViewBinding(AllInsuranceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // quoted field name is used in that error message.
    target.rvActivityRecordRecycleview = Utils.findRequiredViewAsType(source, R.id.rv_activity_record_recycleview, "field 'rvActivityRecordRecycleview'", RecyclerView.class);
    target.srlFragmentHomeNewList = Utils.findRequiredViewAsType(source, R.id.srl_fragment_home_new_list, "field 'srlFragmentHomeNewList'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllInsuranceFragment target = this.target;
    // unbind can succeed only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
    target.rvActivityRecordRecycleview = null;
    target.srlFragmentHomeNewList = null;
    target.stateLayout = null;
  }
}
