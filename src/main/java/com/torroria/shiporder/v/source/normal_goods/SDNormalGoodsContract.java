/*
 * Pairs the detail screen's view callbacks with the presenter requests that feed them. Each P
 * request that reaches the server answers through one V method, such as getData to goodsDetail,
 * getRequirmentBidCount to setRequirmentBidCountNumber and cancelRequirmentBid to
 * cancelRrquirmentBidResult.
 */
package com.torroria.shiporder.v.source.normal_goods;

import cn.torroria.mall.library.bean.BaseResp;

import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.p.SP;
import com.pelvotia.base.v.SV;
import com.torroria.common.model.bid.BidReq;
import com.torroria.common.model.bid.BidResult;
import com.torroria.common.model.goods.GoodsDetailBean;
import com.torroria.shiporder.model.SourceDetailModel;
import com.torroria.shiporder.v.source.base.SDBaseContract;
import com.torroria.ylgj.model.RequirmentBidCountResult;

import java.util.List;

public interface SDNormalGoodsContract {

    /**
     * Callbacks run by the presenter once a request returns; the presenter checks for a detached
     * view before some of them but not all.
     */
    interface V extends SV {
        void goodsDetail(GoodsDetailBean bean);

        void chooseCyz(ApiModel model);

        void bidInfo(BidResult bidResult);

        void cancelGoodsOrderResult(boolean isSuccess);

        void setCyzInfoData(List<SourceDetailModel.BidListBean> bidList);

        // 设置报价的司机数量
        void setRequirmentBidCountNumber(RequirmentBidCountResult result);

        // 报价取消的回调
        void cancelRrquirmentBidResult(BaseResp result);
    }

    /**
     * Also takes on the shared source-detail presenter contract, which is where the
     * driver-selection and detail-model methods come from.
     */
    interface P extends SP, SDBaseContract.P {
        void getData(String id);

        void chooseDriver(String bidId, String driverId);

        void getBidInfo(BidReq bidReq);

        void cancelGoodsOrder(String orderId);

        // 取消报价
        void cancelRequirmentBid(String requirmentBidId);

        // 查询货源的报价司机数量
        void getRequirmentBidCount(String requirementId);
    }
}
