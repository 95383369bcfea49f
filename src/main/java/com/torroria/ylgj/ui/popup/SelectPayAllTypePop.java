/*
 * A list of three batch-payment choices. The constructor wires each row to dismiss the list and
 * then call the matching method of the single listener passed in. It holds no other state, and a
 * null listener makes each row only close the list.
 */
package com.torroria.ylgj.ui.popup;

import android.content.Context;
import android.view.View;

import com.torroria.android.ylgj.R;
import com.torroria.common.utils.basepopup.BasePopupWindow;

/**
 * Drop-down under the "batch pay" button of the order tabs: pay several freights, several
 * insurances or several oil fees. Each choice closes the list and tells the listener.
 */
public class SelectPayAllTypePop extends BasePopupWindow {

    /**
     * One method per row: order, insurance and oil fee, called in that order of rows.
     */
    public interface OnTypeCheckListener {
        void onPayOrderListener();

        void onPayInsureListener();

        void onPayAllOilFeeListener();
    }

    /**
     * Set once in the constructor and checked for null before each call.
     */
    private final OnTypeCheckListener mListener;

    public SelectPayAllTypePop(Context context, OnTypeCheckListener listener) {
        super(context);
        mListener = listener;
        findViewById(R.id.tv_pay_all_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the list is already closed when the listener opens its
                // next screen or dialog.
                dismiss();
                if (mListener != null) {
                    mListener.onPayOrderListener();
                }
            }
        });
        findViewById(R.id.tv_pay_all_insure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onPayInsureListener();
                }
            }
        });
        findViewById(R.id.tv_pay_all_oil_fee).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onPayAllOilFeeListener();
                }
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_select_pay_all_type);
    }
}
