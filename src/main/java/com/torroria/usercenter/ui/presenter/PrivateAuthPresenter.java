/*
 * Presenter that links an IPrivateAuth view to a UserApiController model, bound in the constructor
 * so its methods can reach it through getBindMImpl; uploadImg takes an OCR upload request.
 */
package com.torroria.usercenter.ui.presenter;

import com.pelvotia.base.p.BasePImpl;
import com.torroria.usercenter.api.UserApiController;
import com.torroria.usercenter.model.upocr.UploadOcrReq;
import com.torroria.usercenter.ui.IPresenter.IPrivateAuth;

public class PrivateAuthPresenter extends BasePImpl<IPrivateAuth.V> implements IPrivateAuth.p {

    public PrivateAuthPresenter(IPrivateAuth.V v) {
        super(v);
        putBindMImpl(new UserApiController());
    }


    @Override
    public void uploadImg(UploadOcrReq uploadOcrReq) {
    }
}
