/*
 * Thin data layer for the freight-collection screens. Each method forwards its arguments to the
 * matching FreightCollectService call from getAPI(), wraps that call with bind and subscribes the
 * caller's observer, so results arrive asynchronously instead of as return values. Methods that
 * need the current user read its id from ConfigModuleCommon at call time.
 */
package com.torroria.modulecollectioncharges.ui;

import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.m.BaseMImpl;
import com.pelvotia.base.net.ApiModel;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.CollectPersonModel;
import com.torroria.modulecollectioncharges.api.FreightCollectService;
import com.torroria.modulecollectioncharges.model.CollectRecordModel;
import com.torroria.modulecollectioncharges.model.CollectSearchModel;
import com.torroria.modulecollectioncharges.model.TakeOrderBody;

public class FreightCollectDataController extends BaseMImpl<FreightCollectService> {

    public FreightCollectDataController() {
        super(FreightCollectService.class);
    }

    public void getColletList(SimpleNextObserver<CollectPersonModel> observer) {
        // The user id is looked up afresh on each call rather than cached in the controller.
        String userId = ConfigModuleCommon.getSUser().getUserId();
        bind(getAPI().getColletList(userId)).subscribe(observer);
    }

    public void searchPerson(String phone,SimpleNextObserver<CollectSearchModel> observer) {
        bind(getAPI().searchPerson(phone)).subscribe(observer);
    }

    public void addCollet(String telePhone,String userId,SimpleNextObserver<ApiModel> observer) {
        // The service receives userId first and telePhone second, the reverse of this method's
        // parameter order.
        bind(getAPI().addCollet(userId,telePhone)).subscribe(observer);
    }

    public void getRecordList(int userType,int pageNum, int state,SimpleNextObserver<CollectRecordModel> observer) {
        String userId = ConfigModuleCommon.getSUser().getUserId();
        // A constant 10 is always passed as the last argument, alongside the caller's userType,
        // pageNum and state.
        bind(getAPI().getRecordList(userId,userType,pageNum,state,10)).subscribe(observer);
    }

    public void delFreightCollet(String id,SimpleNextObserver<ApiModel> observer) {
        bind(getAPI().delFreightCollet(id)).subscribe(observer);
    }

    public void takeOrder(TakeOrderBody body, SimpleNextObserver<ApiModel> observer) {
        bind(getAPI().takeOrder(body)).subscribe(observer);
    }

}
