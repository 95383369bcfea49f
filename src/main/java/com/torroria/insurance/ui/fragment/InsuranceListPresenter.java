/*
 * Connects the insurance list view to InsuranceDataController. The constructor registers the
 * controller as the bound model, getInsuranceList passes the request to it, and each reply is
 * turned into one getInsuranceListResult call on the view.
 */
package com.torroria.insurance.ui.fragment;

import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.p.BasePImpl;
import com.torroria.common.model.pay.PayMoreInsureReq;
import com.torroria.common.model.pay.PayMoreInusranceListModel;
import com.torroria.insurance.ui.InsuranceDataController;

public class InsuranceListPresenter extends BasePImpl<InsuranceListContract.V> implements
        InsuranceListContract.P {

    public InsuranceListPresenter(InsuranceListContract.V v) {
        super(v);
        // The controller must be registered here, because getInsuranceList casts getBindMImpl() to
        // InsuranceDataController.
        putBindMImpl(new InsuranceDataController());
    }

    @Override
    public void getInsuranceList(PayMoreInsureReq req) {

        ((InsuranceDataController) getBindMImpl())
                .getPayMoreInsranceList(req, new SimpleNextObserver<PayMoreInusranceListModel>() {
                    @Override
                    public void onNext(PayMoreInusranceListModel model) {
                        // Reply state 0 counts as success; any other state still hands the model
                        // to the view, with isSuccess false.
                        if (model.getState() == 0) {
                            getV().getInsuranceListResult(true, model);
                        } else {
                            getV().getInsuranceListResult(false, model);
                        }
                    }
                });
    }


}
