/*
 * A bottom sheet that takes the wallet password. The constructor finds the views, fixes the sheet
 * to full screen width at the bottom, and listens for input to finish. showPopupWindow clears the
 * field before showing and focuses it after. When input is finished the field is cleared, the
 * sheet is dismissed, and only then does the listener get the password. setTitle and setTvMoney
 * only change the texts shown.
 */
package com.torroria.ylgj.ui.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.pelvotia.base.widget.edittext.PasswordEditText;
import com.torroria.android.ylgj.R;
import com.torroria.common.utils.basepopup.BasePopupWindow;

/**
 * Bottom pay sheet: a title, the amount and a six-digit wallet-password field. When six digits are
 * typed the password is handed to the listener (which sends the payment) and the field is cleared.
 */
public class PayCenterPop extends BasePopupWindow {

    /**
     * The single callback, which receives the password as typed once input is finished.
     */
    public interface onPasswordComfir {
        void onPasswordComfir(String password);
    }

    private final onPasswordComfir mListener;
    private final TextView tvTitle;
    private final TextView tvMoney;
    private final PasswordEditText etPassword;

    public PayCenterPop(Context context, onPasswordComfir listener) {
        super(context);
        mListener = listener;
        tvTitle = (TextView) findViewById(R.id.tv_pay_center_title);
        tvMoney = (TextView) findViewById(R.id.tv_pay_center_money);
        etPassword = (PasswordEditText) findViewById(R.id.et_pay_center_password);
        // The sheet spans the full screen width and sits at the bottom of the screen.
        setWidth(getScreenWidth());
        setPopupGravity(Gravity.BOTTOM);
        findViewById(R.id.iv_pay_center_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        etPassword.setComparePassword(new PasswordEditText.onPasswordListener() {
            @Override
            public void onDifference(String oldPsd, String newPsd) {
            }

            @Override
            public void onEqual(String psd) {
            }

            @Override
            public void inputFinished(String password) {
                // The field is cleared and the sheet dismissed before the listener runs, so the
                // sheet is already closed when the payment starts. A null listener simply drops
                // the password.
                etPassword.cleanPsd();
                dismiss();
                if (mListener != null) {
                    mListener.onPasswordComfir(password);
                }
            }
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTvMoney(String money) {
        tvMoney.setText(money);
    }

    @Override
    public void showPopupWindow() {
        // Clearing before showing means a reopened sheet never shows digits from an earlier
        // attempt; focus is requested after the show so the input is ready.
        etPassword.cleanPsd();
        super.showPopupWindow();
        etPassword.requestFocus();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_pay_center_password);
    }
}
