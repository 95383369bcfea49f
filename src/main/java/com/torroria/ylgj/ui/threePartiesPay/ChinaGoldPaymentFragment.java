/*
 * Full-screen payment-confirmation dialog that shows an amount, loads the user's bound bank cards
 * and pay-password status, and passes a filled-in request body to a verification-code dialog. On
 * start it sets up the toolbar, a non-cancelable loading dialog and the amount, then fetches the
 * bank cards. It fetches the password status into verificationState only when the card request
 * completes. The card list is shared state: fetch results, card-selection events and the pay
 * button all read or change which entry is checked. The launch arguments choose the payment type,
 * and the pay button builds the matching body from the checked card, the typed password and those
 * arguments.
 */
package com.torroria.ylgj.ui.threePartiesPay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorsalix.apollo.core.annotations.Receive;
import com.torroria.android.ylgj.R;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.ThirdPartyPayAllOrderGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayFirstPartGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayInsuranceOnlyGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayLaterGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayLeftPartGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPaymentBankCardBody;
import com.torroria.ylgj.model.ThirdPartyPaymentBoundBankCardResult;
import com.torroria.ylgj.model.ThirdPartyPaymentBoundBankCardResult.CpcnBankMessageBean;
import com.torroria.ylgj.model.ThirdPartyPaymentChargeGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPaymentPayOrderGetCodeBody;
import com.torroria.ylgj.model.UserPayPasswordStatusBody;
import com.torroria.ylgj.model.UserPayPasswordStatusResult;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * 描述：第三方支付确认充值卡片
 */
@Deprecated
public class ChinaGoldPaymentFragment extends BaseFullDialogFragment {
    /** 无钱包 */
    public static final int INEXISTENCE_WALLET_PASSWORD = 0;

    /** 密码验证成功 */
    public static final int PAYMENT_VERIFICATION = 1;

    /** 有钱包密码 */
    public static final int EXIST_WALLET_PASSWORD = 1;

    /** 充值 */
    public static final int PREPAID_PHONE_WALLET = 2;

    /** 保险代付款 */
    public static final int PAY_INSURANCE_ONLY = 3;

    /** 首期代付款 */
    public static final int PAY_FIRST_PART = 4;

    /** 尾款代付款 */
    public static final int PAY_LEFT_PART = 5;

    /** 全款代付款 */
    public static final int PAY_ALL_LATER = 6;

    /** 普通订单支付款 */
    public static final int PAY_ALL_ORDER = 7;
    /**
     * These view fields are set by the constructor of ChinaGoldPaymentFragment_ViewBinding and
     * reset to null by its unbind, so they are usable only between those two calls.
     */
    SimpleToolBar toolbar;
    TextView tvMoney;
    TextView tvPaymentMethod;
    TextView tvPaymentBank;
    EditText etInputPassword;
    TextView tvForgetPassword;
    TextView tvImmediatePayment;
    LinearLayout llSelecteBank;
    /**
     * Created in initDialog, which must run before initBindingBankData and
     * getUserPayPasswordStatus because both call show on it.
     */
    private MaterialDialog mDialog;
    /**
     * Pay-password status from the server. It stays 0, read as INEXISTENCE_WALLET_PASSWORD, until
     * getUserPayPasswordStatus succeeds or the password-set event supplies a value. The value 1
     * matches both EXIST_WALLET_PASSWORD and PAYMENT_VERIFICATION.
     */
    private int verificationState;
    /**
     * Holds the bound cards plus one appended entry whose account number is "newBankCard". When
     * the list is non-empty, exactly one entry is checked after a load or a selection, and that
     * entry is the card used for payment.
     */
    private ArrayList<CpcnBankMessageBean> cpcnBankMessageData;
    /**
     * The amount with every ¥ removed, or null when the arguments carry no money.
     */
    private String money;

