/*
 * Shows a fixed layout with a title, content, a close icon and cancel and confirm buttons, and
 * forwards the user's choice to an optional OnPublishMainClickListener. The constructor inflates
 * and wires the views at once, and taps outside the dialog do not close it. Each button handler
 * calls the listener itself and then super.dismiss(). That call skips the overridden dismiss(), so
 * onCancel is not fired a second time. The close icon and the cancel button behave the same way.
 */
package com.torroria.publish.weight;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.torroria.publish.R;

public class PublishMainDialog extends QMUIDialog implements View.OnClickListener {

    private OnPublishMainClickListener mOnPublishMainClickListener;

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvConfirm;
    private ImageView ivClose;

    public PublishMainDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
        initView();
        initListener();
    }

    private void initView() {
        setContentView(R.layout.publish_dialog_auth);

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
    public void onClick(View view) {
        // Confirm reports only onConfirm; the close icon and cancel report onCancel, and any other
        // id does nothing.
        int id = view.getId();
        if (id == R.id.ivClose) {
            if (mOnPublishMainClickListener != null) {
                mOnPublishMainClickListener.onCancel();
            }
            super.dismiss();
        } else if (id == R.id.tvCancel) {
            if (mOnPublishMainClickListener != null) {
                mOnPublishMainClickListener.onCancel();
            }
            super.dismiss();
        } else if (id == R.id.tvConfirm) {
            if (mOnPublishMainClickListener != null) {
                mOnPublishMainClickListener.onConfirm();
            }
            super.dismiss();
        }
    }

    /**
     * The listener can be set at any time after construction; while it is null, every button still
     * closes the dialog but nothing is reported.
     */
    public void setOnPublishMainClickListener(OnPublishMainClickListener listener) {
        mOnPublishMainClickListener = listener;
    }


    public interface OnPublishMainClickListener {
        void onConfirm();

        void onCancel();
    }


}
