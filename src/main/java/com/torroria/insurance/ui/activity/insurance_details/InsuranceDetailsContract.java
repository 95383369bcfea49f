/*
 * Pairs the view and presenter roles of the details screen: the presenter starts the details
 * request, and the view gets the outcome with a success flag through getInsuranceDetailsResult.
 */
package com.torroria.insurance.ui.activity.insurance_details;

import com.pelvotia.base.p.SP;
import com.pelvotia.base.v.SV;
import com.torroria.insurance.model.InsuranceDetailsResult;

public interface InsuranceDetailsContract {

    interface V extends SV {

        /**
         * 获取详情
         * @param isSuccess
         * @param result
         */
        void getInsuranceDetailsResult(boolean isSuccess, InsuranceDetailsResult result);
    }

    interface P extends SP {

        /**
         * 保险详情
         * @param id
         * @param type
         */
        void getInsuranceDetails(String id, String type);

    }

}
