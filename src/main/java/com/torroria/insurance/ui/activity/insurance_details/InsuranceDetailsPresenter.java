/*
 * Fetches policy details through an InsuranceDataController registered in the constructor and
 * sends each response either to the view or to a toast.
 */
package com.torroria.insurance.ui.activity.insurance_details;

import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.p.BasePImpl;
import com.torroria.insurance.model.InsuranceDetailsResult;
import com.torroria.insurance.ui.InsuranceDataController;

public class InsuranceDetailsPresenter extends BasePImpl<InsuranceDetailsContract.V> implements InsuranceDetailsContract.P {

    public InsuranceDetailsPresenter(InsuranceDetailsContract.V v) {
        super(v);
        // getBindMImpl later returns this instance, and the cast below relies on it being an
        // InsuranceDataController.
        putBindMImpl(new InsuranceDataController());
    }

    @Override
    public void getInsuranceDetails(String id, String type) {
        ((InsuranceDataController) getBindMImpl()).getInsuranceDetails(id, type, new SimpleNextObserver<InsuranceDetailsResult>() {
            @Override
            public void onNext(InsuranceDetailsResult insuranceDetailsResult) {
                // A response-level state of "0" counts as success and goes to the view with true;
                // any other state shows the response message as a toast, so the view never
                // receives false from here.
                if ("0".equals(insuranceDetailsResult.getState())) {
                    getV().getInsuranceDetailsResult(true, insuranceDetailsResult);
                } else {
                    showToast(insuranceDetailsResult.getMessage());
                }
            }
        });
    }
}
