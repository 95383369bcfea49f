/*
 * Connects ODDZGoodsActivity's view fields to views found in a source view and routes taps on
 * tvDaiShouAgreement to the activity's onClick. unbind undoes this in reverse: it clears the
 * fields and the listener, then calls the base unbind. A second unbind throws.
 */
package com.torroria.shiporder.v.orderDetail.dz_goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroria.android.ylgj.R;
import com.torroria.shiporder.v.orderDetail.base.ODBaseActivity_ViewBinding;

public class ODDZGoodsActivity_ViewBinding extends ODBaseActivity_ViewBinding {
    private ODDZGoodsActivity target;

    private View tvDaiShouAgreementView;

    public ODDZGoodsActivity_ViewBinding(ODDZGoodsActivity target) {
        // With only an activity, the window's decor view is the search root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public ODDZGoodsActivity_ViewBinding(final ODDZGoodsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing from the
        // layout, so layout and fields must stay in step.
        target.ivDaiShouTag = Utils.findRequiredViewAsType(source, R.id.ivDaiShouTag, "field 'ivDaiShouTag'", ImageView.class);
        target.parentDaiShou = Utils.findRequiredView(source, R.id.parentDaiShou, "field 'parentDaiShou'");
        target.rvDaiShouInfo = Utils.findRequiredViewAsType(source, R.id.rvDaiShouInfo, "field 'rvDaiShouInfo'", RecyclerView.class);
        target.tvOrderAgree = Utils.findRequiredViewAsType(source, R.id.tv_order_agree, "field 'tvOrderAgree'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvDaiShouAgreement, "method 'onClick'");
        tvDaiShouAgreementView = view;
        // The debouncing listener drops rapid repeat taps before calling target.onClick, which
        // then dispatches by the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ODDZGoodsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a second unbind hit the IllegalStateException above.
        this.target = null;

        target.ivDaiShouTag = null;
        target.parentDaiShou = null;
        target.rvDaiShouInfo = null;
        target.tvOrderAgree = null;

        // The kept reference to the agreement view exists so its listener can be removed here.
        tvDaiShouAgreementView.setOnClickListener(null);
        tvDaiShouAgreementView = null;

        super.unbind();
    }
}
