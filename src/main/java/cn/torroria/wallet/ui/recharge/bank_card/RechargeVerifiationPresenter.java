/*
 * Drives SMS-verified bank-card recharge through a WalletDataController registered at
 * construction. A code request sends the recharge details. When the response reports state 1, it
 * starts a countdown and keeps the response. rechargeAction later submits that response's payment
 * number with the code typed in the view. The view hears back through countDownTimeResult on each
 * tick and through rechargeActionResult on each recharge reply, and a successful recharge is also
 * broadcast as a PayResultEvent.
 */
package cn.torroria.wallet.ui.recharge.bank_card;

import cn.torroria.route.path.pay.event.PayResultEvent;
import cn.torroria.wallet.model.recharge.RechargeActionResponseModel;
import cn.torroria.wallet.model.recharge.RechargeGetCodeRequestBody;
import cn.torroria.wallet.model.recharge.RechargeGetCodeResponseModel;
import cn.torroria.wallet.ui.WalletDataController;

import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.p.BasePImpl;
import com.pelvotia.base.util.EventBusUtil;
import com.pelvotia.base.util.RxUtil;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class RechargeVerifiationPresenter extends BasePImpl<RechargeVerifiationContract.V> implements RechargeVerifiationContract.P {

    /**
     * Set only by a code response with state 1 and cleared in destroy; rechargeAction needs its
     * payment number.
     */
    private RechargeGetCodeResponseModel mRechargeGetCodeResponseModel;

    public RechargeVerifiationPresenter(RechargeVerifiationContract.V v) {
        super(v);
        this.putBindMImpl(new WalletDataController());
    }

    @Override
    public void getVerifyCodeForRecharge(RechargeGetCodeRequestBody body) {
        // Returns silently when the controller or the view is gone, before any loading dialog is
        // shown.
        if (getBindMImpl() == null || getV() == null) {
            return;
        }
        showLoadingDialog();
        ((WalletDataController) getBindMImpl()).getRechargeVerifyCodeFromZhongJin(body, new SimpleNextObserver<RechargeGetCodeResponseModel>() {
            @Override
            public void onNext(RechargeGetCodeResponseModel model) {
                hideLoadingDialog();
                if (model != null) {
                    // State 1 means the code was sent; any other value shows the server's message
                    // and starts no countdown.
                    if (model.getSendMessageState() == 1) {
                        countDownTime();
                        // A later successful request replaces this, so rechargeAction always uses
                        // the newest payment number.
                        mRechargeGetCodeResponseModel = model;
                        showToast("获取验证码成功");
                    } else {
                        showToast(model.getMessage());
                    }
                } else {
                    showToast("获取验证码失败");

                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Hiding again on completion covers a stream that completes without delivering a
                // model.
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void rechargeAction() {
        if (getBindMImpl() == null) {
            return;
        }
        // Without a stored code response there is no payment number, so tapping next before a code
        // has been sent does nothing.
        if (mRechargeGetCodeResponseModel == null || getV() == null) {
            return;
        }
        showLoadingDialog();
        ((WalletDataController) getBindMImpl()).rechargeActionForZhongJin(getV().getVerifyCode(), mRechargeGetCodeResponseModel.getPaymentNo(), new SimpleNextObserver<RechargeActionResponseModel>() {

            @Override
            public void onNext(RechargeActionResponseModel model) {
                hideLoadingDialog();
                if (model != null) {
                    if (1 == model.getSendMessageState()) {
                        // The event is posted before the view callback, which finishes the
                        // activity on success.
                        EventBusUtil.post(new PayResultEvent(true));
                        getV().rechargeActionResult(true);
                    } else {
                        getV().rechargeActionResult(false);
                        showToast(model.getMessage());
                    }
                } else {
                    getV().rechargeActionResult(false);
                    showToast("充值失败");
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void countDownTime() {
        // 获取验证码倒计时
        getBindMImpl().getNet().addDisposable(RxUtil.rxCountDown(60, 0, 1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long time) throws Exception {
                        if (getV() != null) {
                            // A value of 0 is passed as the end flag so the view re-enables the
                            // button; any other value is shown as the seconds left.
                            getV().countDownTimeResult(time == 0, time);
                        }
                    }
                }));
    }

    @Override
    public void destroy() {
        // After this, rechargeAction on this presenter returns early, because no payment number is
        // stored.
        mRechargeGetCodeResponseModel = null;
        super.destroy();
    }
}
