/*
 * Shows a password dialog for a payment. The field reports a finished entry through inputFinished,
 * which stores it in mPassword, and the button checks that stored value before passing it to the
 * registered listener and dismissing. Touching outside does not cancel the dialog, and the close
 * icon dismisses it without calling the listener. mPassword is also written to and read back from
 * the saved-state Bundle, so a finished entry survives recreation.
 */
package com.torroria.modulecollectioncharges.weight;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.pelvotia.base.widget.edittext.PasswordEditText;
import com.torroria.modulecollectioncharges.R;

public class PayPasswordDialog extends QMUIDialog {

    private PasswordEditText etPassword;
    private TextView btn;
    /**
     * Last value reported as finished by the field. It is null until inputFinished fires, and the
     * button handler compares it with the live text.
     */
    private String mPassword;
    /**
     * Optional. When it is null, the button still validates and dismisses but reports the password
     * to no one.
     */
    private PayPasswordDialogOnClickListener mPayPasswordDialogOnClickListener;

    public PayPasswordDialog(Context context) {
        super(context);
        init();
    }

    private void init() {
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.cc_dialog_password);
        // The views are looked up after setContentView, because before that the dialog has no
        // layout for findViewById to search.
        etPassword = (PasswordEditText) findViewById(R.id.etPassword);
        btn = (TextView) findViewById(R.id.btn);
        etPassword.setComparePassword(new PasswordEditText.onPasswordListener() {

            @Override
            public void onEqual(String password) {

            }

            @Override
            public void onDifference(String oldPsw, String newPsw) {


            }

            @Override
            public void inputFinished(String password) {
                // Only a finished entry is kept, so later edits leave this value stale until the
                // next finish; that is why the button also checks it against the field's current
                // text.
                mPassword = password;
            }
        });
        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null, fewer than 6 characters or a value no longer in the field shows a toast and
                // leaves the dialog open.
                if (mPassword == null || mPassword.length() < 6 || !mPassword.contentEquals(etPassword.getText())) {
                    ToastUtils.show("请输入支付密码");
                    return;
                }
                if (mPayPasswordDialogOnClickListener != null) {
                    mPayPasswordDialogOnClickListener.onClick(mPassword);
                }

                // The dialog closes after every valid submission, whether or not a listener was
                // set.
                dismiss();
            }
        });
    }

    @Override
    public Bundle onSaveInstanceState() {
        Bundle mBundle = super.onSaveInstanceState();
        // The key "mPassword" must match the one read in onRestoreInstanceState.
        mBundle.putString("mPassword", mPassword);
        return mBundle;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mPassword = savedInstanceState.getString("mPassword");
    }

    public void setPayPasswordDialogOnClickListener(PayPasswordDialogOnClickListener payPasswordDialogOnClickListener) {
        mPayPasswordDialogOnClickListener = payPasswordDialogOnClickListener;
    }

    /**
     * Receives a password of at least 6 characters that equalled the field's text when the button
     * was pressed.
     */
    public interface PayPasswordDialogOnClickListener {
        void onClick(String password);
    }
}
