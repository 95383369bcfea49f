/*
 * Presenter that sends a one-key registration for a phone number, with an optional invite code and
 * location, and hands a successful result to the view.
 */
package com.torroria.usercenter.ui.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.hjq.toast.ToastUtils;
import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.p.BasePImpl;
import com.torroria.usercenter.api.UserApiController;
import com.torroria.usercenter.model.register.RegisterReq;
import com.torroria.usercenter.model.register.RegisterResult;
import com.torroria.usercenter.ui.IPresenter.InvatCode;

public class InVateCodePresenter extends BasePImpl<InvatCode.V> implements InvatCode.P{
    private String TAG = "InVateCodePresenter";
    public InVateCodePresenter(InvatCode.V v) {
        super(v);
        // register fetches this bound controller and casts it back.
        putBindMImpl(new UserApiController());
    }

    @Override
    public void register(String tel,String inviteCode, AMapLocation location) {
        showLoadingDialog();
        RegisterReq req = new RegisterReq();
        req.setTel(tel);
        if (null != location){
            // Location fields are sent only when a fix is given, and the coordinates become
            // strings by concatenation, so 31.2 gives "31.2".
            req.setRegisterLongitude(location.getLongitude()+"");
            req.setRegisterLatitude( location.getLatitude()+"");
            req.setRegisterAddressCode(location.getAdCode());
            req.setRegisterAddress(location.getAddress());
        }
        // A null or empty invite code is sent as an empty string.
        req.setInviteCode(TextUtils.isEmpty(inviteCode)?"":inviteCode);
        ((UserApiController)getBindMImpl()).oneKeyRegister(req, new SimpleNextObserver<RegisterResult>() {
            @Override
            public void onNext(RegisterResult s) {
                hideLoadingDialog();
                if (null != s){
                    // The server message is shown either way, but the view hears only of a
                    // successful status, and a null result is ignored.
                    ToastUtils.show(s.getMessage());
                    if (s.isStatus()){
                        getV().registerResult(s);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                Log.e(TAG, String.valueOf(e.getMessage()), e);
            }
        });
    }
}
