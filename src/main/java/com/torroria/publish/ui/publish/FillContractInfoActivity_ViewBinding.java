/*
 * Binds the activity's views by id into its fields and routes clicks from eight views to
 * onClickView, which tells them apart by id. Each clickable view is also kept in a field so unbind
 * can detach its listener. Every lookup is required, so binding has to happen after the layout
 * with all these ids is in place. unbind may run once: it clears the activity's view fields and
 * listeners, and a second call throws.
 */
package com.torroria.publish.ui.publish;

import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.publish.R;

public class FillContractInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private FillContractInfoActivity target;

  /**
   * Kept only so unbind can remove its click listener; the fields below serve the same purpose.
   */
  private View viewCity;

  private View viewStartBook;

  private View viewContractBook;

  private View viewComfir;

  private View viewEmptyEv;

  private View viewLableCangku;

  private View viewLableWuliu;

  private View viewLableWood;

  public FillContractInfoActivity_ViewBinding(FillContractInfoActivity target) {
    // Binds against the window's decor view, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public FillContractInfoActivity_ViewBinding(final FillContractInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type, and the field
    // name is included in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.top, "field 'toolbar'", QMUITopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.city, "field 'tvCity' and method 'onClickView'");
    target.tvCity = Utils.castView(view, R.id.city, "field 'tvCity'", TextView.class);
    viewCity = view;
    // Debouncing listeners drop clicks that arrive in quick succession, so a double tap on confirm
    // does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_book, "field 'tvBook' and method 'onClickView'");
    target.tvBook = Utils.castView(view, R.id.tv_start_book, "field 'tvBook'", TextView.class);
    viewStartBook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.evDetails = Utils.findRequiredViewAsType(source, R.id.ev_details, "field 'evDetails'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_contract_name, "field 'etName'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_contract_num, "field 'etNum'", EditText.class);
    target.etLable = Utils.findRequiredViewAsType(source, R.id.et_lable, "field 'etLable'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_contract_book, "field 'tvContractBook' and method 'onClickView'");
    target.tvContractBook = Utils.castView(view, R.id.tv_contract_book, "field 'tvContractBook'", TextView.class);
    viewContractBook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.groupLable = Utils.findRequiredViewAsType(source, R.id.group_hider, "field 'groupLable'", Group.class);
    view = Utils.findRequiredView(source, R.id.comfir, "field 'comfir' and method 'onClickView'");
    target.comfir = Utils.castView(view, R.id.comfir, "field 'comfir'", TextView.class);
    viewComfir = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.searchRv = Utils.findRequiredViewAsType(source, R.id.rv_seaarch, "field 'searchRv'", RecyclerView.class);
    // The clear button and the three tag shortcuts below are bound only for clicks; the activity
    // keeps no field for them.
    view = Utils.findRequiredView(source, R.id.empty_ev, "method 'onClickView'");
    viewEmptyEv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lable_cangku, "method 'onClickView'");
    viewLableCangku = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lable_wuliu, "method 'onClickView'");
    viewLableWuliu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lable_wood, "method 'onClickView'");
    viewLableWood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FillContractInfoActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvCity = null;
    target.tvBook = null;
    target.evDetails = null;
    target.etName = null;
    target.etNum = null;
    target.etLable = null;
    target.tvContractBook = null;
    target.groupLable = null;
    target.comfir = null;
    target.searchRv = null;

    // Detaching the listeners drops their references to the activity.
    viewCity.setOnClickListener(null);
    viewCity = null;
    viewStartBook.setOnClickListener(null);
    viewStartBook = null;
    viewContractBook.setOnClickListener(null);
    viewContractBook = null;
    viewComfir.setOnClickListener(null);
    viewComfir = null;
    viewEmptyEv.setOnClickListener(null);
    viewEmptyEv = null;
    viewLableCangku.setOnClickListener(null);
    viewLableCangku = null;
    viewLableWuliu.setOnClickListener(null);
    viewLableWuliu = null;
    viewLableWood.setOnClickListener(null);
    viewLableWood = null;
  }
}
