/*
 * Shows a small menu whose visible entries depend on an order-state type passed to the
 * constructor, and forwards each tap to an OnClickBtnListener. The constructor finds all four
 * entries, reveals some of them by type, then attaches a listener to every entry, visible or not.
 * Each tap dismisses the popup first and then calls the matching listener method.
 */
package com.torroria.new_ylgj.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.torroria.android.ylgj.R;
import com.torroria.common.utils.basepopup.BasePopupWindow;

public class RightTopMenuPopup extends BasePopupWindow {
    private int type;
    /**
     * Called without a null check on every tap, so it must be non-null.
     */
    private OnClickBtnListener mOnClickBtnListener;
    public RightTopMenuPopup(Context context, int type, OnClickBtnListener onClickBtnListener) {
        super(context);
        this.type = type;
        this.mOnClickBtnListener = onClickBtnListener;
        TextView cancelView = (TextView) findViewById(R.id.tv_cancel_order);
        TextView driverLocationView = (TextView) findViewById(R.id.tv_driver_loaction);
        TextView editFreightView = (TextView) findViewById(R.id.tv_edit_freight);
        TextView feedbackView = (TextView) findViewById(R.id.tv_order_feedback);
        // The switch only ever makes views visible. Any type other than 1, 2 or 3 leaves all four
        // entries as the layout defines them, and the feedback entry is never changed here.
        switch (type) {
            //只取消订单
            case 1:
                cancelView.setVisibility(View.VISIBLE);
                break;
            //可以查看司机位置
            case 2:
                driverLocationView.setVisibility(View.VISIBLE);
                break;
            case 3:
                //调价和查看司机位置
                driverLocationView.setVisibility(View.VISIBLE);
                editFreightView.setVisibility(View.VISIBLE);
                break;
        }

        //取消订单
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss comes before the callback, so the menu is closing whatever the callback
                // does next.
                dismiss();
                mOnClickBtnListener.onCancel();
            }
        });

        //司机位置
        driverLocationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mOnClickBtnListener.onLoaction();
            }
        });
        //调价
        editFreightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mOnClickBtnListener.onEdit();
            }
        });
        //报障
        feedbackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mOnClickBtnListener.onFeedBack();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_right_top_menu);
    }

    public interface OnClickBtnListener{
        void onCancel();
        void onLoaction();
        void onEdit();
        void onFeedBack();
    }
}
