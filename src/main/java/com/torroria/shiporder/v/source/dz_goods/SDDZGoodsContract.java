/*
 * Declares the view and presenter contracts for a goods tab and for the host screen around it. V
 * and P are the tab's own pair: the presenter loads the order list and pushes it to V through
 * setDZOrderList, and also handles cancel, confirm-receipt and batch-pay totals. TabV and TabP
 * describe the host, which owns the bottom cancel and batch-pay bar, the pager position and the
 * send-car-number edit. V reaches them because it also implements FragmentActivitySVP typed to
 * TabV and TabP.
 */
package com.torroria.shiporder.v.source.dz_goods;

import com.pelvotia.base.callback.FragmentActivitySVP;
import com.torroria.shiporder.model.WayBillDZOrderListModel;
import com.torroria.shiporder.v.source.base.SDBaseContract;

import java.util.List;

public interface SDDZGoodsContract {
      /**
       * Tab view that also extends TabV, so a host-facing call made on the tab can be passed on to
       * the real host view.
       */
      interface V extends TabV, FragmentActivitySVP<TabV, TabP> {
            void setDZOrderList(List<WayBillDZOrderListModel.DzbidListBean> dzbidListBeans);

            void getData();

            /**
             * 获取选中的车的列表数据
             *
             * @return
             */
            List<WayBillDZOrderListModel.DzbidListBean> getSelectedListData();
      }

      interface P extends TabP {
            void cancelOrder(String bidId);

            void dzGoodsConfirmReceiveGoods(WayBillDZOrderListModel.DzbidListBean dataBean);

            void showDZBatchPayDetailDialog();

            /**
             * 获取司机报价列表数据
             */
            void sourceDetailDZOrderListData();

            void calculateBatchPayAllMoney(boolean selectedAll);
      }

      interface TabV extends SDBaseContract.V, FragmentActivitySVP<TabV, TabP> {
            /**
             * 修改发车单号结果
             *
             * @param isSuccess
             */
            void dzGoodsModifySendCarNumberResult(boolean isSuccess);

            int getHostViewPagerCurrentItem();

            void showBottomCancelButton(boolean show);

            void showBottomBatchPayButton(boolean show);

            void setBottomBatchPayAllMoney(String money);

            void setBottomBatchPayAllSelectCheckedStatus(boolean selected, boolean selectedAll);
      }

      interface TabP extends SDBaseContract.P {
            void shareGoods();

            void dzBatchPayFreight();

            /**
             * 修改发车单号
             */
            void dzGoodsModifySendCarNumber(String carNumber);
      }
}
