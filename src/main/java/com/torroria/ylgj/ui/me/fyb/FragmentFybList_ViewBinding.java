/*
 * Assigns and clears FragmentFybList's recycler view, refresh layout and state layout. The
 * constructor looks each one up by id in the given view, and unbind nulls them.
 */
package com.torroria.ylgj.ui.me.fyb;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.common.R;

public class FragmentFybList_ViewBinding implements Unbinder {
  private FragmentFybList target;

  public FragmentFybList_ViewBinding(FragmentFybList target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The refresh layout's id comes from the wallet module's R class, while the other two come
    // from the common R class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
  }

  @Override
  public void unbind() {
    FragmentFybList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call throw.
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.stateLayout = null;
  }
}
