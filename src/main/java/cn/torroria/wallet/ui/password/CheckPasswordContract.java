/*
 * Pairs the password-check view and presenter: the presenter takes the typed password plus a type
 * string, and the view gets back a success flag and a message.
 */
package cn.torroria.wallet.ui.password;

import com.pelvotia.base.p.SP;
import com.torroria.common.ui.toolbar.BaseToolbarV;

public interface CheckPasswordContract {
    interface V extends BaseToolbarV {
        void checkPwdResult(boolean result, Object message);
    }

    interface P extends SP {
        void checkPwd(String inputPsd, String type);
    }
}
