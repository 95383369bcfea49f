/*
 * Shows a two-button dialog that cannot be cancelled and passes taps on the call and ok buttons to
 * the OnClickListener given at construction, as call() and comfir(). It never dismisses itself, so
 * those callbacks must close it.
 */
package com.torroria.ylgj.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import cn.torroria.wallet.R;

public class ApplyBalanceDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private Button agreenBtn;
    private Button cancleBtn;
    private ApplyBalanceDialog.OnClickListener onClickListener;

    public ApplyBalanceDialog(Context context, ApplyBalanceDialog.OnClickListener onClickListener) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.onClickListener = onClickListener;
        // init runs in the constructor, so the views and click handlers exist before any caller
        // can show the dialog.
        init();
    }

    private void init() {
        View view = View.inflate(context, com.torroria.android.ylgj.R.layout.dialog_apply_balance, null);
        this.setContentView(view);
        this.setCanceledOnTouchOutside(false);
        // With both flags off, back presses and outside taps are ignored, and only an explicit
        // dismiss closes the dialog.
        this.setCancelable(false);
        cancleBtn = (Button) view.findViewById(com.torroria.android.ylgj.R.id.call);
        agreenBtn = (Button) view.findViewById(com.torroria.android.ylgj.R.id.ok);
        cancleBtn.setOnClickListener(this);
        agreenBtn.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // With a null listener both buttons do nothing.
        switch (view.getId()) {
            case com.torroria.android.ylgj.R.id.call:
                if (onClickListener != null) {
                    onClickListener.call();
                }
                break;
            case com.torroria.android.ylgj.R.id.ok:
                if (onClickListener != null) {
                    onClickListener.comfir();
                }
                break;
        }
    }

    public interface OnClickListener {
        void comfir();

        void call();
    }
}
