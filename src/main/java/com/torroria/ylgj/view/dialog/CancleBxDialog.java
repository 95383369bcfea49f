/*
 * Shows a confirm dialog that cannot be cancelled, whose cancle and agreen buttons call the
 * matching OnClickListener methods. The listener is set through setOnClickListener after
 * construction, and taps do nothing until it is set. The dialog never dismisses itself, so the
 * callbacks must close it.
 */
package com.torroria.ylgj.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import cn.torroria.wallet.R;

public class CancleBxDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private Button agreenBtn;
    private Button cancleBtn;
    private OnClickListener onClickListener;

    public CancleBxDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        init();
    }

    private void init() {
        View view = View.inflate(context, com.torroria.android.ylgj.R.layout.dialog_cancle_bx, null);
        this.setContentView(view);
        this.setCanceledOnTouchOutside(false);
        // Back presses and outside taps are ignored, so the dialog closes only when code dismisses
        // it.
        this.setCancelable(false);
        cancleBtn = (Button) view.findViewById(com.torroria.android.ylgj.R.id.cancle);
        agreenBtn = (Button) view.findViewById(com.torroria.android.ylgj.R.id.agreen);
        cancleBtn.setOnClickListener(this);
        agreenBtn.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Each case checks for null because the listener is optional and may be attached after the
        // dialog is shown.
        switch (view.getId()) {
            case com.torroria.android.ylgj.R.id.cancle:
                if (onClickListener != null) {
                    onClickListener.cancle();
                }
                break;
            case com.torroria.android.ylgj.R.id.agreen:
                if (onClickListener != null) {
                    onClickListener.agreen();
                }
                break;
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void agreen();

        void cancle();
    }

}
