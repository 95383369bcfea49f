/*
 * Wires a MineFragment2 instance to the views of its inflated layout and tears that wiring down
 * again. The constructor looks up each required view by resource id in the given root, stores it
 * in the matching field of the fragment, and hooks seventeen of the views to the fragment's single
 * onViewClicked handler through debouncing listeners. References to those clickable views are kept
 * in this object so that unbind can detach their listeners. The constructor must run once after
 * the layout exists, and unbind must be called at most once afterwards, while the fragment's view
 * is being destroyed.
 */
package com.torroria.new_ylgj.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsalix.capa.CapaLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.citypicker.R;
import com.youth.banner.Banner;

/**
 * Implements Unbinder so the fragment can hold this object and release every reference it set
 * through one unbind call.
 */
public class MineFragment2_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a null value marks a binding that has
   * already been released.
   */
  private MineFragment2 target;

  /**
   * Each of these fields holds a view that received a click listener, kept only so unbind can
   * remove that listener; the fragment's own fields may be nulled or reassigned independently.
   */
  private View ivPortraitView;
  private View ivTopBarMessageView;
  private View tvUserTypeView;
  private View tvGoCompanyView;
  private View mineWalletView;
  private View individualInfoView;
  private View settingView;
  private View oilWalletView;
  private View myOilInvoiceView;
  private View myInvoiceView;
  private View mineIntegralView;
  private View mineBillOrderDetailsView;
  private View myEvaluteView;
  private View myPublishView;
  private View myOpreaterView;
  private View minerBillOrdeView;
  private View tvToMyWalletView;

  /**
   * Every lookup here is required, so a layout lacking any of these ids makes the constructor
   * throw instead of leaving a field null; the quoted text names the field or method for that
   * error message.
   */
  public MineFragment2_ViewBinding(final MineFragment2 target, View source) {
    this.target = target;

    // The ids come from several resource classes (this module's, ylgj, common and wallet), yet all
    // must resolve to views inside the same source hierarchy.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolBar'", QMUITopBarLayout.class);
    View view;
    // Looked up as a plain View first because the same reference is needed both for the typed
    // field and for attaching the listener.
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.iv_tx, "field 'ivPortrait' and method 'onViewClicked'");
    // castView checks the runtime class, so changing this widget's type in the layout without
    // changing ImageView here fails at bind time.
    target.ivPortrait = Utils.castView(view, com.torroria.android.ylgj.R.id.iv_tx, "field 'ivPortrait'", ImageView.class);
    // Stored before the listener is attached so unbind can later clear this exact view even if the
    // fragment replaces its own field.
    ivPortraitView = view;
    // The debouncing listener suppresses a rapid second tap, and Butter Knife shares that debounce
    // flag among its listeners, so quick taps on two different bound views can also cancel each
    // other.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, which lets one handler on the fragment
        // serve every clickable view bound below.
        target.onViewClicked(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_username, "field 'tvUserName'", TextView.class);
    target.tvAuthentication = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_rz, "field 'tvAuthentication'", TextView.class);
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.mineMessage, "field 'ivTopBarMessage' and method 'onViewClicked'");
    target.ivTopBarMessage = Utils.castView(view, com.torroria.android.ylgj.R.id.mineMessage, "field 'ivTopBarMessage'", ImageView.class);
    ivTopBarMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a RecyclerView from the common module's ids, so the layout must place a view with
    // that id and type in this hierarchy.
    target.mRv = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.rv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.mine_user_type, "field 'tvUserType' and method 'onViewClicked'");
    target.tvUserType = Utils.castView(view, com.torroria.android.ylgj.R.id.mine_user_type, "field 'tvUserType'", TextView.class);
    tvUserTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stateLayout = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
    // Although the name suggests an image, the code requires a TextView; the layout must declare
    // it as one or the cast fails.
    target.mIvRedDot = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.iv_red_dot, "field 'mIvRedDot'", TextView.class);
    target.srlFragmentHomeNewList = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.srl_fragment_home_new_list, "field 'srlFragmentHomeNewList'", SmartRefreshLayout.class);
    // The banner id comes from the wallet module's resources while the other views use ylgj ids;
    // both must exist in the inflated layout.
    target.mBanner = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.banner, "field 'mBanner'", Banner.class);
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.tv_go_company, "field 'mTvGoCompany' and method 'onViewClicked'");
    target.mTvGoCompany = Utils.castView(view, com.torroria.android.ylgj.R.id.tv_go_company, "field 'mTvGoCompany'", TextView.class);
    tvGoCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineAllWalletAccount = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.mine_wallet_account, "field 'mineAllWalletAccount'", TextView.class);
    target.mineAllBill = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.mine_all_bill, "field 'mineAllBill'", TextView.class);
    target.mineInterg = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.mine_interg, "field 'mineInterg'", TextView.class);
    target.mineCredit = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.mine_icbc_credit, "field 'mineCredit'", TextView.class);
    target.mineCreditTitle = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.mine_icbc_credit_title, "field 'mineCreditTitle'", TextView.class);
    target.mineCreditSendCash = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.send_cash, "field 'mineCreditSendCash'", TextView.class);
    target.mineAllBillUnit = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.mine_all_bill_unit, "field 'mineAllBillUnit'", TextView.class);
    target.mineOilBalance = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.mine_wallet_oil_account, "field 'mineOilBalance'", TextView.class);
    // Only bound as a field with no listener; clicks for bill details are handled through the
    // separate mineBillOrderDetails view bound further down.
    target.rlMineBillDetails = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.ll_mineBillOrderDetails, "field 'rlMineBillDetails'", RelativeLayout.class);
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.mineWallet, "field 'mineWallet' and method 'onViewClicked'");
    target.mineWallet = Utils.castView(view, com.torroria.android.ylgj.R.id.mineWallet, "field 'mineWallet'", LinearLayout.class);
    mineWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are bound only for clicks: the fragment gets no field for them, so
    // the stored reference is the only handle unbind has to detach the listener.
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.li_individualinfo, "method 'onViewClicked'");
    individualInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.iv_setting, "method 'onViewClicked'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.oilWallet, "method 'onViewClicked'");
    oilWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.my_oil_invoice, "method 'onViewClicked'");
    myOilInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.my_invoice, "method 'onViewClicked'");
    myInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.mineIntegral, "method 'onViewClicked'");
    mineIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.mineBillOrderDetails, "method 'onViewClicked'");
    mineBillOrderDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.my_evalute, "method 'onViewClicked'");
    myEvaluteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.my_publish, "method 'onViewClicked'");
    myPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.my_opreater, "method 'onViewClicked'");
    myOpreaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.minerBillOrde, "method 'onViewClicked'");
    minerBillOrdeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last clickable view; a new one added to the constructor also needs its own field and
    // matching teardown in unbind, or its listener keeps pointing at the fragment.
    view = Utils.findRequiredView(source, com.torroria.android.ylgj.R.id.tv_to_my_wallet, "method 'onViewClicked'");
    tvToMyWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the fragment's view references and the listeners that point back to it, so a
   * destroyed view hierarchy no longer keeps the fragment reachable and vice versa.
   */
  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is set to null.
    MineFragment2 target = this.target;
    // A second call finds target already null and throws, which turns a double unbind into an
    // immediate error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so that even if a later step throws, the binding counts as
    // released.
    this.target = null;

    // Nulls every field the constructor assigned; after this, fragment code that touches these
    // fields before a new bind will see null.
    target.toolBar = null;
    target.ivPortrait = null;
    target.tvUserName = null;
    target.tvAuthentication = null;
    target.ivTopBarMessage = null;
    target.mRv = null;
    target.tvUserType = null;
    target.stateLayout = null;
    target.mIvRedDot = null;
    target.srlFragmentHomeNewList = null;
    target.mBanner = null;
    target.mTvGoCompany = null;
    target.mineAllWalletAccount = null;
    target.mineAllBill = null;
    target.mineInterg = null;
    target.mineCredit = null;
    target.mineCreditTitle = null;
    target.mineCreditSendCash = null;
    target.mineAllBillUnit = null;
    target.mineOilBalance = null;
    target.rlMineBillDetails = null;
    target.mineWallet = null;

    // Listeners are removed from the stored views, not from the fragment's fields, because those
    // fields were just nulled and the click-only views never had fields at all.
    ivPortraitView.setOnClickListener(null);
    ivPortraitView = null;
    ivTopBarMessageView.setOnClickListener(null);
    ivTopBarMessageView = null;
    tvUserTypeView.setOnClickListener(null);
    tvUserTypeView = null;
    tvGoCompanyView.setOnClickListener(null);
    tvGoCompanyView = null;
    mineWalletView.setOnClickListener(null);
    mineWalletView = null;
    individualInfoView.setOnClickListener(null);
    individualInfoView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    oilWalletView.setOnClickListener(null);
    oilWalletView = null;
    myOilInvoiceView.setOnClickListener(null);
    myOilInvoiceView = null;
    myInvoiceView.setOnClickListener(null);
    myInvoiceView = null;
    mineIntegralView.setOnClickListener(null);
    mineIntegralView = null;
    mineBillOrderDetailsView.setOnClickListener(null);
    mineBillOrderDetailsView = null;
    myEvaluteView.setOnClickListener(null);
    myEvaluteView = null;
    myPublishView.setOnClickListener(null);
    myPublishView = null;
    myOpreaterView.setOnClickListener(null);
    myOpreaterView = null;
    minerBillOrdeView.setOnClickListener(null);
    minerBillOrdeView = null;
    // Each stored view is detached and then dropped, so after unbind this object holds no view or
    // fragment references.
    tvToMyWalletView.setOnClickListener(null);
    tvToMyWalletView = null;
  }
}
