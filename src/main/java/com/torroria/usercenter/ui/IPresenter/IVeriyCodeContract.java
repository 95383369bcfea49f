/*
 * Pairs interface V, whose callbacks report a sent code and the register, login and user-info
 * results, with interface P, whose methods set up and handle the code button, submit the form and
 * fetch user info by phone.
 */
package com.torroria.usercenter.ui.IPresenter;

import android.content.Context;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.pelvotia.base.p.SP;
import com.pelvotia.base.v.SV;
import com.torroria.usercenter.model.UserInfoResultModel;
import com.torroria.usercenter.model.login.LoginResult;
import com.torroria.usercenter.model.register.RegisterResult;

public interface IVeriyCodeContract {
    interface V extends SV {

         void getCodeSuccess();

         void registerResult(RegisterResult registerResult);
        void loginResult(LoginResult loginResult);

        void userInfoSuccess(UserInfoResultModel userInfoResultModel);

     }

    interface P extends SP {

        void initVeriCodeBtn(Context mContext, TextView textView);

        void veriyClick(Context mContext, TextView textView, String mobPhone);

        /**
         * Receives the whole form in one call: phone, code, password, invite code and the current
         * AMapLocation.
         */
        void submitClick(String mobPhone, String veriyCode, String password, String invateCode, AMapLocation curLocation);

        void agreeClick();

        void getUserInfo(String mobPhone);
    }
}
