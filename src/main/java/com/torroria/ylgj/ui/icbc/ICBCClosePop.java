/*
 * A popup with two buttons, inflated from pop_icbc_close. button_1 only dismisses it, while
 * button_2 calls the listener's onConfirm and then dismisses. The listener passed to the
 * constructor is stored before the button handlers are attached.
 */
package com.torroria.ylgj.ui.icbc;

import android.content.Context;
import android.view.View;

import cn.torroria.wallet.R;

import com.torroria.common.utils.basepopup.BasePopupWindow;

public class ICBCClosePop extends BasePopupWindow {
    OnConfirmListener listener;

    public ICBCClosePop(Context context, OnConfirmListener listener) {
        super(context);
        this.listener = listener;
        bindEvent();
    }

    private void bindEvent() {
        // The button ids come from the wallet module's R, while the layout comes from the app
        // module's R.
        findViewById(R.id.button_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.button_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onConfirm runs before dismiss, so the caller acts while the popup is still
                // showing.
                listener.onConfirm();
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(com.torroria.android.ylgj.R.layout.pop_icbc_close);
    }

    /**
     * Callback for the confirm button only; dismissing with button_1 never calls it.
     */
    public interface OnConfirmListener {
        void onConfirm();
    }
}
