/*
 * Declares the presenter and view for a card-binding flow. The presenter loads bank data, exposes
 * the banks as a list and as a String array, holds the selected bank, verifies the card holder's
 * entries, and requests a code for a phone number into a TextView. The view supplies the ID card
 * text, shows a bank picker and receives the verification outcome.
 */
package cn.torroria.wallet.ui.bank_card;

import android.content.Context;
import android.widget.TextView;

import cn.torroria.wallet.model.bank_card.BindBankCardZhongJinModel;
import cn.torroria.wallet.model.bank_card.ValidateBankInfoResult;

import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.p.SP;
import com.pelvotia.base.v.SV;

import java.util.List;

public interface BindBankCardZhongJinContract {
    interface P extends SP{
        void getAllBankData();

        List<BindBankCardZhongJinModel.CpcnBankListBean> getBankList();

        String[] getBankArray();

        BindBankCardZhongJinModel.CpcnBankListBean getSelectBankModel();

        void setSelectBankModel(BindBankCardZhongJinModel.CpcnBankListBean bankModel);

        /**
         * Takes name, ID card, account number, phone and code in that order and returns nothing.
         * The view declares verificationBankCardResult for the boolean outcome with a
         * ValidateBankInfoResult.
         */
        void verificationBankCard(String name, String idCard, String back_account_no, String phone, String code);

        void showLoading();

        void dissLoading();

        void getVeriCode(Context mContext,String phoneNumber,final TextView tv);

        /**
         * The caller passes its own observer, so handling the wallet-info reply is left to that
         * caller.
         */
        void getWalletInfo(SimpleNextObserver simpleNextObserver);
    }

    interface V extends SV{
        String getIdCardText();

        void showBankListDialog(List<BindBankCardZhongJinModel.CpcnBankListBean> bankList);

        void verificationBankCardResult(boolean isSuccess, ValidateBankInfoResult result);
    }
}
