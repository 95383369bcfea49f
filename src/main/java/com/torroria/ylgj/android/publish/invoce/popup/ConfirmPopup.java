/*
 * Wraps popup_invoce_confirm in a popup; the listener set through setOnConfirmListener is
 * optional, and with none set "确认" just closes the popup.
 */
package com.torroria.ylgj.android.publish.invoce.popup;

import android.content.Context;
import android.view.View;

import com.torroria.android.ylgj.R;
import com.torroria.common.utils.basepopup.BasePopupWindow;

/**
 * Asks the user to confirm the invoice data before it is submitted. "确认" closes the popup and
 * calls the listener; "取消" only closes it.
 */
public class ConfirmPopup extends BasePopupWindow {

    private OnConfirmListener onConfirmListener;

    public ConfirmPopup(Context context) {
        super(context);
        // The buttons are looked up right after the superclass constructor returns, so their ids
        // must exist in popup_invoce_confirm.
        bindEvent();
    }

    private void bindEvent() {
        findViewById(R.id.tv_invoce_confirm_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_invoce_confirm_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the listener runs, so the listener works with it
                // already closing.
                dismiss();
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_invoce_confirm);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
