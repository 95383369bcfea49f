/*
 * Connects an order-detail activity to its inflated layout. The constructor looks up each required
 * view by resource id, casts it to the widget type declared on the activity and stores it in the
 * activity's field. For fourteen views it also installs a debounced click listener that forwards
 * to the activity's single onViewClicked(View) method. The binding keeps the activity and every
 * clickable view in its own fields so that unbind() can later clear the activity's fields and
 * detach the listeners. Construct it only after the content view exists, and call unbind() no more
 * than once, because a second call throws.
 */
package com.torroria.shiporder.v.orderDetail.rs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.android.ylgj.R;

/**
 * Implements ButterKnife's Unbinder so the activity can keep this object and call unbind() when it
 * no longer needs its views.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind(). unbind() reads a null here as the sign
   * that the bindings were already cleared.
   */
  private OrderDetailActivity target;

  /**
   * Each View field below keeps one view that received a click listener, so that unbind() can
   * remove that listener and drop the reference. They stay untyped because the listener code needs
   * nothing narrower than View.
   */
  private View llTruckRouteView;

  private View btnSubmitView;

  private View ivCallDriverView;

  private View tvSendDriverView;

  private View copyOrderNumberView;

  private View llInvencontView;

  private View tvInsure5wView;

  private View tvInsure10wView;

  private View tvInsure20wView;

  private View tvInsure50wView;

  /**
   * This field and the next three belong to views that only get a listener and have no matching
   * activity field. This object is the only part of the binding that can detach their listeners.
   */
  private View ivExceptionCallDriverView;

  private View llInvoiceView;

  private View tvPayAllInsureView;

  private View llCheckboxPremiumView;

  /**
   * Binds against the window's decor view, so every lookup searches the whole window. If
   * setContentView has not run yet, the first required lookup finds nothing and throws
   * IllegalStateException.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id, and target is final because each anonymous listener
   * captures it. Lookups run in a fixed order. The first missing or wrongly typed view throws,
   * which leaves the earlier activity fields assigned and installs none of the later listeners.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field and a listener. The found
    // view can be cast, stored and given its listener without a second lookup.
    View view;
    // findRequiredViewAsType combines the lookup and the cast. The quoted description is used only
    // to build the exception message that names the field when the id is absent or the view has
    // another class.
    target.tvOrderDetailAgree = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_agree, "field 'tvOrderDetailAgree'", TextView.class);
    target.tvOrderDetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_status, "field 'tvOrderDetailStatus'", TextView.class);
    target.tvOrderDetailNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_number, "field 'tvOrderDetailNumber'", TextView.class);
    target.tvOrderDetailGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_goods_info, "field 'tvOrderDetailGoodsInfo'", TextView.class);
    target.tvOrderDetailCarReqire = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_car_reqire, "field 'tvOrderDetailCarReqire'", TextView.class);
    target.tvOrderDetailLoadTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_load_time, "field 'tvOrderDetailLoadTime'", TextView.class);
    target.tvOrderDetailCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_creat_time, "field 'tvOrderDetailCreatTime'", TextView.class);
    target.tvOrderDetailLoadResult = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_load_result, "field 'tvOrderDetailLoadResult'", TextView.class);
    target.tvOrderDetailLoadAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_load_address, "field 'tvOrderDetailLoadAddress'", TextView.class);
    target.tvOrderDetailFinishAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_finish_address, "field 'tvOrderDetailFinishAddress'", TextView.class);
    target.tvOrderDetailCallbackNum = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_callback_num, "field 'tvOrderDetailCallbackNum'", TextView.class);
    target.tvOrderDetailCopy = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_copy, "field 'tvOrderDetailCopy'", TextView.class);
    target.tvOrderDetailCyzName = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_cyz_name, "field 'tvOrderDetailCyzName'", TextView.class);
    target.tvOrderDetailCyzTel = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_cyz_tel, "field 'tvOrderDetailCyzTel'", TextView.class);
    target.tvOrderDetailCarDetail = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_car_detail, "field 'tvOrderDetailCarDetail'", TextView.class);
    target.tvOrderDetailYfTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_yf_total, "field 'tvOrderDetailYfTotal'", TextView.class);
    target.tvOrderDetailCzyCallPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_czy_call_price, "field 'tvOrderDetailCzyCallPrice'", TextView.class);
    target.tvOrderDetailPayType = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_pay_type, "field 'tvOrderDetailPayType'", TextView.class);
    // This container comes from the SmartRefreshLayout library rather than the platform widgets.
    // The layout element for this id must be that class or a subclass for the cast to succeed.
    target.srlFragmentHomeNewList = Utils.findRequiredViewAsType(source, R.id.srl_fragment_home_new_list, "field 'srlFragmentHomeNewList'", SmartRefreshLayout.class);
    target.tvOrderDetailPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_pay_time, "field 'tvOrderDetailPayTime'", TextView.class);
    target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'tvNeedPay'", TextView.class);
    target.llLoadContent = Utils.findRequiredViewAsType(source, R.id.ll_load_content, "field 'llLoadContent'", LinearLayout.class);
    // Each clickable view with a field follows two steps. findRequiredView fetches a plain View,
    // then castView narrows it for the activity's field. The untyped reference is kept in
    // llTruckRouteView so unbind() can detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_truck_route, "field 'llTruckRoute' and method 'onViewClicked'");
    target.llTruckRoute = Utils.castView(view, R.id.ll_truck_route, "field 'llTruckRoute'", LinearLayout.class);
    llTruckRouteView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // with a post to the main thread. A rapid double tap, or taps on two bound views within the
    // same frame, therefore reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls this same method with the clicked view, so
        // onViewClicked can tell them apart only by v.getId(). A clickable id added here needs a
        // matching branch there.
        target.onViewClicked(v);
      }
    });
    target.llUnloadContent = Utils.findRequiredViewAsType(source, R.id.ll_unload_content, "field 'llUnloadContent'", LinearLayout.class);
    // Both image grids, and every other RecyclerView below, are cast to the android.support.v7
    // RecyclerView class. The layout must therefore inflate that class or a subclass; a same-named
    // class from another package fails the cast.
    target.gvLoad = Utils.findRequiredViewAsType(source, R.id.gv_load, "field 'gvLoad'", RecyclerView.class);
    target.gvUnload = Utils.findRequiredViewAsType(source, R.id.gv_unload, "field 'gvUnload'", RecyclerView.class);
    target.tvOrderDetailGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_goods_price, "field 'tvOrderDetailGoodsPrice'", TextView.class);
    target.tvOrderDetailInsruranceMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_insrurance_money, "field 'tvOrderDetailInsruranceMoney'", TextView.class);
    target.llInsuranceContent = Utils.findRequiredViewAsType(source, R.id.ll_insurance_content, "field 'llInsuranceContent'", LinearLayout.class);
    target.llBasePayContent = Utils.findRequiredViewAsType(source, R.id.ll_base_pay_content, "field 'llBasePayContent'", LinearLayout.class);
    target.tvOrderDetailFirstPay = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_first_pay, "field 'tvOrderDetailFirstPay'", TextView.class);
    target.tvOrderDetailEndPay = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_end_pay, "field 'tvOrderDetailEndPay'", TextView.class);
    target.llPrePayContent = Utils.findRequiredViewAsType(source, R.id.ll_pre_pay_content, "field 'llPrePayContent'", LinearLayout.class);
    target.payDes = Utils.findRequiredViewAsType(source, R.id.pay_des, "field 'payDes'", TextView.class);
    target.tvOrderDetailAcceptOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_accept_order_num, "field 'tvOrderDetailAcceptOrderNum'", TextView.class);
    // The submit button takes its id from a second R class in another package, as do
    // ll_invoice_panel, tv_invoice_company_name and et_invoice_Price further down. The inflated
    // layout must contain views carrying those exact ids.
    view = Utils.findRequiredView(source, cn.torroria.wallet.R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, cn.torroria.wallet.R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llCarInfo = Utils.findRequiredViewAsType(source, R.id.ll_carinfo, "field 'llCarInfo'", LinearLayout.class);
    target.mLlEditFreightContainer = Utils.findRequiredViewAsType(source, R.id.ll_edit_freight_container, "field 'mLlEditFreightContainer'", LinearLayout.class);
    target.mTvEditFreightState = Utils.findRequiredViewAsType(source, R.id.tv_edit_freight_state, "field 'mTvEditFreightState'", TextView.class);
    // Same pattern as the truck-route row: one lookup serves the mIvCallDriver field, the stored
    // listener view and the debounced forward to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_call_driver, "field 'mIvCallDriver' and method 'onViewClicked'");
    target.mIvCallDriver = Utils.castView(view, R.id.iv_call_driver, "field 'mIvCallDriver'", ImageView.class);
    ivCallDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvOriginaFreight = Utils.findRequiredViewAsType(source, R.id.tv_origina_freight, "field 'mTvOriginaFreight'", TextView.class);
    target.mTvEditFreight = Utils.findRequiredViewAsType(source, R.id.tv_edit_freight, "field 'mTvEditFreight'", TextView.class);
    target.mTvEditFreightReason = Utils.findRequiredViewAsType(source, R.id.tv_edit_freight_reason, "field 'mTvEditFreightReason'", TextView.class);
    // Each section below is bound as separate container, text and RecyclerView fields. This
    // binding never changes visibility or content, so the activity decides how each section is
    // shown.
    target.mRvEditFreightImg = Utils.findRequiredViewAsType(source, R.id.rv_editfreight_img, "field 'mRvEditFreightImg'", RecyclerView.class);
    target.gv_replyBill = Utils.findRequiredViewAsType(source, R.id.gv_replybill, "field 'gv_replyBill'", RecyclerView.class);
    target.mLlEditFreightImgContainer = Utils.findRequiredViewAsType(source, R.id.ll_edit_freight_img_container, "field 'mLlEditFreightImgContainer'", LinearLayout.class);
    target.llReplybill = Utils.findRequiredViewAsType(source, R.id.ll_unload_replybill, "field 'llReplybill'", LinearLayout.class);
    target.mTvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'mTvPayStatus'", TextView.class);
    target.mTvFirstPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_first_pay_status, "field 'mTvFirstPayStatus'", TextView.class);
    target.mTvEndPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_end_pay_status, "field 'mTvEndPayStatus'", TextView.class);
    target.tvReplyStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_reply_status, "field 'tvReplyStatus'", TextView.class);
    target.mLlExceptionContainer = Utils.findRequiredViewAsType(source, R.id.ll_exception_container, "field 'mLlExceptionContainer'", LinearLayout.class);
    target.mLlExcepitonImgContainer = Utils.findRequiredViewAsType(source, R.id.ll_exception_img_container, "field 'mLlExcepitonImgContainer'", LinearLayout.class);
    target.mTvExceptionDate = Utils.findRequiredViewAsType(source, R.id.tv_exception_date, "field 'mTvExceptionDate'", TextView.class);
    target.mTvExceptionDescripe = Utils.findRequiredViewAsType(source, R.id.tv_exception_descripe, "field 'mTvExceptionDescripe'", TextView.class);
    target.mRvExceptionImg = Utils.findRequiredViewAsType(source, R.id.rv_exception_img, "field 'mRvExceptionImg'", RecyclerView.class);
    // The send-driver and copy-number views follow the same pattern. Both forward to
    // onViewClicked, which must distinguish them from the other clickable views by id.
    view = Utils.findRequiredView(source, R.id.tv_send_driver, "field 'mTvSendDriver' and method 'onViewClicked'");
    target.mTvSendDriver = Utils.castView(view, R.id.tv_send_driver, "field 'mTvSendDriver'", TextView.class);
    tvSendDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_order_number, "field 'mCopyNumber' and method 'onViewClicked'");
    target.mCopyNumber = Utils.castView(view, R.id.copy_order_number, "field 'mCopyNumber'", TextView.class);
    copyOrderNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cast class, not the id, decides what each layout element must be. This row, the
    // callback-code row and the loading-time, planned-loading-time, pay-total and
    // driver-call-price rows below all require RelativeLayout.
    target.ll_order_premension = Utils.findRequiredViewAsType(source, R.id.ll_order_premension, "field 'll_order_premension'", RelativeLayout.class);
    target.tv_order_premsion = Utils.findRequiredViewAsType(source, R.id.tv_order_premsion, "field 'tv_order_premsion'", TextView.class);
    target.mRlCallbackCode = Utils.findRequiredViewAsType(source, R.id.rl_callback_code, "field 'mRlCallbackCode'", RelativeLayout.class);
    // The id is ll_invencont while the activity field is llInvenvont. Both spellings must be kept
    // exactly as written, or the lookup or the field assignment stops matching.
    view = Utils.findRequiredView(source, R.id.ll_invencont, "field 'llInvenvont' and method 'onViewClicked'");
    target.llInvenvont = Utils.castView(view, R.id.ll_invencont, "field 'llInvenvont'", LinearLayout.class);
    llInvencontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlLoadingTime = Utils.findRequiredViewAsType(source, R.id.rl_loading_time, "field 'mRlLoadingTime'", RelativeLayout.class);
    // mRlPlanLoadingTime reads ll_order_detail_load_time, which is a different id from
    // tv_order_detail_load_time that fed tvOrderDetailLoadTime. The row and the load-time text are
    // two distinct views.
    target.mRlPlanLoadingTime = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_load_time, "field 'mRlPlanLoadingTime'", RelativeLayout.class);
    target.mRlPayTotal = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_yf_total, "field 'mRlPayTotal'", RelativeLayout.class);
    target.llDriverCallPrice = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_czy_call_price, "field 'llDriverCallPrice'", RelativeLayout.class);
    target.llUploadCountAndTime = Utils.findRequiredViewAsType(source, R.id.ll_upload_count_and_time, "field 'llUploadCountAndTime'", LinearLayout.class);
    target.tvUploadAddress = Utils.findRequiredViewAsType(source, R.id.tv_upload_address, "field 'tvUploadAddress'", TextView.class);
    target.llUploadAddress = Utils.findRequiredViewAsType(source, R.id.ll_upload_address, "field 'llUploadAddress'", LinearLayout.class);
    target.tvUnloadCount = Utils.findRequiredViewAsType(source, R.id.tv_unload_count, "field 'tvUnloadCount'", TextView.class);
    target.tvUnloadTime = Utils.findRequiredViewAsType(source, R.id.tv_unload_time, "field 'tvUnloadTime'", TextView.class);
    target.llUnloadCountAndTime = Utils.findRequiredViewAsType(source, R.id.ll_unload_count_and_time, "field 'llUnloadCountAndTime'", LinearLayout.class);
    target.tvUnloadAddress = Utils.findRequiredViewAsType(source, R.id.tv_unload_address, "field 'tvUnloadAddress'", TextView.class);
    target.llUnloadAddress = Utils.findRequiredViewAsType(source, R.id.ll_unload_address, "field 'llUnloadAddress'", LinearLayout.class);
    target.tvUploadCount = Utils.findRequiredViewAsType(source, R.id.tv_upload_count, "field 'tvUploadCount'", TextView.class);
    target.tvUploadTime = Utils.findRequiredViewAsType(source, R.id.tv_upload_time, "field 'tvUploadTime'", TextView.class);
    target.tvUploadRemarks = Utils.findRequiredViewAsType(source, R.id.tv_upload_remarks, "field 'tvUploadRemarks'", TextView.class);
    target.llUploadRemarks = Utils.findRequiredViewAsType(source, R.id.ll_upload_remarks, "field 'llUploadRemarks'", LinearLayout.class);
    target.tvUnloadRemarks = Utils.findRequiredViewAsType(source, R.id.tv_unload_remarks, "field 'tvUnloadRemarks'", TextView.class);
    target.llUnloadRemarks = Utils.findRequiredViewAsType(source, R.id.ll_unload_remarks, "field 'llUnloadRemarks'", LinearLayout.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_cancel_reason, "field 'llReason'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvOrderLoadContractInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_load_address_contract, "field 'tvOrderLoadContractInfo'", TextView.class);
    target.tvOrderUnloadContractInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_finish_address_contract, "field 'tvOrderUnloadContractInfo'", TextView.class);
    target.ll_invoice_panel = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.ll_invoice_panel, "field 'll_invoice_panel'", LinearLayout.class);
    target.tv_invoice_company_name = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.tv_invoice_company_name, "field 'tv_invoice_company_name'", TextView.class);
    // et_invoice_Price is cast to TextView. Because EditText extends TextView, the cast succeeds
    // whether the layout uses either class, but through this field the activity can use only
    // TextView members.
    target.et_invoice_Price = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.et_invoice_Price, "field 'et_invoice_Price'", TextView.class);
    // Each of the four insurance-amount options gets its own field and its own listener.
    // onViewClicked learns which option was tapped only through v.getId().
    view = Utils.findRequiredView(source, R.id.tv_insure_5w, "field 'tv_insure_5w' and method 'onViewClicked'");
    target.tv_insure_5w = Utils.castView(view, R.id.tv_insure_5w, "field 'tv_insure_5w'", TextView.class);
    tvInsure5wView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_insure_10w, "field 'tv_insure_10w' and method 'onViewClicked'");
    target.tv_insure_10w = Utils.castView(view, R.id.tv_insure_10w, "field 'tv_insure_10w'", TextView.class);
    tvInsure10wView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_insure_20w, "field 'tv_insure_20w' and method 'onViewClicked'");
    target.tv_insure_20w = Utils.castView(view, R.id.tv_insure_20w, "field 'tv_insure_20w'", TextView.class);
    tvInsure20wView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_insure_50w, "field 'tv_insure_50w' and method 'onViewClicked'");
    target.tv_insure_50w = Utils.castView(view, R.id.tv_insure_50w, "field 'tv_insure_50w'", TextView.class);
    tvInsure50wView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_premium_insure = Utils.findRequiredViewAsType(source, R.id.tv_premium_insure, "field 'tv_premium_insure'", TextView.class);
    target.tv_premium_get_er = Utils.findRequiredViewAsType(source, R.id.tv_premium_get_er, "field 'tv_premium_get_er'", TextView.class);
    target.tv_premium_do_er = Utils.findRequiredViewAsType(source, R.id.tv_premium_do_er, "field 'tv_premium_do_er'", TextView.class);
    // These two casts are stricter than the TextView ones: the layout elements must be an EditText
    // and a CheckBox, or subclasses, or construction throws here.
    target.ev_insure_extra_amount = Utils.findRequiredViewAsType(source, R.id.ev_insure_extra_amount, "field 'ev_insure_extra_amount'", EditText.class);
    target.checkbox_premium = Utils.findRequiredViewAsType(source, R.id.checkbox_premium, "field 'checkbox_premium'", CheckBox.class);
    target.act_agree_insure_des = Utils.findRequiredViewAsType(source, R.id.act_agree_insure_des, "field 'act_agree_insure_des'", TextView.class);
    target.llInsureanceToPay = Utils.findRequiredViewAsType(source, R.id.ll_insurance_to_pay, "field 'llInsureanceToPay'", LinearLayout.class);
    target.tv_insure_pay_status = Utils.findRequiredViewAsType(source, R.id.tv_insure_pay_status, "field 'tv_insure_pay_status'", TextView.class);
    target.llSpreatOilContent = Utils.findRequiredViewAsType(source, R.id.ll_spreat_content, "field 'llSpreatOilContent'", LinearLayout.class);
    // Field names and ids do not pair up by wording here. tvSpreatOilAmount is bound to
    // tv_spreat_status, and tvSpreatOilStatus to tv_fee_details_oil, so writing to either field
    // changes the view with the other-sounding id.
    target.tvSpreatOilAmount = Utils.findRequiredViewAsType(source, R.id.tv_spreat_status, "field 'tvSpreatOilAmount'", TextView.class);
    target.tvSpreatOilStatus = Utils.findRequiredViewAsType(source, R.id.tv_fee_details_oil, "field 'tvSpreatOilStatus'", TextView.class);
    target.tv_order_total_title_1 = Utils.findRequiredViewAsType(source, R.id.tv_order_total_title_1, "field 'tv_order_total_title_1'", TextView.class);
    target.ll_fee_details_oil = Utils.findRequiredViewAsType(source, R.id.ll_fee_details_oil, "field 'll_fee_details_oil'", LinearLayout.class);
    target.ll_fee_details_actural = Utils.findRequiredViewAsType(source, R.id.ll_fee_details_actural, "field 'll_fee_details_actural'", LinearLayout.class);
    target.tv_fee_details_actural = Utils.findRequiredViewAsType(source, R.id.tv_fee_details_actural, "field 'tv_fee_details_actural'", TextView.class);
    // The last four views get only a listener. findRequiredView still throws if the id is missing,
    // but nothing is cast and no activity field is assigned, so the description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.iv_exception_call_driver, "method 'onViewClicked'");
    ivExceptionCallDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invoice, "method 'onViewClicked'");
    llInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_all_insure, "method 'onViewClicked'");
    tvPayAllInsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The listener sits on the ll_checkbox_premium row, separate from the checkbox_premium field.
    // A tap that lands on the CheckBox itself is consumed by the CheckBox, which is clickable by
    // default, and does not reach this row listener.
    view = Utils.findRequiredView(source, R.id.ll_checkbox_premium, "method 'onViewClicked'");
    llCheckboxPremiumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reverses the constructor in three stages. It marks the binding cleared, nulls every view field
   * it had set on the activity, then detaches and drops each stored listener view.
   */
  @Override
  public void unbind() {
    // Copying to a local lets the method null this.target immediately while still reaching the
    // activity's fields below.
    OrderDetailActivity target = this.target;
    // A second unbind() fails fast with IllegalStateException instead of silently repeating the
    // work. Callers that might unbind twice must guard the call themselves.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the remaining steps means the binding already counts as cleared
    // while those steps run.
    this.target = null;

    // After these assignments any activity code that reads these fields gets null. Code that can
    // run after unbind(), such as delayed callbacks, must check before touching a view.
    target.tvOrderDetailAgree = null;
    target.tvOrderDetailStatus = null;
    target.tvOrderDetailNumber = null;
    target.tvOrderDetailGoodsInfo = null;
    target.tvOrderDetailCarReqire = null;
    target.tvOrderDetailLoadTime = null;
    target.tvOrderDetailCreatTime = null;
    target.tvOrderDetailLoadResult = null;
    target.tvOrderDetailLoadAddress = null;
    target.tvOrderDetailFinishAddress = null;
    target.tvOrderDetailCallbackNum = null;
    target.tvOrderDetailCopy = null;
    target.tvOrderDetailCyzName = null;
    target.tvOrderDetailCyzTel = null;
    target.tvOrderDetailCarDetail = null;
    target.tvOrderDetailYfTotal = null;
    target.tvOrderDetailCzyCallPrice = null;
    target.tvOrderDetailPayType = null;
    target.srlFragmentHomeNewList = null;
    target.tvOrderDetailPayTime = null;
    target.tvNeedPay = null;
    target.llLoadContent = null;
    target.llTruckRoute = null;
    target.llUnloadContent = null;
    target.gvLoad = null;
    target.gvUnload = null;
    target.tvOrderDetailGoodsPrice = null;
    target.tvOrderDetailInsruranceMoney = null;
    target.llInsuranceContent = null;
    target.llBasePayContent = null;
    target.tvOrderDetailFirstPay = null;
    target.tvOrderDetailEndPay = null;
    target.llPrePayContent = null;
    target.payDes = null;
    target.tvOrderDetailAcceptOrderNum = null;
    target.mBtnSubmit = null;
    target.llCarInfo = null;
    target.mLlEditFreightContainer = null;
    target.mTvEditFreightState = null;
    target.mIvCallDriver = null;
    target.mTvOriginaFreight = null;
    target.mTvEditFreight = null;
    target.mTvEditFreightReason = null;
    target.mRvEditFreightImg = null;
    target.gv_replyBill = null;
    target.mLlEditFreightImgContainer = null;
    target.llReplybill = null;
    target.mTvPayStatus = null;
    target.mTvFirstPayStatus = null;
    target.mTvEndPayStatus = null;
    target.tvReplyStatus = null;
    target.mLlExceptionContainer = null;
    target.mLlExcepitonImgContainer = null;
    target.mTvExceptionDate = null;
    target.mTvExceptionDescripe = null;
    target.mRvExceptionImg = null;
    target.mTvSendDriver = null;
    target.mCopyNumber = null;
    target.ll_order_premension = null;
    target.tv_order_premsion = null;
    target.mRlCallbackCode = null;
    target.llInvenvont = null;
    target.mRlLoadingTime = null;
    target.mRlPlanLoadingTime = null;
    target.mRlPayTotal = null;
    target.llDriverCallPrice = null;
    target.llUploadCountAndTime = null;
    target.tvUploadAddress = null;
    target.llUploadAddress = null;
    target.tvUnloadCount = null;
    target.tvUnloadTime = null;
    target.llUnloadCountAndTime = null;
    target.tvUnloadAddress = null;
    target.llUnloadAddress = null;
    target.tvUploadCount = null;
    target.tvUploadTime = null;
    target.tvUploadRemarks = null;
    target.llUploadRemarks = null;
    target.tvUnloadRemarks = null;
    target.llUnloadRemarks = null;
    target.llReason = null;
    target.tvReason = null;
    target.tvOrderLoadContractInfo = null;
    target.tvOrderUnloadContractInfo = null;
    target.ll_invoice_panel = null;
    target.tv_invoice_company_name = null;
    target.et_invoice_Price = null;
    target.tv_insure_5w = null;
    target.tv_insure_10w = null;
    target.tv_insure_20w = null;
    target.tv_insure_50w = null;
    target.tv_premium_insure = null;
    target.tv_premium_get_er = null;
    target.tv_premium_do_er = null;
    target.ev_insure_extra_amount = null;
    target.checkbox_premium = null;
    target.act_agree_insure_des = null;
    target.llInsureanceToPay = null;
    target.tv_insure_pay_status = null;
    target.llSpreatOilContent = null;
    target.tvSpreatOilAmount = null;
    target.tvSpreatOilStatus = null;
    target.tv_order_total_title_1 = null;
    target.ll_fee_details_oil = null;
    target.ll_fee_details_actural = null;
    target.tv_fee_details_actural = null;

    // Removing each listener matters because every anonymous listener captures target. A view that
    // outlives this binding would otherwise keep the activity reachable. All fourteen stored views
    // are non-null here, since the constructor either set every one or threw before the object
    // existed.
    llTruckRouteView.setOnClickListener(null);
    llTruckRouteView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivCallDriverView.setOnClickListener(null);
    ivCallDriverView = null;
    tvSendDriverView.setOnClickListener(null);
    tvSendDriverView = null;
    copyOrderNumberView.setOnClickListener(null);
    copyOrderNumberView = null;
    llInvencontView.setOnClickListener(null);
    llInvencontView = null;
    tvInsure5wView.setOnClickListener(null);
    tvInsure5wView = null;
    tvInsure10wView.setOnClickListener(null);
    tvInsure10wView = null;
    tvInsure20wView.setOnClickListener(null);
    tvInsure20wView = null;
    tvInsure50wView.setOnClickListener(null);
    tvInsure50wView = null;
    // These four views have no activity field, so detaching here is the only cleanup they receive
    // from this binding.
    ivExceptionCallDriverView.setOnClickListener(null);
    ivExceptionCallDriverView = null;
    llInvoiceView.setOnClickListener(null);
    llInvoiceView = null;
    tvPayAllInsureView.setOnClickListener(null);
    tvPayAllInsureView = null;
    // The order of these pairs does not matter. Each pair detaches the listener before dropping
    // the reference, because the view cannot be reached once its field is null.
    llCheckboxPremiumView.setOnClickListener(null);
    llCheckboxPremiumView = null;
  }
}
