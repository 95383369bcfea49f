/*
 * Declares the view and presenter roles of the bank-card payment screen. The presenter loads the
 * user's bound cards and pay-password state and checks an entered password. The view shows the
 * chosen bank, toggles the forgot-password link and receives the password result.
 */
package cn.torroria.wallet.ui.card_pay;

import cn.torroria.wallet.model.bank_card.BindBankCardModel;

import com.pelvotia.base.p.SP;
import com.pelvotia.base.v.SV;

import java.util.List;

public interface BankCardPayContract {
    interface V extends SV {
        void setTvPaymentBank(String bankName);
        void setTvForgetPasswordVisible(boolean visibility);
        /**
         * Called with the same four arguments the view gave to isPasswordRight, so the view need
         * not hold them while the check runs.
         */
        void checkPasswordIsRightResult(boolean toAddBankCardOrToBindTongLian, String userId, String password, BindBankCardModel.DataBean cpcnBankMessageDatas);
        void finishT();
    }

    interface P extends SP {
        List<BindBankCardModel.DataBean> getBankList();
        void getBankListData();
        void isPasswordRight(boolean toAddBankCardOrToBindTongLian, String userId, String password, BindBankCardModel.DataBean cpcnBankMessageDatas);
        void getUserPayPasswordStatus();

        int getVerificationState();
        void setVerificationState(int verificationState);
    }
}
