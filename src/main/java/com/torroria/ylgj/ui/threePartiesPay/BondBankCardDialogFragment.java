/*
 * Presents a full-screen form for binding a bank card to the logged-in user. On creation it loads
 * the list of selectable banks while a non-cancelable loading dialog is shown. Tapping the bank
 * name opens a picker over that list, and the picked index comes back through selectBankCard,
 * which marks exactly one bean as checked. Tapping finish validates the four inputs and the login,
 * then tryPush builds an SMS verification request from the fields and the checked bank and opens
 * the verification-code dialog. cpcnBankList is the state shared by loading, picking and
 * submitting, and a bind-success event closes the form.
 */
package com.torroria.ylgj.ui.threePartiesPay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorsalix.apollo.core.annotations.Receive;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.SmsVerificationCodeBody;
import com.torroria.ylgj.model.ThirdPartyPaymentBankCardListBody;
import com.torroria.ylgj.model.ThirdPartyPaymentBankCardListResult;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * 绑定银行卡
 */
@Deprecated
public class BondBankCardDialogFragment extends BaseFullDialogFragment {
    /**
     * These package-private view fields are filled in by BondBankCardDialogFragment_ViewBinding
     * and set back to null by its unbind.
     */
    SimpleToolBar toolbar;
    EditText etCardholder;
    ImageView imgChangeName;
    TextView identityCard;
    EditText etIdentificationCard;
    EditText etCardNumber;
    TextView tvPhone;
    EditText etPhone;
    TextView tvFinish;
    TextView tvBankName;
    /**
     * Created in initDialog, which must run before initBankNameList calls show on it.
     */
    private MaterialDialog mDialog;
    /**
     * Null until the list request succeeds; the checked flag on its beans records the user's
     * single choice, which tryPush reads.
     */
    private ArrayList<ThirdPartyPaymentBankCardListResult.CpcnBankListBean> cpcnBankList;

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // Setup is posted to the root view's queue, and the order matters because initBankNameList
        // uses mDialog, which initDialog creates.
        getRootView().post(new Runnable() {
            @Override
            public void run() {
                iniToolBar();
                initDialog();
                initBankNameList();
                initEditText();
            }
        });
    }

    /**
     * Drops focus and the selected state from all four inputs so the form opens with none of them
     * active.
     */
    private void initEditText() {
        etIdentificationCard.clearFocus();
        etIdentificationCard.setSelected(false);
        etCardholder.clearFocus();
        etCardholder.setSelected(false);
        etCardNumber.clearFocus();
        etCardNumber.setSelected(false);
        etPhone.clearFocus();
        etPhone.setSelected(false);
    }

    /**
     * Without a stored user id it sends the user to login and returns, so the request is only made
     * for a logged-in user.
     */
    private void initBankNameList() {
        String userId = ConfigUser.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            ToastUtil.show("您还没有登录,请前往登录!");
            login();
            return;
        }
        mDialog.show();
        ThirdPartyPaymentBankCardListBody body = new ThirdPartyPaymentBankCardListBody();
        body.setUserId(userId);
        bind(getDataLayer().getFreightDataSource().getThirdPartyPaymentBankCardList(body)).subscribe(new Observer<ThirdPartyPaymentBankCardListResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ThirdPartyPaymentBankCardListResult thirdPartyPaymentBankCardListResult) {
                // State 0 means success; any other state shows the returned message and leaves
                // cpcnBankList as it was.
                if (thirdPartyPaymentBankCardListResult.getState() == 0) {
                    cpcnBankList = thirdPartyPaymentBankCardListResult.getCpcnBankList();
                    // A missing or empty list is reported with the same network toast as a failed
                    // request, leaving nothing to pick.
                    if (cpcnBankList == null || cpcnBankList.size() == 0) {
                        ToastUtil.show("请检查您的网络!");
                        return;
                    }
                    // Clears every checked flag so no bank counts as chosen until the user picks
                    // one.
                    for (ThirdPartyPaymentBankCardListResult.CpcnBankListBean cpcnBankListBean : cpcnBankList) {
                        cpcnBankListBean.setCheck(false);
                    }
                } else {
                    ToastUtil.show(thirdPartyPaymentBankCardListResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show("请检查您的网络!");
                // The loading dialog is dismissed both here and in onComplete, so it closes
                // whichever way the stream ends.
                mDialog.dismiss();
            }

            @Override
            public void onComplete() {
                mDialog.dismiss();
            }
        });
    }

    private void iniToolBar() {
        toolbar.backMode(this, "绑定银行卡");
    }

    private void initDialog() {
        mDialog = OrderStateSettings.createLoadingDialog(getActivity());
        // Not cancelable, so the user cannot dismiss it while the bank list loads.
        mDialog.setCancelable(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.bond_bank_card_fragment;
    }


    /**
     * Checks the inputs in form order and stops at the first one that is empty after trimming, so
     * whitespace alone counts as empty. It calls tryPush only when all four inputs are filled and
     * a user id exists.
     */
    private void isEmpty() {
        if (TextUtils.isEmpty(etCardholder.getText().toString().trim())) {
            ToastUtil.show("请输入持卡人姓名");
            return;
        }
        if (TextUtils.isEmpty(etIdentificationCard.getText().toString().trim())) {
            ToastUtil.show("请输入身份证号");
            return;
        }
        if (TextUtils.isEmpty(etCardNumber.getText().toString().trim())) {
            ToastUtil.show("请输入银行卡号");
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtil.show("请输入电话号码");
            return;
        }
        if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())) {
            ToastUtil.show("您还没有登录,请前往登录!");
            login();
            return;
        }

        tryPush();
    }

    /**
     * Submits the first checked bank. If the list is empty or no bank is checked, it does nothing
     * and shows no message.
     */
    private void tryPush() {
        if (cpcnBankList == null || cpcnBankList.size() == 0) {
            return;
        }
        for (ThirdPartyPaymentBankCardListResult.CpcnBankListBean cpcnBankListBean : cpcnBankList) {
            if (cpcnBankListBean.isCheck()) {
                // A checked bank with no id or no name stops the submission with an error toast.
                if (TextUtils.isEmpty(cpcnBankListBean.getBankId())) {
                    ToastUtil.show("数据异常,请联系我们!");
                    return;
                }
                if (TextUtils.isEmpty(cpcnBankListBean.getBankName())) {
                    ToastUtil.show("数据异常,请联系我们!");
                    return;
                }
                SmsVerificationCodeBody body = new SmsVerificationCodeBody();
                body.setAccountName(etCardholder.getText().toString().trim());
                body.setUserId(ConfigUser.getInstance().getUserId());
                body.setAccountNumber(etCardNumber.getText().toString().trim());
                body.setBankId(cpcnBankListBean.getBankId());
                body.setBankName(cpcnBankListBean.getBankName());
                body.setIdentificationNumber(etIdentificationCard.getText().toString().trim());
                body.setPhoneNumber(etPhone.getText().toString().trim());
                // appType, cardType and identificationType are fixed values sent with every
                // request.
                body.setAppType(1);
                body.setCardType("10");
                body.setIdentificationType("0");
                // The trimmed phone number is passed to the verification dialog both inside body
                // and as its own argument.
                PayInputVerificationCodeDialogFragment.newInstance(PayInputVerificationCodeDialogFragment.FIRST_BANK_CARD_VERIFY, body, etPhone.getText().toString().trim()).show(getChildFragmentManager(),
                        null);
                return;
            }
        }
    }

    /**
     * Attached by the view binding as the click handler of tv_finish and tv_bank_name.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_finish:
                isEmpty();
                break;
            case R.id.tv_bank_name:
                // The picker is opened only once the bank list has loaded.
                if (cpcnBankList == null || cpcnBankList.size() == 0) {
                    ToastUtil.show("请检查您网络!");
                    return;
                }
                BankAffiliationListDialogFragment.newInstance(cpcnBankList).show(getChildFragmentManager(), null);
                break;
        }
    }

    /**
     * position indexes cpcnBankList. For example, with three banks and position 1, all three are
     * unchecked, then the second is checked and its name is shown in tvBankName, so tryPush later
     * submits that bank.
     */
    @Receive("third_party_payment_bank_affiliation")
    public void selectBankCard(int position) {
        if (cpcnBankList == null || cpcnBankList.size() == 0) {
            return;
        }
        for (ThirdPartyPaymentBankCardListResult.CpcnBankListBean cpcnBankListBean : cpcnBankList) {
            cpcnBankListBean.setCheck(false);
        }
        cpcnBankList.get(position).setCheck(true);
        String bankName = cpcnBankList.get(position).getBankName();
        tvBankName.setText(bankName);
    }

    /**
     * Closes this form when the bind-success event arrives.
     */
    @Receive("third_party_payment_bind_bank_card_succeed")
    public void bindBankCardSucceed() {
        dismiss();
    }
}