    /**
     * Creates the dialog with empty arguments, so no amount is shown. paymentTypes reads as 0,
     * which matches none of the cases in isEmpty.
     */
    public static ChinaGoldPaymentFragment newInstance() {
        Bundle args = new Bundle();
        ChinaGoldPaymentFragment fragment = new ChinaGoldPaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores only the amount and the payment type. orderId is absent and type reads as 0, so a
     * PAYMENT_VERIFICATION payment launched this way stops at the orderId check in isEmpty.
     */
    public static ChinaGoldPaymentFragment newInstance(String money, int paymentType) {
        Bundle args = new Bundle();
        args.putString("money", money);
        args.putInt("paymentTypes", paymentType);
        ChinaGoldPaymentFragment fragment = new ChinaGoldPaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Variant without an amount. initData shows nothing, and the amount set on the
     * PAYMENT_VERIFICATION and PREPAID_PHONE_WALLET bodies is null.
     */
    public static ChinaGoldPaymentFragment newInstance(int paymentType, String orderId, int type) {
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        args.putInt("paymentTypes", paymentType);
        args.putInt("type", type);
        ChinaGoldPaymentFragment fragment = new ChinaGoldPaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Carries every argument that isEmpty reads: orderId, amount, payment type and type.
     */
    public static ChinaGoldPaymentFragment newInstance(int paymentType, String orderId, int type,
                                                       String money) {
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        args.putString("money", money);
        args.putInt("paymentTypes", paymentType);
        args.putInt("type", type);
        ChinaGoldPaymentFragment fragment = new ChinaGoldPaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // Deferred with post, so the four setup steps run later on the main thread rather than
        // inside afterCreate. initDialog must come before initBindingBankData, because the latter
        // shows mDialog.
        getRootView().post(new Runnable() {
            @Override
            public void run() {
                iniToolBar();
                initDialog();
                initData();
                initBindingBankData();
            }
        });
    }

    private void initDialog() {
        mDialog = OrderStateSettings.createLoadingDialog(getActivity());
        mDialog.setCancelable(false);// 不可取消
    }

    /**
     * Fetches the user's bound cards. Without a logged-in user id it only prompts for login and
     * returns, so the password status is never fetched. A response with state 0 replaces the list:
     * for example, two returned cards become three entries once newBankCard is appended, and the
     * first card is checked with its bank name shown. A nonzero state only toasts the message. An
     * error closes both the spinner and this dialog, while normal completion chains into
     * getUserPayPasswordStatus.
     */
    private void initBindingBankData() {
        String userId = ConfigUser.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            ToastUtil.show("您还没有登录,请前往登录!");
            login();
            return;
        }
        mDialog.show();
        ThirdPartyPaymentBankCardBody body = new ThirdPartyPaymentBankCardBody();
        body.setUserId(userId);
        bind(getDataLayer().getFreightDataSource().getThirdPartyPaymentBoundBankCard(body))
                .subscribe(new Observer<ThirdPartyPaymentBoundBankCardResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ThirdPartyPaymentBoundBankCardResult result) {
                        if (result.getState() == 0) {
                            cpcnBankMessageData = result.getCpcnBankMessage();
                            if (cpcnBankMessageData == null || cpcnBankMessageData.size() == 0) {
                                // With no cards the forget-password link is hidden but still takes
                                // up its space in the layout.
                                tvForgetPassword.setVisibility(View.INVISIBLE);
                            } else {
                                tvForgetPassword.setVisibility(View.VISIBLE);
                                CpcnBankMessageBean cpcnBankMessageBean =
                                        new CpcnBankMessageBean();
                                cpcnBankMessageBean.setAccountNumber("newBankCard");
                                cpcnBankMessageData.add(cpcnBankMessageBean);
                                // Clears every check first, so only index 0 ends up checked
                                // whatever flags the response carried.
                                for (CpcnBankMessageBean data : cpcnBankMessageData) {
                                    data.setCheck(false);
                                }
                                cpcnBankMessageData.get(0).setCheck(true);
                                tvPaymentBank.setText(cpcnBankMessageData.get(0).getBankName());
                            }
                        } else {
                            ToastUtil.show(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mDialog.dismiss();
                        ToastUtil.show("请检查您的网络!");
                        dismiss();
                    }

                    @Override
                    public void onComplete() {
                        mDialog.dismiss();
                        // Runs only after the card request completes, never after onError, so the
                        // password status always loads after the card list.
                        getUserPayPasswordStatus(userId);
                    }
                });
    }

    /**
     * Fetches the pay-password status and keeps it in verificationState when state is 0; otherwise
     * the field keeps its old value. The spinner closes on both error and completion, but unlike
     * the card request an error here does not close this dialog.
     */
    private void getUserPayPasswordStatus(String userId) {
        mDialog.show();
        UserPayPasswordStatusBody body = new UserPayPasswordStatusBody();
        body.setUserId(userId);
        body.setAppType(1);
        bind(getDataLayer().getFreightDataSource().getUserPayPasswordStatus(body))
                .subscribe(new Observer<UserPayPasswordStatusResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UserPayPasswordStatusResult result) {
                        if (result.getState() == 0) {
                            verificationState = result.getVerificationState();
                        } else {
                            ToastUtil.show(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show("请检查您的网络!");
                        mDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        mDialog.dismiss();
                    }
                });
    }

    private void iniToolBar() {
        toolbar.backMode(this, "确认支付");
    }

    /**
     * Strips ¥ from the money argument and shows the result with a single leading ¥. For example,
     * "¥12.50" is stored as "12.50" and shown as "¥12.50". An empty or missing argument leaves
     * both money and the label unchanged.
     */
    private void initData() {
        Bundle arguments = getArguments();
        String money = arguments.getString("money");
        if (!TextUtils.isEmpty(money)) {
            this.money = money.replaceAll("¥", "").replaceAll("¥", "");
            tvMoney.setText("¥" + this.money);
        }
    }

    /**
     * Validates input and dispatches the pay action. The checks run in order: a non-empty trimmed
     * password, a logged-in user, then a non-empty card list, and each failure toasts and stops.
     * It then takes the first checked card and switches on the paymentTypes argument, building
     * that type's body from the password, the card's txSnBinding and the arguments. It shows
     * PayInputVerificationCodeDialogFragment with the type, the body and the card's phone number.
     * If no card is checked, or the type matches no case, nothing happens.
     */
    private void isEmpty() {
        String password = etInputPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show("请输入支付密码!");
        } else {
            String userId = ConfigUser.getInstance().getUserId();
            if (TextUtils.isEmpty(userId)) {
                ToastUtil.show("您还没有登录,请前往登录!");
                login();
                return;
            }
            if (cpcnBankMessageData == null || cpcnBankMessageData.size() == 0) {
                ToastUtil.show("请选择支付银行卡");
                return;
            } else {
                for (CpcnBankMessageBean data : cpcnBankMessageData) {
                    if (data.isCheck()) {
                        switch (getArguments().getInt("paymentTypes")) {
                            case PAYMENT_VERIFICATION:// 订单支付
                                // Only this case rejects a missing orderId; the other order cases
                                // pass on whatever getString returns.
                                String orderId = getArguments().getString("orderId");
                                if (TextUtils.isEmpty(orderId)) {
                                    ToastUtil.show("参数异常!");
                                    return;
                                }
                                ThirdPartyPaymentPayOrderGetCodeBody payOrderBody =
                                        new ThirdPartyPaymentPayOrderGetCodeBody();
                                // Only this case and PREPAID_PHONE_WALLET send the amount. This
                                // body uses app type 2, while every other case sends 1.
                                payOrderBody.setAmount(money);
                                payOrderBody.setAppType(2);
                                payOrderBody.setPassword(password);
                                payOrderBody.setTxSNBinding(data.getTxSnBinding());
                                payOrderBody.setUserId(userId);
                                payOrderBody.setOrderId(orderId);
                                payOrderBody.setType(getArguments().getInt("type"));
                                PayInputVerificationCodeDialogFragment payInputVerificationCodeDialogFragment0 =
                                        PayInputVerificationCodeDialogFragment.newInstance(
                                                PAYMENT_VERIFICATION, payOrderBody,
                                                data.getPhoneNumber());
                                payInputVerificationCodeDialogFragment0.show(
                                        getChildFragmentManager(), null);
                                break;
                            case PREPAID_PHONE_WALLET:// 充值
                                ThirdPartyPaymentChargeGetCodeBody prepaidPhoneWalletBody =
                                        new ThirdPartyPaymentChargeGetCodeBody();
                                prepaidPhoneWalletBody.setAmount(money);
                                prepaidPhoneWalletBody.setAppType(1);
                                prepaidPhoneWalletBody.setPassword(password);
                                prepaidPhoneWalletBody.setTxSNBinding(data.getTxSnBinding());
                                prepaidPhoneWalletBody.setUserId(userId);
                                prepaidPhoneWalletBody.setType(getArguments().getInt("type"));
                                PayInputVerificationCodeDialogFragment payInputVerificationCodeDialogFragment1 =
                                        PayInputVerificationCodeDialogFragment.newInstance(
                                                PREPAID_PHONE_WALLET, prepaidPhoneWalletBody
                                                , data.getPhoneNumber());
                                payInputVerificationCodeDialogFragment1.show(
                                        getChildFragmentManager(), null);

                                break;
                            case PAY_INSURANCE_ONLY:// 保险代付款
                                ThirdPartyPayInsuranceOnlyGetCodeBody insuranceOnlyBody =
                                        new ThirdPartyPayInsuranceOnlyGetCodeBody();
                                insuranceOnlyBody.setAppType(1);
                                insuranceOnlyBody.setPassword(password);
                                insuranceOnlyBody.setTxSNBinding(data.getTxSnBinding());
                                insuranceOnlyBody.setUserId(userId);
                                // 订单ID
                                insuranceOnlyBody.setOrderId(getArguments().getString("orderId"));
                                PayInputVerificationCodeDialogFragment payInputVerificationCodeDialogFragment2 =
                                        PayInputVerificationCodeDialogFragment.newInstance(
                                                PAY_INSURANCE_ONLY, insuranceOnlyBody,
                                                data.getPhoneNumber());
                                payInputVerificationCodeDialogFragment2.show(
                                        getChildFragmentManager(), null);

                                break;
                            case PAY_FIRST_PART:// 首期代付款
                                ThirdPartyPayFirstPartGetCodeBody firstPartBody =
                                        new ThirdPartyPayFirstPartGetCodeBody();
                                firstPartBody.setAppType(1);
                                firstPartBody.setPassword(password);
                                firstPartBody.setTxSNBinding(data.getTxSnBinding());
                                // Here and in the three cases below, the user id goes into
                                // setFbzId, whereas the earlier cases use setUserId.
                                firstPartBody.setFbzId(userId);
                                // 订单ID
                                firstPartBody.setOrderId(getArguments().getString("orderId"));
                                PayInputVerificationCodeDialogFragment payInputVerificationCodeDialogFragment3 =
                                        PayInputVerificationCodeDialogFragment.newInstance(
                                                PAY_FIRST_PART, firstPartBody,
                                                data.getPhoneNumber());
                                payInputVerificationCodeDialogFragment3.show(
                                        getChildFragmentManager(), null);
                                break;
                            case PAY_LEFT_PART:// 尾款代付款
                                ThirdPartyPayLeftPartGetCodeBody leftPartBody =
                                        new ThirdPartyPayLeftPartGetCodeBody();
                                leftPartBody.setAppType(1);
                                leftPartBody.setPassword(password);
                                leftPartBody.setTxSNBinding(data.getTxSnBinding());
                                leftPartBody.setFbzId(userId);
                                // 订单ID
                                leftPartBody.setOrderId(getArguments().getString("orderId"));
                                PayInputVerificationCodeDialogFragment payInputVerificationCodeDialogFragment4 =
                                        PayInputVerificationCodeDialogFragment.newInstance(
                                                PAY_LEFT_PART, leftPartBody, data.getPhoneNumber());
                                payInputVerificationCodeDialogFragment4.show(
                                        getChildFragmentManager(), null);
                                break;
                            case PAY_ALL_LATER:// 全款代付款
                                ThirdPartyPayLaterGetCodeBody payAllLateBody =
                                        new ThirdPartyPayLaterGetCodeBody();
                                payAllLateBody.setAppType(1);
                                payAllLateBody.setPassword(password);
                                payAllLateBody.setTxSNBinding(data.getTxSnBinding());
                                payAllLateBody.setFbzId(userId);
                                // 订单ID
                                payAllLateBody.setOrderId(getArguments().getString("orderId"));
                                PayInputVerificationCodeDialogFragment payInputVerificationCodeDialogFragment5 =
                                        PayInputVerificationCodeDialogFragment.newInstance(
                                                PAY_ALL_LATER, payAllLateBody, data.getPhoneNumber()
                                        );
                                payInputVerificationCodeDialogFragment5.show(
                                        getChildFragmentManager(), null);
                                break;
                            case PAY_ALL_ORDER:// 普通订单支付款
                                ThirdPartyPayAllOrderGetCodeBody payAllOrderBody =
                                        new ThirdPartyPayAllOrderGetCodeBody();
                                payAllOrderBody.setAppType(1);
                                payAllOrderBody.setPassword(password);
                                payAllOrderBody.setTxSNBinding(data.getTxSnBinding());
                                payAllOrderBody.setFbzId(userId);
                                // 订单ID
                                payAllOrderBody.setOrderIds(getArguments().getString("orderId"));
                                PayInputVerificationCodeDialogFragment payInputVerificationCodeDialogFragment6 =
                                        PayInputVerificationCodeDialogFragment.newInstance(
                                                PAY_ALL_ORDER, payAllOrderBody, data.getPhoneNumber
                                                        ());
                                payInputVerificationCodeDialogFragment6.show(
                                        getChildFragmentManager(), null);
                                break;

                        }
                        // Returns after the first checked card, so at most one verification dialog
                        // opens per click.
                        return;
                    }
                }
            }
        }
    }


    /**
     * Click handler wired by the binding class. The forget-password link branches on
     * verificationState: 0 opens password setup, and any other value opens identity correction.
     * The bank-card row opens the wallet and password check when no cards are loaded, and
     * otherwise opens the card chooser with the shared list.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_password:// 忘记密码
                if (verificationState == INEXISTENCE_WALLET_PASSWORD) {
                    new SetPasswordFragment().show(getChildFragmentManager(), null);
                } else {
                    new IdentityCorrectionFragment().show(getChildFragmentManager(), null);
                }
                break;
            case R.id.tv_immediate_payment:// 立即支付
                isEmpty();
                break;
            case R.id.tv_payment_bank:// 选择支付银行卡
                if (cpcnBankMessageData == null || cpcnBankMessageData.size() == 0) {
                    checkWalletStatePassword();
                } else {
                    BankCardChoiceDialogFragment.newInstance(cpcnBankMessageData).show
                            (getChildFragmentManager(), null);
                }
                break;
            default:
        }
    }


    /**
     * Also runs on the third_party_payment_bind_bank_card_checkout_password event. State 0 opens
     * password setup. State 1, which equals both PAYMENT_VERIFICATION and EXIST_WALLET_PASSWORD,
     * opens identity verification with the third_party_payment_enter_into tag. Any other value
     * only shows the network toast.
     */
    @Receive({"third_party_payment_bind_bank_card_checkout_password"})
    public void checkWalletStatePassword() {
        switch (verificationState) {
            case INEXISTENCE_WALLET_PASSWORD:// 无钱包
                new SetPasswordFragment().show(getChildFragmentManager(), null);
                break;
            case PAYMENT_VERIFICATION:// 密码验证成功
                // 身份证的输入框
                IdentityVerificationNewFragment.newInstance(
                        "third_party_payment_enter_into").show(getChildFragmentManager(), null);
                break;
            default:
                ToastUtil.show("请检查您的网络!");
                break;
        }
    }

    /**
     * Runs on the card-selection event: it clears all checks, checks the entry at position and
     * shows its bank name. position must be a valid index into the list, which includes the
     * appended newBankCard entry. An empty or unloaded list is ignored.
     */
    @Receive({"third_party_payment_select_bound_bank_card"})
    public void selectBankCard(int position) {
        if (cpcnBankMessageData != null && cpcnBankMessageData.size() != 0) {
            for (CpcnBankMessageBean data : cpcnBankMessageData) {
                data.setCheck(false);
            }
            // 刷新支付银行卡
            cpcnBankMessageData.get(position).setCheck(true);
            String bankName = cpcnBankMessageData.get(position).getBankName();
            tvPaymentBank.setText(bankName);
        }
    }

    /**
     * After a card is bound, this reloads the card list from the server, which builds a fresh
     * list, appends newBankCard again and then reloads the password status.
     */
    @Receive({"third_party_payment_bind_bank_card_succeed"})
    public void refreshBankCardList() {
        // 刷新绑定银行卡列表
        initBindingBankData();
    }

    /**
     * Stores the state carried by the event before opening the card-binding dialog, so later
     * clicks and checkWalletStatePassword see the new state.
     */
    @Receive({"third_party_payment_set_wallet_password_succeed "})
    public void openBindBankCardInterface(int state) {
        this.verificationState = state;
        new BondBankCardDialogFragment().show(getChildFragmentManager(), null);
    }

    /**
     * Closes this dialog when the order-payment-success event arrives.
     */
    @Receive({"third_party_payment_payment_order_succeed"})
    public void orderPaymentSuccess() {
        dismiss();
    }

    /**
     * The layout whose views the binding class looks up by id.
     */
    @Override
    public int getLayoutId() {
        return R.layout.w_china_gold_payment_fragment;
    }
}
