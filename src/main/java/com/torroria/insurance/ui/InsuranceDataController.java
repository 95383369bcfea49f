/*
 * Wraps the insurance API for presenters. Each method builds or passes on a request, wraps the
 * Observable with the inherited bind and subscribes the caller's observer, so results reach the
 * caller only through that observer.
 */
package com.torroria.insurance.ui;

import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.m.BaseMImpl;
import com.torroria.common.model.pay.PayMoreInsureReq;
import com.torroria.common.model.pay.PayMoreInusranceListModel;
import com.torroria.insurance.api.InsuranceService;
import com.torroria.insurance.model.InsuranceDetailsResult;
import com.torroria.insurance.model.InsuranceListResult;
import com.torroria.insurance.model.InsuranceReq;

public class InsuranceDataController extends BaseMImpl<InsuranceService> {

    public InsuranceDataController() {
        super(InsuranceService.class);
    }

    public void getInsuranceDetails(String id, String type, SimpleNextObserver<InsuranceDetailsResult> callback) {
        bind(getAPI().getInsuranceDetails(id, type)).subscribe(callback);
    }

    public void getInsuranceList(String userId, int pageNum, int pageSize,int status, SimpleNextObserver<InsuranceListResult> callback) {
        InsuranceReq insuranceReq = new InsuranceReq();
        insuranceReq.setUserId(userId);
        insuranceReq.setPurchaser("2");
        // A status of 0 leaves the field unset, so the request carries no status; any other value
        // is sent as its decimal text, for example 3 becomes "3".
        if (status != 0){
            insuranceReq.setStatus(status+"");
        }
        insuranceReq.setPageNum(pageNum + "");
        insuranceReq.setPageSize(pageSize + "");
        // Despite the method name, this posts to the getPicc endpoint, not queryInsuranceList.
        bind(getAPI().getNewInsuranceList(insuranceReq)).subscribe(callback);
    }

    public void getPayMoreInsranceList(PayMoreInsureReq req, SimpleNextObserver<PayMoreInusranceListModel> callback) {
        bind(getAPI().getPayMoreInsranceList(req)).subscribe(callback);
    }

}
