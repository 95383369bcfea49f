/*
 * Contract between the recharge verification screen and its presenter: the view supplies the typed
 * code and shows countdown and recharge results, while the presenter requests codes, submits the
 * recharge and runs the countdown.
 */
package cn.torroria.wallet.ui.recharge.bank_card;

import cn.torroria.wallet.model.recharge.RechargeGetCodeRequestBody;

import com.pelvotia.base.p.SP;
import com.torroria.common.ui.toolbar.BaseToolbarV;

public interface RechargeVerifiationContract {
    interface V extends BaseToolbarV {

        String getVerifyCode();

        void rechargeActionResult(boolean isSuccess);

        void countDownTimeResult(boolean end, long countdown);
    }

    interface P extends SP {

        void getVerifyCodeForRecharge(RechargeGetCodeRequestBody body);

        void rechargeAction();

        void countDownTime();
    }
}
