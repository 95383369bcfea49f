/*
 * Popup that offers to reuse the most recent publish record. A toggleable row holds the user's
 * "don't show again" choice. Both buttons save that choice through ShareUtils before dismissing,
 * and only the yes button also reports back to the owner through OnTipsPopItemClick. Views are
 * looked up in the constructor after super(context), so they come from the content the base popup
 * builds via onCreateContentView.
 */
package com.torroria.publish.ui.publish;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torroria.common.utils.basepopup.BasePopupWindow;
import com.torroria.publish.R;
import com.torroria.publish.utlis.ShareUtils;

/**
 * 发布货源：再次进入时 如果有最近一次记录，需告知用户是否使用上次记录
 */
public class IsUseLastSourceTipsPop extends BasePopupWindow {
    Context mContext;
    LinearLayout llIsShowAgain;
    TextView no, yes;
    OnTipsPopItemClick mOnTipsPopItemClick;

    public IsUseLastSourceTipsPop(Context context, OnTipsPopItemClick onTipsPopItemClick) {
        super(context);
        mContext = context;
        mOnTipsPopItemClick = onTipsPopItemClick;
        // bindEvent has to run after super(context), since findViewById reads the content view
        // created by the base class.
        bindEvent();
    }

    private void bindEvent() {
        llIsShowAgain = (LinearLayout) findViewById(R.id.ll_no_attention);
        yes = (TextView) findViewById(R.id.yes);
        no = (TextView) findViewById(R.id.no);

        llIsShowAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row's selected state is the whole "don't show again" flag; each tap flips
                // it, and nothing stores it until a button is pressed.
                llIsShowAgain.setSelected(!llIsShowAgain.isSelected());
                Log.e("Okhttp", "initView: ----" + llIsShowAgain.isSelected());
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved even when declining, so ticking the row and pressing no still
                // hides the tip next time.
                ShareUtils.getInstance(mContext).saveIsHideLatestSouceTips(llIsShowAgain.isSelected());
                dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.getInstance(mContext).saveIsHideLatestSouceTips(llIsShowAgain.isSelected());
                // The callback fires before dismiss, so the owner reacts while the popup is still
                // showing; a null callback from the constructor makes this tap throw.
                mOnTipsPopItemClick.yes();
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_tip_issendlast);
    }

    /**
     * Only a positive answer is reported; declining is handled entirely inside the popup.
     */
    public interface OnTipsPopItemClick {
        void yes();
    }
}
