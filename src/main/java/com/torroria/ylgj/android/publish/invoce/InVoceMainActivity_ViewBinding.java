/*
 * Wires the invoice activity's view fields to views found by id under a root view, and sends
 * clicks on five views to the activity's onClickView. The constructor does all lookups and
 * listener setup in one pass. unbind undoes both: it clears the fields and removes the listeners.
 * The two calls must run in that order, and unbind only once. The object keeps the target and the
 * five clicked views between the two calls so unbind can reach them.
 */
package com.torroria.ylgj.android.publish.invoce;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.android.ylgj.R;

/**
 * Keeps the bound activity until unbind, which uses a null target to detect a second call.
 */
public class InVoceMainActivity_ViewBinding implements Unbinder {
  private InVoceMainActivity target;

  /**
   * These five views are kept only so unbind can remove the click listeners it installed on them.
   */
  private View llStartTimeView;
  private View llEndTimeView;
  private View btnConfirmScreenView;
  private View btnClearScreenView;
  private View llInviceStateView;

  /**
   * Searches the window's whole decor view, so the activity's content must already be set, or the
   * required lookups below fail.
   */
  public InVoceMainActivity_ViewBinding(InVoceMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: ButterKnife's Utils fails when the id is missing or the view has
   * another type, and the quoted field or method text names the culprit in that error.
   */
  public InVoceMainActivity_ViewBinding(final InVoceMainActivity target, View source) {
    this.target = target;

    // A single local is reused for each click target in turn, and each result is copied to its own
    // field before the next lookup overwrites it.
    View view;
    target.rbInvocePre =
        Utils.findRequiredViewAsType(source, R.id.rb_invoce_pre, "field 'rbInvocePre'",
            RadioButton.class);
    target.rbInvoceIng =
        Utils.findRequiredViewAsType(source, R.id.rb_invoce_ing, "field 'rbInvoceIng'",
            RadioButton.class);
    target.rbInvoceHas =
        Utils.findRequiredViewAsType(source, R.id.rb_invoce_has, "field 'rbInvoceHas'",
            RadioButton.class);
    target.rbInvoceHasCancel =
        Utils.findRequiredViewAsType(source, R.id.rb_invoce_hascancel, "field 'rbInvoceHasCancel'",
            RadioButton.class);
    target.rgInvoceAll =
        Utils.findRequiredViewAsType(source, R.id.rg_invoce_all, "field 'rgInvoceAll'",
            RadioGroup.class);
    target.tvInvocePreLine =
        Utils.findRequiredViewAsType(source, R.id.tv_invoce_pre_line, "field 'tvInvocePreLine'",
            TextView.class);
    target.tvInvoceIngLine =
        Utils.findRequiredViewAsType(source, R.id.tv_invoce_ing_line, "field 'tvInvoceIngLine'",
            TextView.class);
    target.tvInvoceHasLine =
        Utils.findRequiredViewAsType(source, R.id.tv_invoce_has_line, "field 'tvInvoceHasLine'",
            TextView.class);
    target.tvInvoceHasCancelLine = Utils.findRequiredViewAsType(source,
        R.id.tv_invoce_hascancel_line, "field 'tvInvoceHasCancelLine'", TextView.class);
    target.rvDriveList = Utils.findRequiredViewAsType(source,
        R.id.rv_drive_list, "field 'rvDriveList'", RecyclerView.class);
    target.rvDriveListType1 = Utils.findRequiredViewAsType(source, R.id.rv_drive_list_type0,
        "field 'rvDriveListType1'", RecyclerView.class);
    target.srlFragmentHomeNewList =
        Utils.findRequiredViewAsType(source, R.id.srl_fragment_home_new_list,
            "field 'srlFragmentHomeNewList'", SmartRefreshLayout.class);
    target.chBx =
        Utils.findRequiredViewAsType(source, R.id.ch_bx, "field 'chBx'", CheckBox.class);
    target.tvNext =
        Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.rlBottomContent =
        Utils.findRequiredViewAsType(source, R.id.rl_bottom_content, "field 'rlBottomContent'",
            RelativeLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'",
        SimpleToolBar.class);
    target.totalInvoceAmount =
        Utils.findRequiredViewAsType(source, R.id.total_invoce_amount, "field 'totalInvoceAmount'",
            TextView.class);
    // This id comes from cn.torroria.wallet.R, not from the app's R, so the drawer must sit in a
    // layout that ends up in this activity's view tree.
    target.mDrawerLayout =
        Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.drawer_layout, "field 'mDrawerLayout'",
            DrawerLayout.class);
    target.mRvScreenLines =
        Utils.findRequiredViewAsType(source, R.id.rvScreenLines, "field 'mRvScreenLines'",
            RecyclerView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime,
        "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime =
        Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'mTvEndTime'", TextView.class);
    target.tvInviceState = Utils.findRequiredViewAsType(source, R.id.tvInviceState,
        "field 'tvInviceState'", TextView.class);
    // Every click target gets a debouncing listener that passes the clicked view to one handler,
    // onClickView, which must tell the five sources apart by view id. The debounce drops rapid
    // repeat taps, so a double tap triggers one handler call.
    view =
        Utils.findRequiredView(source, R.id.llStartTime, "method 'onClickView'");
    llStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view =
        Utils.findRequiredView(source, R.id.llEndTime, "method 'onClickView'");
    llEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view =
        Utils.findRequiredView(source, R.id.btnConfirmScreen, "method 'onClickView'");
    btnConfirmScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view =
        Utils.findRequiredView(source, R.id.btnClearScreen, "method 'onClickView'");
    btnClearScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view =
        Utils.findRequiredView(source, R.id.ll_invice_state, "method 'onClickView'");
    llInviceStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  /**
   * Releases every reference the constructor created so the views no longer point back into the
   * activity through the listeners.
   */
  @Override
  public void unbind() {
    InVoceMainActivity target = this.target;
    // Calling unbind twice throws, because the target is cleared on the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the fields are nulled, so a failure part way through still
    // makes later unbind calls throw instead of running again.
    this.target = null;

    target.rbInvocePre = null;
    target.rbInvoceIng = null;
    target.rbInvoceHas = null;
    target.rbInvoceHasCancel = null;
    target.rgInvoceAll = null;
    target.tvInvocePreLine = null;
    target.tvInvoceIngLine = null;
    target.tvInvoceHasLine = null;
    target.tvInvoceHasCancelLine = null;
    target.rvDriveList = null;
    target.rvDriveListType1 = null;
    target.srlFragmentHomeNewList = null;
    target.chBx = null;
    target.tvNext = null;
    target.rlBottomContent = null;
    target.topBar = null;
    target.totalInvoceAmount = null;
    target.mDrawerLayout = null;
    target.mRvScreenLines = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.tvInviceState = null;

    // Each anonymous listener captured the final target, so removing the listeners breaks the link
    // from the views to the activity.
    llStartTimeView.setOnClickListener(null);
    llStartTimeView = null;
    llEndTimeView.setOnClickListener(null);
    llEndTimeView = null;
    btnConfirmScreenView.setOnClickListener(null);
    btnConfirmScreenView = null;
    btnClearScreenView.setOnClickListener(null);
    btnClearScreenView = null;
    llInviceStateView.setOnClickListener(null);
    llInviceStateView = null;
  }
}
