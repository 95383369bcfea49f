/*
 * Popup with three choices where each tap closes the popup and then reports a fixed integer to the
 * listener given at construction: -1 for tvAll, 1 for tvNormal and 0 for tvExpetion. The listener
 * cannot be replaced later and may be null, in which case a tap only dismisses.
 */
package com.torroria.ylgj.android.publish.invoce.popup;

import android.content.Context;
import android.view.View;

import com.torroria.android.ylgj.R;
import com.torroria.common.utils.basepopup.BasePopupWindow;

public class InvoiceStatePopup extends BasePopupWindow {
    private OnStateListener listener;

    public InvoiceStatePopup(Context context, OnStateListener listener) {
        super(context);
        this.listener = listener;
        // Handlers are bound right after super(context), which relies on the content view from
        // onCreateContentView already being findable.
        bindEvent();
    }

    private void bindEvent() {
        findViewById(R.id.tvAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs before the callback, so the popup is already closing when the
                // listener reacts to the chosen state.
                dismiss();
                if(listener!=null){
                    listener.onChange(-1);
                }
            }
        });
        findViewById(R.id.tvNormal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(listener!=null){
                    listener.onChange(1);
                }
            }
        });
        findViewById(R.id.tvExpetion).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(listener!=null){
                    listener.onChange(0);
                }
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_invice_state);
    }

    public  interface  OnStateListener{
        public void onChange(int state);
    }
}
