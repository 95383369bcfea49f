/*
 * Shows a popup asking the user to confirm receipt of an order. The constructor stores the
 * listener and the flag, then bindEvent wires the buttons and sets the prompt text. Every button
 * dismisses the popup first; edit-freight and confirm then notify the listener. The flag decides
 * whether the edit-freight option and the damage hint appear.
 */
package com.torroria.shiporder.v.orderDetail.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.torroria.wallet.R;

import com.torroria.common.utils.basepopup.BasePopupWindow;

public class ConfirmOrderPupup extends BasePopupWindow {
    private OnPopupClickListener mOnPopupClickListener;
    private boolean isShowEdit;

    public ConfirmOrderPupup(Context context, boolean showEditPrice, OnPopupClickListener listener) {
        super(context);
        mOnPopupClickListener = listener;
        this.isShowEdit = showEditPrice;
        // bindEvent reads isShowEdit and mOnPopupClickListener, so both must be assigned before
        // this call.
        bindEvent();
    }

    private void bindEvent() {
        findViewById(R.id.tv_cancel).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView tvEditFreight = (TextView) findViewById(com.torroria.android.ylgj.R.id.tv_edit_freight);
        // When editing is off the button is GONE, so its click listener, though still set, cannot
        // fire.
        if (isShowEdit) {
            tvEditFreight.setVisibility(View.VISIBLE);
        } else {
            tvEditFreight.setVisibility(View.GONE);
        }
        tvEditFreight.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener must be non-null, because both the edit-freight and confirm clicks
                // call it unconditionally.
                mOnPopupClickListener.onEditFreight();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mOnPopupClickListener.onConfirm();
            }
        });
        TextView txtTips = (TextView) findViewById(com.torroria.android.ylgj.R.id.tv_tips);
        // The longer prompt offers a freight change for damaged goods, so it appears only together
        // with the edit-freight button.
        if (isShowEdit) {
            txtTips.setText("是否确认签收？如有货损，可以申请修改运费。");
        } else {
            txtTips.setText("是否确认签收？");
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(com.torroria.android.ylgj.R.layout.pupup_confirm_order);
    }

    /**
     * Both callbacks run after the popup has already been dismissed.
     */
    public interface OnPopupClickListener {
        void onEditFreight();
        void onConfirm();
    }
}
