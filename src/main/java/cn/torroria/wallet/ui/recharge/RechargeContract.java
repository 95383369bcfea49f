package cn.torroria.wallet.ui.recharge;

import android.widget.EditText;

import java.util.List;

import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.model.recharge.WalletALiPayResult;
import cn.torroria.wallet.model.recharge.WalletWechatPayResult;
import cn.torroria.wallet.widget.pay_select.PayStatus;
import com.pelvotia.base.p.SP;
import com.torroria.common.ui.toolbar.BaseToolbarV;

/**
 * Contract of recharging the wallet by Alipay or WeChat (or choosing a bound card):
 * P loads the cards and the visible pay ways and starts the pay; V shows the results.
 */
public interface RechargeContract {

    interface P extends SP {
        void getData(boolean isCheckPayPassword);

        List<PayStatus> getBindBankCardList();

        List<BindBankCardModel.DataBean> getBindBankCard();

        String[] getBindBankCardArray();

        void setSelectModel(PayStatus status);

        PayStatus getSelectModel();

        void pay(double money);

        void getPayVisible();

        void walletAliPay(double money);

        void walletWechatPay(double money);

        void chencEdit(EditText et);
    }

    interface V extends BaseToolbarV {
        void getBindBankCardListResult(boolean isSuccess, boolean isCheckPayPassword, List<PayStatus> list);

        void onWalletAliPayResult(boolean isSuccess, WalletALiPayResult result);

        void onWechatPayResult(boolean isSuccess, WalletWechatPayResult result);
    }
}
