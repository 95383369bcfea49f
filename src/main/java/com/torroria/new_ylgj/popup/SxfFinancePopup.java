/*
 * Shows a credit-offer popup with styled text and two buttons, cached in a static field and reused
 * for the same context. newIntance hands out the cached instance. showPopupWindow shows it only
 * the first time, because ishow is never cleared by the code here and a replacement instance
 * inherits it. Cancel records a preference flag before closing; the other button closes and opens
 * SXFApplyCreditActivity.
 */
package com.torroria.new_ylgj.popup;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.torroria.common.utils.basepopup.BasePopupWindow;
import com.torroria.insurance.R;
import com.torroria.ylgj.android.util.SpUtils;
import com.torroria.ylgj.ui.SXFApplyCreditActivity;

public class SxfFinancePopup extends BasePopupWindow {
    public static SxfFinancePopup sxfFinancePopup;
    private SxfFinancePopup(Context context) {
        super(context);
        this.bindEvent();
    }

    /**
     * Returns the same instance while the context stays the same. A different context gets a new
     * instance that keeps the shown state of the previous one.
     */
    public static SxfFinancePopup newIntance(Context context){
        // Contexts are compared by reference, so only the very same object reuses the cached
        // popup.
        if(sxfFinancePopup == null || sxfFinancePopup.getContext() != context) {
            boolean shown = sxfFinancePopup != null && sxfFinancePopup.ishow;
            sxfFinancePopup = new SxfFinancePopup(context);
            sxfFinancePopup.ishow = shown;
        }
        return sxfFinancePopup;
    }

    /**
     * Set only by showPopupWindow or copied over in newIntance; dismissing does not reset it.
     */
    private boolean ishow = false;

    @Override
    public void showPopupWindow() {
        if(!ishow) {
            super.showPopupWindow();
            ishow = true;
        }
    }


    private void bindEvent() {
        TextView tv_content = (TextView) findViewById(R.id.tv_content);
        // The text is built from three pieces, and only the middle amount gets styling.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString opening = new SpannableString("        恭喜你已获得三峡银行预授信");
        spannableStringBuilder.append(opening);
        SpannableString amount = new SpannableString("30万");
        // Converts 20dp to pixels, since AbsoluteSizeSpan built with one argument takes a pixel
        // size.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtil.dp2px(20));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getContext().getResources().getColor(cn.torroria.wallet.R.color.torroria_primary_color));
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps both spans from spreading to the closing text appended
        // right after the amount.
        amount.setSpan(colorSpan,0,amount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        amount.setSpan(absoluteSizeSpan,0,amount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(amount);
        SpannableString closing = new SpannableString("元!提款金额以实际订单和企业资信确定，支持随借随还。优质客户，后期可根据实际业务情况提升授信额度。");
        spannableStringBuilder.append(closing);

        tv_content.setText(spannableStringBuilder);
        findViewById(com.aliyun.fbz.R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the cancel button saves show_sxf_popup as true; the other button closes
                // without saving it.
                SpUtils.INSTANCE.saveOrUpdate("show_sxf_popup", true);
                dismiss();
            }
        });

        findViewById(com.torroria.android.ylgj.R.id.btn_look).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The intent has no new-task flag, so the context given to newIntance should be an
                // Activity.
                getContext().startActivity(new Intent(getContext(), SXFApplyCreditActivity.class));
            }
        });
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(com.torroria.android.ylgj.R.layout.popup_sxf_finance);
    }
}
