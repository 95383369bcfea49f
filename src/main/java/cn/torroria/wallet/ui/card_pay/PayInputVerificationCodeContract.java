/*
 * Declares the view and presenter for the SMS verification-code step of bank-card payment. Each
 * kind of payment (recharge, oil-card or mall orders, paying an order in full, its first or
 * remaining part, or later, binding a card, insurance) has a call that requests a code with its
 * own request body and a matching confirm call. The view reports the typed code through
 * getInputVerifyCode. The presenter drives the view back by enabling buttons, showing the phone
 * number, passing countdown ticks and returning to the previous fragment.
 */
package cn.torroria.wallet.ui.card_pay;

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

public interface PayInputVerificationCodeContract {
    interface V extends SV {
        void setButtonGetCodeEnable(boolean enabled);
        void backFragmentT();
        void setPhoneNumber(String phoneNumber);
        /**
         * Both insurance callbacks report the insurance code flow back to the view; the confirm
         * one carries whether it succeeded.
         */
        void getInsuranceGetCodeResult();
        void confirmInsuranceResult(boolean insuranceGetCodeResult);
        /**
         * Receives each countdown tick as a Long, which the view can use to show the time left
         * before another code can be requested.
         */
        void countDownResult(Long aLong);
        void setButtonConfirmEnable(boolean enabled);
        String getInputVerifyCode();
    }

    interface P extends SP {
        void bankCardPayOfOilCardGetCode(ThirdPartyPaymentPayOrderGetCodeBody thirdPartyPaymentPayOrderGetCodeBody);
        void confirmCharge();
        void payFirstPart(ThirdPartyPayFirstPartGetCodeBody thirdPartyPayFirstPartGetCodeBody);
        void confirmPayFirstPart();
        void payAllOrder(ThirdPartyPayAllOrderGetCodeBody thirdPartyPayAllOrderGetCodeBody);
        void confirmPayAllOrder();
        void payAllLater(ThirdPartyPayLaterGetCodeBody thirdPartyPayLaterGetCodeBody);
        void confirmPayAllLater();
        void payLeftPart(ThirdPartyPayLeftPartGetCodeBody thirdPartyPayLeftPartGetCodeBody);
        void confirmPayLeftPart();
        void bindBankCardGetCode(SmsVerificationCodeBody body);
        void rechargeGetCode(ThirdPartyPaymentChargeGetCodeBody thirdPartyPaymentChargeGetCodeBody);
        void mallOrderPayGetCode(ThirdPartyPaymentPayOrderGetCodeBody thirdPartyPaymentPayOrderGetCodeBody);
        /**
         * Two confirm calls take the same order body type that mallOrderPayGetCode and
         * bankCardPayOfOilCardGetCode use, so the confirm step carries its own order data.
         */
        void confirmCardPay(ThirdPartyPaymentPayOrderGetCodeBody thirdPartyPaymentPayOrderGetCodeBody);
        void confirmPay(ThirdPartyPaymentPayOrderGetCodeBody thirdPartyPaymentPayOrderGetCodeBody);
        void confirmBindBankCard();
        void insuranceGetCode(InsuranceBody insuranceBody);
        void confirmInsurance();
    }
}
