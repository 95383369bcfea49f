/*
 * Pairs interface V, whose methods receive the one-key login and phone-code results, with
 * interface P, whose methods start those requests from an EditText or a context and token.
 */
package com.torroria.usercenter.ui.IPresenter;

import android.content.Context;
import android.widget.EditText;

import com.pelvotia.base.p.SP;
import com.pelvotia.base.v.SV;
import com.torroria.usercenter.model.onekeylogin.OneKeyLoginResult;
import com.torroria.usercenter.model.vcode.VeriCodeResult;

public interface ILoginContract {
    interface V extends SV {

        void onekeyLoginResult(OneKeyLoginResult oneKeyLoginResult);

        void veriyResult(VeriCodeResult verigyCodeBean);

        void hasRegister(VeriCodeResult codeReslt);

    }

    interface P extends SP {
        void veriyReq(EditText editText);

        void getTelHasRegister(EditText editText);

        void oneKeyLogin(Context context, String token);

    }
}
