/*
 * Presenter for the recharge screen: it loads the user's bound bank cards, turns them into
 * PayStatus options, and then appends the pay channels the server reports as visible, plus one
 * final placeholder entry, all into one list. getData starts the chain and getPayVisible continues
 * it, and the loading dialog stays up from getData until getPayVisible completes or fails.
 * walletAliPay and walletWechatPay each send an amount with the current user id and pass a
 * successful result (state "0") to the view. chencEdit attaches an input rule to the amount field.
 * destroy drops all cached state.
 */
package cn.torroria.wallet.ui.recharge;

import android.widget.EditText;

import cn.torroria.wallet.R;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.model.recharge.PayVisibleResult;
import cn.torroria.wallet.model.recharge.WalletALiPayBody;
import cn.torroria.wallet.model.recharge.WalletALiPayResult;
import cn.torroria.wallet.model.recharge.WalletWechatPayBody;
import cn.torroria.wallet.model.recharge.WalletWechatPayResult;
import cn.torroria.wallet.ui.WalletDataController;
import cn.torroria.wallet.widget.pay_select.PayStatus;

import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.p.BasePImpl;
import com.pelvotia.base.util.RxUtil;
import com.pelvotia.base.util.StringUtil;
import com.torroria.common.config.ConfigModuleCommon;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class RechargePresenter extends BasePImpl<RechargeContract.V> implements RechargeContract.P {

    /**
     * Options shown to the user, in this order: bound cards, visible pay channels, then one
     * placeholder; rebuilt by getData and extended by getPayVisible.
     */
    private List<PayStatus> mBindBankCardList;
    /**
     * Last non-null option passed to setSelectModel; only destroy clears it.
     */
    private PayStatus mSelectBankModel;
    /**
     * Raw card records from the latest response that had cards; an empty or failed response leaves
     * the previous value in place.
     */
    private List<BindBankCardModel.DataBean> mBindBankCard;

    /**
     * Registers a WalletDataController as the bound model; every network method here casts
     * getBindMImpl() to that type.
     */
    public RechargePresenter(RechargeContract.V v) {
        super(v);
        putBindMImpl(new WalletDataController());
    }

    @Override
    public void getData(boolean isCheckPayPassword) {
        // With no bound model nothing happens, and no dialog or callback is produced.
        if (getBindMImpl() != null) {
            showLoadingDialog();
            ((WalletDataController) getBindMImpl()).getBindBankCardFromZhongJin(new SimpleNextObserver<BindBankCardModel>() {
                @Override
                public void onNext(BindBankCardModel bindCardModel) {
                    // A null or failed response skips card building, so the list ends up empty
                    // (cleared or newly created) rather than keeping old cards.
                    if (bindCardModel != null && bindCardModel.isStatus()) {
                        // Reusing the same list object means any holder of an earlier reference
                        // sees it cleared and refilled.
                        if (RechargePresenter.this.mBindBankCardList != null) {
                            RechargePresenter.this.mBindBankCardList.clear();
                        } else {
                            RechargePresenter.this.mBindBankCardList = new ArrayList<>();
                        }
                        if (bindCardModel.getData() != null && bindCardModel.getData().size() > 0) {
                            RechargePresenter.this.mBindBankCard = bindCardModel.getData();
                            for (BindBankCardModel.DataBean dataBean : bindCardModel.getData()) {
                                PayStatus payStatus = new PayStatus();
                                payStatus.setCheck(false);
                                payStatus.setBankCardModel(dataBean);
                                // Every card of this list is a bound one.
                                payStatus.setIsBindBankCard(1);
                                payStatus.setId(dataBean.getBankId());
                                payStatus.setImgUrl(dataBean.getCardLogImg());
                                payStatus.setCardNum(dataBean.getAccountNumber());
                                // The label is the bank name followed by the last four characters
                                // of the account number, e.g. account "6222021234" gives
                                // "BankName(1234)"; the account number must have at least four
                                // characters or substring throws.
                                payStatus.setName(dataBean.getBankName() + "(" + dataBean.getAccountNumber()
                                        .substring(dataBean.getAccountNumber().length() - 4, dataBean.getAccountNumber().length()) + ")");
                                // Pay type 0 marks a card; getPayVisible uses 1 for the WeChat
                                // channel and 2 for the Alipay channel.
                                payStatus.setPayType(0);
                                payStatus.setCardType(dataBean.getCardType());
                                payStatus.setType(1);
                                RechargePresenter.this.mBindBankCardList.add(payStatus);
                            }
                        }
                    }
                    // Guarantees a non-null list, so the view always receives one and
                    // getPayVisible can append to it.
                    if (RechargePresenter.this.mBindBankCardList == null) {
                        RechargePresenter.this.mBindBankCardList = new ArrayList<>();
                    }
                    if (RechargePresenter.this.getV() != null) {
                        // The view gets the list before the pay channels are added; getPayVisible
                        // then appends to this same list object.
                        RechargePresenter.this.getV().getBindBankCardListResult(true, isCheckPayPassword, RechargePresenter.this.mBindBankCardList);
                    }

                    // The loading dialog is deliberately left showing here; getPayVisible hides it
                    // on completion or error.
                    getPayVisible();

                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    hideLoadingDialog();
                    showToast("获取数据失败，请稍后再试！");
                }
            });
        }
    }

    @Override
    public List<PayStatus> getBindBankCardList() {
        return mBindBankCardList;
    }

    @Override
    public List<BindBankCardModel.DataBean> getBindBankCard() {
        return mBindBankCard;
    }

    @Override
    public String[] getBindBankCardArray() {
        if (mBindBankCardList != null) {
            String[] array = new String[mBindBankCardList.size()];
            for (int i = 0; i < mBindBankCardList.size(); i++) {
                array[i] = mBindBankCardList.get(i).getName();
            }
            return array;
        }
        return null;
    }

    @Override
    public void setSelectModel(PayStatus status) {
        if (status != null) {
            mSelectBankModel = status;
        }
    }

    @Override
    public PayStatus getSelectModel() {
        return mSelectBankModel;
    }

    @Override
    public void pay(double money) {



    }

    /**
     * Appends to mBindBankCardList without creating it, so the list must already exist; getData
     * ensures that before calling here.
     */
    @Override
    public void getPayVisible() {
        ((WalletDataController) getBindMImpl()).getPayVisible(new SimpleNextObserver<PayVisibleResult>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                showToast("获取数据失败，请稍后再试！");
            }

            @Override
            public void onNext(PayVisibleResult bindCardModel) {

                // State "0" means success; any other state adds no channels, but onComplete still
                // adds the placeholder.
                if (bindCardModel != null && "0".equals(bindCardModel.getState())) {

                    List<PayVisibleResult.DataBean> data = bindCardModel.getData();

                    if (data != null) {

                        for (PayVisibleResult.DataBean item :data) {

                            // A substring match, so one item whose name contains both keywords
                            // adds both entries, and duplicate items add duplicate entries.
                            if (item.getName().contains("支付宝")) {

                                PayStatus payStatus = new PayStatus();
                                payStatus.setCheck(false);
                                payStatus.setName("支付宝");
                                payStatus.setType(1);
                                payStatus.setPayType(2);
                                payStatus.setImg(R.drawable.icon_wallet_ali);
                                RechargePresenter.this.mBindBankCardList.add(payStatus);
                            }
                            if (item.getName().contains("微信")) {

                                PayStatus payStatus = new PayStatus();
                                payStatus.setCheck(false);
                                payStatus.setName("微信支付");
                                payStatus.setPayType(1);
                                payStatus.setType(1);
                                payStatus.setImg(R.drawable.icon_wallet_wx);
                                RechargePresenter.this.mBindBankCardList.add(payStatus);
                            }

                        }

                    }

                }

            }

            @Override
            public void onComplete() {
                super.onComplete();

                // The placeholder is added on each completion, so every extra call without a new
                // getData appends another one; on error it is not added.
                RechargePresenter.this.mBindBankCardList.add(new PayStatus("","",false,"",0));
                hideLoadingDialog();
            }
        });
    }

    /**
     * An empty user id returns silently, with no dialog or toast.
     */
    @Override
    public void walletAliPay(double money) {
        String userId = ConfigModuleCommon.getSUser().getUserId();
        if (StringUtil.isEmpty(userId)) {
            return;
        }
        showLoadingDialog();
        WalletALiPayBody walletALiPayBody = new WalletALiPayBody();
        walletALiPayBody.setAmount(money);
        walletALiPayBody.setUserId(userId);
        ((WalletDataController) getBindMImpl()).walletAliPay(walletALiPayBody, new SimpleNextObserver<WalletALiPayResult>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                showToast("获取支付宝充值失败");
            }

            @Override
            public void onNext(WalletALiPayResult walletALiPayResult) {
                // The dialog is hidden here and again in onComplete; a null result shows nothing
                // further.
                hideLoadingDialog();
                if (walletALiPayResult != null) {
                    if ("0".equals(walletALiPayResult.getState())) {
                        // Only state "0" reaches the view; any other state shows a failure toast.
                        getV().onWalletAliPayResult(true, walletALiPayResult);
                    } else {
                        showToast("获取支付宝充值失败");

                    }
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
    public void walletWechatPay(double money) {
        // Same flow as walletAliPay, but with the WeChat body, endpoint and view callback.
        String userId = ConfigModuleCommon.getSUser().getUserId();
        if (StringUtil.isEmpty(userId)) {
            return;
        }
        showLoadingDialog();
        WalletWechatPayBody walletWechatPayBody = new WalletWechatPayBody();
        walletWechatPayBody.setAmount(money);
        walletWechatPayBody.setUserId(userId);
        ((WalletDataController) getBindMImpl()).walletWechatPay(walletWechatPayBody, new SimpleNextObserver<WalletWechatPayResult>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                showToast("获取微信充值失败");
            }

            @Override
            public void onNext(WalletWechatPayResult walletWechatPayResult) {
                hideLoadingDialog();
                if (walletWechatPayResult != null) {
                    if ("0".equals(walletWechatPayResult.getState())) {
                        getV().onWechatPayResult(true, walletWechatPayResult);
                    } else {
                        showToast("获取微信充值失败");

                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                hideLoadingDialog();
            }
        });
    }

    /**
     * The returned disposable is added to the bound model's net.
     */
    @Override
    public void chencEdit(EditText et) {
        // Keeps the amount to two decimals and normalizes a leading "." or "0"
        getBindMImpl().getNet().addDisposable(
                RxUtil.check1EditTextCompleted(new Function<CharSequence, Integer>() {
                    @Override
                    public Integer apply(CharSequence s) throws Exception {
                        if (s.toString().contains(".")) {


                            // Digits after the dot beyond two are cut off, e.g. "12.345" has dot
                            // index 2 and length 6, so 6-1-2=3>2, and the text becomes
                            // subSequence(0,5) = "12.34".
                            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                                s = s.toString().subSequence(0,
                                        s.toString().indexOf(".") + 3);
                                et.setText(s);
                                et.setSelection(s.length());
                            }
                        }


                        // Only a lone "." matches; it becomes "0." with the cursor after the dot.
                        if (s.toString().trim().substring(0).equals(".")) {
                            s = "0" + s;
                            et.setText(s);
                            et.setSelection(2);
                        }


                        // A leading zero not followed by a dot collapses the text to "0", e.g.
                        // "05" becomes "0" and 0 is returned, while "0.5" passes and returns 1.
                        if (s.toString().startsWith("0")
                                && s.toString().trim().length() > 1) {
                            if (!s.toString().substring(1, 2).equals(".")) {
                                et.setText(s.subSequence(0, 1));
                                et.setSelection(1);
                                return 0;
                            }

                        }

                        return 1;
                    }
                }, new Consumer<Integer>() {
                    // The 0/1 result is received here but not used.
                    @Override
                    public void accept(Integer integer) throws Exception {

                    }
                }, et));
    }


    /**
     * Nulls the cached lists and selection before the base cleanup, so the getters return null
     * afterwards.
     */
    @Override
    public void destroy() {
        mBindBankCardList = null;
        mSelectBankModel = null;
        mBindBankCard = null;
        super.destroy();
    }
}
