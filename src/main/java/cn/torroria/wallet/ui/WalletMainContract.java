/*
 * Defines the contract between the wallet screen and its presenter: P lists the requests the
 * activity can send, and V lists the callbacks through which results return. WalletMainActivity
 * implements V and calls getWalletInfo, getData, getBankCardList and getCompanySXFBank on P.
 */
package cn.torroria.wallet.ui;

import cn.torroria.wallet.model.BindPublicBankInfoResultModel;
import cn.torroria.wallet.model.WalletDetailsResult;
import cn.torroria.wallet.model.WalletInfoModel;

import com.pelvotia.base.p.SP;
import com.pelvotia.base.v.SV;
import com.torroria.common.model.pay.CompanyBankModel;
import com.torroria.common.model.pay.SXFStatusModel;

import java.util.List;

public interface WalletMainContract {

    interface P extends SP {

        /**
         * 获取对私绑卡列表
         */
        void getBankCardList();

        /**
         * 获取钱包余额信息
         */
        void getWalletInfo();

        /**
         * 获取钱包明细信息
         */
        void getData(int postion);

        /**
         * 数据库查询对私绑卡列表状态
         */
        void getBankCardListDB();

        void getSXFStatus();

        /**
         * 获取对公账户信息
         */
        void getCompanySXFBank(String userid);

        void getPublickBankInfo();
    }

    interface V extends SV {

        /**
         * The activity applies the model only when its state is "0".
         */
        void setBalanceText(WalletInfoModel result);

        void setRechargeText(String result);

        /**
         * In the activity, isSuccess decides whether the details section is shown.
         */
        void getDataResult(boolean isSuccess, List<WalletDetailsResult.DataBean> mData, Object object);

        void getBankCardListResult(boolean result);

        void getSXFStatusModel(SXFStatusModel model);

        /**
         * The activity reads the model's state and data to choose between the bind and recharge
         * screens.
         */
        void getCompanyBankResult(CompanyBankModel companyBankModel);

        void getBindPublicBankResult(BindPublicBankInfoResultModel bindPublicBankInfoResultModel);
    }
}
