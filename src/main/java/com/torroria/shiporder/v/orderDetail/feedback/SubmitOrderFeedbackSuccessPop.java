/*
 * Popup confirming that feedback was sent. Its close control only dismisses it, while its confirm
 * control dismisses it and then calls the OnChecked callback given by the caller.
 */
package com.torroria.shiporder.v.orderDetail.feedback;

import android.content.Context;
import android.view.View;

import com.torroria.common.R;
import com.torroria.common.utils.basepopup.BasePopupWindow;

public class SubmitOrderFeedbackSuccessPop extends BasePopupWindow {

    private OnChecked mOnChecked;

    public SubmitOrderFeedbackSuccessPop(Context context, OnChecked onChecked) {
        super(context);
        this.mOnChecked = onChecked;

        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Dismisses before calling mOnChecked; the callback is called without a null check, so the
        // caller must supply one.
        findViewById(com.torroria.android.ylgj.R.id.toknow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mOnChecked.onChecked();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        // Builds the popup's content from the dialog_order_feedback layout; the close and toknow
        // views are looked up in the constructor.
        return createPopupById(com.torroria.android.ylgj.R.layout.dialog_order_feedback);
    }

    public interface OnChecked {
        void onChecked();
    }
}
