/*
 * Pairs a presenter that sends one bank-card unbind request with a view that receives its result.
 */
package cn.torroria.wallet.ui.bank_card;

import cn.torroria.wallet.model.bank_card.UnBindingBody;

import com.pelvotia.base.p.SP;
import com.torroria.common.ui.toolbar.BaseToolbarV;

public class BankUnBindingContract {
    interface P extends SP{
        void unBindingBankCard(UnBindingBody unBindingBody);
    }

    interface V extends BaseToolbarV{
        void onUnBindingBankResult(boolean isSuccess, Object data);
    }
}
