/*
 * Pairs the TL recharge screen's request, getTLAccount, with the view callback getTLChargeAccount,
 * which receives its result.
 */
package cn.torroria.wallet.ui.recharge;

import cn.torroria.wallet.model.TLRechargeCompanyReslut;

import com.pelvotia.base.p.SP;
import com.torroria.common.ui.toolbar.BaseToolbarV;

public interface TLCompanyRechargeContract {
    interface V extends BaseToolbarV {
        void getTLChargeAccount(TLRechargeCompanyReslut model);
    }

    interface P extends SP {
        void getTLAccount(String userId);
    }
}
