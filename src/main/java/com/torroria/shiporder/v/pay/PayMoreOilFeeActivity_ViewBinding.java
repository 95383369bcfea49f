/*
 * Binds the activity's views to its fields and sends clicks on tv_start, tv_end, ll_all_select and
 * btn_next to onClickView, under ButterKnife's Unbinder contract. The two-argument constructor
 * looks up each id in the given source view, and the one-argument form passes the activity
 * window's decor view. Each clickable view is kept in a field so unbind can remove its listener.
 * unbind clears every bound field and can run only once.
 */
package com.torroria.shiporder.v.pay;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.pelvotia.base.widget.SRefreshLayout;

public class PayMoreOilFeeActivity_ViewBinding implements Unbinder {
  private PayMoreOilFeeActivity target;

  /**
   * Held only so unbind can detach the click listener from tv_start; the three fields below do the
   * same for tv_end, ll_all_select and btn_next.
   */
  private View view2131299571;

  private View view2131299183;

  private View view2131297626;

  private View view2131296695;

  public PayMoreOilFeeActivity_ViewBinding(PayMoreOilFeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The findRequired calls throw when an id is absent, so a layout missing any of these views
   * fails here rather than later with null fields. DebouncingOnClickListener drops rapid repeat
   * clicks before they reach onClickView.
   */
  public PayMoreOilFeeActivity_ViewBinding(final PayMoreOilFeeActivity target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", SimpleToolBar.class);
    target.spinner = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.spinner, "field 'spinner'", Spinner.class);
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.tv_start, "field 'tvStart' and method 'onClickView'");
    target.tvStart = Utils.castView(view, com.torroria.android.ylgj.R.id.tv_start, "field 'tvStart'", TextView.class);
    view2131299571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.tv_end, "field 'tvEnd' and method 'onClickView'");
    target.tvEnd = Utils.castView(view, com.torroria.android.ylgj.R.id.tv_end, "field 'tvEnd'", TextView.class);
    view2131299183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.llTopContent = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.ll_top_content, "field 'llTopContent'", LinearLayout.class);
    target.mRvPayOrder = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.rv_pay_order, "field 'mRvPayOrder'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SRefreshLayout.class);
    target.mIvAllCheck = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.iv_all_check, "field 'mIvAllCheck'", ImageView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.ll_all_select, "method 'onClickView'");
    view2131297626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClickView'");
    view2131296695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayMoreOilFeeActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.spinner = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.llTopContent = null;
    target.mRvPayOrder = null;
    target.refreshLayout = null;
    target.mIvAllCheck = null;
    target.mTvTotalMoney = null;

    // Each listener holds the target activity, so removing them breaks that link once unbinding is
    // done.
    view2131299571.setOnClickListener(null);
    view2131299571 = null;
    view2131299183.setOnClickListener(null);
    view2131299183 = null;
    view2131297626.setOnClickListener(null);
    view2131297626 = null;
    view2131296695.setOnClickListener(null);
    view2131296695 = null;
  }
}
