package cn.torroria.wallet.ui.bank_card;

import java.util.List;

import cn.torroria.wallet.model.SupportBankListResult;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.model.bank_card.UnBindingBody;
import com.pelvotia.base.p.SP;
import com.torroria.common.ui.toolbar.BaseToolbarV;

/**
 * Contract of the bound-card list: load the cards and the wallet info, unbind a card, load the
 * banks TongLian supports.
 */
public interface BankCardContract {

    interface P extends SP {
        void getBankCardList();

        void getWalletInfo();

        void unBindingBankCard(UnBindingBody unBindingBody);

        void getSupportBank();
    }

    interface V extends BaseToolbarV {
        void getBankCardListResult(boolean isSuccess, List<BindBankCardModel.DataBean> data, Object failedInfo);

        void onUnBindingBankResult(boolean isSuccess, Object data);

        void getAllSupportBankList(SupportBankListResult data);
    }
}
