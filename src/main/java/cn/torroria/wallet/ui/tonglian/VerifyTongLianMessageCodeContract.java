/*
 * Defines the two sides of SMS code verification: the presenter sends and checks codes, while the
 * view supplies the card data and receives the countdown and the results.
 */
package cn.torroria.wallet.ui.tonglian;

import cn.torroria.wallet.model.bank_card.BindBankCardModel;

import com.pelvotia.base.p.SP;
import com.pelvotia.base.v.SV;

import io.reactivex.Observable;

public interface VerifyTongLianMessageCodeContract {

    interface V extends SV {

        void countDownTime(Observable<Long> countDown);

        BindBankCardModel.DataBean getModel();

        void checkVerifyCodeResult(boolean isSuccess);

        void sendVerifyCodeResult(boolean isSuccess);
    }

    interface P extends SP {

        void sendVerifyCode();

        void checkVerifyCode(String code);

    }
}
