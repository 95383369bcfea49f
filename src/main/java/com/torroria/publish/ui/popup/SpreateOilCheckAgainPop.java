/*
 * A confirmation popup with two buttons. Both close it and then, if a listener was given, report
 * which one was tapped: cancel calls cancelSpreatOil and buy calls onOpenAccount. The listener is
 * fixed in the constructor and may be null, in which case both buttons only close the popup.
 */
package com.torroria.publish.ui.popup;

import android.content.Context;
import android.view.View;

import com.torroria.common.utils.basepopup.BasePopupWindow;
import com.torroria.publish.R;

public class SpreateOilCheckAgainPop extends BasePopupWindow {
    private OnBottonClickListener listener;

    public SpreateOilCheckAgainPop(Context context, OnBottonClickListener listener) {
        super(context);
        this.listener = listener;
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.cancelSpreatOil();
                }
            }
        });
        findViewById(R.id.btn_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onOpenAccount();
                }
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_open_spreat_oil_account_notice);
    }

    /**
     * Each method runs after the popup has already been dismissed.
     */
    public interface OnBottonClickListener {
        void onOpenAccount();

        void cancelSpreatOil();
    }
}
