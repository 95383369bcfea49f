/*
 * Pairs interface V, which receives a RegisterResult, with interface P, whose register call takes
 * a phone number, a verification code and the current AMapLocation.
 */
package com.torroria.usercenter.ui.IPresenter;

import com.amap.api.location.AMapLocation;
import com.pelvotia.base.p.SP;
import com.pelvotia.base.v.SV;
import com.torroria.usercenter.model.register.RegisterResult;

public interface InvatCode {
    interface V extends SV {
         void registerResult(RegisterResult registerResult);

    }

    interface P extends SP {
        void register(String mobilePhone,String veriyCode, AMapLocation curLocation);

    }
}
