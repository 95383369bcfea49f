/*
 * Loads the data a payment screen needs as one chain of network calls. It fetches wallet info
 * first, compares each wallet balance with the order amount, then fetches the bound bank cards,
 * and ends in getPayWayRate, which reports the outcome to the view through getDataResult. Any
 * failure along the way reports false and stops the chain. The results are cached in fields, read
 * back through the contract's getters, written to and read from a Bundle across instance-state
 * saves, and reset in destroy. The password check is returned as an Observable for the caller to
 * subscribe to, and the app-type checks read the current user's app type on every call.
 */
package cn.torroria.wallet.ui.pay_center.base;

import android.os.Bundle;
import android.util.Log;

import cn.torroria.constants.app.AppType;
import cn.torroria.wallet.model.WalletInfoModel;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.model.card_pay.ComparePasswordBody;
import cn.torroria.wallet.model.card_pay.SubmitBidResult;
import cn.torroria.wallet.ui.WalletDataController;
import cn.torroria.wallet.ui.pay_center.PayDataController;
import cn.torroria.wallet.ui.pay_center.PayWayRateResult;

import com.hjq.toast.ToastUtils;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.contract.ApolloBinder;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.p.BasePImpl;
import com.torroria.common.config.ConfigModuleCommon;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * V is generic so that subclasses can pair this presenter with views that extend the base pay view
 * contract.
 */
public class PayBasePImpl<V extends PayBaseContract.V> extends BasePImpl<V> implements PayBaseContract.P {

    /**
     * Bound to this presenter in the constructor and unbound once in destroy.
     */
    protected ApolloBinder apolloBinder;

    private WalletInfoModel mWalletInfoData;
    private List<BindBankCardModel.DataBean> mBankList;
    private List<PayWayRateResult.DataBean> mPayRateData;
    /**
     * These sufficiency flags are all set together by compareToGoodsMoney and stay false until
     * wallet data with a non-null data body has loaded.
     */
    private boolean hasBalanceAndBiggerThanGoodsMoney;
    private boolean hashfBalanceAndBiggerThanGoodsMoney;
    private boolean hashsBalanceAndBiggerThanGoodsMoney;
    private boolean hasICBCBalanceBiggerThanGoodsMoney;
    private boolean hasICBCCreditBiggerThanGoodsMoney;
    private boolean hasTLBanlanceBiggerThanGoodsMoney;
    private boolean hasPayICBCInsure;
    /**
     * Filled asynchronously by getFbzOwnerAccountInfo and not part of the saved state, so it can
     * still be null when the view gets its success result.
     */
    private ApiModel ownerAccountInfo;


    public PayBasePImpl(V v) {
        super(v);
        apolloBinder = Apollo.bind(this);
    }

    // 支付时调用的数据获取类
    protected PayDataController getPayDataController() {
        // Creates the controller lazily on first use and registers it under the key "PAY", so
        // later calls get back the same instance.
        if (getMImpl("PAY") == null) {
            putMImpl(new PayDataController(), "PAY");
        }
        return (PayDataController) getMImpl("PAY");
    }

