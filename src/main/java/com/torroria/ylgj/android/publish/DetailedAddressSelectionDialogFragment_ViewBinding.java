/*
 * Connects the address dialog's four view fields to the inflated layout and later disconnects
 * them. The constructor finds each view by id with Utils.findRequiredViewAsType, which fails when
 * a view is missing or has the wrong type and names the field in its message. unbind first clears
 * the target reference, so a second call throws IllegalStateException, and then nulls every field
 * it had set.
 */
package com.torroria.ylgj.android.publish;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;

public class DetailedAddressSelectionDialogFragment_ViewBinding implements Unbinder {
  private DetailedAddressSelectionDialogFragment target;

  public DetailedAddressSelectionDialogFragment_ViewBinding(
      DetailedAddressSelectionDialogFragment target, View source) {
    this.target = target;

    // The toolbar id comes from the cn.torroria.wallet R class, while the other ids come from the
    // ylgj and common R classes.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", SimpleToolBar.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mRcvAddressPick = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.rcv_address_pick, "field 'mRcvAddressPick'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.state_layout, "field 'mStateLayout'", CapaLayout.class);
  }

  @Override
  public void unbind() {
    DetailedAddressSelectionDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mTvCity = null;
    target.mRcvAddressPick = null;
    target.mStateLayout = null;
  }
}
