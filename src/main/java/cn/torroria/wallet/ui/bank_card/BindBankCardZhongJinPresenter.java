/*
 * Drives the add-card screen. The constructor registers a WalletDataController, and every call
 * reaches it through getController(), returning early when it is null. getAllBankData fills
 * mBankList, which the view then reads back through getBankList and getBankArray, along with the
 * selection it stores here. verificationBankCard merges its arguments, view fields and the
 * logged-in user into one bind request and shows a loading dialog; it then reports the outcome to
 * the view and, on success, posts a BankCardEvent. getVeriCode asks for an SMS code and, once it
 * is sent, runs a 60-second countdown on the given TextView; a running countdown blocks further
 * requests.
 */
package cn.torroria.wallet.ui.bank_card;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.p.BasePImpl;
import com.pelvotia.base.util.EventBusUtil;
import com.pelvotia.base.util.RxUtil;
import com.torroria.common.config.ConfigModuleCommon;

import java.util.ArrayList;
import java.util.List;

import cn.torroria.route.path.wallet.event.BankCardEvent;
import cn.torroria.wallet.model.bank_card.BindBankCardZhongJinModel;
import cn.torroria.wallet.model.bank_card.ValidateBankInfoBody;
import cn.torroria.wallet.model.bank_card.ValidateBankInfoResult;
import cn.torroria.wallet.model.vcode.VeriCodeReq;
import cn.torroria.wallet.model.vcode.VeriCodeResult;
import cn.torroria.wallet.ui.WalletDataController;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Presenter of {@link AddBankCardActivity}: sends the SMS code, validates and binds the card
 * (pay/wallet/api/v1/bindBankCardFirst), and keeps the list of banks CPCN supports.
 */
