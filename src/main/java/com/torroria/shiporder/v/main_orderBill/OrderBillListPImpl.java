/*
 * Presenter that fetches one page of freight bills and passes the response to the view's onResult.
 * It sends no request at all when the view is gone or no user id is set, so in those cases the
 * caller gets no callback.
 */
package com.torroria.shiporder.v.main_orderBill;

import android.text.TextUtils;

import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.p.BasePImpl;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.shiporder.api.ShipOrderMImpl;
import com.torroria.shiporder.model.FreightResultBean;

public class OrderBillListPImpl extends BasePImpl<OrderBillListContract.V>
        implements OrderBillListContract.P {
    OrderBillListPImpl(OrderBillListContract.V view) {
        super(view);
    }

    private ShipOrderMImpl getShipOrderMImpl() {
        // Creates the model on first use and stores it with putBindMImpl, so later calls reuse the
        // same instance.
        if (getBindMImpl() == null) putBindMImpl(new ShipOrderMImpl());
        return (ShipOrderMImpl) getBindMImpl();
    }

    @Override
    public void getData(int pageNumber, String type, int unloadUrlFlag) {
        if (getV() == null) return;
        if (TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())) return;

        // The string concatenation turns a null type into the text "null" instead of passing null.
        getShipOrderMImpl().orderBillList(pageNumber, "" + type, unloadUrlFlag).subscribe(new SimpleNextObserver<FreightResultBean>() {
            @Override
            public void onNext(FreightResultBean bean) {
                getV().onResult(bean);
            }

            @Override
            public void onError(Throwable throwable) {
                // Errors are left to the base observer's handling; the view's onResult is not
                // called for them.
                super.onError(throwable);
            }
        });
    }
}
