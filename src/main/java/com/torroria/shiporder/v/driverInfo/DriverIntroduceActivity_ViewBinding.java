/*
 * Connects DriverIntroduceActivity to its layout: the constructor looks up every view it needs
 * under one root, checks its type and writes it into the activity's fields. For eight of those
 * views it also attaches a debouncing click listener that forwards to the activity's single
 * onClick. Those eight views are kept in private fields, because three of them have no field on
 * the activity and unbind needs all eight to detach the listeners. A binding may be undone only
 * once: unbind clears the stored target first, so a second call throws.
 */
package com.torroria.shiporder.v.driverInfo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.new_ylgj.util.MLabelLisView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds DriverIntroduceActivity's fields and click handlers to views found by id, and undoes that
 * in unbind. Ids come from two R classes, cn.torroria.wallet.R and com.torroria.android.ylgj.R. Each
 * id must exist in the resource set that its class names.
 */
public class DriverIntroduceActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null and uses that as the marker that the bindings
   * were already cleared.
   */
  private DriverIntroduceActivity target;

  /**
   * Views that received a click listener, held only so unbind can set their listeners back to
   * null.
   */
  private View viewContractBtn;

  private View viewJoinBtn;

  private View viewIssueGoodsBtn;

  private View viewDelBtn;

  private View viewDriverTel;

  /**
   * viewTradeCountParent, viewCommentCountParent and viewContactDriver have no matching activity
   * field, so these are the only references to those views.
   */
  private View viewTradeCountParent;

  private View viewCommentCountParent;

  private View viewContactDriver;

  /**
   * Searches the whole window from its decor view, so the activity's layout must already be set:
   * every lookup is required and fails when its id is absent.
   */
  public DriverIntroduceActivity_ViewBinding(DriverIntroduceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous click listener below captures it and calls its onClick.
   */
  public DriverIntroduceActivity_ViewBinding(final DriverIntroduceActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the id under source and casts the view to the given class. The quoted text
    // only names the field or method in the exception thrown when the view is missing or of the
    // wrong type.
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.ivPortrait, "field 'ivPortrait'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvLencies = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tvLencies, "field 'tvLencies'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    target.tvAuthStatus = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tvAuthStatus, "field 'tvAuthStatus'", TextView.class);
    // tvLoadWeight is filled from id tv_car_weight and tvCarLength from tv_car_length, so renaming
    // a field or an id must keep these pairs.
    target.tvLoadWeight = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_car_weight, "field 'tvLoadWeight'", TextView.class);
    target.tvCarLength = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_car_length, "field 'tvCarLength'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvTradeCount = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tvTradeCount, "field 'tvTradeCount'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tvCommentCount, "field 'tvCommentCount'", TextView.class);
    target.rootOftenRunAddress = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.rootOftenRunAddress, "field 'rootOftenRunAddress'");
    target.rvOftenRunAddress = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.rvOftenRunAddress, "field 'rvOftenRunAddress'", RecyclerView.class);
    // Views with both a field and a listener take two steps: findRequiredView yields the plain
    // View for the listener, and castView types the same object for the field.
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.contractBtn, "field 'contractBtn' and method 'onClick'");
    target.contractBtn = Utils.castView(view, com.torroria.android.ylgj.R.id.contractBtn, "field 'contractBtn'", TextView.class);
    viewContractBtn = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap does not run onClick twice. Every listener routes to the same
    // onClick, which receives the clicked view as v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.joinBtn, "field 'joinBtn' and method 'onClick'");
    target.joinBtn = Utils.castView(view, com.torroria.android.ylgj.R.id.joinBtn, "field 'joinBtn'", TextView.class);
    viewJoinBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.issueGoodsBtn, "field 'issueGoodsBtn' and method 'onClick'");
    target.issueGoodsBtn = Utils.castView(view, com.torroria.android.ylgj.R.id.issueGoodsBtn, "field 'issueGoodsBtn'", TextView.class);
    viewIssueGoodsBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.delBtn, "field 'delBtn' and method 'onClick'");
    target.delBtn = Utils.castView(view, com.torroria.android.ylgj.R.id.delBtn, "field 'delBtn'", TextView.class);
    viewDelBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvTradeRecord = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.rvTradeRecord, "field 'rvTradeRecord'", RecyclerView.class);
    target.srlFragmentHomeNewList = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.srl_fragment_home_new_list, "field 'srlFragmentHomeNewList'", SmartRefreshLayout.class);
    target.rootDriveTradeRecordContent = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.root_drive_trade_record_content, "field 'rootDriveTradeRecordContent'", LinearLayout.class);
    // Field ivPhone is bound to id tv_driver_tel and cast to ImageView, so that element must be an
    // ImageView in the layout or binding fails here.
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.tv_driver_tel, "field 'ivPhone' and method 'onClick'");
    target.ivPhone = Utils.castView(view, com.torroria.android.ylgj.R.id.tv_driver_tel, "field 'ivPhone'", ImageView.class);
    viewDriverTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_level and label resolve through the wallet R class, like ivPortrait, tvName and
    // tv_car_type; the other ids use com.torroria.android.ylgj.R.
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.isParty = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.is_party, "field 'isParty'", ImageView.class);
    target.mLlCommentContainer = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.comment_layout, "field 'mLlCommentContainer'", LinearLayout.class);
    target.mMLabelLisView = Utils.findRequiredViewAsType(source, R.id.label, "field 'mMLabelLisView'", MLabelLisView.class);
    // Listener-only bindings: nothing is written to the activity, and the view is kept solely for
    // unbind.
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.tvTradeCountParent, "method 'onClick'");
    viewTradeCountParent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.tvCommentCountParent, "method 'onClick'");
    viewCommentCountParent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.btn_contact_driver, "method 'onClick'");
    viewContactDriver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target and nulling the field before any other work means a repeated unbind reaches
    // the null check and throws IllegalStateException instead of touching views again.
    DriverIntroduceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its view references once the bindings are
    // removed.
    target.ivPortrait = null;
    target.tvName = null;
    target.tvLencies = null;
    target.tvPhoneNumber = null;
    target.tvAuthStatus = null;
    target.tvLoadWeight = null;
    target.tvCarLength = null;
    target.tvCarType = null;
    target.tvTradeCount = null;
    target.tvCommentCount = null;
    target.rootOftenRunAddress = null;
    target.rvOftenRunAddress = null;
    target.contractBtn = null;
    target.joinBtn = null;
    target.issueGoodsBtn = null;
    target.delBtn = null;
    target.rvTradeRecord = null;
    target.srlFragmentHomeNewList = null;
    target.rootDriveTradeRecordContent = null;
    target.ivPhone = null;
    target.mTvLevel = null;
    target.isParty = null;
    target.mLlCommentContainer = null;
    target.mMLabelLisView = null;

    // Detaching each listener breaks the view-to-listener-to-activity chain that the anonymous
    // classes created, and then the stored view is released. All eight views are non-null here
    // after a completed constructor.
    viewContractBtn.setOnClickListener(null);
    viewContractBtn = null;
    viewJoinBtn.setOnClickListener(null);
    viewJoinBtn = null;
    viewIssueGoodsBtn.setOnClickListener(null);
    viewIssueGoodsBtn = null;
    viewDelBtn.setOnClickListener(null);
    viewDelBtn = null;
    viewDriverTel.setOnClickListener(null);
    viewDriverTel = null;
    viewTradeCountParent.setOnClickListener(null);
    viewTradeCountParent = null;
    viewCommentCountParent.setOnClickListener(null);
    viewCommentCountParent = null;
    viewContactDriver.setOnClickListener(null);
    viewContactDriver = null;
  }
}
