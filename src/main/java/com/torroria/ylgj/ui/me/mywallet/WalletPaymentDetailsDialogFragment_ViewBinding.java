/*
 * Assigns the nine views of WalletPaymentDetailsDialogFragment from the inflated layout, using
 * ButterKnife's required, type-checked lookups. Because the import binds the unqualified R to the
 * wallet module, every app or common id has to be written fully qualified. No click listeners are
 * attached, so unbind only nulls the fragment's fields.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

/**
 * Ids come from three R classes. The toolbar and remark use cn.torroria.wallet, time and money use
 * com.torroria.common, and the rest use the app module. Each must resolve to a view in the inflated
 * layout, or findRequiredViewAsType throws.
 */
public class WalletPaymentDetailsDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a repeated unbind is detected.
     */
    private WalletPaymentDetailsDialogFragment target;

    /**
     * Each lookup also casts. A view of a different class under one of these ids makes
     * findRequiredViewAsType throw rather than assign a wrong type.
     */
    public WalletPaymentDetailsDialogFragment_ViewBinding(WalletPaymentDetailsDialogFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
        target.tvSerialNumber = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_serial_number, "field 'tvSerialNumber'", TextView.class);
        target.tvTypePayment = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_type_payment, "field 'tvTypePayment'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvResidueMoney = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_residue_money, "field 'tvResidueMoney'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvSchedule = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_schedule, "field 'tvSchedule'", TextView.class);
        target.tvWaterType = Utils.findRequiredViewAsType(source, com.torroria.android.ylgj.R.id.tv_water_type, "field 'tvWaterType'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, com.torroria.common.R.id.tv_money, "field 'tvMoney'", TextView.class);
    }

    @Override
    public void unbind() {
        WalletPaymentDetailsDialogFragment target = this.target;
        // Calling unbind a second time throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvSerialNumber = null;
        target.tvTypePayment = null;
        target.tvTime = null;
        target.tvResidueMoney = null;
        target.tvRemark = null;
        target.tvSchedule = null;
        target.tvWaterType = null;
        target.tvMoney = null;
    }
}
