package com.torroria.insurance.ui.fragment;

import com.pelvotia.base.p.SP;
import com.pelvotia.base.v.SV;
import com.torroria.common.model.pay.PayMoreInsureReq;
import com.torroria.common.model.pay.PayMoreInusranceListModel;

public interface InsuranceListContract {
    interface V extends SV {
        /**
         * isSuccess is true only when the server reply has state 0; the model is passed in both cases.
         */
        void getInsuranceListResult(boolean isSuccess, PayMoreInusranceListModel model);

    }

    interface P extends SP {
        void getInsuranceList(PayMoreInsureReq req);
    }
}
