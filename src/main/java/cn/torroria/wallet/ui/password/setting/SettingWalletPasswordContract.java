/*
 * Pairs a presenter that takes a SetPayPassBody to save with a view that receives a success flag
 * and an optional message object.
 */
package cn.torroria.wallet.ui.password.setting;

import cn.torroria.wallet.model.pay_password.SetPayPassBody;

import com.pelvotia.base.p.SP;
import com.pelvotia.base.v.SV;

public interface SettingWalletPasswordContract {
    interface P extends SP {
        void setPayPassword(SetPayPassBody body);


    }

    interface V extends SV {

        void onPayPasswordResult(boolean success, Object o);
    }

}
