/*
 * Builds the content of a confirm dialog that holds one checkbox and two text buttons, and reports
 * the user's choice through OnPublishCyzClickListener. The constructor flag decides whether the
 * checkbox starts ticked and locked, or free to change. onCreateContent inflates the layout and
 * wires the buttons, and those button handlers call the listener without a null check, so
 * setOnPublishCyzClickListener must be called before either button can be tapped. Confirm passes
 * cb.isChecked() to check() and cancel calls onCancel(), and each then dismisses mDialog.
 */
package com.torroria.publish.weight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.torroria.dialog.TorroRiaDialog;
import cn.torroria.dialog.TorroRiaDialogAction;
import cn.torroria.dialog.TorroRiaDialogBuilder;

import com.blankj.utilcode.util.ColorUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.torroria.publish.R;

public class PublishCyzBuilder extends TorroRiaDialogBuilder<PublishCyzBuilder>
      implements TorroRiaDialogAction.ActionListener {

    private OnPublishCyzClickListener mOnPublishMainClickListener;

    /**
     * Initial state for cb, read only in onCreateContent: true shows the box ticked, disabled and
     * relabelled.
     */
    private boolean isChecked;

    private TextView cancnel;
    private TextView comfir;
    private CheckBox cb;

    public PublishCyzBuilder(Context context, boolean isChecked) {
        super(context);
        this.isChecked = isChecked;

    }


    @Override
    protected void onCreateContent(TorroRiaDialog dialog, ViewGroup parent, Context context) {

        View cyzView = LayoutInflater.from(context).inflate(R.layout.publish_dialog_cyz, null, false);
        cancnel = cyzView.findViewById(R.id.cancel);
        comfir = cyzView.findViewById(R.id.comfir);
        cb = cyzView.findViewById(R.id.rbCyz);
        parent.addView(cyzView);
        // Taps outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        cb.setChecked(isChecked);
        // Locked state: the user cannot untick the box, and the grey text and replacement label
        // mark it as fixed, so confirm then reports true.
        if (isChecked) {
            cb.setEnabled(false);
            cb.setTextColor(ColorUtils.getColor(R.color.text_brief_color));
            cb.setText(R.string.had_collected_this_car);
        } else {
            cb.setEnabled(true);

        }
        cb.setChecked(isChecked);
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (mOnPublishMainClickListener != null) {
                }
            }
        });
        cancnel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnPublishMainClickListener.onCancel();

                mDialog.dismiss();
            }
        });

        comfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnPublishMainClickListener.check(cb.isChecked());

                mDialog.dismiss();
            }
        });

    }


    @Override
    public void onClick(QMUIDialog qmuiDialog, int i) {

        // Action index 1 reports the current checkbox state and leaves the dialog open; any other
        // index counts as cancel, calls onCancel and closes the dialog.
        if (i == 1) {
            if (mOnPublishMainClickListener != null) {
                mOnPublishMainClickListener.check(cb.isChecked());
            }
        } else {
            if (mOnPublishMainClickListener != null) {
                mOnPublishMainClickListener.onCancel();
            }
            qmuiDialog.dismiss();
        }
    }

    public void setOnPublishCyzClickListener(OnPublishCyzClickListener listener) {
        mOnPublishMainClickListener = listener;
    }


    public interface OnPublishCyzClickListener {
        void check(boolean isCheck); //是否采纳

        void onCancel();
    }


}
