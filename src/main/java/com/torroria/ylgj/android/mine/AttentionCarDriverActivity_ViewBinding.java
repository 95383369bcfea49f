/*
 * Finds seven views of AttentionCarDriverActivity by id under a root view and stores them in its
 * fields; unbind clears them again. The ids come from three different R classes. ButterKnife's
 * findRequiredViewAsType throws when an id is missing or the view has another type, so the layout
 * must contain all seven.
 */
package com.torroria.ylgj.android.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.lorsalix.capa.CapaLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AttentionCarDriverActivity_ViewBinding implements Unbinder {
  private AttentionCarDriverActivity target;

  @UiThread
  public AttentionCarDriverActivity_ViewBinding(AttentionCarDriverActivity target) {
    // The one-argument form searches the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttentionCarDriverActivity_ViewBinding(AttentionCarDriverActivity target, View source) {
    this.target = target;

    // Only the toolbar id is read from the wallet R class; the other ids come from the ylgj and
    // common R classes.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.rvAtthionList = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.rv_atthion_list, "field 'rvAtthionList'", LuRecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.state_layout, "field 'mStateLayout'", CapaLayout.class);
    target.srlFragmentHomeNewList = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.srl_fragment_home_new_list, "field 'srlFragmentHomeNewList'", SmartRefreshLayout.class);
    target.cbAllSelect = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.cbAllSelect, "field 'cbAllSelect'", CheckBox.class);
    target.comfir = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.comfir, "field 'comfir'", QMUIRoundButton.class);
    target.checkBoxRl = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.check_box_rl, "field 'checkBoxRl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AttentionCarDriverActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, which makes any later unbind
    // fail at the check above.
    this.target = null;

    target.toolbar = null;
    target.rvAtthionList = null;
    target.mStateLayout = null;
    target.srlFragmentHomeNewList = null;
    target.cbAllSelect = null;
    target.comfir = null;
    target.checkBoxRl = null;
  }
}
