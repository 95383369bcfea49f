/*
 * Pairs the presenter calls for loading and deleting collection persons with the view callbacks
 * that receive their results. The view sends requests through P, and the presenter answers through
 * V. delFreightCollet appears on both sides: it takes an id on P and a result on V.
 */
package com.torroria.modulecollectioncharges.ui.main;

import com.pelvotia.base.p.SP;
import com.pelvotia.base.v.SV;
import com.torroria.common.model.CollectPersonModel;

import java.util.List;

public interface FreightColletContract {
    interface P extends SP {

        void getDateList();

        void delFreightCollet(String receiverId);
    }

    interface V extends SV {
        void getDateListResult(List<CollectPersonModel.DataBean.RowsBean> rowsBeans, boolean isSuccess, String message);

        void delFreightCollet(boolean isSuccess, String message);
    }
}
