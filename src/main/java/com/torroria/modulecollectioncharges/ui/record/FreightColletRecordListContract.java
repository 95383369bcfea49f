package com.torroria.modulecollectioncharges.ui.record;

import com.pelvotia.base.p.SP;
import com.pelvotia.base.v.SV;
import com.torroria.modulecollectioncharges.model.CollectRecordModel;

import java.util.List;

public interface FreightColletRecordListContract {
    interface P extends SP {
        /**
         * pageNow picks the page; the first load asks for 0.
         */
        void getDateList(int state, int type, int pageNow);
    }

    interface V extends SV {
        /**
         * isSuccess is the success flag; on success the presenter sends a null msg.
         */
        void getDateListResult(List<CollectRecordModel.DataBean> dataList, boolean isSuccess, String msg);
    }
}
