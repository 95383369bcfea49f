/*
 * A popup that asks the user to accept the service agreement and the privacy policy. The disagree
 * and close buttons only dismiss it. The agree button dismisses it and then notifies the caller's
 * listener. Its description text holds two colored, clickable ranges, and each one opens a web
 * view page through the router.
 */
package com.torroria.usercenter.ui;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.pelvotia.base.router.SRouter;
import com.torroria.common.router.WebViewRouterPath;
import com.torroria.common.utils.basepopup.BasePopupWindow;
import com.torroria.usercenter.R;

public class CheckHasNotAgreePricyDialog extends BasePopupWindow {
    private TextView tvDes;

    /**
     * Address of the agreement page opened by the first clickable range; the privacy page address
     * is written inline in setShowMsg.
     */
    String url = "https://www.portal.example/api/page/agreement.html";
    private Context mContext;

    public interface AgreeClickListener {
        void onAgreeClicked();
    }

    /**
     * Protected, so only this package or a subclass can create it. The listener is called without
     * a null check, so a null listener makes the agree click throw.
     */
    protected CheckHasNotAgreePricyDialog(Context context, final CheckHasNotAgreePricyDialog.AgreeClickListener listener) {
        super(context);
        this.mContext=context;
        findViewById(R.id.tv_unagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //不同意
                dismiss();

            }
        });
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //不同意
                dismiss();

            }
        });
        findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //同意
                dismiss();
                // The popup is dismissed before the callback runs, so the caller's code runs with
                // the popup already closing.
                listener.onAgreeClicked();
            }
        });
        tvDes = (TextView) findViewById(R.id.act_agree_des);
        // Must run after mContext and tvDes are assigned, because setShowMsg reads both.
        setShowMsg();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_check_is_checkprivacy);
    }

    private void setShowMsg() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("同意《示例通服务协议》和《隐私政策》的所有条款");
        // Offsets are character indexes with an exclusive end. In "同意《示例通服务协议》和《隐私政策》的所有条款", range
        // 2 to 11 covers 《示例通服务协议》 (indexes 2 to 10), and range 12 to 18 covers 《隐私政策》 (12 to 17).
        // If the text is edited, these offsets must be recounted.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.torroria_primary_color)), 2, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.torroria_primary_color)), 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //用户协议
                SRouter.nav(new WebViewRouterPath("用户协议", url));
            }
        }, 2, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //隐私政策
                SRouter.nav(new WebViewRouterPath("隐私政策", "https://www.portal.example/api/page/privacy.html"));
            }
        }, 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, so
        // the two links would not respond.
        tvDes.setMovementMethod(LinkMovementMethod.getInstance());
        tvDes.setText(spannableStringBuilder);
    }
}
