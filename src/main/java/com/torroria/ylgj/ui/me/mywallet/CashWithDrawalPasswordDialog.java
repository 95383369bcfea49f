/*
 * Password dialog that confirms closing the wallet account. The confirm button checks for a
 * six-character password. It then sends the password and the user id to the verify-and-log-out
 * request, behind a loading dialog that cannot be cancelled. On success it opens the
 * cancellation-complete dialog and closes itself, while state 1 only shows the server message. The
 * close button dismisses the dialog, and the forget-password link opens the set-password-again
 * dialog through the no-argument onViewClicked.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.SubmitBidResult;
import com.torroria.ylgj.model.UserAccountPasswordBody;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/***
 * @功能:老版提现输入密码弹框
 */
public class CashWithDrawalPasswordDialog extends BaseFullDialogFragment {
    ImageView imgClose;//关闭按钮
    TextView tvMakesure;//确定按钮
    EditText etAddcard;//输入密码编辑框
    TextView tvForgetPassword;
    RelativeLayout rlView;
    private MaterialDialog mDialog;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cash_withdrawal_password;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // Drawable alpha runs from 0 to 255, so a value of 200 leaves the background about 78
        // percent opaque.
        rlView.getBackground().setAlpha(200);
        initDialog();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case cn.torroria.wallet.R.id.tv_makesure:
                isEmpty();
                break;
        }
    }

    private void initDialog() {
        mDialog = OrderStateSettings.createLoadingDialog(getActivity());
        // The loading dialog cannot be cancelled, so the user cannot dismiss it while the request
        // runs. onNext or onError dismisses it.
        mDialog.setCancelable(false);
    }

    /***
     * 判断输入的密码是否为空
     */
    private void isEmpty() {
        String trim = etAddcard.getText().toString().trim();
        // Exactly six trimmed characters are required. For example, 12345 and 1234567 both fail
        // with the same prompt.
        if (TextUtils.isEmpty(trim) || trim.length() != 6) {
            ToastUtil.show("请输入密码！");
            return;
        }
        closeAnAccountClick();
    }

    //注销完成
    private void closeAnAccountClick() {
        mDialog.show();
        UserAccountPasswordBody body = new UserAccountPasswordBody();
        body.setPassword(etAddcard.getText().toString().trim());
        body.setUserId(ConfigUser.getInstance().getUserId());
        bind(getDataLayer().getFreightDataSource().verifyThePasswordAndLogOut(body)).subscribe(new Observer<SubmitBidResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SubmitBidResult result) {
                mDialog.dismiss();
                int state = result.getState();//状态码 1:错误
                // State 1 is an error here. The toast shows and this dialog stays open for another
                // try.
                if (state == 1) {
                    ToastUtil.show(result.getMessage());
                    return;
                }
                // The new dialog is shown before dismiss is called, while this fragment is still
                // attached and getFragmentManager still returns its manager.
                CancellationCompleteDialogFragment dialog = new CancellationCompleteDialogFragment();
                dialog.show(getFragmentManager(), null);
                dismiss();
            }

            @Override
            public void onError(Throwable e) {
                mDialog.dismiss();
                ToastUtil.show("请检查您的网络!");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The forget-password binding is the only caller of this overload, and it leaves this dialog
     * open underneath the new one.
     */
    public void onViewClicked() {
        SetPasswordAgainDialogFragment dialog = new SetPasswordAgainDialogFragment();
        dialog.show(getFragmentManager(), null);
    }
}
