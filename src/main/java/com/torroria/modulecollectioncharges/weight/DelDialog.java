/*
 * A small confirm dialog built from the cc_dialog_del layout, using the TorroRiaDialog style.
 * Confirm hands control to the listener given through setDelDialogOnClickListener and closes the
 * dialog by itself only when no listener is set.
 */
package com.torroria.modulecollectioncharges.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.torroria.modulecollectioncharges.R;

/**
 * Asks "remove this collector?". Confirm calls the listener (which dismisses and deletes);
 * cancel only closes.
 */
public class DelDialog extends Dialog {

    public interface DelDialogOnClickListener {
        void onClick();
    }

    private DelDialogOnClickListener mListener;

    public DelDialog(Context context) {
        super(context, com.pelvotia.base.R.style.TorroRiaDialog);
        setContentView(R.layout.cc_dialog_del);
        // Tapping outside the dialog closes it too, just as the cancel button does.
        setCanceledOnTouchOutside(true);
        findViewById(R.id.tv_cc_del_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_cc_del_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While a listener is set, the dialog stays open unless that listener dismisses
                // it.
                if (mListener != null) {
                    mListener.onClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * Can be set or replaced at any time before confirm is tapped; passing null brings back the
     * plain dismiss on confirm.
     */
    public void setDelDialogOnClickListener(DelDialogOnClickListener listener) {
        mListener = listener;
    }
}
