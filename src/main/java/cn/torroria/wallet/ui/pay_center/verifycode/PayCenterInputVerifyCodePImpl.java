/*
 * Two generic helpers carry every flow. requestCode runs a code-request Observable from
 * WalletDataController and lets a CodeReader judge the reply and store its serial. confirm runs a
 * confirmation Observable and lets a ConfirmReader judge it. The fields mPaymentNo, mTxSNBinding,
 * mOrderId and mInsuranceBody are the state shared between the two halves. A confirm method goes
 * ahead only once some successful code request has put a non-empty serial in the field it reads.
 * Each successful code request overwrites that serial and restarts the resend count-down, whose
 * ticks go to the view's countDownResult.
 */
package cn.torroria.wallet.ui.pay_center.verifycode;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.p.BasePImpl;
import com.pelvotia.base.util.EventBusUtil;
import com.pelvotia.base.util.RxUtil;
import com.torroria.common.config.ConfigModuleCommon;

import cn.torroria.constants.pay.PayWay;
import cn.torroria.route.path.pay.event.PayResultEvent;
import cn.torroria.wallet.model.bank_card.SmsVerificationCodeInfo;
import cn.torroria.wallet.model.card_pay.CardPaymentConfirmPayOrderBody;
import cn.torroria.wallet.model.card_pay.CardPaymentPayOrderGetCodeBody;
import cn.torroria.wallet.model.card_pay.InsuranceBody;
import cn.torroria.wallet.model.card_pay.PayTiedCardToDetermineBody;
import cn.torroria.wallet.model.card_pay.PayTiedCardToDetermineResult;
import cn.torroria.wallet.model.card_pay.SmsVerificationCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyConfirmPayAllOrderBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyConfirmPayFirstPartBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyConfirmPayLaterBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyConfirmPayLeftPartBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayAllOrderConfirmResult;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayAllOrderGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayAllOrderResult;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayFirstPartConfirmResult;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayFirstPartGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayFirstPartResult;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayLaterConfirmResult;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayLaterGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayLaterResult;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayLeftPartConfirmResult;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayLeftPartGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayLeftPartResult;
import cn.torroria.wallet.model.card_pay.ThirdPartyPaymentChargeGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPaymentChargeGetCodeResult;
import cn.torroria.wallet.model.card_pay.ThirdPartyPaymentConfirmChargeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPaymentConfirmChargeResult;
import cn.torroria.wallet.model.card_pay.ThirdPartyPaymentConfirmPayOrderBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPaymentConfirmPayOrderResult;
import cn.torroria.wallet.model.card_pay.ThirdPartyPaymentPayOrderGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPaymentPayOrderGetCodeResult;
import cn.torroria.wallet.ui.WalletDataController;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Presenter of {@link PayCenterInputVerifyCodeActivity}: asks CPCN for the SMS code of the flow the
 * screen was opened for (bind a card, pay an order, recharge, insurance, part/all of the freight),
 * keeps the payment number (or binding serial) the answer carries, and confirms with the code typed.
 * A confirmed pay posts a {@link PayResultEvent} and closes the screen.
 */
