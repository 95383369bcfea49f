/*
 * Links the freight-collection person screen to its presenter. The view receives the loaded person
 * list and the publish outcome; the presenter loads that list for a shipper and publishes an
 * order.
 */
package com.torroria.publish.ui.freight_collect;

import com.pelvotia.base.p.SP;
import com.pelvotia.base.v.SV;
import com.torroria.common.model.CollectPersonModel;
import com.torroria.common.model.PublishBody;

import java.util.List;

/**
 * 运费代收指定代收人
 */
public interface FreightColletTakeOrderContract {
    interface V extends SV {

        /**
         * success is true only when the list request succeeded. isLegalInfo is extra text the view
         * keeps only when it is non-empty.
         */
        void getDateListResult(List<CollectPersonModel.DataBean.RowsBean> data, boolean success, String isLegalInfo);

        void publishResult(boolean success);

    }

    interface P extends SP {

        /**
         * An empty shipperId means the current user's id.
         */
        void getDateList(String shipperId);

        /**
         * Publishing an order ends in publishResult on the view.
         */
        void publishOrder(PublishBody busModel, String reqId);

    }
}
