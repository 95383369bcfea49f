/*
 * Screen that collects an SMS verification code for one of nine request flows, such as binding a
 * bank card or paying an order. The caller picks the flow with an int type and passes a Parcelable
 * request body through start. initView reads both from the intent, attaches the presenter and asks
 * it for a code at once. Two switches on mType send the get-code and confirm actions to the
 * matching presenter call, casting the shared mData to that flow's body class. The view callbacks
 * countDownResult and setPhoneNumber update the resend button and the phone line.
 */
package cn.torroria.wallet.ui.pay_center.verifycode;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.torroria.wallet.R;
import cn.torroria.wallet.model.card_pay.InsuranceBody;
import cn.torroria.wallet.model.card_pay.SmsVerificationCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayAllOrderGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayFirstPartGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayLaterGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayLeftPartGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPaymentChargeGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPaymentPayOrderGetCodeBody;
import cn.torroria.wallet.widget.dialog.CannotReceiveVerifyCodeDialog;

import com.blankj.utilcode.util.StringUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvotia.base.ui.BaseActivity;
import com.pelvotia.base.util.CheckUtil;
import com.pelvotia.base.util.DesensitizationUtil;
import com.pelvotia.base.util.StatusBarUtil;

public class PayCenterInputVerifyCodeActivity extends BaseActivity<PayCenterInputVerifyCodeContract.P>
        implements PayCenterInputVerifyCodeContract.V {
    /**
     * Values for the type extra. Each selects one branch in tryTypeGetCode and in
     * tryBindBankCardConfirm, so the data passed to start must be the body class that branch casts
     * to.
     */
    public static final int FIRST_BANK_CARD_VERIFY = 0;                 //首次绑定银行卡时的验证
    public static final int PAYMENT_VERIFICATION = 1;                   //商城订单支付
    public static final int PREPAID_PHONE_WALLET = 2;                   //预充钱包
    public static final int PAYMENT_INSURANCE = 3;                      //保险支付
    public static final int PAY_FIRST_PART = 4;                         //首款支付
    public static final int PAY_LEFT_PART = 5;                          //尾款支付
    public static final int PAY_ALL_LATER = 6;                          //全款后付
    public static final int PAY_ALL_ORDER = 7;                          //全款支付
    public static final int CARD_PAYMENT_VERIFICATION = 9;              //银行卡支付 9

    /**
     * PayCenterInputVerifyCodeActivity_ViewBinding sets these view fields and its unbind sets them
     * back to null, so they can only be used between those two calls.
     */
    QMUITopBarLayout toolbar;
    TextView mTelTv;
    TextView mRinderTv;
    TextView tvGetVerificationCode;
    EditText etVerificationCode;
    TextView btn;

    /**
     * Flow selector, request body and phone number, all read from the intent extras in initView.
     * mPhoneNumber is also replaced by any later setPhoneNumber call with a non-empty number.
     */
    private int mType;
    private Parcelable mData;
    private String mPhoneNumber;

    /**
     * @param activity 当前上下文
     * @param type     当前的支付方式，取本类中定义的类型常量
     * @param data     与支付方式对应的请求数据，如 {@link SmsVerificationCodeBody 首次绑定银行卡} {@link ThirdPartyPaymentPayOrderGetCodeBody 银行卡直接支付/商城支付} {@link ThirdPartyPaymentChargeGetCodeBody 预充钱包}
     * @param number   电话号码
     */
    public static void start(Context activity, int type, Parcelable data, String number) {
        // Returns without launching anything when CheckUtil.checkContextNull reports true for the
        // given context.
        if (CheckUtil.checkContextNull(activity)) return;
        Intent i = new Intent(activity, PayCenterInputVerifyCodeActivity.class);
        i.putExtra("type", type);
        i.putExtra("data", data);
        i.putExtra("phoneNumber", number);
        // FLAG_ACTIVITY_NEW_TASK lets the screen start from a Context that is not an Activity,
        // such as an application context.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(i);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.w_activity_add_bank_card_verification;
    }


    @Override
    protected void initToolbar() {
        // Reads toolbar and mRinderTv, so the view binding must already have run when this method
        // is called.
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPadding(getHostActivity(), toolbar);
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle("手机验证码");
        // The reminder text is the same for every type.
        mRinderTv.setText("银行卡支付需要进行短信验证");
    }

    @Override
    protected void initView() {
        if (getIntent() != null) {
            // A missing type extra falls back to 0, which is FIRST_BANK_CARD_VERIFY, so a launch
            // without it runs the bind-card flow.
            mType = getIntent().getIntExtra("type", 0);
            mData = getIntent().getParcelableExtra("data");
            mPhoneNumber = getIntent().getStringExtra("phoneNumber");
        }
        // The presenter must be set before tryTypeGetCode runs, because each helper skips its
        // request when getPresenter returns null.
        setPresenter(new PayCenterInputVerifyCodePImpl(this));
        setPhoneNumber(mPhoneNumber);
        // Requests a code as soon as the screen opens. Tapping the get-code view later repeats the
        // same call.
        tryTypeGetCode();
    }

    @Override
    public void getInsuranceGetCodeResult() {

    }

    @Override
    public void countDownResult(boolean isFinish, long millisUntilFinished) {
        // While counting, the view shows the remaining value and is disabled so no second request
        // can be sent. For example, countDownResult(false, 42) shows "重新获取(42)". When counting
        // finishes, the view is enabled again with its idle label.
        if (!isFinish) {
            tvGetVerificationCode.setText(new StringBuilder("重新获取(").append(millisUntilFinished).append(")"));
            tvGetVerificationCode.setEnabled(false);
        } else {
            tvGetVerificationCode.setEnabled(true);
            tvGetVerificationCode.setText("获取验证码");
        }
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        // A null or empty number is ignored and the line keeps its current text. A non-empty
        // number replaces mPhoneNumber and is shown after passing through
        // DesensitizationUtil.desMobilePhoneNumber.
        if (!StringUtils.isEmpty(phoneNumber)) {
            mPhoneNumber = phoneNumber;
            mTelTv.setText(new StringBuilder().append("接收验证码:").append(DesensitizationUtil.desMobilePhoneNumber(mPhoneNumber)));
        }
    }


    @Override
    public String getInputVerifyCode() {
        // Leading and trailing spaces are trimmed, so " 123456 " is read as "123456".
        return etVerificationCode.getText().toString().trim();
    }

    /**
     * One click handler serves three views, wired up by the view binding. Any other id is ignored.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_next) {
            tryBindBankCardConfirm();
        } else if (view.getId() == R.id.tv_get_verification_code) {
            tryTypeGetCode();
        } else if (view.getId() == R.id.tvCannotReceiveVerifyCode) {
            new CannotReceiveVerifyCodeDialog(getHostActivity()).show();
        }
    }

    private void tryTypeGetCode() {
        // A type with no case here, such as 8, sends no request.
        switch (mType) {
            case FIRST_BANK_CARD_VERIFY:
                bindBankCardGetCode();
                break;
            case PAYMENT_VERIFICATION:
                mallOrderPayGetCode();
                break;
            case PAY_FIRST_PART:
                payFirstPartGetCode();
                break;
            case PAY_LEFT_PART:
                payLeftPartGetCode();
                break;
            case PAY_ALL_LATER:
                payAllLaterGetCode();
                break;
            case PAY_ALL_ORDER:
                payAllOrderGetCode();
                break;
            case PREPAID_PHONE_WALLET:
                rechargeGetCode();
                break;
            case PAYMENT_INSURANCE:
                insuranceGetCode();
                break;
            case CARD_PAYMENT_VERIFICATION:
                bankCardPayOfOilCardGetCode();
                break;
        }
    }

    /**
     * mData must be an instance of the class each get-code helper casts to, or the cast throws
     * ClassCastException. A null mData passes the cast and reaches the presenter as null.
     */
    private void bindBankCardGetCode() {
        if (getPresenter() != null) {
            getPresenter().bindBankCardGetCode((SmsVerificationCodeBody) mData);
        }
    }

    private void mallOrderPayGetCode() {
        if (getPresenter() != null) {
            getPresenter().mallOrderPayGetCode((ThirdPartyPaymentPayOrderGetCodeBody) mData);
        }
    }

    /**
     * The card-payment flow reuses the mall-order body class but calls its own presenter method.
     */
    private void bankCardPayOfOilCardGetCode() {
        if (getPresenter() != null) {
            getPresenter().bankCardPayOfOilCardGetCode((ThirdPartyPaymentPayOrderGetCodeBody) mData);
        }
    }

    private void rechargeGetCode() {
        if (getPresenter() != null) {
            getPresenter().rechargeGetCode((ThirdPartyPaymentChargeGetCodeBody) mData);
        }
    }

    private void insuranceGetCode() {
        if (getPresenter() != null) {
            getPresenter().insuranceGetCode((InsuranceBody) mData);
        }
    }

    private void payFirstPartGetCode() {
        if (getPresenter() != null) {
            getPresenter().payFirstPartGetCode((ThirdPartyPayFirstPartGetCodeBody) mData);
        }
    }

    private void payLeftPartGetCode() {
        if (getPresenter() != null) {
            getPresenter().payLeftPartGetCode((ThirdPartyPayLeftPartGetCodeBody) mData);
        }
    }

    private void payAllLaterGetCode() {
        if (getPresenter() != null) {
            getPresenter().payAllLaterGetCode((ThirdPartyPayLaterGetCodeBody) mData);
        }
    }

    private void payAllOrderGetCode() {
        if (getPresenter() != null) {
            getPresenter().payAllOrderGetCode((ThirdPartyPayAllOrderGetCodeBody) mData);
        }
    }


    /**
     * Mirrors tryTypeGetCode for the next button. Only confirmPay and confirmCardPay hand mData to
     * the presenter.
     */
    private void tryBindBankCardConfirm() {
        switch (mType) {
            case FIRST_BANK_CARD_VERIFY:
                confirmBindBankCard();
                break;
            case PAYMENT_VERIFICATION:
                confirmPay();
                break;
            case PAY_FIRST_PART:
                confirmPayFirstPart();
                break;
            case PAY_LEFT_PART:
                confirmPayLeftPart();
                break;
            case PAY_ALL_LATER:
                confirmPayAllLater();
                break;
            case PAY_ALL_ORDER:
                confirmPayAllOrder();
                break;
            case PREPAID_PHONE_WALLET:
                confirmCharge();
                break;
            case PAYMENT_INSURANCE:
                confirmInsurance();
                break;
            case CARD_PAYMENT_VERIFICATION:
                confirmCardPay();
                break;
        }
    }

    /**
     * Passes no data. The contract's getInputVerifyCode is how the typed code can be read from
     * this view.
     */
    private void confirmBindBankCard() {
        if (getPresenter() != null) {
            getPresenter().confirmBindBankCard();
        }
    }

    /**
     * The same cast rule as in the get-code helpers applies to mData here.
     */
    private void confirmPay() {
        if (getPresenter() != null) {
            getPresenter().confirmPay((ThirdPartyPaymentPayOrderGetCodeBody) mData);
        }
    }

    private void confirmCardPay() {
        if (getPresenter() != null) {
            getPresenter().confirmCardPay((ThirdPartyPaymentPayOrderGetCodeBody) mData);
        }
    }

    private void confirmCharge() {
        if (getPresenter() != null) {
            getPresenter().confirmCharge();
        }
    }

    private void confirmInsurance() {
        if (getPresenter() != null) {
            getPresenter().confirmInsurance();
        }
    }

    private void confirmPayFirstPart() {
        if (getPresenter() != null) {
            getPresenter().confirmPayFirstPart();
        }
    }

    private void confirmPayLeftPart() {
        if (getPresenter() != null) {
            getPresenter().confirmPayLeftPart();
        }
    }

    private void confirmPayAllLater() {
        if (getPresenter() != null) {
            getPresenter().confirmPayAllLater();
        }
    }

    private void confirmPayAllOrder() {
        if (getPresenter() != null) {
            getPresenter().confirmPayAllOrder();
        }
    }


    @Override
    protected String getPageName() {
        // Fixed label for this screen, returned to the base class.
        return "支付中心验证手机号";
    }
}
