package cn.torroria.wallet.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

/**
 * Tells the user what to check when the SMS code of a card pay or recharge does not arrive.
 */
public class CannotReceiveVerifyCodeDialog {

    private static final String MESSAGE = "1. 请确认银行预留手机号是否为当前手机号；\n"
            + "2. 请检查短信是否被手机安全软件拦截；\n"
            + "3. 由于运营商网络原因，可能存在短信延迟，请耐心等待或稍后重新获取；\n"
            + "4. 若银行预留手机号已停用，请联系银行处理。";

    private final QMUIDialog mDialog;

    public CannotReceiveVerifyCodeDialog(Context context) {
        mDialog = new QMUIDialog.MessageDialogBuilder(context)
                .setTitle("收不到验证码？")
                .setMessage(MESSAGE)
                .addAction("我知道了", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .create();
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mDialog.setOnDismissListener(listener);
    }
}
