/*
 * Binds the shipper goods-detail screen's views to the activity's fields and routes taps on one
 * header row to the activity's click handler. The constructor looks up every view by id under a
 * root view and assigns it to a field of the target. unbind() reverses this: it nulls each field
 * and detaches the click listener. Every lookup is required, so the layout must be in place before
 * binding, and unbind may run only once per binding.
 */
package com.torroria.shiporder.v.source.normal_goods;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.android.ylgj.R;

public class SDNormalGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind() clears it; a null here means the binding was already
     * released.
     */
    private SDNormalGoodsActivity target;
    /**
     * Kept only so unbind() can remove the click listener it attached; the activity has no field
     * for this view.
     */
    private View llArrowContent;

    public SDNormalGoodsActivity_ViewBinding(SDNormalGoodsActivity target) {
        // Uses the window's decor view as the search root, so setContentView must already have run
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public SDNormalGoodsActivity_ViewBinding(final SDNormalGoodsActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view is not of the given class;
        // the quoted field text is used in that error message.
        target.tvLoadAddress = Utils.findRequiredViewAsType(source, R.id.tv_load_address, "field 'tvLoadAddress'", TextView.class);
        target.tvUnloadAddress = Utils.findRequiredViewAsType(source, R.id.tv_unload_address, "field 'tvUnloadAddress'", TextView.class);
        target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
        target.tvGoodsWeight = Utils.findRequiredViewAsType(source, R.id.tv_goods_weight, "field 'tvGoodsWeight'", TextView.class);
        target.llType1 = Utils.findRequiredViewAsType(source, R.id.ll_type1, "field 'llType1'", LinearLayout.class);
        target.tvCarTypeAquire = Utils.findRequiredViewAsType(source, R.id.tv_car_type_aquire, "field 'tvCarTypeAquire'", TextView.class);
        target.tvCarLengthAquire = Utils.findRequiredViewAsType(source, R.id.tv_car_length_aquire, "field 'tvCarLengthAquire'", TextView.class);
        target.tvLoadTime = Utils.findRequiredViewAsType(source, R.id.tv_load_time, "field 'tvLoadTime'", TextView.class);
        // These ids are taken from cn.torroria.wallet.R rather than the app's R; the layout still
        // has to contain views carrying them.
        target.mLlArriveTime = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.ll_arrive_time, "field 'mLlArriveTime'", LinearLayout.class);
        target.tvArriveTime = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
        target.tvCallPrice = Utils.findRequiredViewAsType(source, R.id.tv_call_price, "field 'tvCallPrice'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.tvSendGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_send_goods_name, "field 'tvSendGoodsName'", TextView.class);
        target.tvAcceptName = Utils.findRequiredViewAsType(source, R.id.tv_accept_name, "field 'tvAcceptName'", TextView.class);
        target.btnLookMore = Utils.findRequiredViewAsType(source, R.id.btnLookMore, "field 'btnLookMore'", QMUIAlphaTextView.class);
        target.rbHasCallPrice = Utils.findRequiredViewAsType(source, R.id.rb_has_call_price, "field 'rbHasCallPrice'", RadioButton.class);
        target.hasChooseDriver = Utils.findRequiredViewAsType(source, R.id.has_choose_driver, "field 'hasChooseDriver'", RadioButton.class);
        target.tvHasCallLine = Utils.findRequiredViewAsType(source, R.id.tv_has_call_line, "field 'tvHasCallLine'", TextView.class);
        target.tvHasChooseLine = Utils.findRequiredViewAsType(source, R.id.tv_has_choose_line, "field 'tvHasChooseLine'", TextView.class);
        target.rvCyzInfo = Utils.findRequiredViewAsType(source, R.id.rvCyzInfo, "field 'rvCyzInfo'", RecyclerView.class);
        target.tvInsrurancePrice = Utils.findRequiredViewAsType(source, R.id.tv_insrurance_price, "field 'tvInsrurancePrice'", TextView.class);
        target.llInsuranceContent = Utils.findRequiredViewAsType(source, R.id.ll_insurance_content, "field 'llInsuranceContent'", LinearLayout.class);
        // This is the only price-related lookup whose id comes from the wallet R class; the
        // container beside it uses the app's own id.
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        target.llGoodsPriceContent = Utils.findRequiredViewAsType(source, R.id.ll_goods_price_content, "field 'llGoodsPriceContent'", LinearLayout.class);
        target.rgAll = Utils.findRequiredViewAsType(source, R.id.rg_all, "field 'rgAll'", RadioGroup.class);
        target.srlFragmentHomeNewList = Utils.findRequiredViewAsType(source, R.id.srl_fragment_home_new_list, "field 'srlFragmentHomeNewList'", SmartRefreshLayout.class);
        target.tvGoodsRemark = Utils.findRequiredViewAsType(source, R.id.tv_goods_remark, "field 'tvGoodsRemark'", TextView.class);
        target.llTvRemark = Utils.findRequiredViewAsType(source, R.id.ll_tv_remark, "field 'llTvRemark'", LinearLayout.class);
        target.llShowContent = Utils.findRequiredViewAsType(source, R.id.ll_show_content, "field 'llShowContent'", LinearLayout.class);
        target.tvArrow = Utils.findRequiredViewAsType(source, R.id.tv_arrow, "field 'tvArrow'", TextView.class);
        target.ssView = Utils.findRequiredViewAsType(source, R.id.ssView, "field 'ssView'", NestedScrollView.class);
        target.startCity = Utils.findRequiredViewAsType(source, R.id.start_city, "field 'startCity'", TextView.class);
        target.endCity = Utils.findRequiredViewAsType(source, R.id.end_city, "field 'endCity'", TextView.class);
        target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
        target.alreadyNum = Utils.findRequiredViewAsType(source, R.id.already_num, "field 'alreadyNum'", TextView.class);
        target.alreadyChooseNum = Utils.findRequiredViewAsType(source, R.id.already_choose_num, "field 'alreadyChooseNum'", TextView.class);
        View view;
        // Only the untyped view is needed here because it is used just as a click target; the
        // quoted text names the handler for the error message.
        view = Utils.findRequiredView(source, R.id.ll_arrow_content, "method 'onViewClicked'");
        llArrowContent = view;
        // The debouncing listener drops repeat taps that arrive in quick succession, so a fast
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls through the captured final target rather than this.target, so the click
                // still reaches the activity even after the field is cleared.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SDNormalGoodsActivity target = this.target;
        // A second unbind() fails fast instead of silently nulling fields on an activity that may
        // have been rebound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later call to unbind() on this binding
        // throws.
        this.target = null;

        target.tvLoadAddress = null;
        target.tvUnloadAddress = null;
        target.tvGoodsType = null;
        target.tvGoodsWeight = null;
        target.llType1 = null;
        target.tvCarTypeAquire = null;
        target.tvCarLengthAquire = null;
        target.tvLoadTime = null;
        target.mLlArriveTime = null;
        target.tvArriveTime = null;
        target.tvCallPrice = null;
        target.tvPayType = null;
        target.tvSendGoodsName = null;
        target.tvAcceptName = null;
        target.btnLookMore = null;
        target.rbHasCallPrice = null;
        target.hasChooseDriver = null;
        target.tvHasCallLine = null;
        target.tvHasChooseLine = null;
        target.rvCyzInfo = null;
        target.tvInsrurancePrice = null;
        target.llInsuranceContent = null;
        target.tvGoodsPrice = null;
        target.llGoodsPriceContent = null;
        target.rgAll = null;
        target.srlFragmentHomeNewList = null;
        target.tvGoodsRemark = null;
        target.llTvRemark = null;
        target.llShowContent = null;
        target.tvArrow = null;
        target.ssView = null;
        target.startCity = null;
        target.endCity = null;
        target.distance = null;
        target.alreadyNum = null;
        target.alreadyChooseNum = null;

        // Removing the listener drops the anonymous class's reference to the activity, so the view
        // no longer keeps it reachable.
        llArrowContent.setOnClickListener(null);
        llArrowContent = null;
    }
}