    // 钱包获取类，询问密码、是否绑卡、钱包余额等信息
    protected WalletDataController getWalletDataController() {
        // Same lazy create-and-cache pattern as the pay controller, under the key "WALLET".
        if (getMImpl("WALLET") == null) {
            putMImpl(new WalletDataController(), "WALLET");
        }
        return (WalletDataController) getMImpl("WALLET");
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The base class still gets to save its own state before the null check returns.
        if (bundle == null) {
            return;
        }

        bundle.putParcelable("mWalletInfoData", mWalletInfoData);
        bundle.putSerializable("mBankList", (Serializable) mBankList);
        // putParcelableArrayList needs an ArrayList, so the list is copied into one; a null list
        // is stored as null.
        bundle.putParcelableArrayList("mPayRateData", mPayRateData == null ? null : new ArrayList<>(mPayRateData));
        bundle.putBoolean("hasBalanceAndBiggerThanGoodsMoney", hasBalanceAndBiggerThanGoodsMoney);
        bundle.putBoolean("hashfBalanceAndBiggerThanGoodsMoney", hashfBalanceAndBiggerThanGoodsMoney);
        bundle.putBoolean("hashsBalanceAndBiggerThanGoodsMoney", hashsBalanceAndBiggerThanGoodsMoney);
        bundle.putBoolean("hasICBCBalanceBiggerThanGoodsMoney", hasICBCBalanceBiggerThanGoodsMoney);
        bundle.putBoolean("hasICBCCreditBiggerThanGoodsMoney", hasICBCCreditBiggerThanGoodsMoney);
        bundle.putBoolean("hasTLBanlanceBiggerThanGoodsMoney", hasTLBanlanceBiggerThanGoodsMoney);
        bundle.putBoolean("hasPayICBCInsure", hasPayICBCInsure);
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        if (bundle == null) {
            return;
        }

        // Each key must match the one written in onSaveInstanceState, or the field silently
        // restores as null or false.
        mWalletInfoData = bundle.getParcelable("mWalletInfoData");
        mBankList = (List<BindBankCardModel.DataBean>) bundle.getSerializable("mBankList");
        mPayRateData = bundle.getParcelableArrayList("mPayRateData");
        hasBalanceAndBiggerThanGoodsMoney = bundle.getBoolean("hasBalanceAndBiggerThanGoodsMoney");
        hashfBalanceAndBiggerThanGoodsMoney = bundle.getBoolean("hashfBalanceAndBiggerThanGoodsMoney");
        hashsBalanceAndBiggerThanGoodsMoney = bundle.getBoolean("hashsBalanceAndBiggerThanGoodsMoney");
        hasICBCBalanceBiggerThanGoodsMoney = bundle.getBoolean("hasICBCBalanceBiggerThanGoodsMoney");
        hasICBCCreditBiggerThanGoodsMoney = bundle.getBoolean("hasICBCCreditBiggerThanGoodsMoney");
        hasTLBanlanceBiggerThanGoodsMoney = bundle.getBoolean("hasTLBanlanceBiggerThanGoodsMoney");
        hasPayICBCInsure = bundle.getBoolean("hasPayICBCInsure");
    }

    @Override
    public void getData() {
        // Entry point of the load chain: wallet info, then bank cards, then getPayWayRate.
        getWalletDataFormNet();
    }

    protected void getWalletDataFormNet() {
        getWalletDataController().getWalletInfo(null).subscribe(new SimpleNextObserver<WalletInfoModel>() {
            @Override
            public void onNext(WalletInfoModel walletInfoModel) {
                // Both the null and the unsuccessful case toast, report failure and return, so the
                // bank list is never requested.
                if (null == walletInfoModel) {
                    showToast("服务器错误，返回数据为空");
                    getV().getDataResult(false, "");
                    return;
                }
                if (!walletInfoModel.isSuccess()) {
                    showToast(walletInfoModel.getMessage());
                    getV().getDataResult(false, "");
                    return;
                }
                mWalletInfoData = walletInfoModel;
                if (mWalletInfoData != null && mWalletInfoData.getData() != null) {
                    // The owner-account request runs alongside the rest of the chain and is not
                    // waited for before the view is told the result.
                    if (mWalletInfoData.getData().getIsAdvanceOwner() == 1) {
                        getFbzOwnerAccountInfo();
                    }
                }

                //获取账户中钱包信息便 需要跟商品价格进行对比 - 钱包支付时是否足够
                if (mWalletInfoData.getData() != null) {
                    // When the data body is null the comparison is skipped, so the flags keep
                    // their earlier values (false on first load) and the chain still goes on to
                    // the bank list.
                    compareToGoodsMoney();
                }
                //获取已绑定的银行卡信息
                getBankListData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A network error in the first step ends the chain and passes the exception
                // message to the view.
                hideLoadingDialog();
                getV().getDataResult(false, e.getMessage());
            }
        });
    }

