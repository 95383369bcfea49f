/*
 * Confirm-or-cancel dialog that reports the choice through OnPublishMainClickListener. The close
 * icon and the cancel button call onCancel, the confirm button calls onConfirm, and each then
 * closes through super.dismiss(). The overridden dismiss() sends onCancel before closing. Touches
 * outside the dialog do not close it.
 */
package com.torroria.publish.weight;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.torroria.publish.R;

public class PublishAuthDialog extends QMUIDialog implements View.OnClickListener {
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvConfirm;
    private ImageView ivClose;
    private OnPublishMainClickListener mOnPublishMainClickListener;

    /**
     * initView has to run before initListener, which attaches listeners to the views it finds.
     */
    public PublishAuthDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
        initView();
        initListener();
    }

    private void initView() {
        setContentView(R.layout.publish_dialog_main);
        tvTitle = findViewById(R.id.tvTitle);
        tvContent = findViewById(R.id.tvContent);
        tvCancel = findViewById(R.id.tvCancel);
        tvConfirm = findViewById(R.id.tvConfirm);
        ivClose = findViewById(R.id.ivClose);
    }


    /**
     * Closes not made by the dialog's own buttons run through here, so onCancel fires for them,
     * for example on the back key.
     */
    @Override
    public void dismiss() {

        if (mOnPublishMainClickListener != null) {
            mOnPublishMainClickListener.onCancel();
        }
        super.dismiss();
    }

    private void initListener() {
        ivClose.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ivClose) {
            // onCancel runs here once; super.dismiss() does not repeat it.
            if (mOnPublishMainClickListener != null) {
                mOnPublishMainClickListener.onCancel();
            }
            super.dismiss();

        } else if (i == R.id.tvCancel) {
            if (mOnPublishMainClickListener != null) {
                mOnPublishMainClickListener.onCancel();
            }
            super.dismiss();

        } else if (i == R.id.tvConfirm) {
            // super.dismiss() below closes without calling onCancel after onConfirm.
            if (mOnPublishMainClickListener != null) {
                mOnPublishMainClickListener.onConfirm();
            }
            super.dismiss();

        }
    }

    /**
     * With no listener set, every path just closes the dialog.
     */
    public void setOnPublishMainClickListener(OnPublishMainClickListener onPublishMainClickListener) {
        mOnPublishMainClickListener = onPublishMainClickListener;
    }

    /**
     * onConfirm comes only from the confirm button; onCancel comes from the close icon, the cancel
     * button, and any close that goes through dismiss().
     */
    public interface OnPublishMainClickListener {
        void onConfirm();

        void onCancel();
    }
}
