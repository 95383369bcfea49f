/*
 * Assigns SDDZGoodsTabActivity's view fields by looking up required views by id in the given root.
 * It also wires four clickable views to the activity's onClick through debouncing listeners.
 * unbind clears the fields and detaches the listeners, and it throws if called a second time.
 */
package com.torroria.shiporder.v.source.dz_goods;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroria.android.ylgj.R;
import com.torroria.shiporder.v.source.base.SDBaseActivity_ViewBinding;

public class SDDZGoodsTabActivity_ViewBinding extends SDBaseActivity_ViewBinding {
    /**
     * A non-null target means the views are bound. unbind sets it to null.
     */
    private SDDZGoodsTabActivity target;

    /**
     * These references are kept so unbind can detach each click listener.
     */
    private View btnPayBatchView;
    private View ivQuestionView;
    private View btnGoBatchPayView;
    private View btnCancelBatchPayView;

    public SDDZGoodsTabActivity_ViewBinding(SDDZGoodsTabActivity target) {
        // Binds against the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SDDZGoodsTabActivity_ViewBinding(final SDDZGoodsTabActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        // This id comes from a different R package than the other views.
        target.viewPager = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.vp, "field 'viewPager'", ViewPager.class);

        View view;
        // btnPayBatch is both a field and a click source. The other three click views are not
        // stored on the activity.
        view = Utils.findRequiredView(source, R.id.btnPayBatch, "field 'btnPayBatch' and method 'onClick'");
        target.btnPayBatch = view;
        btnPayBatchView = view;
        // The debouncing listener ignores repeat clicks that arrive before the first one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.parentBatchPay = Utils.findRequiredView(source, R.id.parentBatchPay, "field 'parentBatchPay'");
        target.cbAllSelect = Utils.findRequiredViewAsType(source, R.id.cbAllSelect, "field 'cbAllSelect'", CheckBox.class);
        target.tvAllBatchPayMoney = Utils.findRequiredViewAsType(source, R.id.tvAllBatchPayMoney, "field 'tvAllBatchPayMoney'", TextView.class);

        // ivQuestion only needs a click listener, so it gets no field on the activity.
        view = Utils.findRequiredView(source, R.id.ivQuestion, "method 'onClick'");
        ivQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btnGoBatchPay, "method 'onClick'");
        btnGoBatchPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btnCancelBatchPay, "method 'onClick'");
        btnCancelBatchPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SDDZGoodsTabActivity target = this.target;
        if(target == null) {
            // Calling unbind a second time fails here.
            throw new IllegalStateException("Bindings already cleared.");
        }

        // target is cleared first, which marks the binding as released before the fields are
        // nulled.
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.btnPayBatch = null;
        target.parentBatchPay = null;
        target.cbAllSelect = null;
        target.tvAllBatchPayMoney = null;

        btnPayBatchView.setOnClickListener(null);
        btnPayBatchView = null;

        ivQuestionView.setOnClickListener(null);
        ivQuestionView = null;

        btnGoBatchPayView.setOnClickListener(null);
        btnGoBatchPayView = null;

        btnCancelBatchPayView.setOnClickListener(null);
        btnCancelBatchPayView = null;

        // The base binding is released last, after this class has cleared its own fields.
        super.unbind();
    }
}
