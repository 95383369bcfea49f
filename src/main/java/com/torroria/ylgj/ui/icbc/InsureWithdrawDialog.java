/*
 * Holds the last password that PasswordEditText reports as finished in mPassword. The confirm
 * button forwards it to an OnPasswordListener and closes the popup. setTvMoney resets that
 * password and shows the amount, so each opening starts with an empty entry. Views are looked up
 * in init, which the constructor calls after storing the listener.
 */
package com.torroria.ylgj.ui.icbc;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.pelvotia.base.widget.QMUIAlphaImageView;
import com.pelvotia.base.widget.edittext.PasswordEditText;
import com.torroria.android.ylgj.R;
import com.torroria.common.utils.basepopup.BasePopupWindow;

/**
 * Popup built from dialog_insure_withdraw. It collects a payment password and hands it to the listener
 * on confirm.
 */
public class InsureWithdrawDialog extends BasePopupWindow {
    TextView tvTitle;
    TextView tvMoney;
    PasswordEditText etPassword;
    TextView btn;
    QMUIAlphaImageView ivClose;

    /**
     * Receives the password on confirm; if it is null, confirm neither forwards nor dismisses.
     */
    private OnPasswordListener mListener;
    /**
     * Null until input completes, and reset to null by setTvMoney.
     */
    private String mPassword;
    private static String TAG = "TAG";

    public InsureWithdrawDialog(Context context, OnPasswordListener listener) {
        super(context);
        mListener = listener;
        init();
    }

    private void init() {
        tvMoney = (TextView)findViewById(R.id.tvMoney);
        etPassword = (PasswordEditText) findViewById(R.id.etPassword);
        btn = (TextView)findViewById(R.id.btn);
        ivClose = (QMUIAlphaImageView)findViewById(R.id.ivClose);

        // Of the three callbacks only inputFinished acts; the comparison callbacks are left empty.
        etPassword.setComparePassword(new PasswordEditText.onPasswordListener() {
            @Override
            public void onDifference(String oldPsd, String newPsd) {

            }

            @Override
            public void onEqual(String psd) {

            }

            @Override
            public void inputFinished(String inputPsd) {
                // Only completed input is stored, so a partly typed password leaves mPassword at
                // its earlier value.
                mPassword = inputPsd;
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no finished password the popup stays open and shows a prompt instead.
                if (TextUtils.isEmpty(mPassword)) {
                    ToastUtils.show("请输入支付密码");
                    return;
                }
                if (mListener != null) {
                    // The listener is called before dismiss, so it runs while the popup is still
                    // showing.
                    mListener.onPwdListener(mPassword);
                    dismiss();
                }

            }
        });
    }


    /**
     * 设置提现金额
     *
     * @param money 金额
     */
    public void setTvMoney(String money) {
        // Clearing both the field and mPassword stops a password from an earlier opening from
        // being submitted again.
        etPassword.cleanPsd();
        mPassword = null;
        // The amount gets a yuan sign, e.g. "100.00" shows as "￥100.00"; an empty amount leaves
        // the previous text.
        if (!TextUtils.isEmpty(money)) {
            tvMoney.setText("￥" + money);
        }
    }

    @Override
    public View onCreateContentView() {
        // Supplies the layout that the lookups in init search.
        return createPopupById(R.layout.dialog_insure_withdraw);
    }

    /**
     * Callback that receives the entered password when the user confirms.
     */
    public interface OnPasswordListener{
        void onPwdListener(String pwd);

    }
}
