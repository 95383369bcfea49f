/*
 * Declares the two sides of the verify-code screen. V is implemented by the activity: it shows the
 * countdown and the phone number and hands over the typed code. P is called by the activity with
 * one get-code request per flow and a matching confirm call.
 */
package cn.torroria.wallet.ui.pay_center.verifycode;

import cn.torroria.wallet.model.card_pay.InsuranceBody;
import cn.torroria.wallet.model.card_pay.SmsVerificationCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayAllOrderGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayFirstPartGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayLaterGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayLeftPartGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPaymentChargeGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPaymentPayOrderGetCodeBody;

import com.pelvotia.base.p.SP;
import com.pelvotia.base.v.SV;

public interface PayCenterInputVerifyCodeContract {
    interface V extends SV {
        void getInsuranceGetCodeResult();

        /**
         * isFinish false means counting is still running with millisUntilFinished left. true means
         * the resend view should return to its idle state.
         */
        void countDownResult(boolean isFinish, long millisUntilFinished);

        void setPhoneNumber(String phoneNumber);

        /**
         * In the activity, this returns the trimmed text of the code input.
         */
        String getInputVerifyCode();

    }

    interface P extends SP {
        void insuranceGetCode(InsuranceBody insuranceBody);

        /**
         * Each get-code method receives the body that the activity cast from its intent data.
         * bankCardPayOfOilCardGetCode and mallOrderPayGetCode take the same body class.
         */
        void bankCardPayOfOilCardGetCode(ThirdPartyPaymentPayOrderGetCodeBody third);

        void bindBankCardGetCode(SmsVerificationCodeBody smsVerificationCodeBody);

        void mallOrderPayGetCode(ThirdPartyPaymentPayOrderGetCodeBody third);

        void rechargeGetCode(ThirdPartyPaymentChargeGetCodeBody thirdPartyPaymentChargeGetCodeBody);

        void payFirstPartGetCode(ThirdPartyPayFirstPartGetCodeBody thirdPartyPayFirstPartGetCodeBody);

        void payLeftPartGetCode(ThirdPartyPayLeftPartGetCodeBody thirdPartyPayLeftPartGetCodeBody);

        void payAllLaterGetCode(ThirdPartyPayLaterGetCodeBody thirdPartyPayLaterGetCodeBody);

        void payAllOrderGetCode(ThirdPartyPayAllOrderGetCodeBody thirdPartyPayAllOrderGetCodeBody);

        /**
         * Only confirmCardPay and confirmPay receive a body. The other confirm calls take no
         * arguments.
         */
        void confirmCardPay(ThirdPartyPaymentPayOrderGetCodeBody yzmNo);

        void confirmBindBankCard();

        void confirmPay(ThirdPartyPaymentPayOrderGetCodeBody yzmNo);

        void confirmCharge();

        void confirmInsurance();

        void confirmPayFirstPart();

        void confirmPayLeftPart();

        void confirmPayAllLater();

        void confirmPayAllOrder();
    }
}