public class BindBankCardZhongJinPresenter extends BasePImpl<BindBankCardZhongJinContract.V>
        implements BindBankCardZhongJinContract.P {

    /**
     * Seconds the code button stays disabled after a code is sent.
     */
    private static final long CODE_COUNT_DOWN_SECONDS = 60L;

    /**
     * Final and handed out as-is by getBankList, so anyone holding that reference sees each
     * reload.
     */
    private final List<BindBankCardZhongJinModel.CpcnBankListBean> mBankList = new ArrayList<>();
    private BindBankCardZhongJinModel.CpcnBankListBean mSelectBankModel;
    /**
     * Non-null and not yet disposed only while a countdown started by startCountDown is running;
     * getVeriCode checks it.
     */
    private Disposable mCountDown;

    public BindBankCardZhongJinPresenter(BindBankCardZhongJinContract.V v) {
        super(v);
        putBindMImpl(new WalletDataController());
    }

    private WalletDataController getController() {
        return getBindMImpl();
    }

    @Override
    public void getAllBankData() {
        if (getController() == null) return;
        getController().getAllBankListFromZhongJin(new SimpleNextObserver<BindBankCardZhongJinModel>() {
            @Override
            public void onNext(BindBankCardZhongJinModel model) {
                // Clearing first keeps repeated loads from appending duplicates. A null model or
                // bank list leaves the list empty, and the dialog is still shown with zero
                // entries.
                mBankList.clear();
                if (model != null && model.getCpcnBankList() != null) {
                    mBankList.addAll(model.getCpcnBankList());
                }
                if (getV() != null) {
                    getV().showBankListDialog(mBankList);
                }
            }
        });
    }

    @Override
    public List<BindBankCardZhongJinModel.CpcnBankListBean> getBankList() {
        return mBankList;
    }

    @Override
    public String[] getBankArray() {
        // Names follow mBankList order, so index i of a picked name matches getBankList().get(i);
        // an empty list gives an empty array.
        String[] names = new String[mBankList.size()];
        for (int i = 0; i < mBankList.size(); i++) {
            names[i] = mBankList.get(i).getBankName();
        }
        return names;
    }

    @Override
    public BindBankCardZhongJinModel.CpcnBankListBean getSelectBankModel() {
        return mSelectBankModel;
    }

    @Override
    public void setSelectBankModel(BindBankCardZhongJinModel.CpcnBankListBean bankModel) {
        // Stored for the view and read back through getSelectBankModel.
        mSelectBankModel = bankModel;
    }

    /**
     * AddBankCardActivity passes (name, phone, card number, "", user type): the phone is taken from
     * the second slot when the phone slot is empty, the ID number from the view, and the SMS code
     * from the view's code field when the code slot holds no digits of a code.
     */
    @Override
    public void verificationBankCard(String name, String idCard, String back_account_no, String phone, String code) {
        if (getController() == null || getV() == null) return;
        // With the phone argument null or empty, as in a call (name, p, cardNo, "", ...), tel
        // becomes p, the value in the second slot.
        String tel = TextUtils.isEmpty(phone) ? idCard : phone;
        // The ID number always comes from the view, never from the idCard argument.
        String idNo = getV().getIdCardText();
        String smsCode = code;
        // Whenever the view is an AddBankCardActivity whose etVeriCode exists, the field's trimmed
        // text replaces the code argument, whatever that argument holds.
        if (getV() instanceof AddBankCardActivity && ((AddBankCardActivity) getV()).etVeriCode != null) {
            smsCode = ((AddBankCardActivity) getV()).etVeriCode.getText().toString().trim();
        }
        ValidateBankInfoBody body = new ValidateBankInfoBody();
        // User id, user type and app type come from the logged-in user; the two numbers are turned
        // into text by appending an empty string.
        body.setUserId(ConfigModuleCommon.getSUser().getUserId());
        body.setUserType(ConfigModuleCommon.getSUser().getUserType() + "");
        body.setAppType(ConfigModuleCommon.getSUser().getAppType() + "");
        body.setAccountName(name);
        body.setAccountNumber(back_account_no);
        body.setPhoneNumber(tel);
        body.setIdentificationNumber(idNo);
        body.setVerifyCode(smsCode);
        showLoadingDialog("绑定中...");
        getController().verificationBankCard(body, new SimpleNextObserver<ValidateBankInfoResult>() {
            @Override
            public void onNext(ValidateBankInfoResult result) {
                hideLoadingDialog();
                // Only state 0 counts as success; a null result is a failure and shows the
                // fallback toast.
                boolean success = result != null && result.getState() == 0;
                if (!success) {
                    ToastUtils.show(result == null || TextUtils.isEmpty(result.getMessage()) ? "绑卡失败" : result.getMessage());
                } else {
                    // Posted before the view is told, so other subscribers learn of the new card
                    // even when the view is already gone.
                    EventBusUtil.post(new BankCardEvent(BankCardEvent.TYPE_BIND_SUCCESS, true));
                }
                if (getV() != null) {
                    getV().verificationBankCardResult(success, result);
                }
            }

            @Override
            public void onError(Throwable e) {
                // After the base observer handles the error, the dialog is hidden and the view
                // gets a failure with null data.
                super.onError(e);
                hideLoadingDialog();
                if (getV() != null) {
                    getV().verificationBankCardResult(false, null);
                }
            }
        });
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void dissLoading() {
        hideLoadingDialog();
    }

    @Override
    public void getVeriCode(Context mContext, String phoneNumber, final TextView tv) {
        if (getController() == null) return;
        // While a countdown runs, a tap sends nothing; only a running countdown blocks, not a
        // request still waiting for its answer.
        if (mCountDown != null && !mCountDown.isDisposed()) return;
        VeriCodeReq req = new VeriCodeReq();
        req.setTel(phoneNumber);
        req.setAppType(ConfigModuleCommon.getSUser().getAppType());
        req.setUserType(ConfigModuleCommon.getSUser().getUserType());
        showLoadingDialog();
        getController().getVeriCode(req).subscribe(new SimpleNextObserver<VeriCodeResult>() {
            @Override
            public void onNext(VeriCodeResult result) {
                hideLoadingDialog();
                // Success is decided by result.status(). On failure the server message is shown if
                // present, else the fallback text.
                if (result != null && result.status()) {
                    ToastUtils.show("验证码已发送");
                    startCountDown(tv);
                } else {
                    ToastUtils.show(result == null || TextUtils.isEmpty(result.getMessage()) ? "验证码发送失败" : result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
            }
        });
    }

    private void startCountDown(final TextView tv) {
        // With no TextView there is no countdown, so mCountDown is not set and the next request is
        // not held back.
        if (tv == null) return;
        tv.setEnabled(false);
        mCountDown = RxUtil.rxCountdownSecond(CODE_COUNT_DOWN_SECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long left) throws Exception {
                // Each tick shows the seconds left, such as "59s"; at 0 or below the button is
                // enabled again and its label restored.
                if (left <= 0) {
                    tv.setEnabled(true);
                    tv.setText("获取验证码");
                } else {
                    tv.setText(left + "s");
                }
            }
        });
        addDisposable(mCountDown);
    }

    @Override
    public void getWalletInfo(SimpleNextObserver simpleNextObserver) {
        if (getController() == null) return;
        // Passes null as the controller argument and subscribes the caller's observer directly;
        // nothing is shown or cached here.
        getController().getWalletInfo(null).subscribe(simpleNextObserver);
    }
}
