/*
 * Fetches one page of collect records through a FreightCollectDataController registered in the
 * constructor, and reports both outcomes to the view through getDateListResult.
 */
package com.torroria.modulecollectioncharges.ui.record;

import com.pelvotia.base.callback.SimpleNextObserver;
import com.pelvotia.base.p.BasePImpl;
import com.torroria.modulecollectioncharges.model.CollectRecordModel;
import com.torroria.modulecollectioncharges.ui.FreightCollectDataController;

public class FreightColletRecordListPresenter extends BasePImpl<FreightColletRecordListContract.V> implements FreightColletRecordListContract.P {
    public FreightColletRecordListPresenter(FreightColletRecordListContract.V v) {
        super(v);
        // getDateList casts getBindMImpl() to this type, so the registered model must stay a
        // FreightCollectDataController.
        putBindMImpl(new FreightCollectDataController());
    }

    @Override
    public void getDateList(int state, int type, int pageNow) {
        ((FreightCollectDataController) getBindMImpl()).getRecordList(type, pageNow, state,
                new SimpleNextObserver<CollectRecordModel>() {
                    @Override
                    public void onNext(CollectRecordModel model) {
                        // A model state of 0 counts as success and sends a null message. Any other
                        // state passes the server message along with whatever data came back.
                        if (model.getState() == 0)
                            getV().getDateListResult(model.getData(), true, null);
                        else
                            getV().getDateListResult(model.getData(), false, model.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors arrive here with a null list and the throwable's message.
                        getV().getDateListResult(null, false, e.getMessage());
                    }
                });
    }
}
