/*
 * Declares the pair of interfaces the driver profile screen works through. P holds the actions and
 * queries the screen triggers. V supplies the driver id, bid and source-detail data those actions
 * read, and receives every result through its setters.
 */
package com.torroria.shiporder.v.driverInfo;

import com.pelvotia.base.p.SP;
import com.pelvotia.base.v.SV;
import com.torroria.common.model.ylgj.CyzModel;
import com.torroria.shiporder.model.FreightResultBean;
import com.torroria.shiporder.model.SourceDetailModel;
import com.torroria.ylgj.model.CommentLable;

import java.util.List;

public interface DriverIntroduceContract {


    interface P extends SP {


        void getDriverInfo();

        /**
         * @Description 收藏,取消收藏车主
         * @Name collectCyzDriver
         */
        void collectCyzDriver();

        /**
         * 加入车队
         */
        void joinCarTeam();

        /**
         * 选他承运
         */
        void selectHimToTransport();

        /**
         * 从车队移除该成员
         */
        void removeFromCarTeam();

        /**
         * In DriverIntroducePImpl this is null until getDriverInfo has succeeded.
         */
        CyzModel.DataBean getCyzModel();

        /**
         * @Description 检查司机车主是否收藏
         * @Name checkDriverOwnerIsCollection
         */
        void checkDriverOwnerIsCollection(String cyzId);

        /**
         * @Description 查询该司机接运货列表
         * @Name getFreightData
         */
        void getFreightData(int pageNum);


        void getCyzComment(String cyzId);


        void getCyzIsPartyMember(String cyzId);

    }


    interface V extends SV {

        String getCyzId();

        /**
         * In DriverIntroducePImpl a null result makes selectHimToTransport return without showing
         * anything.
         */
        SourceDetailModel.BidListBean getBidModel();

        SourceDetailModel getSourceDetailModel();

        List<SourceDetailModel.ReqBeanX.ReqBean.FreightBeansBean> getBeansList();


        void setViewData(CyzModel.DataBean data);

        /**
         * true shows the driver as favorited.
         */
        void setCollectionStatus(boolean isFollow);

        void setOftenRunListData(List<CyzModel.DataBean.ListBean> list);

        /**
         * 设置成交列表数据
         * @param tradeListData results
         */
        void setTradeListData(List<FreightResultBean.DataBean.RowsBean> tradeListData);


        /**
         * DriverIntroducePImpl calls this only when the comment query reports state 0.
         */
        void setCommentLables(List<CommentLable.DataDTO> data);

        void setPartyIcon(boolean isParty);
    }
}
