/*
 * Butter Knife binding for SearchDriverFragment. The constructor looks up each required view in
 * source by id, checks its type and stores it in the fragment's package-private field. The ids
 * come from several R classes. unbind nulls every field and may run only once per binding.
 */
package com.torroria.ylgj.android;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchDriverFragment_ViewBinding implements Unbinder {
  private SearchDriverFragment target;

  public SearchDriverFragment_ViewBinding(SearchDriverFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has a different
    // type, so a layout missing any of these ids fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
    target.edtPhonenum = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.edt_phonenum, "field 'edtPhonenum'", EditText.class);
    target.btSerach = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.bt_serach, "field 'btSerach'", ImageView.class);
    // The tvTitle field is bound to the view with id tv_zjlxr.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_zjlxr, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchDriverFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.stateLayout = null;
    target.edtPhonenum = null;
    target.btSerach = null;
    target.tvTitle = null;
  }
}