public class PayCenterInputVerifyCodePImpl extends BasePImpl<PayCenterInputVerifyCodeContract.V>
        implements PayCenterInputVerifyCodeContract.P {

    /**
     * Passed to RxUtil.rxCountdownSecond as the length of the resend count-down started after each
     * successful code request.
     */
    private static final long COUNT_DOWN_SECONDS = 60L;

    /** paymentNo of the last code request of a pay flow. */
    private String mPaymentNo;
    /** txSNBinding of the last code request of the bind-card flow. */
    private String mTxSNBinding;
    /**
     * Order id of the last card-pay, mall-order, first-part, left-part or pay-later code request.
     * confirmCardPay and confirmPay fall back to it when given no body, and the part and pay-later
     * confirmations send it directly. The recharge, insurance, bind-card and all-order requests
     * leave it as it was.
     */
    private String mOrderId;
    /**
     * The body of the last insurance code request, kept so confirmInsurance sends the same object
     * back with the payment number and code added. It is null until insuranceGetCode runs with a
     * non-null body.
     */
    private InsuranceBody mInsuranceBody;
    /**
     * Subscription of the running count-down, kept so a new count-down can dispose it first.
     */
    private Disposable mCountDown;

    public PayCenterInputVerifyCodePImpl(PayCenterInputVerifyCodeContract.V v) {
        super(v);
        // Registers the data controller that every request goes through; controller() reads it
        // back.
        putBindMImpl(new WalletDataController());
    }

    private WalletDataController controller() {
        return getBindMImpl();
    }

    /**
     * Fills blank user ids, reading the user held by ConfigModuleCommon afresh on each call.
     */
    private String userId() {
        return ConfigModuleCommon.getSUser().getUserId();
    }

    // ---------------------------------------------------------------- code requests

    /** Runs a code request; on state 0 keeps the paymentNo and starts the resend count-down. */
    private <T> void requestCode(Observable<T> observable, final CodeReader<T> reader) {
        // Without a controller or a view there is nothing to call or show, so the request is
        // dropped with no dialog and no toast.
        if (controller() == null || getV() == null) return;
        // The dialog stays up until a reply or an error arrives, and both paths hide it.
        showLoadingDialog("获取验证码...");
        observable.subscribe(new SimpleNextObserver<T>() {
            @Override
            public void onNext(T result) {
                hideLoadingDialog();
                // A null reply counts as failure, so the readers below are only ever called with
                // non-null results.
                if (result == null) {
                    ToastUtils.show("获取验证码失败");
                    return;
                }
                // Only a successful reply stores its serial and restarts the count-down. A failed
                // resend leaves the previous serial and count-down in place, so the earlier code
                // can still be confirmed.
                if (reader.isSuccess(result)) {
                    reader.keep(result);
                    startCountDown();
                } else {
                    // Shows the server's message, or a generic failure text when that message is
                    // null or empty.
                    ToastUtils.show(TextUtils.isEmpty(reader.message(result)) ? "获取验证码失败" : reader.message(result));
                }
            }

            @Override
            public void onError(Throwable e) {
                // On error, nothing beyond the base handling and hiding the dialog happens: no
                // serial is stored and no count-down starts.
                super.onError(e);
                hideLoadingDialog();
            }
        });
    }

    /**
     * Adapts each flow's reply type to requestCode. It says how to tell success, which message to
     * show, and which shared field receives the serial.
     */
    private interface CodeReader<T> {
        boolean isSuccess(T result);

        String message(T result);

        void keep(T result);
    }

    /**
     * Restarts the resend count-down. Disposing a running one first keeps two timers from both
     * driving the view.
     */
    private void startCountDown() {
        if (mCountDown != null && !mCountDown.isDisposed()) mCountDown.dispose();
        mCountDown = RxUtil.rxCountdownSecond(COUNT_DOWN_SECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long left) throws Exception {
                // The first argument is true once the value reaches 0 or below. For example, a
                // tick of 5 reports (false, 5) and a tick of 0 reports (true, 0). The view check
                // skips ticks that arrive after the view is gone.
                if (getV() != null) getV().countDownResult(left <= 0, left);
            }
        });
        // Also handed to addDisposable, tying the count-down to the presenter's other
        // subscriptions.
        addDisposable(mCountDown);
    }

    /**
     * Shared by bankCardPayOfOilCardGetCode and mallOrderPayGetCode. State 0 is success, and the
     * reply's paymentNo becomes mPaymentNo.
     */
    private final CodeReader<ThirdPartyPaymentPayOrderGetCodeResult> payOrderReader = new CodeReader<ThirdPartyPaymentPayOrderGetCodeResult>() {
        @Override
        public boolean isSuccess(ThirdPartyPaymentPayOrderGetCodeResult r) {
            return r.getState() == 0;
        }

        @Override
        public String message(ThirdPartyPaymentPayOrderGetCodeResult r) {
            return r.getMessage();
        }

        @Override
        public void keep(ThirdPartyPaymentPayOrderGetCodeResult r) {
            mPaymentNo = r.getPaymentNo();
        }
    };

    /**
     * Shared reader for recharge code replies, following the same rule as payOrderReader on the
     * charge reply type.
     */
    private final CodeReader<ThirdPartyPaymentChargeGetCodeResult> chargeReader = new CodeReader<ThirdPartyPaymentChargeGetCodeResult>() {
        @Override
        public boolean isSuccess(ThirdPartyPaymentChargeGetCodeResult r) {
            return r.getState() == 0;
        }

        @Override
        public String message(ThirdPartyPaymentChargeGetCodeResult r) {
            return r.getMessage();
        }

        @Override
        public void keep(ThirdPartyPaymentChargeGetCodeResult r) {
            mPaymentNo = r.getPaymentNo();
        }
    };

    @Override
    public void insuranceGetCode(InsuranceBody insuranceBody) {
        // A null body is ignored, so an earlier mInsuranceBody stays in place.
        if (insuranceBody == null) return;
        // Stored before the request so that confirmInsurance reuses this very object. The user id
        // filled in below is set on it in place, so the caller's reference sees the change too.
        mInsuranceBody = insuranceBody;
        if (TextUtils.isEmpty(insuranceBody.getUserId())) insuranceBody.setUserId(userId());
        requestCode(controller().inPaymentChargeGetCode(insuranceBody), new CodeReader<ThirdPartyPaymentChargeGetCodeResult>() {
            @Override
            public boolean isSuccess(ThirdPartyPaymentChargeGetCodeResult r) {
                return r.getState() == 0;
            }

            @Override
            public String message(ThirdPartyPaymentChargeGetCodeResult r) {
                return r.getMessage();
            }

            @Override
            public void keep(ThirdPartyPaymentChargeGetCodeResult r) {
                mPaymentNo = r.getPaymentNo();
                // Only the insurance flow tells the view that the code was sent; the other readers
                // just store their serial.
                if (getV() != null) getV().getInsuranceGetCodeResult();
            }
        });
    }

    @Override
    public void bankCardPayOfOilCardGetCode(ThirdPartyPaymentPayOrderGetCodeBody third) {
        if (third == null) return;
        // Kept for confirmCardPay when it is called without a body.
        mOrderId = third.getOrderId();
        // The card-pay request has its own body type, so fields are copied across from the generic
        // pay-order body, filling a blank user id on the copy.
        CardPaymentPayOrderGetCodeBody body = new CardPaymentPayOrderGetCodeBody();
        body.setUserId(TextUtils.isEmpty(third.getUserId()) ? userId() : third.getUserId());
        body.setOrderId(third.getOrderId());
        body.setPassword(third.getPassword());
        body.setAmount(third.getAmount());
        // The type is sent as text, built by concatenating the value with an empty string.
        body.setType(third.getType() + "");
        body.setAppType(third.getAppType());
        requestCode(controller().CardPaymentPayOrderGetCode(body), payOrderReader);
    }

    @Override
    public void bindBankCardGetCode(SmsVerificationCodeBody smsVerificationCodeBody) {
        if (smsVerificationCodeBody == null) return;
        if (TextUtils.isEmpty(smsVerificationCodeBody.getUserId())) smsVerificationCodeBody.setUserId(userId());
        requestCode(controller().getSMSVerificationCode(smsVerificationCodeBody), new CodeReader<SmsVerificationCodeInfo>() {
            @Override
            public boolean isSuccess(SmsVerificationCodeInfo r) {
                // The bind-card reply carries its state as text, so success needs an exact "0";
                // null or any other text is failure.
                return "0".equals(r.getState());
            }

            @Override
            public String message(SmsVerificationCodeInfo r) {
                return r.getMessage();
            }

            @Override
            public void keep(SmsVerificationCodeInfo r) {
                // The binding serial goes into its own field, which confirmBindBankCard reads;
                // mPaymentNo is left untouched.
                mTxSNBinding = r.getTxSNBinding();
            }
        });
    }

    @Override
    public void mallOrderPayGetCode(ThirdPartyPaymentPayOrderGetCodeBody third) {
        if (third == null) return;
        mOrderId = third.getOrderId();
        // Unlike the card-pay request, this sends the caller's own body, filling a blank user id
        // on it in place.
        if (TextUtils.isEmpty(third.getUserId())) third.setUserId(userId());
        requestCode(controller().thirdPartyPaymentPayOrderGetCode(third), payOrderReader);
    }

    @Override
    public void rechargeGetCode(ThirdPartyPaymentChargeGetCodeBody body) {
        if (body == null) return;
        if (TextUtils.isEmpty(body.getUserId())) body.setUserId(userId());
        requestCode(controller().thirdPartyPaymentChargeGetCode(body), chargeReader);
    }

    @Override
    public void payFirstPartGetCode(ThirdPartyPayFirstPartGetCodeBody body) {
        if (body == null) return;
        // Kept because confirmPayFirstPart takes no body and sends the order id from this field.
        // The body itself goes out as given, without a user-id fill.
        mOrderId = body.getOrderId();
        requestCode(controller().thirdPartyPayFirstPartGetCode(body), new CodeReader<ThirdPartyPayFirstPartResult>() {
            @Override
            public boolean isSuccess(ThirdPartyPayFirstPartResult r) {
                return r.getState() == 0;
            }

            @Override
            public String message(ThirdPartyPayFirstPartResult r) {
                return r.getMessage();
            }

            @Override
            public void keep(ThirdPartyPayFirstPartResult r) {
                mPaymentNo = r.getPaymentNo();
            }
        });
    }

    @Override
    public void payLeftPartGetCode(ThirdPartyPayLeftPartGetCodeBody body) {
        if (body == null) return;
        // Kept for confirmPayLeftPart, which sends the order id from this field.
        mOrderId = body.getOrderId();
        requestCode(controller().thirdPartyPayLeftPartGetCode(body), new CodeReader<ThirdPartyPayLeftPartResult>() {
            @Override
            public boolean isSuccess(ThirdPartyPayLeftPartResult r) {
                return r.getState() == 0;
            }

            @Override
            public String message(ThirdPartyPayLeftPartResult r) {
                return r.getMessage();
            }

            @Override
            public void keep(ThirdPartyPayLeftPartResult r) {
                mPaymentNo = r.getPaymentNo();
            }
        });
    }

    @Override
    public void payAllLaterGetCode(ThirdPartyPayLaterGetCodeBody body) {
        if (body == null) return;
        // Kept for confirmPayAllLater, which sends the order id from this field.
        mOrderId = body.getOrderId();
        requestCode(controller().thirdPartyPayLaterGetCode(body), new CodeReader<ThirdPartyPayLaterResult>() {
            @Override
            public boolean isSuccess(ThirdPartyPayLaterResult r) {
                return r.getState() == 0;
            }

            @Override
            public String message(ThirdPartyPayLaterResult r) {
                return r.getMessage();
            }

            @Override
            public void keep(ThirdPartyPayLaterResult r) {
                mPaymentNo = r.getPaymentNo();
            }
        });
    }

    @Override
    public void payAllOrderGetCode(ThirdPartyPayAllOrderGetCodeBody body) {
        // No order id is stored for this flow, and confirmPayAllOrder sends only the payment
        // number and the code.
        if (body == null) return;
        requestCode(controller().thirdPartyPayAllOrderGetCode(body), new CodeReader<ThirdPartyPayAllOrderResult>() {
            @Override
            public boolean isSuccess(ThirdPartyPayAllOrderResult r) {
                return r.getState() == 0;
            }

            @Override
            public String message(ThirdPartyPayAllOrderResult r) {
                return r.getMessage();
            }

            @Override
            public void keep(ThirdPartyPayAllOrderResult r) {
                mPaymentNo = r.getPaymentNo();
            }
        });
    }

    // ---------------------------------------------------------------- confirmations

    /** The typed code, or null (with a toast) when nothing usable was typed or no code was asked for. */
    private String checkedCode(String serial) {
        // The checks run in order: view, then typed code, then serial. With both code and serial
        // missing, the user is asked for the code first.
        if (getV() == null) return null;
        String code = getV().getInputVerifyCode();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请输入验证码");
            return null;
        }
        // An empty serial means no successful code request has stored one yet, or the reply
        // carried none, so there is nothing to confirm against.
        if (TextUtils.isEmpty(serial)) {
            ToastUtils.show("请先获取验证码");
            return null;
        }
        return code;
    }

    /** Runs a confirmation; state 0 ends the flow as paid, anything else shows the message. */
    private <T> void confirm(Observable<T> observable, final ConfirmReader<T> reader, final PayWay payWay) {
        // This method makes no controller or view check of its own. Its callers reach it only
        // after checkedCode found a view and they found a controller.
        showLoadingDialog("支付中...");
        observable.subscribe(new SimpleNextObserver<T>() {
            @Override
            public void onNext(T result) {
                hideLoadingDialog();
                // A null reply is failure with an empty message, so the generic failure text is
                // shown.
                boolean success = result != null && reader.isSuccess(result);
                String msg = result == null ? "" : reader.message(result);
                if (!success) {
                    ToastUtils.show(TextUtils.isEmpty(msg) ? "操作失败" : msg);
                    return;
                }
                // A non-null payWay marks a payment, and the success goes out on the event bus
                // with the server's message. A null payWay is the bind-card flow, which only shows
                // a toast.
                if (payWay != null) {
                    EventBusUtil.post(new PayResultEvent(true, payWay, msg));
                } else {
                    ToastUtils.show("绑定成功");
                }
                // The screen closes after every success, whether a payment or a binding. A failure
                // keeps it open so the code can be retyped or requested again.
                if (getV() != null && getV().getHostActivity() != null) {
                    getV().getHostActivity().finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
            }
        });
    }

    /**
     * Reply adapter for confirm; unlike CodeReader, it has no serial to keep.
     */
    private interface ConfirmReader<T> {
        boolean isSuccess(T result);

        String message(T result);
    }

    /**
     * Shared by confirmCardPay and confirmPay, whose replies are the same type.
     */
    private final ConfirmReader<ThirdPartyPaymentConfirmPayOrderResult> confirmPayOrderReader = new ConfirmReader<ThirdPartyPaymentConfirmPayOrderResult>() {
        @Override
        public boolean isSuccess(ThirdPartyPaymentConfirmPayOrderResult r) {
            return r.getState() == 0;
        }

        @Override
        public String message(ThirdPartyPaymentConfirmPayOrderResult r) {
            return r.getMessage();
        }
    };

    @Override
    public void confirmCardPay(ThirdPartyPaymentPayOrderGetCodeBody yzmNo) {
        // Uses whatever payment number the latest successful pay-flow code request stored in
        // mPaymentNo.
        String code = checkedCode(mPaymentNo);
        if (code == null || controller() == null) return;
        CardPaymentConfirmPayOrderBody body = new CardPaymentConfirmPayOrderBody();
        body.setUserId(userId());
        // With a body, its order id and password are sent. Without one, the order id from the last
        // code request is sent with a null password.
        body.setOrderId(yzmNo != null ? yzmNo.getOrderId() : mOrderId);
        body.setPassword(yzmNo != null ? yzmNo.getPassword() : null);
        body.setPaymentNo(mPaymentNo);
        body.setSMSValidationCode(code);
        // The fallback app type comes from the configured user and is turned into text by
        // concatenation.
        body.setAppType(yzmNo != null ? yzmNo.getAppType() : ConfigModuleCommon.getSUser().getAppType() + "");
        confirm(controller().CardPaymentConfirmPayOrder(body), confirmPayOrderReader, PayWay.BANK_CARD_PAY);
    }

    @Override
    public void confirmBindBankCard() {
        // Reads the binding serial instead of mPaymentNo, so a code sent for a payment does not
        // satisfy the check here.
        String code = checkedCode(mTxSNBinding);
        if (code == null || controller() == null) return;
        PayTiedCardToDetermineBody body = new PayTiedCardToDetermineBody();
        body.setUserId(userId());
        body.setTxSNBinding(mTxSNBinding);
        body.setSMSValidationCode(code);
        // Passing null as payWay makes confirm toast a binding success instead of posting a pay
        // event.
        confirm(controller().tiedCardToDetermine(body), new ConfirmReader<PayTiedCardToDetermineResult>() {
            @Override
            public boolean isSuccess(PayTiedCardToDetermineResult r) {
                return r.getState() == 0;
            }

            @Override
            public String message(PayTiedCardToDetermineResult r) {
                return r.getMessage();
            }
        }, null);
    }

    @Override
    public void confirmPay(ThirdPartyPaymentPayOrderGetCodeBody yzmNo) {
        String code = checkedCode(mPaymentNo);
        if (code == null || controller() == null) return;
        ThirdPartyPaymentConfirmPayOrderBody body = new ThirdPartyPaymentConfirmPayOrderBody();
        body.setUserId(userId());
        body.setOrderId(yzmNo != null ? yzmNo.getOrderId() : mOrderId);
        body.setPaymentNo(mPaymentNo);
        body.setSMSValidationCode(code);
        body.setAppType(yzmNo != null ? yzmNo.getAppType() : ConfigModuleCommon.getSUser().getAppType() + "");
        // The type is set only when a body is given; otherwise the new body's own value is left as
        // it is.
        if (yzmNo != null) body.setType(yzmNo.getType());
        confirm(controller().thirdPartyPaymentConfirmPayOrder(body), confirmPayOrderReader, PayWay.BANK_CARD_PAY);
    }

    @Override
    public void confirmCharge() {
        String code = checkedCode(mPaymentNo);
        if (code == null || controller() == null) return;
        ThirdPartyPaymentConfirmChargeBody body = new ThirdPartyPaymentConfirmChargeBody();
        body.setUserId(userId());
        body.setPaymentNo(mPaymentNo);
        body.setSMSValidationCode(code);
        confirm(controller().thirdPartyPaymentConfirmCharge(body), new ConfirmReader<ThirdPartyPaymentConfirmChargeResult>() {
            @Override
            public boolean isSuccess(ThirdPartyPaymentConfirmChargeResult r) {
                return r.getState() == 0;
            }

            @Override
            public String message(ThirdPartyPaymentConfirmChargeResult r) {
                return r.getMessage();
            }
        }, PayWay.BANK_CARD_PAY);
    }

    @Override
    public void confirmInsurance() {
        String code = checkedCode(mPaymentNo);
        if (code == null || controller() == null) return;
        // Reuses the body kept by insuranceGetCode, so its other fields go with the confirmation.
        // Without one, a fresh body carries only the user id, payment number and code.
        InsuranceBody body = mInsuranceBody != null ? mInsuranceBody : new InsuranceBody();
        if (TextUtils.isEmpty(body.getUserId())) body.setUserId(userId());
        body.setPaymentNo(mPaymentNo);
        body.setSMSValidationCode(code);
        confirm(controller().inPaymentConfirmCharge(body), new ConfirmReader<ThirdPartyPaymentConfirmChargeResult>() {
            @Override
            public boolean isSuccess(ThirdPartyPaymentConfirmChargeResult r) {
                return r.getState() == 0;
            }

            @Override
            public String message(ThirdPartyPaymentConfirmChargeResult r) {
                return r.getMessage();
            }
        }, PayWay.BANK_CARD_PAY);
    }

    @Override
    public void confirmPayFirstPart() {
        String code = checkedCode(mPaymentNo);
        if (code == null || controller() == null) return;
        ThirdPartyConfirmPayFirstPartBody body = new ThirdPartyConfirmPayFirstPartBody();
        // The order id comes from mOrderId, last set by one of the order-carrying code requests.
        body.setOrderId(mOrderId);
        body.setPaymentNo(mPaymentNo);
        body.setValidationCode(code);
        confirm(controller().thirdPartyPayFirstPartConfirmCharge(body), new ConfirmReader<ThirdPartyPayFirstPartConfirmResult>() {
            @Override
            public boolean isSuccess(ThirdPartyPayFirstPartConfirmResult r) {
                return r.getState() == 0;
            }

            @Override
            public String message(ThirdPartyPayFirstPartConfirmResult r) {
                return r.getMessage();
            }
        }, PayWay.BANK_CARD_PAY);
    }

    @Override
    public void confirmPayLeftPart() {
        String code = checkedCode(mPaymentNo);
        if (code == null || controller() == null) return;
        ThirdPartyConfirmPayLeftPartBody body = new ThirdPartyConfirmPayLeftPartBody();
        body.setOrderId(mOrderId);
        body.setPaymentNo(mPaymentNo);
        body.setValidationCode(code);
        confirm(controller().thirdPartyPayLeftPartConfirmCharge(body), new ConfirmReader<ThirdPartyPayLeftPartConfirmResult>() {
            @Override
            public boolean isSuccess(ThirdPartyPayLeftPartConfirmResult r) {
                return r.getState() == 0;
            }

            @Override
            public String message(ThirdPartyPayLeftPartConfirmResult r) {
                return r.getMessage();
            }
        }, PayWay.BANK_CARD_PAY);
    }

    @Override
    public void confirmPayAllLater() {
        String code = checkedCode(mPaymentNo);
        if (code == null || controller() == null) return;
        ThirdPartyConfirmPayLaterBody body = new ThirdPartyConfirmPayLaterBody();
        body.setOrderId(mOrderId);
        body.setPaymentNo(mPaymentNo);
        body.setValidationCode(code);
        confirm(controller().thirdPartyPayLaterConfirmCharge(body), new ConfirmReader<ThirdPartyPayLaterConfirmResult>() {
            @Override
            public boolean isSuccess(ThirdPartyPayLaterConfirmResult r) {
                return r.getState() == 0;
            }

            @Override
            public String message(ThirdPartyPayLaterConfirmResult r) {
                return r.getMessage();
            }
        }, PayWay.BANK_CARD_PAY);
    }

    @Override
    public void confirmPayAllOrder() {
        String code = checkedCode(mPaymentNo);
        if (code == null || controller() == null) return;
        ThirdPartyConfirmPayAllOrderBody body = new ThirdPartyConfirmPayAllOrderBody();
        // Only the payment number and the code are sent for the all-order flow.
        body.setPaymentNo(mPaymentNo);
        body.setValidationCode(code);
        confirm(controller().thirdPartyPayAllOrderConfirmCharge(body), new ConfirmReader<ThirdPartyPayAllOrderConfirmResult>() {
            @Override
            public boolean isSuccess(ThirdPartyPayAllOrderConfirmResult r) {
                return r.getState() == 0;
            }

            @Override
            public String message(ThirdPartyPayAllOrderConfirmResult r) {
                return r.getMessage();
            }
        }, PayWay.BANK_CARD_PAY);
    }
}
