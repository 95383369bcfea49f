/*
 * Lets the user pick one of six card types and returns the choice to OnTypeClick as a numeric code
 * ("1" to "6") plus a Chinese label, then closes. Each option view's id maps to one fixed pair.
 * The listener is set after construction, and back presses or outside taps close the dialog
 * without any callback.
 */
package com.torroria.ylgj.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import cn.torroria.wallet.R;

public class BxCardTypeDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private OnTypeClick onTypeClick;

    public BxCardTypeDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        init();
    }

    private void init() {
        View view = View.inflate(context, com.torroria.android.ylgj.R.layout.dialog_bx_card_type, null);
        this.setContentView(view);
        // Closing the dialog this way does not notify the listener.
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        view.findViewById(com.torroria.android.ylgj.R.id.sfz).setOnClickListener(this);
        view.findViewById(com.torroria.android.ylgj.R.id.qz).setOnClickListener(this);
        view.findViewById(com.torroria.android.ylgj.R.id.hz).setOnClickListener(this);
        view.findViewById(com.torroria.android.ylgj.R.id.jrz).setOnClickListener(this);
        view.findViewById(com.torroria.android.ylgj.R.id.gatxz).setOnClickListener(this);
        view.findViewById(com.torroria.android.ylgj.R.id.zzjgdm).setOnClickListener(this);
    }

    public void setOnTypeClick(OnTypeClick onTypeClick) {
        this.onTypeClick = onTypeClick;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // With no listener, a tap returns early and the dialog stays open. With a listener, the
        // callback runs first and the dialog is dismissed afterwards.
        if (null == onTypeClick) return;
        switch (view.getId()) {
            // For example, tapping sfz sends ("1", "身份证"), the ID card, and tapping zzjgdm sends
            // ("6", "组织机构代码"), the organization code.
            case com.torroria.android.ylgj.R.id.sfz:
                onTypeClick.onClick("1", "身份证");
                break;
            case com.torroria.android.ylgj.R.id.qz:
                onTypeClick.onClick("2", "签证");
                break;
            case com.torroria.android.ylgj.R.id.hz:
                onTypeClick.onClick("3", "护照");
                break;
            case com.torroria.android.ylgj.R.id.jrz:
                onTypeClick.onClick("4", "军人证");
                break;
            case com.torroria.android.ylgj.R.id.gatxz:
                onTypeClick.onClick("5", "港澳通行证");
                break;
            case com.torroria.android.ylgj.R.id.zzjgdm:
                onTypeClick.onClick("6", "组织机构代码");
                break;
        }
        // Only the six views registered in init use this handler, so every tap that reaches this
        // line closes the dialog.
        this.dismiss();
    }

    public interface OnTypeClick {
        void onClick(String type, String name);
    }
}
