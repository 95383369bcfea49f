/*
 * Pairs the source-detail view and presenter. The view supplies the request id and receives the
 * loaded detail, the info rows, and the content or error state. The presenter loads the detail,
 * keeps the last model, and sends cancel, modify and driver-selection requests.
 */
package com.torroria.shiporder.v.source.base;

import com.pelvotia.base.p.SP;
import com.pelvotia.base.v.SV;
import com.torroria.common.router.PathConstants;
import com.torroria.shiporder.model.SourceDetailModel;

import java.util.List;

public interface SDBaseContract {
    interface V extends SV, PathConstants {
        /**
         * 获取数据
         */
        void getData(boolean isRefresh);

        String getReqId();

        /**
         * Called with every load result, success or failure, before the presenter updates the
         * rows.
         */
        void getDataResult(boolean isOk, SourceDetailModel bean, Object tag, Throwable er);

        void showBtnLookMore(boolean show);

        /**
         * 不管显示那个类型的货源都使用本接口中的这个方法
         */
        void setSourceInfoData(List<SDBasicInfoAdapter.E> sourceInfoData);

        void showContent();

        void showError(String errorMsg);

    }

    interface P extends SP {

        void getData();

        SourceDetailModel getDetailModel();

        void cancelRequirement();

        void modifyRequirement();

        /**
         * 找司机运输司机B-普通模式
         */
        void selectDriverToTransportNormalMode(String itemBidId);

        /**
         * 找司机运输司机B-专业模式
         */
        void selectDriverToTransportSpecialMode(String itemBidId);
    }
}
