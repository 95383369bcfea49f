package com.torroria.publish.ui.select_cyz;

import com.pelvotia.base.p.SP;
import com.pelvotia.base.v.SV;
import com.torroria.common.model.PublishBody;
import com.torroria.publish.model.CyzInfoModel;

/**
 * Pairs the carrier-selection view with its presenter. The presenter pulls the search text and
 * source id from the view and reports each request's outcome through a matching result callback.
 */
public interface SelectCyzContract {
    interface V extends SV{
        String getSearchString();
        void getCyzListResult(boolean isSuccess,CyzInfoModel cyzInfoModel,String errorMsg);
        void publishResult(boolean isSuccess);
        void setCollectDriverResult(boolean isSuccess);

        String getSourceId();
    }

    interface P extends SP{
        void getCyzList(int page);
        void publish(PublishBody publishModel);
        /**
         * The activity passes 1 to follow a driver and 2 to unfollow.
         */
        void setCollectDriver(String driverId,int isFollow);
        void publishForWayBill(String driverId);
    }


}
