/*
 * Drives a dialog fragment where the user enters an SMS verification code for one of eight flows:
 * bank-card binding, order payment, wallet top-up, insurance-only, first-part, left-part,
 * pay-later and pay-all-order payments. A newInstance overload stores an interface type, a request
 * body under a flow-specific key and a phone number in the fragment arguments. During setup the
 * dialog asks the data layer to send a code for that type and keeps the returned payment number or
 * binding serial in fields. It then runs a countdown on the get-code button. Pressing confirm
 * checks the input and the login, then sends a confirm request built from those fields. On success
 * it emits a flow-specific event and closes.
 */
package com.torroria.ylgj.ui.threePartiesPay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.mall.library.util.callback.SimpleObservable;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorsalix.apollo.core.Apollo;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.util.RxUtil;
import com.torroria.app.ConfigUser;
import com.torroria.common.R;
import com.torroria.common.router.ylgj.shiporder.OrderDetailRoute;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.PayTiedCardToDetermineBody;
import com.torroria.ylgj.model.PayTiedCardToDetermineResult;
import com.torroria.ylgj.model.SmsVerificationCodeBody;
import com.torroria.ylgj.model.SmsVerificationCodeInfo;
import com.torroria.ylgj.model.ThirdPartyConfirmPayAllOrderBody;
import com.torroria.ylgj.model.ThirdPartyConfirmPayFirstPartBody;
import com.torroria.ylgj.model.ThirdPartyConfirmPayInsuranceBody;
import com.torroria.ylgj.model.ThirdPartyConfirmPayLaterBody;
import com.torroria.ylgj.model.ThirdPartyConfirmPayLeftPartBody;
import com.torroria.ylgj.model.ThirdPartyPayAllOrderConfirmResult;
import com.torroria.ylgj.model.ThirdPartyPayAllOrderGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayAllOrderResult;
import com.torroria.ylgj.model.ThirdPartyPayFirstPartConfirmResult;
import com.torroria.ylgj.model.ThirdPartyPayFirstPartGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayFirstPartResult;
import com.torroria.ylgj.model.ThirdPartyPayInstanceConfirmResult;
import com.torroria.ylgj.model.ThirdPartyPayInstanceOnlyResult;
import com.torroria.ylgj.model.ThirdPartyPayInsuranceOnlyGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayLaterConfirmResult;
import com.torroria.ylgj.model.ThirdPartyPayLaterGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayLaterResult;
import com.torroria.ylgj.model.ThirdPartyPayLeftPartConfirmResult;
import com.torroria.ylgj.model.ThirdPartyPayLeftPartGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayLeftPartResult;
import com.torroria.ylgj.model.ThirdPartyPaymentChargeGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPaymentChargeGetCodeResult;
import com.torroria.ylgj.model.ThirdPartyPaymentConfirmChargeBody;
import com.torroria.ylgj.model.ThirdPartyPaymentConfirmChargeResult;
import com.torroria.ylgj.model.ThirdPartyPaymentConfirmPayOrderBody;
import com.torroria.ylgj.model.ThirdPartyPaymentConfirmPayOrderResult;
import com.torroria.ylgj.model.ThirdPartyPaymentPayOrderGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPaymentPayOrderGetCodeResult;
import com.torroria.ylgj.utils.ToastUtil;

/**
 * Holds per-flow state between the two requests. The get-code method fills orderId from its
 * argument body, and the get-code response fills paymentNo or txSNBinding. The confirm step reads
 * these fields, so confirm only gets past its parameter check after a successful get-code call in
 * the same instance.
 */
@Deprecated
public class PayInputVerificationCodeDialogFragment extends BaseFullDialogFragment {

    @Override
    protected int getLayoutId() {
        return com.torroria.android.ylgj.R.layout.fragment_dialog_pay_input_verification_code;
    }

    /**
     * View references used by the methods below. Only the countdown callback checks btGetCode for
     * null; the request callbacks use btGetCode and btConfirm directly.
     */
    EditText etVerificationCode;
    Button btConfirm;
    Button btGetCode;
    TextView tvTel;
    SimpleToolBar toolbar;

    /**
     * Interface types stored under INTERFACE_TYPE. The same value picks the get-code method in
     * tryTypeGetCode and the confirm method in tryTypeConfirm, so one instance serves exactly one
     * flow. A value outside 0 to 7 falls to the default branch in both switches and sends nothing,
     * with no toast.
     */
    public static final int FIRST_BANK_CARD_VERIFY = 0;  //绑卡
    public static final int PAYMENT_VERIFICATION = 1;    //支付
    public static final int PREPAID_PHONE_WALLET = 2;    //手机钱包充值
    public static final int PAY_INSURANCE_ONLY = 3;     //保险费用支付
    public static final int PAY_FIRST_PART = 4;          //首付订金支付
    public static final int PAY_LEFT_PART = 5;           //尾款支付
    public static final int PAY_ALL_LATER = 6;           //全部支付
    public static final int PAY_ALL_ORDER = 7;           //全部支付

    /**
     * Argument keys: USER_PHONE holds the number shown in tvTel, and INTERFACE_TYPE holds one of
     * the constants above.
     */
    public static final String USER_PHONE = "the_user_phone";
    public static final String INTERFACE_TYPE = "interface_type";    //接口类型

    /**
     * One Bundle key per request body type. Each newInstance overload writes its body under one
     * key, and each get-code method reads only its own key. A type constant paired with the wrong
     * body type therefore reads null and ends in the 参数异常 toast without a request.
     */
    public static final String BOUND_BANK_CARD_SMS_VERIFICATION_CODE_BODY = "BoundBankCardSMSVerificationCodeBody";
    public static final String PAY_ORDER_SMS_VERIFICATION_CODE_BODY = "payOrderSMSVerificationCodeBody";//支付通道发送短信验证码
    public static final String CHARGE_SMS_VERIFICATION_CODE_BODY = "ChargeSMSVerificationCodeBody";//储值卡充值获取验证码所需的body
    public static final String PAY_INSURANCE_ONLY_CARD_SMS_VERIFICATION_CODE_BODY = "payInsuranceOnlySMSVerificationCodeBody";// 保险费用支付 获取验证码body
    public static final String PAY_FIRST_PART_SMS_VERIFICATION_CODE_BODY = "payFirstPartSMSVerificationCodeBody";// 首付款支付 获取验证码body
    public static final String PAY_LEFT_PART_SMS_VERIFICATION_CODE_BODY = "payLeftPartSMSVerificationCodeBody";// 尾款支付 获取验证码body
    public static final String PAY_LATER_SMS_VERIFICATION_CODE_BODY = "payLaterSMSVerificationCodeBody";// 全部支付 获取验证码body
    public static final String PAY_ALL_ORDER_SMS_VERIFICATION_CODE_BODY = "payAllOrderSMSVerificationCodeBody";// 全部支付 获取验证码body

