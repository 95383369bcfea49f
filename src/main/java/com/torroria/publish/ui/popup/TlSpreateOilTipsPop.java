/*
 * A tip popup with a single action: tapping the open-account text closes it and then calls
 * onOpenAccount on the listener given to the constructor, unless that listener is null.
 */
package com.torroria.publish.ui.popup;

import android.content.Context;
import android.view.View;

import com.torroria.common.utils.basepopup.BasePopupWindow;
import com.torroria.publish.R;

public class TlSpreateOilTipsPop extends BasePopupWindow {
    private OnBottonClickListener listener;

    public TlSpreateOilTipsPop(Context context, OnBottonClickListener listener) {
        super(context);
        this.listener = listener;
        findViewById(R.id.tv_open_spreat_oil_account).setOnClickListener(new View.OnClickListener() {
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
        return createPopupById(R.layout.pop_tip_spreat_oil);
    }


    /**
     * Called only from the open-account tap, after the dismissal.
     */
    public interface OnBottonClickListener {
        void onOpenAccount();
    }
}
