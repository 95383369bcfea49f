/*
 * Defines the presenter and view pair for opening the electronic account. It covers four actions:
 * submitting application data, fetching activation account details, fetching the wallet balance,
 * and requesting a signing link. Each presenter call has one matching view callback that delivers
 * its result.
 */
package cn.torroria.wallet.ui.tonglian;

import cn.torroria.wallet.model.BaseApiModel;
import cn.torroria.wallet.model.WalletInfoModel;

import com.pelvotia.base.p.SP;
import com.pelvotia.base.v.SV;

public interface OpenTongLianMainContract {
    interface P extends SP {
        /**
         * 提交审核
         *
         * @param data 提交的参数体
         */
        void sumbitTLData(TLSumbitReq data);

        /**
         * 获取账户信息
         *
         * @param acctId 钱包账号
         */
        void getAcitiveAccount(String acctId);

        /**
         * 获取账户余额
         */
        void getWalletInfo();

        /**
         * 开通电子账户
         */
        void openEleAccount(String accountNo);
    }

    /**
     * A null BaseApiModel in sumbitResult stands for a failed request in the presenter shown here.
     */
    interface V extends SV {
        /**
         * 提交审核结果
         */
        void sumbitResult(BaseApiModel model);

        /**
         * 通联激活账户信息
         *
         * @param model account信息
         */
        void setActiveAccount(ActiveAccountModel model);

        /**
         * 获取通联签约链接
         */
        void openEleAccount(TLSignModel model);

        /**
         * 获取账户钱包余额
         */
        void setWalletInfo(WalletInfoModel infoModel);
    }
}
