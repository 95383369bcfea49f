/*
 * Sends a SetPayPassBody through a WalletDataController and shows a loading dialog while the
 * request runs. It then reports the outcome to the view. A successful response also posts a
 * PayPasswordEvent on the event bus before the view is told.
 */
package cn.torroria.wallet.ui.password.setting;

import cn.torroria.route.path.wallet.event.PayPasswordEvent;
import cn.torroria.wallet.model.pay_password.SetPayPassBody;
import cn.torroria.wallet.ui.WalletDataController;

import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.p.BasePImpl;
import com.pelvotia.base.util.EventBusUtil;

import io.reactivex.functions.Action;

public class SettingWalletPasswordPresenter extends BasePImpl<SettingWalletPasswordContract.V> implements SettingWalletPasswordContract.P {

    SettingWalletPasswordPresenter(SettingWalletPasswordContract.V view) {
        super(view);
        putBindMImpl(new WalletDataController());
    }

    @Override
    public void setPayPassword(SetPayPassBody body) {
        // Nothing is sent when the controller or the view is missing, so no dialog appears either.
        if (getBindMImpl() == null || getV() == null) {
            return;
        }
        // doFinally hides this dialog whether the stream completes, fails or is disposed.
        showLoadingDialog();
        ((WalletDataController) getBindMImpl()).setPayPassword(body).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                hideLoadingDialog();
            }
        }).subscribe(new SimpleNextObserver<ApiModel>() {
            @Override
            public void onNext(ApiModel apiModel) {
                if (apiModel != null) {
                    if(apiModel.isSuccess()){
                        EventBusUtil.post(new PayPasswordEvent("RESET_PAY_PASSWORD_SUCCESS",true));
                    }
                    // For a non-null response the view gets isSuccess() with a null message. Only
                    // a null response passes a text.
                    getV().onPayPasswordResult(apiModel.isSuccess(), null);
                } else {
                    getV().onPayPasswordResult(false, "网络请求失败");
                }

            }
        });
    }


}
