/*
 * Modal dialog that collects a six-character password. Typing goes into one hidden field, etPwd,
 * and after every edit its text is copied character by character into six display boxes.
 * VertifyPwdDialog_ViewBinding looks up the views and wires the close and confirm taps to
 * onViewClicked. Confirm hands the trimmed text to the OnPWDInputFinishListener given at
 * construction only when it is exactly six characters, then dismisses the dialog and empties the
 * field.
 */
package cn.torroria.wallet.ui.recharge;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.torroria.wallet.R;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class VertifyPwdDialog extends QMUIDialog {


    /**
     * These view fields are package-private rather than private so the binding class in the same
     * package can assign them; they stay null until initView binds the layout.
     */
    ImageView close;
    EditText pwd1;
    EditText pwd2;
    EditText pwd3;
    EditText pwd4;
    EditText pwd5;
    EditText pwd6;
    EditText etPwd;
    TextView comfir;
    private Context mContext;
    private OnPWDInputFinishListener mOnPWDInputFinishListener;

    public VertifyPwdDialog(Context context, OnPWDInputFinishListener onPWDInputFinishListener) {
        super(context);
        this.mContext = context;
        this.mOnPWDInputFinishListener = onPWDInputFinishListener;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_input_pwd);
        // Must follow setContentView, because the binding looks up every view by id in the
        // dialog's window and fails when one is missing.
        ButterKnife.bind(this, this);
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // All six boxes start blank so that deleting characters clears every box past the
                // new length; for input "123" the boxes show 1, 2, 3 and three blanks.
                String[] pwds = {"", "", "", "", "", ""};
                String input = editable.toString().trim();
                if (input.length() > 0) {
                    for (int j = 0; j < input.length(); j++) {
                        pwds[j] = String.valueOf(input.charAt(j));
                    }
                }
                pwd1.setText(pwds[0]);
                pwd2.setText(pwds[1]);
                pwd3.setText(pwds[2]);
                pwd4.setText(pwds[3]);
                pwd5.setText(pwds[4]);
                pwd6.setText(pwds[5]);
            }
        });
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.close) {
            dismiss();
            etPwd.setText("");
        } else if (id == R.id.comfir) {
            // Only a length of exactly six after trimming is accepted; shorter input shows a toast
            // and leaves the dialog open.
            if (etPwd.getText().toString().trim().length() != 6) {
                Toast.makeText(mContext, "请输入完整的密码", Toast.LENGTH_SHORT).show();
                return;
            }
            mOnPWDInputFinishListener.onFinished(etPwd.getText().toString().trim());
            dismiss();
            // Clearing the field also fires the watcher, which blanks all six boxes, so the next
            // show starts empty.
            etPwd.setText("");
        }
    }

    /**
     * Receives the trimmed password only after confirm has passed the length check.
     */
    public interface OnPWDInputFinishListener {
        void onFinished(String pwd);
    }
}