    //获取已绑定的银行卡列表，成功后调用 getPayWayRate
    protected void getBankListData() {
        //银行卡列表
        getWalletDataController().getBindBankCardFromZhongJin(new SimpleNextObserver<BindBankCardModel>() {
            @Override
            public void onNext(BindBankCardModel result) {
                // The loading dialog is hidden as soon as any bank-list response arrives, before
                // its status is checked.
                hideLoadingDialog();
                if (null != result) {
                    if (result.isStatus()) {
                        // Only a non-empty list replaces mBankList; an empty or null list keeps
                        // the previous value, which is null on a first load.
                        if (result.getData() != null && result.getData().size() > 0) {
                            mBankList = result.getData();
                        }
                        // Having no bound cards still counts as success and continues the chain.
                        getPayWayRate();
                    } else {
                        getV().getDataResult(false, "");
                        ToastUtils.show(result.getMessage().toString());
                    }
                } else {
                    getV().getDataResult(false, "");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                showToast(e.getMessage());
                getV().getDataResult(false, e.getMessage());
            }
        });
    }

    /**
     * Last step of the chain; here it only reports success, and since it is protected a subclass
     * can override it to load rates before reporting.
     */
    protected void getPayWayRate() {
        Log.e(TAG, "getPayWayRate: ");
        getV().getDataResult(true, null);
    }

    @Override
    public boolean checkHasPayPassword() {
        // True only when wallet data is loaded and its password flag is exactly the string "1";
        // missing data means false.
        return mWalletInfoData != null && mWalletInfoData.getData() != null
                && "1".equals(mWalletInfoData.getData().getIsUsePassword());
    }

    @Override
    public WalletInfoModel getWalletData() {
        return mWalletInfoData;
    }

    @Override
    public ApiModel getOwnerAccountInfo() {
        return ownerAccountInfo;
    }

    @Override
    public boolean hasBalanceAndBiggerThanGoodsMoney() {
        return hasBalanceAndBiggerThanGoodsMoney;
    }


    @Override
    public boolean hashfBalanceAndBiggerThanGoodsMoney() {
        return hashfBalanceAndBiggerThanGoodsMoney;
    }
    @Override
    public boolean hashsBalanceAndBiggerThanGoodsMoney() {
        return hashsBalanceAndBiggerThanGoodsMoney;
    }

    @Override
    public boolean hasICBCBalanceAndBiggerThanGoodsMoney() {
        return hasICBCBalanceBiggerThanGoodsMoney;
    }

    @Override
    public boolean hasICBCCreditBiggerThanGoodsMoney() {
        return hasICBCCreditBiggerThanGoodsMoney;

    }

    @Override
    public boolean hasTLBalanceBiggerThanGoodsMoney() {
        return hasTLBanlanceBiggerThanGoodsMoney;
    }

    @Override
    public boolean hasPayICBCInsure() {
        return hasPayICBCInsure;
    }

    @Override
    public List<BindBankCardModel.DataBean> getBankList() {
        return mBankList;
    }

    @Override
    public List<PayWayRateResult.DataBean> getPayRateList() {
        return mPayRateData;
    }

    @Override
    public Observable<Boolean> checkPayPasswordIsRight(String psw) {
        // The dialog appears as soon as this method is called, not when the Observable is
        // subscribed; it is hidden either in map or in doOnError.
        showLoadingDialog();
        ComparePasswordBody body = new ComparePasswordBody();
        body.setPassword(psw);
        body.setUserId(ConfigModuleCommon.getSUser().getUserId());

        return getWalletDataController().getPasswordIsRight(body).map(new Function<SubmitBidResult, Boolean>() {
            @Override
            public Boolean apply(SubmitBidResult o) throws Exception {
                hideLoadingDialog();
                // State 0 means the password matched. A null result or any other state shows a
                // toast and emits false, using the server message when there is one.
                if (null == o || o.getState() != 0) {
                    showToast(o == null ? "校验密码失败，请稍后再试" : o.getMessage());
                    return false;
                } else {
                    return true;
                }
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoadingDialog();
                ToastUtils.show("校验密码失败，请稍后再试");
            }
        });
    }

    @Override
    public boolean checkIsHCDH() {
        int appType = ConfigModuleCommon.getSUser().getAppType();
        // Each check accepts two app-type variants and compares their int codes with the current
        // user's code.
        return appType == AppType.HCDH.getAppType() || appType == AppType.HCDH_IN_MAll.getAppType();
    }

    @Override
    public boolean checkIsYLGJ() {
        int appType = ConfigModuleCommon.getSUser().getAppType();
        return appType == AppType.YLGJ.getAppType() || appType == AppType.YLGJ_IN_MALL.getAppType();

    }

    @Override
    public boolean checkIsWHB() {
        int appType = ConfigModuleCommon.getSUser().getAppType();
        return appType == AppType.WHB_CYZ.getAppType() || appType == AppType.WHB_FBZ.getAppType();

    }

    @Override
    public boolean checkIsOilCardPayType() {
        // Both conditions must hold: the user is HCDH or WHB, and the view's pay type string
        // equals "OIL_CARD".
        return (checkIsHCDH() || checkIsWHB()) && "OIL_CARD".equals(getV().getPayTypeStr());
    }

    @Override
    public void destroy() {
        // The binder is set to null after unbinding, so a second destroy call skips this block.
        if (apolloBinder != null && !apolloBinder.isUnbind()) {
            apolloBinder.unbind();
            apolloBinder = null;
        }
        // Only the lists and flags are reset here; mWalletInfoData and ownerAccountInfo keep their
        // references.
        mBankList = null;
        mPayRateData = null;
        hasBalanceAndBiggerThanGoodsMoney = false;
        hashfBalanceAndBiggerThanGoodsMoney = false;
        hashsBalanceAndBiggerThanGoodsMoney = false;
        hasICBCBalanceBiggerThanGoodsMoney = false;
        hasICBCCreditBiggerThanGoodsMoney = false;
        hasTLBanlanceBiggerThanGoodsMoney = false;
        hasPayICBCInsure = false;
        super.destroy();
    }

    /*判断账户余额 钱包保证金 是否大于商品价格*/
    private void compareToGoodsMoney() {
        // Double.toString passes the decimal text to BigDecimal, so 0.1 becomes 0.1 instead of its
        // long binary expansion. The value is then rounded half-up to cents, so 99.995 becomes
        // 100.00.
        BigDecimal goodsMoney = new BigDecimal(Double.toString(getV().getMoney()))
                .setScale(2, BigDecimal.ROUND_HALF_UP);

        // Each wallet figure is rounded to two places in the same way, so all comparisons are made
        // at cent precision.
        BigDecimal PocketMoney = new BigDecimal(mWalletInfoData.getData().getAmount())
                .setScale(2, BigDecimal.ROUND_HALF_UP);

        BigDecimal hfPocketMoney = new BigDecimal(mWalletInfoData.getData().getHfAmount())
                .setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal hsPocketMoney = new BigDecimal(mWalletInfoData.getData().getHsAmount())
                .setScale(2, BigDecimal.ROUND_HALF_UP);

        BigDecimal ICBCBalanceMoney = new BigDecimal(mWalletInfoData.getData().getJftAmount())
                .setScale(2, BigDecimal.ROUND_HALF_UP);

        BigDecimal ICBCCreditMoney = new BigDecimal(mWalletInfoData.getData().getAvailableCredit())
                .setScale(2, BigDecimal.ROUND_HALF_UP);

        BigDecimal TLBalanceMoney = new BigDecimal(mWalletInfoData.getData().getTongLianMount())
                .setScale(2, BigDecimal.ROUND_HALF_UP);

        // The test is >= 0, so an exact match is enough: a balance of 100.00 against an order of
        // 100.00 sets the flag to true.
        hasBalanceAndBiggerThanGoodsMoney = PocketMoney.compareTo(goodsMoney) >= 0;
        hashfBalanceAndBiggerThanGoodsMoney = hfPocketMoney.compareTo(goodsMoney) >= 0;
        hashsBalanceAndBiggerThanGoodsMoney = hsPocketMoney.compareTo(goodsMoney) >= 0;

        hasICBCBalanceBiggerThanGoodsMoney = ICBCBalanceMoney.compareTo(goodsMoney) >= 0;
        hasICBCCreditBiggerThanGoodsMoney = ICBCCreditMoney.compareTo(goodsMoney) >= 0;
        hasTLBanlanceBiggerThanGoodsMoney = TLBalanceMoney.compareTo(goodsMoney) >= 0;

        //判断是否有工银保证金功能
        hasPayICBCInsure = mWalletInfoData.getData().getSecurityDeposit() > 0;
    }


    //获取货主账户信息
    public void getFbzOwnerAccountInfo() {
        // Requests owner account info for the current user and stores whatever response comes
        // back; errors are left to the base observer's onError.
        getWalletDataController().getFbzOwnerAccountInfo(ConfigModuleCommon.getSUser().getUserId())
                .subscribe(new SimpleNextObserver<ApiModel>() {
                    @Override
                    public void onNext(ApiModel s) {
                        ownerAccountInfo = s;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

}
