package com.torroria.modulecollectioncharges.ui;

import com.pelvotia.base.p.SP;
import com.pelvotia.base.v.SV;
import com.torroria.common.model.CollectPersonModel;

import java.util.List;

/**
 * View/presenter pair for the take-order screen. isSuccess reports success and msg carries the server
 * message on failure.
 */
public interface FreightColletTakeOrderContract {
    interface V extends SV{

        void getDateListResult(List<CollectPersonModel.DataBean.RowsBean> models,boolean isSuccess,String msg);

        void takeOrderResult(boolean isSuccess,String msg);
    }

    interface P extends SP{

        void getDateList();

        void takeOrder(String reqId,String receiverId);
    }
}
