/*
 * Pairs the withdrawal screen's view and presenter interfaces. The activity implements V and
 * receives the results for card loading, authorization, withdrawal and password checks. P holds
 * the requests the activity makes, plus the card lists the activity reads for the picker and for
 * forget-password routing.
 */
package cn.torroria.wallet.ui.withdrawal;

import android.widget.EditText;

import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.model.withdrawal.WXInfoResult;
import cn.torroria.wallet.model.withdrawal.WalleWithDrawalModle;
import cn.torroria.wallet.model.withdrawal.WithdrawWxBody;
import cn.torroria.wallet.model.withdrawal.WxBindResult;
import cn.torroria.wallet.widget.pay_select.PayStatus;

import com.pelvotia.base.p.SP;
import com.torroria.common.ui.toolbar.BaseToolbarV;

import java.util.List;

public interface WithdrawalContract {
    interface V extends BaseToolbarV {
        /**
         * 获取银行卡列表结果
         *
         * @param data 数据结果
         */
        void getBindBankCardListResult(boolean data, boolean toShowPayPasswordDialog, List<PayStatus> list);

        /**
         * 授权结果
         *
         * @param data 数据结果
         */
        void bindWxResult(boolean data, WxBindResult mModel);

        /**
         * 提现结果
         */
        void theWalletWithdrawalResult(boolean data);

        void checkHasWeChatResult(boolean data, WXInfoResult result);

        void checkPwdResult(boolean success, Object result); // 检查密码结果

        /**
         * setSelectModel and getSelectModel let the presenter keep the chosen card model in the
         * view.
         */
        void setSelectModel(BindBankCardModel.DataBean mSelectBankModel);

        BindBankCardModel.DataBean getSelectModel();
    }

    interface P extends SP {
        /**
         * 获取银行卡列表
         *
         * @param toShowPayPasswordDialog 获取后是否弹出支付密码框
         */
        void getData(boolean toShowPayPasswordDialog);

        void getPayVisible();

        /**
         * 监听金额输入框的输入
         */
        void chencEdit(EditText etMoney);

        // 微信授权
        void onWechatLogin();

        /**
         * 提现动作
         */
        void theWalletWithdrawal(WalleWithDrawalModle model);

        /**
         * 微信提现
         */
        void doWeChatWithdrawalAction(WithdrawWxBody body);


        /**
         * The activity uses the size of this list to choose between the forget-password and
         * add-card routes.
         */
        List<BindBankCardModel.DataBean> getBindBankCard();

        String[] getBindBankCardArray();

        /**
         * Returns the picker entries, which the activity passes to PaySelectDialog when they are
         * not null.
         */
        List<PayStatus> getBindBankCardList();

        void checkHasWeChatInfo();

        void checkPwd(String mid, String pwd); // 检查密码
    }
}
