/*
 * Binds the views of the invoice detail screen into fields of InvoceDetailActivity and routes
 * clicks on the confirm button to its onClickView method. The constructor looks up every view
 * once, from the window's decor view or from a given root, and fails fast if any is absent. unbind
 * is the counterpart: it may run only once, clears every field it set and detaches the click
 * listener.
 */
package com.torroria.ylgj.android.publish.invoce;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.android.ylgj.R;

public class InvoceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and nulled by unbind, which also uses it to detect a second
   * unbind.
   */
  private InvoceDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener that was installed on this view.
   */
  private View viewBtnConfirm;

  /**
   * Searches the whole window, so the activity's content view must already be set; otherwise the
   * first required lookup throws.
   */
  public InvoceDetailActivity_ViewBinding(InvoceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root that every id is searched under; target receives the found views.
   */
  public InvoceDetailActivity_ViewBinding(final InvoceDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    // The quoted name appears in that error. Some ids come from cn.torroria.wallet.R, so the layout
    // must include those too.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mToolBar'", SimpleToolBar.class);
    target.mTvCarType = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.tvCarType, "field 'mTvCarType'", TextView.class);
    target.mTvAddr = Utils.findRequiredViewAsType(source, R.id.tvAddr, "field 'mTvAddr'", TextView.class);
    target.mTvCarNum = Utils.findRequiredViewAsType(source, R.id.tvCarNum, "field 'mTvCarNum'", TextView.class);
    target.mTvRate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'mTvRate'", TextView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'mTvCompanyName'", TextView.class);
    target.mTvCompanyNo = Utils.findRequiredViewAsType(source, R.id.tvCompanyNo, "field 'mTvCompanyNo'", TextView.class);
    target.mTvCompanyTel = Utils.findRequiredViewAsType(source, R.id.tvCompanyTel, "field 'mTvCompanyTel'", TextView.class);
    target.mTvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tvCompanyAddress, "field 'mTvCompanyAddress'", TextView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'mTvBankName'", TextView.class);
    target.mTvBankCardNum = Utils.findRequiredViewAsType(source, R.id.tvBankCardNum, "field 'mTvBankCardNum'", TextView.class);
    target.mTvCate = Utils.findRequiredViewAsType(source, R.id.tvCate, "field 'mTvCate'", TextView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'mTvUnit'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'mTvCount'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'mTvPrice'", TextView.class);
    target.mTvAllMoney = Utils.findRequiredViewAsType(source, R.id.tvAllMoney, "field 'mTvAllMoney'", TextView.class);
    target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tvPayMoney, "field 'mTvPayMoney'", TextView.class);
    target.mLlCourierInfo = Utils.findRequiredViewAsType(source, R.id.llCourierInfo, "field 'mLlCourierInfo'", LinearLayout.class);
    target.mTvCourierWay = Utils.findRequiredViewAsType(source, R.id.tvCourierWay, "field 'mTvCourierWay'", TextView.class);
    target.mTvCourierAddr = Utils.findRequiredViewAsType(source, R.id.tvCourierAddr, "field 'mTvCourierAddr'", TextView.class);
    target.mTvCourierContact = Utils.findRequiredViewAsType(source, R.id.tvCourierContact, "field 'mTvCourierContact'", TextView.class);
    target.tvInviceValue = Utils.findRequiredViewAsType(source, R.id.tvInviceValue, "field 'tvInviceValue'", TextView.class);
    target.tvCourierTel = Utils.findRequiredViewAsType(source, R.id.tvCourierTel, "field 'tvCourierTel'", TextView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'mTvProName'", TextView.class);
    target.tvPayMoneyTip = Utils.findRequiredViewAsType(source, R.id.tvPayMoneyTip, "field 'tvPayMoneyTip'", TextView.class);
    target.invoce_host = Utils.findRequiredViewAsType(source, R.id.invoce_host, "field 'invoce_host'", TextView.class);
    target.ll_invoce_unit = Utils.findRequiredViewAsType(source, R.id.ll_invoce_unit, "field 'll_invoce_unit'", LinearLayout.class);
    target.llCarNum = Utils.findRequiredViewAsType(source, R.id.ll_car_num, "field 'llCarNum'", LinearLayout.class);
    target.llCarType = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.ll_car_type, "field 'llCarType'", LinearLayout.class);
    // Looked up as a plain View with no type check, since only a click listener is attached; the
    // quoted method name appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onClickView'");
    viewBtnConfirm = view;
    // Butterknife's debouncing listener ignores further debounced clicks until a runnable it posts
    // to the view has run, so a fast double tap calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field before clearing makes any later unbind see null and
    // throw.
    InvoceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields set in the constructor; activity code that reads them after unbind
    // gets null.
    target.mToolBar = null;
    target.mTvCarType = null;
    target.mTvAddr = null;
    target.mTvCarNum = null;
    target.mTvRate = null;
    target.mTvCompanyName = null;
    target.mTvCompanyNo = null;
    target.mTvCompanyTel = null;
    target.mTvCompanyAddress = null;
    target.mTvBankName = null;
    target.mTvBankCardNum = null;
    target.mTvCate = null;
    target.mTvUnit = null;
    target.mTvCount = null;
    target.mTvPrice = null;
    target.mTvAllMoney = null;
    target.mTvPayMoney = null;
    target.mLlCourierInfo = null;
    target.mTvCourierWay = null;
    target.mTvCourierAddr = null;
    target.mTvCourierContact = null;
    target.tvInviceValue = null;
    target.tvCourierTel = null;
    target.mTvGoodsName = null;
    target.mTvProName = null;
    target.tvPayMoneyTip = null;
    target.invoce_host = null;
    target.ll_invoce_unit = null;
    target.llCarNum = null;
    target.llCarType = null;

    // The listener holds the activity, so removing it stops the button from keeping the activity
    // reachable.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
