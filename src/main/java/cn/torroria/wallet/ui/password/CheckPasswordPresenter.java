/*
 * Sends the password check to WalletDataController and turns the reply into one checkPwdResult
 * call on the view. A loading dialog is shown before the request and hidden on the first value or
 * on completion.
 */
package cn.torroria.wallet.ui.password;

import cn.torroria.wallet.model.pay_password.PayPasswordResult;
import cn.torroria.wallet.ui.WalletDataController;

import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.p.BasePImpl;

public class CheckPasswordPresenter extends BasePImpl<CheckPasswordContract.V> implements CheckPasswordContract.P {

    CheckPasswordPresenter(CheckPasswordContract.V v) {
        super(v);
        // The controller is registered here so checkPwd can fetch it through getBindMImpl.
        putBindMImpl(new WalletDataController());
    }

    @Override
    public void checkPwd(String inputPsd, String type) {
        // If the controller or the view is gone, the method returns before any dialog is shown, so
        // the view gets no result.
        if (getBindMImpl() == null || getV() == null) {
            return;
        }
        showLoadingDialog("校验中...");
        ((WalletDataController) getBindMImpl()).checkPassword(inputPsd, type, new SimpleNextObserver<PayPasswordResult>() {
            @Override
            public void onNext(PayPasswordResult value) {
                hideLoadingDialog();
                if (value != null) {
                    // State 0 counts as success; any other state passes the server's message, and
                    // a null reply is reported as a connection failure.
                    if (value.getState() == 0) {
                        getV().checkPwdResult(true, "校验成功");
                    } else {
                        getV().checkPwdResult(false, value.getMessage() + "");
                    }
                } else {
                    getV().checkPwdResult(false, "网络连接失败");
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Also hides the dialog here, so it closes when the stream completes without a
                // value.
                hideLoadingDialog();
            }
        });
    }
}
