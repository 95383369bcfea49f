/*
 * Pairs interface V, which takes an upload result as a plain Object, with interface p, which
 * starts an upload from an UploadOcrReq.
 */
package com.torroria.usercenter.ui.IPresenter;

import com.pelvotia.base.p.SP;
import com.pelvotia.base.v.SV;
import com.torroria.usercenter.model.upocr.UploadOcrReq;

public interface IPrivateAuth {
    interface V extends SV {
        void uploadResult(Object obj);

    }

    interface p extends SP {
        void uploadImg(UploadOcrReq uploadOcrReq);
    }
}