    /**
     * Countdown length passed to RxUtil.rxCountdownSecond each time a code is sent successfully;
     * every emitted value is written onto the get-code button.
     */
    int waitingTime = 60;

    /**
     * Binding serial returned by a successful bank-card get-code call. confirmBindBankCard refuses
     * to send while it is empty and asks for a new code instead.
     */
    private String txSNBinding;
    /**
     * Payment number from a successful get-code response in every flow except bank-card binding.
     * Each of those confirm methods returns early with 参数异常 while it is empty.
     */
    private String paymentNo;
    /**
     * Filled from ConfigUser in tryTypeConfirm just before dispatch. It is sent by the charge,
     * pay-order and bind-card confirm bodies.
     */
    private String userId;
    /**
     * Set from the argument body by the insurance, first-part, left-part, pay-later and
     * pay-all-order get-code methods before their request goes out. It therefore holds a value
     * even when sending the code fails.
     */
    private String orderId;

    /**
     * Bank-card binding entry. The body goes under BOUND_BANK_CARD_SMS_VERIFICATION_CODE_BODY,
     * which only the FIRST_BANK_CARD_VERIFY branch reads, so pass that type with it.
     */
    public static PayInputVerificationCodeDialogFragment newInstance(int interfaceType, SmsVerificationCodeBody smsVerificationCodeBody, String userPhone) {
        Bundle args = new Bundle();
        args.putInt(INTERFACE_TYPE, interfaceType);
        args.putParcelable(BOUND_BANK_CARD_SMS_VERIFICATION_CODE_BODY, smsVerificationCodeBody);
        args.putString(USER_PHONE, userPhone);
        PayInputVerificationCodeDialogFragment fragment = new PayInputVerificationCodeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Wallet top-up entry. Besides the body, it copies body.getType() to the plain key "type".
     * Because the body is dereferenced here, a null body throws NullPointerException before the
     * fragment exists. confirmCharge never reads the "type" key.
     */
    public static PayInputVerificationCodeDialogFragment newInstance(int interfaceType, ThirdPartyPaymentChargeGetCodeBody thirdPartyPaymentChargeGetCodeBody, String userPhone) {
        Bundle args = new Bundle();
        args.putInt(INTERFACE_TYPE, interfaceType);
        args.putParcelable(CHARGE_SMS_VERIFICATION_CODE_BODY, thirdPartyPaymentChargeGetCodeBody);
        args.putString(USER_PHONE, userPhone);
        args.putInt("type",thirdPartyPaymentChargeGetCodeBody.getType());
        PayInputVerificationCodeDialogFragment fragment = new PayInputVerificationCodeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Order payment entry. The stored "type" is what confirmPay later puts into its confirm body,
     * and confirmPay reads this same body again for its order id. This overload also dereferences
     * the body and throws on null.
     */
    public static PayInputVerificationCodeDialogFragment newInstance(int interfaceType, ThirdPartyPaymentPayOrderGetCodeBody thirdPartyPaymentPayOrderGetCodeBody, String userPhone) {
        Bundle args = new Bundle();
        args.putInt(INTERFACE_TYPE, interfaceType);
        args.putParcelable(PAY_ORDER_SMS_VERIFICATION_CODE_BODY, thirdPartyPaymentPayOrderGetCodeBody);
        args.putString(USER_PHONE, userPhone);
        args.putInt("type",thirdPartyPaymentPayOrderGetCodeBody.getType());
        PayInputVerificationCodeDialogFragment fragment = new PayInputVerificationCodeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Insurance-only entry. payInsuranceOnly copies the body's order id into orderId, which is
     * later sent in the confirm body and used for the order-detail route.
     */
    public static PayInputVerificationCodeDialogFragment newInstance(int interfaceType, ThirdPartyPayInsuranceOnlyGetCodeBody thirdPartyPayInsuranceOnlyGetCodeBody, String userPhone) {
        Bundle args = new Bundle();
        args.putInt(INTERFACE_TYPE, interfaceType);
        args.putParcelable(PAY_INSURANCE_ONLY_CARD_SMS_VERIFICATION_CODE_BODY, thirdPartyPayInsuranceOnlyGetCodeBody);
        args.putString(USER_PHONE, userPhone);
        PayInputVerificationCodeDialogFragment fragment = new PayInputVerificationCodeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * First-part entry, read back only by payFirstPart. That method takes orderId from
     * getOrderId() on this body.
     */
    public static PayInputVerificationCodeDialogFragment newInstance(
            int interfaceType, ThirdPartyPayFirstPartGetCodeBody
            thirdPartyPayFirstPartGetCodeBody,
            String userPhone) {
        Bundle args = new Bundle();
        args.putInt(INTERFACE_TYPE, interfaceType);
        args.putParcelable(PAY_FIRST_PART_SMS_VERIFICATION_CODE_BODY,
                thirdPartyPayFirstPartGetCodeBody);
        args.putString(USER_PHONE, userPhone);
        PayInputVerificationCodeDialogFragment fragment = new PayInputVerificationCodeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Left-part entry, read back only by payLeftPart, which also takes the order id from this
     * body.
     */
    public static PayInputVerificationCodeDialogFragment newInstance(int interfaceType,
                                                                     ThirdPartyPayLeftPartGetCodeBody
                                                                             thirdPartyPayLeftPartGetCodeBody,
                                                                     String userPhone) {
        Bundle args = new Bundle();
        args.putInt(INTERFACE_TYPE, interfaceType);
        args.putParcelable(PAY_LEFT_PART_SMS_VERIFICATION_CODE_BODY,
                thirdPartyPayLeftPartGetCodeBody);
        args.putString(USER_PHONE, userPhone);
        PayInputVerificationCodeDialogFragment fragment = new PayInputVerificationCodeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Pay-later entry, read back only by payAllLater.
     */
    public static PayInputVerificationCodeDialogFragment newInstance(int interfaceType,
                                                                     ThirdPartyPayLaterGetCodeBody thirdPartyPayLaterGetCodeBody,
                                                                     String userPhone) {
        Bundle args = new Bundle();
        args.putInt(INTERFACE_TYPE, interfaceType);
        args.putParcelable(PAY_LATER_SMS_VERIFICATION_CODE_BODY, thirdPartyPayLaterGetCodeBody);
        args.putString(USER_PHONE, userPhone);
        PayInputVerificationCodeDialogFragment fragment = new PayInputVerificationCodeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Pay-all-order entry. payAllOrder takes orderId from getOrderIds() on this body, and
     * confirmPayAllOrder requires that value to be non-empty.
     */
    public static PayInputVerificationCodeDialogFragment newInstance(int interfaceType,
                                                                     ThirdPartyPayAllOrderGetCodeBody thirdPartyPayAllOrderGetCodeBody,
                                                                     String userPhone) {
        Bundle args = new Bundle();
        args.putInt(INTERFACE_TYPE, interfaceType);
        args.putParcelable(PAY_ALL_ORDER_SMS_VERIFICATION_CODE_BODY,
                thirdPartyPayAllOrderGetCodeBody);
        args.putString(USER_PHONE, userPhone);
        PayInputVerificationCodeDialogFragment fragment = new PayInputVerificationCodeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Non-cancelable loading dialog created in initDialog. It must exist before any get-code or
     * confirm callback runs, since each callback dismisses it.
     */
    private MaterialDialog mDialog;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Setup is posted to the root view so it runs on the main thread after afterCreate
        // returns. initDialog must come before tryTypeGetCode because the get-code callbacks
        // dismiss mDialog. initView must also come first, so that tiedCardGetCode can overwrite
        // the phone text with the number carried in its body.
        getRootView().post(new Runnable() {
            @Override
            public void run() {
                initToolbar();
                initDialog();
                initView();
                tryTypeGetCode();
            }
        });
    }

    /**
     * Shows the phone number passed to newInstance. For bank-card binding, tiedCardGetCode
     * replaces it right afterwards.
     */
    private void initView() {
        String userPhone = getArguments().getString(USER_PHONE);
        tvTel.setText(userPhone);
    }

    /**
     * Runs the resend countdown. Callers clear the get-code click listener first, so taps do
     * nothing while numbers are shown. When the value 0 arrives, theResetButton re-arms the
     * button. The null check skips updates once btGetCode is no longer set.
     */
    private void timepiece() {
        bind(RxUtil.rxCountdownSecond(waitingTime))
                .subscribe(new SimpleObservable<Long>() {
                    public void onNext(Long time) {
                        if (btGetCode != null) {
                            btGetCode.setText(String.valueOf(time));
                            if (0 == time) {
                                theResetButton();
                            }
                        }
                    }
                });
    }


    /**
     * Restores the resend state by setting the retry label and routing the next tap back through
     * tryTypeGetCode. A retry therefore resends with the same interface type and the same argument
     * body. It runs when the countdown ends and after any failed or rejected get-code request.
     */
    private void theResetButton() {
        btGetCode.setText("重新获取验证码");
        btGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tryTypeGetCode();
            }
        });
    }

    /**
     * Sends the SMS code request for this dialog's flow, once during setup and again on each retry
     * tap. Bundle.getInt returns 0 when the key is missing, which would select the bank-card
     * branch. Example: newInstance(PAY_LEFT_PART, leftBody, phone) stores 5, so this calls
     * payLeftPart, which reads PAY_LEFT_PART_SMS_VERIFICATION_CODE_BODY.
     */
    @SuppressWarnings("all")
    private void tryTypeGetCode() {
        int interfaceType = getArguments().getInt(INTERFACE_TYPE);
        //下一步相应的方法,通过数来判断相应的方法
        switch (interfaceType) {
            case FIRST_BANK_CARD_VERIFY://绑定银行卡
                tiedCardGetCode();
                break;
            case PAYMENT_VERIFICATION: //支付订单
                paymentGetCode();
                break;
            case PREPAID_PHONE_WALLET: //充值储值卡
                chargeGetCode();
                break;
            case PAY_INSURANCE_ONLY: //投保费用支付
                payInsuranceOnly();
                break;
            case PAY_FIRST_PART:   //首付款支付
                payFirstPart();
                break;
            case PAY_LEFT_PART: //尾款支付
                payLeftPart();
                break;
            case PAY_ALL_LATER: //全部支付
                payAllLater();
                break;
            case PAY_ALL_ORDER: //全部支付
                payAllOrder();
                break;
            default:
                break;
        }
    }

    /**
     * Requests a code for paying a whole order. In this flow a get-code response succeeds only
     * with getState() == 1. Success keeps the payment number, locks the button and starts the
     * countdown. Any other state shows the message and re-arms the button for a retry.
     */
    private void payAllOrder() {
        ThirdPartyPayAllOrderGetCodeBody thirdPartyPayLaterGetCodeBody = getArguments().getParcelable(
                PAY_ALL_ORDER_SMS_VERIFICATION_CODE_BODY
        );
        if (thirdPartyPayLaterGetCodeBody == null) {
            ToastUtil.show("参数异常");
            return;
        }
        orderId = thirdPartyPayLaterGetCodeBody.getOrderIds();
        // The request's result is only handled through the two callbacks below; both dismiss the
        // loading dialog first.
        bind(getDataLayer().getFreightDataSource().thirdPartyPayAllOrderGetCode(thirdPartyPayLaterGetCodeBody))
                .subscribe(new SimpleNextObserver<ThirdPartyPayAllOrderResult>() {
                    @Override
                    public void onNext(ThirdPartyPayAllOrderResult thirdPartyPayAllOrderResult) {
                        mDialog.dismiss();
                        ToastUtil.show(thirdPartyPayAllOrderResult.getMessage());
                        // State 1 is the success value for the five order-part and insurance
                        // get-code calls, unlike the charge and pay-order calls, which expect 0.
                        if (1 == thirdPartyPayAllOrderResult.getState()) {
                            paymentNo = thirdPartyPayAllOrderResult.getPaymentNo();
                            btGetCode.setOnClickListener(null);
                            timepiece();
                        } else {
                            ToastUtil.show(thirdPartyPayAllOrderResult.getMessage());
                            theResetButton();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show("请检查您的网络!");
                        mDialog.dismiss();
                        theResetButton();
                    }
                });
    }

    /**
     * Pay-later version of the same pattern. State 1 stores paymentNo and starts the countdown,
     * any other state re-arms the button, and a network error re-arms it after a toast. orderId is
     * taken from getOrderId() on the body.
     */
    private void payAllLater() {
        ThirdPartyPayLaterGetCodeBody thirdPartyPayLaterGetCodeBody = getArguments().getParcelable(
                PAY_LATER_SMS_VERIFICATION_CODE_BODY
        );
        if (thirdPartyPayLaterGetCodeBody == null) {
            ToastUtil.show("参数异常");
            return;
        }
        orderId = thirdPartyPayLaterGetCodeBody.getOrderId();
        bind(getDataLayer().getFreightDataSource().thirdPartyPayLaterGetCode(thirdPartyPayLaterGetCodeBody))
                .subscribe(new SimpleNextObserver<ThirdPartyPayLaterResult>() {
                    @Override
                    public void onNext(ThirdPartyPayLaterResult thirdPartyPayLaterResult) {
                        mDialog.dismiss();
                        ToastUtil.show(thirdPartyPayLaterResult.getMessage());
                        if (1 == thirdPartyPayLaterResult.getState()) {
                            paymentNo = thirdPartyPayLaterResult.getPaymentNo();
                            btGetCode.setOnClickListener(null);
                            timepiece();
                        } else {
                            ToastUtil.show(thirdPartyPayLaterResult.getMessage());
                            theResetButton();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show("请检查您的网络!");
                        mDialog.dismiss();
                        theResetButton();
                    }
                });
    }

    /**
     * Left-part payment code request, following the same state 1 rule and retry handling as
     * payAllLater.
     */
    private void payLeftPart() {
        ThirdPartyPayLeftPartGetCodeBody thirdPartyPayLeftPartGetCodeBody = getArguments().getParcelable(
                PAY_LEFT_PART_SMS_VERIFICATION_CODE_BODY
        );
        if (thirdPartyPayLeftPartGetCodeBody == null) {
            ToastUtil.show("参数异常");
            return;
        }
        orderId = thirdPartyPayLeftPartGetCodeBody.getOrderId();
        // On success the paymentNo stored here is what confirmPayLeftPart sends together with
        // orderId.
        bind(getDataLayer().getFreightDataSource().thirdPartyPayLeftPartGetCode(thirdPartyPayLeftPartGetCodeBody))
                .subscribe(new SimpleNextObserver<ThirdPartyPayLeftPartResult>() {
                    @Override
                    public void onNext(ThirdPartyPayLeftPartResult thirdPartyPayLeftPartResult) {
                        mDialog.dismiss();
                        ToastUtil.show(thirdPartyPayLeftPartResult.getMessage());
                        if (1 == thirdPartyPayLeftPartResult.getState()) {
                            paymentNo = thirdPartyPayLeftPartResult.getPaymentNo();
                            btGetCode.setOnClickListener(null);
                            timepiece();
                        } else {
                            ToastUtil.show(thirdPartyPayLeftPartResult.getMessage());
                            theResetButton();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show("请检查您的网络!");
                        mDialog.dismiss();
                        theResetButton();
                    }
                });

    }

    /**
     * First-part payment code request. The body's order id and the returned payment number are
     * both needed later by confirmPayFirstPart.
     */
    private void payFirstPart() {
        ThirdPartyPayFirstPartGetCodeBody thirdPartyPayFirstPartGetCodeBody = getArguments().getParcelable(
                PAY_FIRST_PART_SMS_VERIFICATION_CODE_BODY
        );
        if (thirdPartyPayFirstPartGetCodeBody == null) {
            ToastUtil.show("参数异常");
            return;
        }
        orderId = thirdPartyPayFirstPartGetCodeBody.getOrderId();
        bind(getDataLayer().getFreightDataSource().thirdPartyPayFirstPartGetCode(thirdPartyPayFirstPartGetCodeBody))
                .subscribe(new SimpleNextObserver<ThirdPartyPayFirstPartResult>() {
                    @Override
                    public void onNext(ThirdPartyPayFirstPartResult thirdPartyPayFirstPartResult) {
                        mDialog.dismiss();
                        ToastUtil.show(thirdPartyPayFirstPartResult.getMessage());
                        if (1 == thirdPartyPayFirstPartResult.getState()) {
                            paymentNo = thirdPartyPayFirstPartResult.getPaymentNo();
                            btGetCode.setOnClickListener(null);
                            timepiece();
                        } else {
                            ToastUtil.show(thirdPartyPayFirstPartResult.getMessage());
                            theResetButton();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show("请检查您的网络!");
                        mDialog.dismiss();
                        theResetButton();
                    }
                });

    }

    /**
     * Insurance-only payment code request. It uses the same state 1 rule, and its orderId also
     * feeds the navigation done after a successful confirm.
     */
    private void payInsuranceOnly() {
        ThirdPartyPayInsuranceOnlyGetCodeBody thirdPartyPayInsuranceOnlyGetCodeBody = getArguments()
                .getParcelable(PAY_INSURANCE_ONLY_CARD_SMS_VERIFICATION_CODE_BODY);
        if (thirdPartyPayInsuranceOnlyGetCodeBody == null) {
            ToastUtil.show("参数异常");
            return;
        }
        orderId = thirdPartyPayInsuranceOnlyGetCodeBody.getOrderId();
        bind(getDataLayer().getFreightDataSource().thirdPartyPayInsuranceOnlyGetCode(thirdPartyPayInsuranceOnlyGetCodeBody))
                .subscribe(new SimpleNextObserver<ThirdPartyPayInstanceOnlyResult>() {
                    @Override
                    public void onNext(ThirdPartyPayInstanceOnlyResult bean) {
                        mDialog.dismiss();
                        ToastUtil.show(bean.getMessage());
                        if (1 == bean.getState()) {
                            paymentNo = bean.getPaymentNo();
                            btGetCode.setOnClickListener(null);
                            timepiece();
                        } else {
                            ToastUtil.show(bean.getMessage());
                            theResetButton();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show("请检查您的网络!");
                        mDialog.dismiss();
                        theResetButton();
                    }
                });

    }

    /**
     * Requests a code for a wallet top-up using a two-level result: getState() == 0 means the call
     * went through, then getSendMessageState() == 1 means the SMS was sent. Example: state 0 with
     * send state 2 shows the message and closes the whole fragment. A non-zero state shows the
     * message and re-arms the button so the user can retry.
     */
    private void chargeGetCode() {
        ThirdPartyPaymentChargeGetCodeBody thirdPartyPaymentChargeGetCodeBody = getArguments()
                .getParcelable(CHARGE_SMS_VERIFICATION_CODE_BODY);
        if (thirdPartyPaymentChargeGetCodeBody == null) {
            ToastUtil.show("参数异常");
            return;
        }
        // Shows the blocking loading dialog before the request; both callbacks dismiss it.
        mDialog.show();
        bind(getDataLayer().getFreightDataSource().thirdPartyPaymentChargeGetCode(thirdPartyPaymentChargeGetCodeBody))
                .subscribe(new SimpleNextObserver<ThirdPartyPaymentChargeGetCodeResult>() {
                    @Override
                    public void onNext(ThirdPartyPaymentChargeGetCodeResult bean) {
                        mDialog.dismiss();
                        ToastUtil.show(bean.getMessage());
                        if (bean.getState() == 0) {
                            if (1 == bean.getSendMessageState()) {    //1：成功
                                paymentNo = bean.getPaymentNo();
                                btGetCode.setOnClickListener(null);
                                timepiece();
                            } else {
                                ToastUtil.show(bean.getMessage());
                                // A send failure inside an accepted call closes the fragment
                                // instead of offering a retry.
                                PayInputVerificationCodeDialogFragment.this.dismiss();
                            }
                        } else {
                            ToastUtil.show(bean.getMessage());
                            theResetButton();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show("请检查您的网络!");
                        mDialog.dismiss();
                        theResetButton();
                    }
                });

    }

    /**
     * Order payment version of chargeGetCode, with the same state 0 and send-state 1 rules. The
     * body stays in the arguments because confirmPay reads its order id again.
     */
    private void paymentGetCode() {
        ThirdPartyPaymentPayOrderGetCodeBody thirdPartyPaymentPayOrderGetCodeBody = getArguments()
                .getParcelable(PAY_ORDER_SMS_VERIFICATION_CODE_BODY);
        if (thirdPartyPaymentPayOrderGetCodeBody == null) {
            ToastUtil.show("参数异常!");
            return;
        }
        mDialog.show();
        bind(getDataLayer().getFreightDataSource().thirdPartyPaymentPayOrderGetCode(thirdPartyPaymentPayOrderGetCodeBody))
                .subscribe(new SimpleNextObserver<ThirdPartyPaymentPayOrderGetCodeResult>() {
                    @Override
                    public void onNext(ThirdPartyPaymentPayOrderGetCodeResult bean) {
                        mDialog.dismiss();
                        ToastUtil.show(bean.getMessage());
                        if (bean.getState() == 0) {
                            if (1 == bean.getSendMessageState()) {//1：成功
                                paymentNo = bean.getPaymentNo();
                                btGetCode.setOnClickListener(null);
                                timepiece();
                            } else {
                                ToastUtil.show(bean.getMessage());
                                PayInputVerificationCodeDialogFragment.this.dismiss();
                            }
                        } else {
                            ToastUtil.show(bean.getMessage());
                            theResetButton();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show("请检查您的网络!");
                        mDialog.dismiss();
                        theResetButton();
                    }
                });
    }

    /**
     * Requests a code for binding a bank card. Here the state and the verification state are
     * compared as strings, "0" and "1", and success stores txSNBinding instead of paymentNo. A
     * verification state other than "1" under state "0" closes the fragment.
     */
    private void tiedCardGetCode() {
        SmsVerificationCodeBody smsVerificationCodeBody = getArguments().
                getParcelable(BOUND_BANK_CARD_SMS_VERIFICATION_CODE_BODY);
        if (smsVerificationCodeBody == null) {
            ToastUtil.show("参数异常!");
            return;
        }
        // Shows the phone number carried in the body, replacing the one set by initView.
        tvTel.setText(smsVerificationCodeBody.getPhoneNumber());
        mDialog.show();
        bind(getDataLayer().getFreightDataSource().getSMSVerificationCode(smsVerificationCodeBody))
                .subscribe(new SimpleNextObserver<SmsVerificationCodeInfo>() {
                    @Override
                    public void onNext(SmsVerificationCodeInfo bean) {
                        mDialog.dismiss();
                        ToastUtil.show(bean.getMessage());
                        if ("0".equals(bean.getState())) {
                            if ("1".equals(bean.getVerificationState())) {
                                txSNBinding = bean.getTxSNBinding();
                                btGetCode.setOnClickListener(null);
                                timepiece();
                            } else {
                                ToastUtil.show(bean.getMessage());
                                PayInputVerificationCodeDialogFragment.this.dismiss();
                            }
                        } else {
                            ToastUtil.show(bean.getMessage());
                            theResetButton();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show("请检查您的网络!");
                        mDialog.dismiss();
                        theResetButton();
                    }
                });
    }

    private void initDialog() {
        // Cancelable is turned off so the loading dialog cannot be closed with back while a
        // request runs; only the request callbacks close it.
        mDialog = OrderStateSettings.createLoadingDialog(getActivity());
        mDialog.setCancelable(false);
    }

    private void initToolbar() {
        toolbar.backMode(PayInputVerificationCodeDialogFragment.this, "输入验证码");
    }

    /**
     * Only the confirm button is handled. Its id comes from com.torroria.common.R, not from the R
     * that provides the layout.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.bt_confirm) {
            tryBindBankCardConfirm();
        }
    }

    /**
     * First gate before confirming. The trimmed code must be non-empty, so whitespace-only input
     * is rejected. A user id must also exist in ConfigUser; if it is missing, a toast is shown and
     * login() is called. Neither case sends a request.
     */
    private void tryBindBankCardConfirm() {
        String trim = etVerificationCode.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            ToastUtil.show("请填写手机收到的验证码信息");
            return;
        }

        if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())) {
            ToastUtil.show("您还没有登录,请前往登录!");
            login();
            return;
        }

        tryTypeConfirm();
    }

    /**
     * Dispatches the confirm request using the same interface type as the get-code step. It reads
     * the user id again into userId, which the charge, pay-order and bind-card bodies send. An
     * empty id stops here with the login prompt.
     */
    @SuppressWarnings("all")
    private void tryTypeConfirm() {
        int interfaceType = getArguments().getInt(INTERFACE_TYPE);
        userId = ConfigUser.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            ToastUtil.show("您还没有登录,请前往登录!");
            login();
            return;
        }
        switch (interfaceType) {
            case FIRST_BANK_CARD_VERIFY: //绑定银行卡
                confirmBindBankCard();
                break;
            case PAYMENT_VERIFICATION:  //支付确认
                confirmPay();
                break;
            case PREPAID_PHONE_WALLET: //充值确认
                confirmCharge();
                break;
            case PAY_INSURANCE_ONLY: //投保费用支付
                confirmPayInsuranceOnly();
                break;
            case PAY_FIRST_PART:   //首付款支付
                confirmPayFirstPart();
                break;
            case PAY_LEFT_PART: //尾款支付
                confirmPayLeftPart();
                break;
            case PAY_ALL_LATER: //全部支付
                confirmPayAllLater();
                break;
            case PAY_ALL_ORDER: //全部支付
                confirmPayAllOrder();
                break;
            default:
                break;
        }
    }

    /**
     * Confirms a whole-order payment. paymentNo and orderId must both be set; in this flow
     * paymentNo is set only after payAllOrder received state 1. Otherwise the 参数异常 toast is shown
     * and nothing is sent. The body carries the payment number and the trimmed code.
     */
    private void confirmPayAllOrder() {
        if (TextUtils.isEmpty(paymentNo) || TextUtils.isEmpty(orderId)) {
            ToastUtil.show("参数异常!");
            return;
        }
        ThirdPartyConfirmPayAllOrderBody thirdPartyConfirmPayAllOrderBody = new
                ThirdPartyConfirmPayAllOrderBody();
        thirdPartyConfirmPayAllOrderBody.setPaymentNo(paymentNo);
        thirdPartyConfirmPayAllOrderBody.setValidationCode(etVerificationCode.getText().toString().trim());
        mDialog.show();
        // Blocks further confirm taps until a callback restores clickability. This happens on both
        // success and error, so a rejected code can be corrected and sent again.
        btConfirm.setClickable(false);
        bind(getDataLayer().getFreightDataSource().thirdPartyPayAllOrderConfirmCharge(thirdPartyConfirmPayAllOrderBody))
                .subscribe(new SimpleNextObserver<ThirdPartyPayAllOrderConfirmResult>() {
                    @Override
                    public void onNext(ThirdPartyPayAllOrderConfirmResult thirdPartyPayAllOrderConfirmResult) {
                        int state = thirdPartyPayAllOrderConfirmResult.getState();
                        mDialog.dismiss();
                        btConfirm.setClickable(true);
                        // State 1 is success for this flow: it shows the message, emits the
                        // pay-all-order event and closes. Any other state keeps the dialog open
                        // with the server message so the user can retry.
                        if (state == 1) {
                            ToastUtil.show(thirdPartyPayAllOrderConfirmResult.getMessage());
                            Apollo.emit("THIRD_PARTY_PAYMENT_PAY_ALL_ORDER_SUCCEED");
                            dismiss();
                        } else {
                            ToastUtil.show(thirdPartyPayAllOrderConfirmResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mDialog.dismiss();
                        btConfirm.setClickable(true);
                        ToastUtil.show("请检查您的网络!");
                    }
                });
    }

    /**
     * Confirms a pay-later payment. The body carries the order id, the payment number and the
     * trimmed code. On state 1 it emits its own pay-later event and closes; on any other state it
     * stays open.
     */
    private void confirmPayAllLater() {
        if (TextUtils.isEmpty(paymentNo) || TextUtils.isEmpty(orderId)) {
            ToastUtil.show("参数异常!");
            return;
        }
        ThirdPartyConfirmPayLaterBody thirdPartyConfirmPayLaterBody = new
                ThirdPartyConfirmPayLaterBody();
        thirdPartyConfirmPayLaterBody.setOrderId(orderId);
        thirdPartyConfirmPayLaterBody.setPaymentNo(paymentNo);
        thirdPartyConfirmPayLaterBody.setValidationCode(etVerificationCode.getText().toString().trim());
        mDialog.show();
        btConfirm.setClickable(false);
        bind(getDataLayer().getFreightDataSource().thirdPartyPayLaterConfirmCharge(thirdPartyConfirmPayLaterBody))
                .subscribe(new SimpleNextObserver<ThirdPartyPayLaterConfirmResult>() {
                    @Override
                    public void onNext(ThirdPartyPayLaterConfirmResult thirdPartyPayLaterConfirmResult) {
                        int state = thirdPartyPayLaterConfirmResult.getState();
                        mDialog.dismiss();
                        btConfirm.setClickable(true);
                        if (state == 1) {
                            ToastUtil.show(thirdPartyPayLaterConfirmResult.getMessage());
                            Apollo.emit("THIRD_PARTY_PAYMENT_PAY_LATER_SUCCEED");
                            dismiss();
                        } else {
                            ToastUtil.show(thirdPartyPayLaterConfirmResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mDialog.dismiss();
                        btConfirm.setClickable(true);
                        ToastUtil.show("请检查您的网络!");
                    }
                });

    }

    /**
     * Confirms a left-part payment with orderId, paymentNo and the code. The state 1 rule and
     * button handling are the same as in confirmPayAllLater, but it emits the left-part event
     * name.
     */
    private void confirmPayLeftPart() {
        if (TextUtils.isEmpty(paymentNo) || TextUtils.isEmpty(orderId)) {
            ToastUtil.show("参数异常!");
            return;
        }
        ThirdPartyConfirmPayLeftPartBody thirdPartyConfirmPayLeftPartBody = new
                ThirdPartyConfirmPayLeftPartBody();
        thirdPartyConfirmPayLeftPartBody.setOrderId(orderId);
        thirdPartyConfirmPayLeftPartBody.setPaymentNo(paymentNo);
        thirdPartyConfirmPayLeftPartBody.setValidationCode(etVerificationCode.getText().toString().trim());
        mDialog.show();
        btConfirm.setClickable(false);
        bind(getDataLayer().getFreightDataSource().thirdPartyPayLeftPartConfirmCharge(thirdPartyConfirmPayLeftPartBody))
                .subscribe(new SimpleNextObserver<ThirdPartyPayLeftPartConfirmResult>() {
                    @Override
                    public void onNext(ThirdPartyPayLeftPartConfirmResult thirdPartyPayLeftPartConfirmResult) {
                        int state = thirdPartyPayLeftPartConfirmResult.getState();
                        mDialog.dismiss();
                        btConfirm.setClickable(true);
                        if (state == 1) {
                            ToastUtil.show(thirdPartyPayLeftPartConfirmResult.getMessage());
                            Apollo.emit("THIRD_PARTY_PAYMENT_PAY_LEFT_PART_SUCCEED");
                            dismiss();
                        } else {
                            ToastUtil.show(thirdPartyPayLeftPartConfirmResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mDialog.dismiss();
                        btConfirm.setClickable(true);
                        ToastUtil.show("请检查您的网络!");
                    }
                });
    }

    /**
     * Confirms a first-part payment. Both fields must have been filled by payFirstPart, and state
     * 1 emits the first-part event before closing.
     */
    private void confirmPayFirstPart() {
        if (TextUtils.isEmpty(paymentNo) || TextUtils.isEmpty(orderId)) {
            ToastUtil.show("参数异常!");
            return;
        }
        ThirdPartyConfirmPayFirstPartBody thirdPartyConfirmPayFirstPartBody = new ThirdPartyConfirmPayFirstPartBody();
        thirdPartyConfirmPayFirstPartBody.setOrderId(orderId);
        thirdPartyConfirmPayFirstPartBody.setPaymentNo(paymentNo);
        thirdPartyConfirmPayFirstPartBody.setValidationCode(etVerificationCode.getText().toString().trim());
        mDialog.show();
        btConfirm.setClickable(false);
        bind(getDataLayer().getFreightDataSource().thirdPartyPayFirstPartConfirmCharge(thirdPartyConfirmPayFirstPartBody))
                .subscribe(new SimpleNextObserver<ThirdPartyPayFirstPartConfirmResult>() {
                    @Override
                    public void onNext(ThirdPartyPayFirstPartConfirmResult thirdPartyPayFirstPartConfirmResult) {
                        int state = thirdPartyPayFirstPartConfirmResult.getState();
                        mDialog.dismiss();
                        btConfirm.setClickable(true);
                        if (state == 1) {
                            ToastUtil.show(thirdPartyPayFirstPartConfirmResult.getMessage());
                            Apollo.emit("THIRD_PARTY_PAYMENT_PAY_FIRST_PART_SUCCEED");
                            dismiss();
                        } else {
                            ToastUtil.show(thirdPartyPayFirstPartConfirmResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mDialog.dismiss();
                        btConfirm.setClickable(true);
                        ToastUtil.show("请检查您的网络!");
                    }
                });
    }

    /**
     * Confirms the insurance payment. On state 1 it also navigates to the order detail route for
     * orderId before dismissing, so the orderId stored by payInsuranceOnly is used twice.
     */
    private void confirmPayInsuranceOnly() {
        if (TextUtils.isEmpty(paymentNo) || TextUtils.isEmpty(orderId)) {
            ToastUtil.show("参数异常!");
            return;
        }
        ThirdPartyConfirmPayInsuranceBody thirdPartyConfirmPayInsuranceBody = new ThirdPartyConfirmPayInsuranceBody();
        thirdPartyConfirmPayInsuranceBody.setOrderId(orderId);
        thirdPartyConfirmPayInsuranceBody.setPaymentNo(paymentNo);
        thirdPartyConfirmPayInsuranceBody.setValidationCode(etVerificationCode.getText().toString().trim());
        mDialog.show();
        btConfirm.setClickable(false);
        bind(getDataLayer().getFreightDataSource().thirdPartyPayInsuranceConfirmCharge(thirdPartyConfirmPayInsuranceBody))
                .subscribe(new SimpleNextObserver<ThirdPartyPayInstanceConfirmResult>() {
                    @Override
                    public void onNext(ThirdPartyPayInstanceConfirmResult thirdPartyPayInstanceConfirmResult) {
                        int state = thirdPartyPayInstanceConfirmResult.getState();
                        mDialog.dismiss();
                        btConfirm.setClickable(true);
                        if (state == 1) {
                            ToastUtil.show(thirdPartyPayInstanceConfirmResult.getMessage());
                            Apollo.emit("THIRD_PARTY_PAYMENT_PAY_INSURANCE_SUCCEED");
                            // Navigation is started before dismiss, while orderId is still held by
                            // this instance.
                            SRouter.nav(new OrderDetailRoute(orderId));
                            dismiss();
                        } else {
                            ToastUtil.show(thirdPartyPayInstanceConfirmResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mDialog.dismiss();
                        btConfirm.setClickable(true);
                        ToastUtil.show("请检查您的网络!");
                    }
                });
    }

    /**
     * Confirms a wallet top-up. Only paymentNo is required because this body has no order id.
     * Success needs state 0 and then getSendMessageState() == 1. State 0 with another value shows
     * the message but leaves the dialog open, and a non-zero state shows the network toast.
     */
    private void confirmCharge() {
        if (TextUtils.isEmpty(paymentNo)) {
            ToastUtil.show("参数异常!");
            return;
        }
        ThirdPartyPaymentConfirmChargeBody thirdPartyPaymentConfirmChargeBody =
                new ThirdPartyPaymentConfirmChargeBody();
        thirdPartyPaymentConfirmChargeBody.setPaymentNo(paymentNo);
        thirdPartyPaymentConfirmChargeBody.setUserId(userId);
        thirdPartyPaymentConfirmChargeBody.setSMSValidationCode(etVerificationCode.getText().toString().trim());
        mDialog.show();
        btConfirm.setClickable(false);
        bind(getDataLayer().getFreightDataSource().thirdPartyPaymentConfirmCharge(thirdPartyPaymentConfirmChargeBody))
                .subscribe(new SimpleNextObserver<ThirdPartyPaymentConfirmChargeResult>() {
                    @Override
                    public void onNext(ThirdPartyPaymentConfirmChargeResult bean) {
                        int state = bean.getState();
                        mDialog.dismiss();
                        btConfirm.setClickable(true);
                        if (state == 0) {//0 操作成功
                            int verificationState = bean.getSendMessageState();  //1:验证成功
                            ToastUtil.show(bean.getMessage());
                            if (verificationState == 1) {
                                Apollo.emit("third_party_payment_charge_wallet_succeed");
                                dismiss();
                            }
                        } else {
                            ToastUtil.show("请检查您的网络!");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mDialog.dismiss();
                        btConfirm.setClickable(true);
                        ToastUtil.show("请检查您的网络!");
                    }
                });
    }

    /**
     * Confirms an order payment. The order id is re-read from the original pay-order body in the
     * arguments, not from a field, so that body must still be present. Success needs state 0 and
     * then verification message state 1.
     */
    private void confirmPay() {
        if (TextUtils.isEmpty(paymentNo)) {
            ToastUtil.show("参数异常!");
            return;
        }
        ThirdPartyPaymentPayOrderGetCodeBody thirdPartyPaymentPayOrderGetCodeBody = getArguments()
                .getParcelable(PAY_ORDER_SMS_VERIFICATION_CODE_BODY);
        if (thirdPartyPaymentPayOrderGetCodeBody == null) {
            ToastUtil.show("参数异常!");
            return;
        }
        mDialog.show();
        btConfirm.setClickable(false);
        ThirdPartyPaymentConfirmPayOrderBody thirdPartyPaymentConfirmPayOrderBody =
                new ThirdPartyPaymentConfirmPayOrderBody();
        // The app type is the fixed value 2 for every request sent from this dialog.
        thirdPartyPaymentConfirmPayOrderBody.setAppType(2);
        thirdPartyPaymentConfirmPayOrderBody.setOrderId(thirdPartyPaymentPayOrderGetCodeBody.getOrderId());
        thirdPartyPaymentConfirmPayOrderBody.setPaymentNo(paymentNo);
        thirdPartyPaymentConfirmPayOrderBody.setUserId(userId);
        thirdPartyPaymentConfirmPayOrderBody.setSMSValidationCode(etVerificationCode.getText().toString().trim());
        // Reads the value stored by the pay-order newInstance overload; getInt yields 0 if the key
        // is absent.
        thirdPartyPaymentConfirmPayOrderBody.setType(getArguments().getInt("type"));
        bind(getDataLayer().getFreightDataSource().thirdPartyPaymentConfirmPayOrder(thirdPartyPaymentConfirmPayOrderBody))
                .subscribe(new SimpleNextObserver<ThirdPartyPaymentConfirmPayOrderResult>() {
                    @Override
                    public void onNext(ThirdPartyPaymentConfirmPayOrderResult bean) {
                        int state = bean.getState();
                        mDialog.dismiss();
                        btConfirm.setClickable(true);
                        if (state == 0) {//0 操作成功
                            int verificationState = bean.getVerificationMessageState();  //1:验证成功
                            ToastUtil.show(bean.getMessage());
                            if (verificationState == 1) {
                                Apollo.emit("third_party_payment_payment_order_succeed");
                                dismiss();
                            }
                        } else {
                            ToastUtil.show("请检查您的网络!");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mDialog.dismiss();
                        btConfirm.setClickable(true);
                        ToastUtil.show("请检查您的网络!");
                    }
                });
    }

    /**
     * Confirms a bank-card binding using the serial from tiedCardGetCode; without it the user is
     * asked to fetch a code again. The result states here are ints compared with 0 and 1, unlike
     * the string comparison in tiedCardGetCode.
     */
    private void confirmBindBankCard() {
        if (TextUtils.isEmpty(txSNBinding)) {
            ToastUtil.show("数据错误,请再次获取验证码!");
            return;
        }
        mDialog.show();
        btConfirm.setClickable(false);
        PayTiedCardToDetermineBody payTiedCardToDetermineBody = new
                PayTiedCardToDetermineBody();
        payTiedCardToDetermineBody.setTxSNBinding(txSNBinding);
        payTiedCardToDetermineBody.setUserId(userId);
        payTiedCardToDetermineBody.setSMSValidationCode(etVerificationCode.getText().toString().trim());
        bind(getDataLayer().getFreightDataSource().tiedCardToDetermine(payTiedCardToDetermineBody))
                .subscribe(new SimpleNextObserver<PayTiedCardToDetermineResult>() {
                    @Override
                    public void onNext(PayTiedCardToDetermineResult bean) {
                        int state = bean.getState();
                        mDialog.dismiss();
                        btConfirm.setClickable(true);
                        if (state == 0) {//0 操作成功
                            int verificationState = bean.getVerificationState();    //1:验证成功
                            ToastUtil.show(bean.getMessage());
                            // Only verification state 1 emits the binding event and closes. Other
                            // values under state 0 show the message and keep the dialog open for a
                            // new attempt.
                            if (verificationState == 1) {
                                Apollo.emit("third_party_payment_bind_bank_card_succeed");
                                dismiss();
                            }
                        } else {
                            ToastUtil.show("请检查您的网络!");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mDialog.dismiss();
                        btConfirm.setClickable(true);
                        ToastUtil.show("请检查您的网络!");
                    }
                });
    }
}
