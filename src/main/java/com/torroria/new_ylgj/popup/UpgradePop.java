/*
 * Wraps the dialog_upgrade layout as a popup whose title, content and button actions are filled in
 * by the caller through setters. The constructor caches the views, so every setter works right
 * after construction. The cancel and confirm callbacks receive the popup itself, and nothing here
 * dismisses it on those taps, so each callback decides whether to close it.
 */
package com.torroria.new_ylgj.popup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvotia.base.R;
import com.torroria.common.utils.basepopup.BasePopupWindow;

public class UpgradePop extends BasePopupWindow {
    TextView title;
    TextView content;
    TextView cancel;
    TextView comfir;
    LinearLayout ll_parent;

    public UpgradePop(Context context) {
        super(context);
        title = (TextView) this.findViewById(R.id.title);
        content = (TextView) this.findViewById(R.id.content);
        cancel = (TextView) findViewById(com.torroria.android.ylgj.R.id.cancel);
        comfir = (TextView) findViewById(com.torroria.android.ylgj.R.id.comfir);
        ll_parent = (LinearLayout) findViewById(cn.torroria.wallet.R.id.ll_parent);
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(com.torroria.android.ylgj.R.layout.dialog_upgrade);
    }

    public void setTitleText(String text) {
        title.setText(text);
    }

    /**
     * Each call replaces the button's earlier click listener.
     */
    public void setCancelClickListener(OnUpgradeCancelListener cancelListener) {
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelListener.onCancel(UpgradePop.this);
            }
        });
    }

    public void setContentText(String contextStr) {
        content.setText(contextStr);
    }

    public void setConfirmClickListener(OnUpgradeComfirLis clickListener) {
        comfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onComfir(UpgradePop.this);
            }
        });
    }

    /**
     * Besides the base behaviour, taps on ll_parent dismiss the popup only when the flag is true.
     * The flag is captured, so a later call with false replaces the listener with one that does
     * nothing.
     */
    @Override
    public BasePopupWindow setOutSideTouchable(boolean outSideTouchable) {
        ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (outSideTouchable) {
                    dismiss();
                }
            }
        });
        return super.setOutSideTouchable(outSideTouchable);
    }

    public interface OnUpgradeCancelListener {
        void onCancel(UpgradePop pop);
    }

    public interface OnUpgradeComfirLis {
        void onComfir(UpgradePop pop);
    }
}
