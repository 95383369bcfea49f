/*
 * Shows a two-button certificate expiry notice whose title and icon depend on an integer type and
 * whose body is the caller's text. The constructor stores type, content and the cancel callback
 * before calling bindEvent, because the binding reads all three. Cancel closes the popup and hands
 * the type back to the listener. Confirm closes it and routes to one of two authentication pages
 * based on the current user's type.
 */
package com.torroria.publish.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvotia.base.router.SRouter;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.ylgj.auth.RsCompanyAuthPath;
import com.torroria.common.router.ylgj.auth.RsPrivateAuthPath;
import com.torroria.common.utils.basepopup.BasePopupWindow;
import com.torroria.publish.R;

public class CertificateValidityPopup extends BasePopupWindow {
    private OnCancelListener listener;
    private int type;
    private String content;

    public CertificateValidityPopup(Context context, int type, String content, OnCancelListener listener) {
        super(context);
        this.type = type;
        this.content = content;
        this.listener = listener;
        bindEvent();
    }

    private void bindEvent() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        ImageView ivIcon = (ImageView) findViewById(R.id.iv_icon);
        TextView tvContent = (TextView) findViewById(R.id.tv_content);
        // Only type 1 gets the first title and icon; every other value, including 0 or a negative
        // number, gets the second pair.
        if (type == 1) {
            tvTitle.setText("证件到期预警");
            ivIcon.setImageResource(R.drawable.undraw_notify);
        } else {
            tvTitle.setText("证件到期提醒");
            ivIcon.setImageResource(R.drawable.yixingpeitu);
        }
        tvContent.setText(content);
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the listener runs, so the callback sees it already
                // closed; a null listener just closes it.
                dismiss();
                if (listener != null) {
                    // The listener receives the same type the popup was built with, which is also
                    // what getType returns.
                    listener.onCancel(type);
                }
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // User type 0 goes to the company authentication route and any other value goes to
                // the private one. The cancel listener is not called on this path.
                if (ConfigModuleCommon.getSUser().getUserType() == 0) {
                    SRouter.nav(new RsCompanyAuthPath());
                } else {
                    // 个人
                    SRouter.nav(new RsPrivateAuthPath());
                }
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_certificate_validity);
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    /**
     * Callback for the cancel button only; the confirm button never reports through it.
     */
    public interface OnCancelListener {
        void onCancel(int type);
    }
}
