/*
 * Presenter that requests an SMS code for the card held by the view, then checks the code the user
 * enters; both calls go through WalletDataController. sendVerifyCode must succeed first, because
 * it stores the response whose getTxSNBinding value checkVerifyCode sends along with the code.
 * Each call shows a loading dialog and hides it in both onNext and onError. Results go back to the
 * view as toasts, a countdown or checkVerifyCodeResult, and destroy stops the countdown and drops
 * the stored response.
 */
package cn.torroria.wallet.ui.tonglian;

import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.model.bank_card.CheckVerifyCodeBindBankCardRequestModel;
import cn.torroria.wallet.model.bank_card.CheckVerifyCodeBindCardGetCodeResponseModel;
import cn.torroria.wallet.model.bank_card.CheckVerifyCodeBindCardResponseModel;
import cn.torroria.wallet.ui.WalletDataController;

import com.blankj.utilcode.util.SnackbarUtils;
import com.hjq.toast.ToastUtils;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.p.BasePImpl;
import com.pelvotia.base.util.RxUtil;
import com.pelvotia.base.util.StringUtil;
import com.torroria.common.config.ConfigModuleCommon;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class VerifyTongLianMessageCodePImpl extends BasePImpl<VerifyTongLianMessageCodeContract.V> implements VerifyTongLianMessageCodeContract.P {

    /**
     * Subscription of the resend countdown, captured by doOnSubscribe so destroy can stop it.
     */
    private Disposable mDisposable;
    /**
     * Response of the last successful code request. It is null before that and after destroy, and
     * while null, checkVerifyCode asks for a new code.
     */
    private CheckVerifyCodeBindCardGetCodeResponseModel mBindCardGetCodeResponseModel;

    public VerifyTongLianMessageCodePImpl(VerifyTongLianMessageCodeContract.V v) {
        super(v);
        // Registers the data controller that both requests later cast getBindMImpl() back to.
        putBindMImpl(new WalletDataController());
    }

    @Override
    public void sendVerifyCode() {
        // Returns with no message if the view or its card model is gone.
        if (getV() == null || getV().getModel() == null) return;
        BindBankCardModel.DataBean model = getV().getModel();

        CheckVerifyCodeBindBankCardRequestModel requestModel = new CheckVerifyCodeBindBankCardRequestModel();
        requestModel.setAccountName(getV().getModel().getAccountName());
        requestModel.setAccountNumber(model.getAccountNumber());
        // AppType 0 and identification type "0" are fixed for every request; the other fields are
        // copied from the view's card model, and the user id comes from
        // ConfigModuleCommon.getSUser().
        requestModel.setAppType(0);
        requestModel.setBankId(model.getBankId());
        requestModel.setImg(model.getCardLogImg());
        requestModel.setBankName(model.getBankName());
        requestModel.setIdentificationNumber(model.getIdentificationNumber());
        requestModel.setIdentificationType("0");
        requestModel.setPhoneNumber(model.getPhoneNumber());
        requestModel.setUserId(ConfigModuleCommon.getSUser().getUserId());

        showLoadingDialog();
        ((WalletDataController) getBindMImpl()).getVerifyCodeFormZhongJin(
                requestModel,
                new SimpleNextObserver<CheckVerifyCodeBindCardGetCodeResponseModel>() {
                    @Override
                    public void onNext(CheckVerifyCodeBindCardGetCodeResponseModel bindCardGetCodeResponseModel) {
                        hideLoadingDialog();
                        if (bindCardGetCodeResponseModel != null) {
                            // Only a successful response replaces the stored one, so a failed
                            // resend keeps the earlier getTxSNBinding value.
                            if (bindCardGetCodeResponseModel.isSuccess()) {
                                mBindCardGetCodeResponseModel = bindCardGetCodeResponseModel;
                                ToastUtils.show("获取验证码成功");
                                // The countdown is handed to the view unsubscribed. When the view
                                // subscribes, doOnSubscribe records that subscription here as
                                // well, so either side can stop it.
                                getV().countDownTime(RxUtil.rxCountdownSecond(60L)
                                        .doOnSubscribe(new Consumer<Disposable>() {
                                            @Override
                                            public void accept(Disposable disposable) throws Exception {
                                                mDisposable = disposable;
                                            }
                                        }));
                            } else {
                                ToastUtils.show(bindCardGetCodeResponseModel.getMessage());
                            }
                        } else {
                            ToastUtils.show("网络走丢了哟");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's onError still runs, then the dialog is hidden and a
                        // toast is shown.
                        super.onError(e);
                        hideLoadingDialog();
                        ToastUtils.show("获取验证失败，请稍后再试！");
                    }
                }
        );
    }

    @Override
    public void checkVerifyCode(String code) {
        if (getV() == null) return;
        // A blank code is ignored without any message, unlike the missing code request handled
        // below.
        if (StringUtil.isEmpty(code)) return;
        // Checking needs the stored response from sendVerifyCode, since its getTxSNBinding value
        // is sent with the code.
        if (mBindCardGetCodeResponseModel == null) {
            ToastUtils.show("请重新获取验证码");
            return;
        }

        showLoadingDialog();
        ((WalletDataController) getBindMImpl()).bindBankCardOnZhongJin(
                code,
                mBindCardGetCodeResponseModel.getTxSNBinding())
                .subscribe(new SimpleNextObserver<CheckVerifyCodeBindCardResponseModel>() {
                    @Override
                    public void onNext(CheckVerifyCodeBindCardResponseModel model) {
                        hideLoadingDialog();
                        if (model != null) {
                            // Only success is reported to the view; a failure shows the server
                            // message and leaves the screen open for another try.
                            if (model.isSuccess()) {
                                getV().checkVerifyCodeResult(true);
                                SnackbarUtils.dismiss();
                            } else {
                                ToastUtils.show(model.getMessage());
                            }
                        } else {
                            ToastUtils.show("网络走丢了哟");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        ToastUtils.show("验证失败，请稍后再试！");
                    }
                });
    }

    @Override
    public void destroy() {
        // Disposing here stops the countdown even if the view has not disposed its own observer.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
        mBindCardGetCodeResponseModel = null;
        super.destroy();
    }
}
