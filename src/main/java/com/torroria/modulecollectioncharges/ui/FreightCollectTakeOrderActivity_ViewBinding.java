/*
 * Binds FreightCollectTakeOrderActivity's views by id from a root view. The constructor looks up
 * each required view, casts it to the field's type and stores it in the activity's field. It also
 * attaches debounced click listeners on tvAgreement, tvSet1 and llMe that all forward to
 * onViewClicked. The three clickable views are kept here so unbind can detach their listeners
 * after clearing the activity's fields and its own target reference.
 */
package com.torroria.modulecollectioncharges.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.modulecollectioncharges.R;

public class FreightCollectTakeOrderActivity_ViewBinding implements Unbinder {
  private FreightCollectTakeOrderActivity target;

  private View tvAgreementView;

  private View tvSet1View;

  private View llMeView;

  public FreightCollectTakeOrderActivity_ViewBinding(FreightCollectTakeOrderActivity target) {
    // Without an explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FreightCollectTakeOrderActivity_ViewBinding(final FreightCollectTakeOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted description goes into the exception message if the id is missing from the layout
    // or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.ivHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'ivHeadPortrait'", QMUIRadiusImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.rb = Utils.findRequiredViewAsType(source, R.id.rb, "field 'rb'", RadioButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.cbSaveOften = Utils.findRequiredViewAsType(source, R.id.cbSaveOften, "field 'cbSaveOften'", CheckBox.class);
    // tvAgreement is both a field and a click source, so the view is found once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvAgreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSet1, "field 'tvSet1' and method 'onViewClicked'");
    target.tvSet1 = Utils.castView(view, R.id.tvSet1, "field 'tvSet1'", TextView.class);
    tvSet1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.llAgreement, "field 'llAgreement'", LinearLayout.class);
    // llMe has no activity field; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.llMe, "method 'onViewClicked'");
    llMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FreightCollectTakeOrderActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivHeadPortrait = null;
    target.tvName = null;
    target.rb = null;
    target.recyclerView = null;
    target.cbSaveOften = null;
    target.tvAgreement = null;
    target.tvSet1 = null;
    target.llAgreement = null;

    // Detaching the listeners removes their references to the activity through the captured
    // target.
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvSet1View.setOnClickListener(null);
    tvSet1View = null;
    llMeView.setOnClickListener(null);
    llMeView = null;
  }
}
