/*
 * Presenter that fetches the user's bound bank cards, appends a placeholder entry, selects the
 * first card and shows it on the view. When that stream completes, it queries the pay-password
 * verification state. isPasswordRight sends the entered password for a server check and hands the
 * caller's arguments back to the view only when the reply state is 0. The card list and
 * verification state are held here between calls for the view to read. Requests go through a
 * lazily created WalletDataController, and every callback shown here hides the loading dialog that
 * its request opened.
 */
package cn.torroria.wallet.ui.card_pay;

import android.text.TextUtils;

import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.model.card_pay.ComparePasswordBody;
import cn.torroria.wallet.model.card_pay.SubmitBidResult;
import cn.torroria.wallet.model.card_pay.ThirdPartyPaymentBankCardBody;
import cn.torroria.wallet.model.card_pay.UserPayPasswordStatusBody;
import cn.torroria.wallet.model.card_pay.UserPayPasswordStatusResult;
import cn.torroria.wallet.ui.WalletDataController;

import com.hjq.toast.ToastUtils;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.p.BasePImpl;
import com.torroria.common.config.ConfigModuleCommon;

import java.util.List;

public class BankCardPayPImpl extends BasePImpl<BankCardPayContract.V> implements BankCardPayContract.P {
    /**
     * List from the last getBankListData reply, changed in place by adding the placeholder; null
     * until a reply arrives, or if the reply itself is null.
     */
    private List<BindBankCardModel.DataBean> cpcnBankMessageData;
    /**
     * Set from a successful password-status reply or by the view through the setter; 0 until
     * either happens.
     */
    private int verificationState;

    public BankCardPayPImpl(BankCardPayContract.V v) {
        super(v);
    }

    private WalletDataController getDataController() {
        // Created on first use and stored with putBindMImpl, so later calls reuse the same
        // controller.
        if (getBindMImpl() == null) putBindMImpl(new WalletDataController());
        return (WalletDataController) getBindMImpl();
    }

    @Override
    public void getBankListData() {
        String userId = ConfigModuleCommon.getSUser().getUserId();

        // With no user id, a login prompt is shown and no request is sent.
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.show("您还没有登录,请前往登录!");
            return;
        }

        // Returns before the loading dialog opens if the view is already detached.
        if (getV() == null) {
            return;
        }

        showLoadingDialog();
        ThirdPartyPaymentBankCardBody body = new ThirdPartyPaymentBankCardBody();
        body.setUserId(userId);
        getDataController().getThirdPartyPaymentBoundBankCard(body)
                .subscribe(new SimpleNextObserver<List<BindBankCardModel.DataBean>> () {
                    @Override
                    public void onNext(List<BindBankCardModel.DataBean> list) {
                        hideLoadingDialog();
                        cpcnBankMessageData = list;

                        // A null or empty list hides the forgot-password link and gets no
                        // placeholder.
                        if (cpcnBankMessageData != null && cpcnBankMessageData.size() != 0) {
                            getV().setTvForgetPasswordVisible(true);

                            // 添加一条新的银行卡的数据
                            BindBankCardModel.DataBean dataBean = new BindBankCardModel.DataBean();
                            // The placeholder is marked only by this account number and is
                            // appended last, so real cards keep their positions. The list must
                            // accept add.
                            dataBean.setAccountNumber("newBankCard");
                            cpcnBankMessageData.add(dataBean);

                            for (BindBankCardModel.DataBean bankData : cpcnBankMessageData) {
                                bankData.setCheck(false);
                            }

                            // Every entry is unchecked first, then exactly one is checked. Since
                            // the list held at least one card before the placeholder was added,
                            // index 0 is a real card.
                            cpcnBankMessageData.get(0).setCheck(true);
                            String numberVoucher = cpcnBankMessageData.get(0).getAccountNumber();

                            // 显示第一张银行卡的信息
                            if (numberVoucher.length() > 4) {
                                getV().setTvPaymentBank(cpcnBankMessageData.get(0).getBankName() + "(" + numberVoucher.substring(cpcnBankMessageData.get(0).getAccountNumber().length() - 4) + ")");
                            } else {
                                getV().setTvPaymentBank(cpcnBankMessageData.get(0).getBankName());
                            }
                        } else {
                            getV().setTvForgetPasswordVisible(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load closes the screen through finishT, and the password status
                        // is not requested.
                        hideLoadingDialog();
                        ToastUtils.show("请检查您的网络!");
                        getV().finishT();
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingDialog();
                        // Requesting the status only on completion makes the two requests run one
                        // after the other.
                        getUserPayPasswordStatus();
                    }
                });
    }

    @Override
    public void getUserPayPasswordStatus() {
        showLoadingDialog();

        UserPayPasswordStatusBody body = new UserPayPasswordStatusBody();
        body.setUserId(ConfigModuleCommon.getSUser().getUserId());
        // The app type is sent as text, converted by concatenating an empty string.
        body.setAppType(ConfigModuleCommon.getSUser().getAppType()+"");
        getDataController().getUserPayPasswordStatus(body)
                .subscribe(new SimpleNextObserver<UserPayPasswordStatusResult>() {
                    @Override
                    public void onNext(UserPayPasswordStatusResult data) {
                        hideLoadingDialog();
                        if (data != null) {
                            // A nonzero state shows the server message and leaves
                            // verificationState unchanged; a null reply changes nothing.
                            if (data.getState() == 0) {
                                verificationState = data.getVerificationState();
                            } else {
                                ToastUtils.show(data.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        ToastUtils.show("获取数据失败");
                    }
                });
    }

    @Override
    public void isPasswordRight(boolean toAddBankCardOrToBindTongLian, String userId, String password, BindBankCardModel.DataBean cpcnBankMessageDatas) {
        if (getV() == null) {
            return;
        }

        showLoadingDialog();
        ComparePasswordBody body = new ComparePasswordBody();
        body.setPassword(password);
        // The user id sent is the stored user's, not the userId argument; that argument is only
        // passed back to the view.
        body.setUserId(ConfigModuleCommon.getSUser().getUserId());
        getDataController().getPasswordIsRight(body)
                .subscribe(new SimpleNextObserver<SubmitBidResult>() {
                    @Override
                    public void onNext(SubmitBidResult data) {
                        hideLoadingDialog();
                        // Only state 0 (the password is right) goes on to the view's result handler.
                        // Any other state stops here with the server message, a null reply with the failure text.
                        if (data == null || data.getState() != 0) {
                            ToastUtils.show(data == null ? "校验密码失败，请稍后再试" : data.getMessage());
                        } else {
                            getV().checkPasswordIsRightResult(toAddBankCardOrToBindTongLian, userId, password, cpcnBankMessageDatas);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs the base observer's error handling before hiding the dialog and
                        // showing the failure toast.
                        super.onError(e);
                        hideLoadingDialog();
                        ToastUtils.show("校验密码失败，请稍后再试");
                    }
                });
    }

    @Override
    public List<BindBankCardModel.DataBean> getBankList() {
        // Returns the held list itself, placeholder included, so changes the caller makes show up
        // here; null before a load.
        return cpcnBankMessageData;
    }

    /**
     * 设置验证状态
     */
    @Override
    public void setVerificationState(int verificationState) {
        this.verificationState = verificationState;
    }

    /**
     * 获取验证状态
     */
    @Override
    public int getVerificationState() {
        return verificationState;
    }
}
