/*
 * Connects a GoodsTypeSelectActivity to its layout. The constructor looks up each required view by
 * resource id under a root view and stores it in the activity's fields. It gives six clickable
 * views debounced listeners that all call the activity's onViewClicked with the clicked view. The
 * binding keeps its own references to those six views so that unbind can detach their listeners,
 * then clears every activity field and forgets the target. A binding is used once: unbind may only
 * run a single time.
 */
package com.torroria.publish.ui.select_goods_type;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvotia.base.widget.edittext.CustomEditText;
import com.torroria.publish.R;

public class GoodsTypeSelectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already cleared.
   */
  private GoodsTypeSelectActivity target;

  /**
   * Kept only so unbind can remove the click listener; the other five View fields below serve the
   * same purpose.
   */
  private View tvAddView;

  private View btnConfirmView;

  private View closeView;

  private View llGoodsTypeInfoView;

  private View clParentView;

  private View btnNextView;

  public GoodsTypeSelectActivity_ViewBinding(GoodsTypeSelectActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsTypeSelectActivity_ViewBinding(final GoodsTypeSelectActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view is not of the given
    // class; the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.etType = Utils.findRequiredViewAsType(source, R.id.etType, "field 'etType'", EditText.class);
    // tvAdd is both a field and a click target, so it is found first as a plain View, then cast
    // for the field and kept for listener wiring.
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // DebouncingOnClickListener suppresses repeat clicks in quick succession, so rapid taps do not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rvHistory, "field 'rvHistory'", RecyclerView.class);
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rvHot, "field 'rvHot'", RecyclerView.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tvHistory, "field 'tvHistory'", TextView.class);
    target.mLlGoodsType = Utils.findRequiredViewAsType(source, R.id.ll_goods_type, "field 'mLlGoodsType'", LinearLayout.class);
    target.mLlGoodsValue = Utils.findRequiredViewAsType(source, R.id.ll_goods_value, "field 'mLlGoodsValue'", LinearLayout.class);
    target.mEtGoodsWeight = Utils.findRequiredViewAsType(source, R.id.et_goods_weight, "field 'mEtGoodsWeight'", CustomEditText.class);
    target.mEtGoodsWeightMin = Utils.findRequiredViewAsType(source, R.id.et_goods_weight_min, "field 'mEtGoodsWeightMin'", CustomEditText.class);
    target.mEtGoodsVolume = Utils.findRequiredViewAsType(source, R.id.et_goods_volume, "field 'mEtGoodsVolume'", CustomEditText.class);
    target.mEtGoodsVolumeMin = Utils.findRequiredViewAsType(source, R.id.et_goods_volume_min, "field 'mEtGoodsVolumeMin'", CustomEditText.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb3'", RadioButton.class);
    target.rb4 = Utils.findRequiredViewAsType(source, R.id.rb_4, "field 'rb4'", RadioButton.class);
    target.rb5 = Utils.findRequiredViewAsType(source, R.id.rb_5, "field 'rb5'", RadioButton.class);
    target.rb6 = Utils.findRequiredViewAsType(source, R.id.rb_6, "field 'rb6'", RadioButton.class);
    target.rb7 = Utils.findRequiredViewAsType(source, R.id.rb_7, "field 'rb7'", RadioButton.class);
    target.rb8 = Utils.findRequiredViewAsType(source, R.id.rb_8, "field 'rb8'", RadioButton.class);
    target.etPackagetype = Utils.findRequiredViewAsType(source, R.id.et_packagetype, "field 'etPackagetype'", EditText.class);
    target.rg1 = Utils.findRequiredViewAsType(source, R.id.rg_1, "field 'rg1'", RadioGroup.class);
    target.rg2 = Utils.findRequiredViewAsType(source, R.id.rg_2, "field 'rg2'", RadioGroup.class);
    target.typeInfo = Utils.findRequiredViewAsType(source, R.id.tv_type_info, "field 'typeInfo'", TextView.class);
    // Views from here on are only click targets, with no activity field; the reference kept in the
    // binding is their only handle.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // All six listeners route to the same onViewClicked, so that method must tell them apart by
    // the clicked view's id.
    view = Utils.findRequiredView(source, R.id.ll_goods_type_info, "method 'onViewClicked'");
    llGoodsTypeInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_parent, "method 'onViewClicked'");
    clParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsTypeSelectActivity target = this.target;
    // Guards against a second unbind, since target is nulled right after and the listener fields
    // would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields releases the view hierarchy from the activity after teardown.
    target.toolbar = null;
    target.etType = null;
    target.tvAdd = null;
    target.rvHistory = null;
    target.rvHot = null;
    target.tvHistory = null;
    target.mLlGoodsType = null;
    target.mLlGoodsValue = null;
    target.mEtGoodsWeight = null;
    target.mEtGoodsWeightMin = null;
    target.mEtGoodsVolume = null;
    target.mEtGoodsVolumeMin = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.rb5 = null;
    target.rb6 = null;
    target.rb7 = null;
    target.rb8 = null;
    target.etPackagetype = null;
    target.rg1 = null;
    target.rg2 = null;
    target.typeInfo = null;

    // Listeners are detached before each reference is dropped, since the listeners capture the
    // target activity and would otherwise keep it reachable from the views.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    llGoodsTypeInfoView.setOnClickListener(null);
    llGoodsTypeInfoView = null;
    clParentView.setOnClickListener(null);
    clParentView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
