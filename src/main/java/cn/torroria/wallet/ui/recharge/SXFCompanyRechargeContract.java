/*
 * Pairs the view and the presenter of the SXF company recharge screen. The activity calls the P
 * methods to start requests, and the presenter answers through the V methods: getCompanyBank with
 * getCompangBankResult, getAccount with setChargeAccount, getICBCAccount with getICBCChargeAccount
 * and checkPwd with checkPwdResult.
 */
package cn.torroria.wallet.ui.recharge;

import cn.torroria.wallet.model.BaseApiModel;
import cn.torroria.wallet.model.BindPublicBankInfoResultModel;
import cn.torroria.wallet.model.ICBCChargeAccountModel;
import cn.torroria.wallet.model.MulityChargeAccountModel;
import cn.torroria.wallet.model.UpdateCompanyBankReq;

import com.pelvotia.base.p.SP;
import com.torroria.common.ui.toolbar.BaseToolbarV;

public interface SXFCompanyRechargeContract {
    interface V extends BaseToolbarV {
        void updateCompanyBank(BaseApiModel model);

        void getCompangBankResult(BindPublicBankInfoResultModel model);

        void getAllBankList();

        void getICBCChargeAccount(ICBCChargeAccountModel model);

        void setChargeAccount(MulityChargeAccountModel model);

        /**
         * success is true only for a verified password; error carries the message text in both
         * cases, and the activity shows it only on failure.
         */
        void checkPwdResult(boolean success, Object error);
    }

    interface P extends SP {
        void updateCompanyBank(UpdateCompanyBankReq updateCompanyBankReq);

        void getAllBank();

        void getCompanyBank(String userId);

        void getICBCAccount(String userId);

        void getAccount(String userId);

        void checkPwd(String pwd);
    }
}
