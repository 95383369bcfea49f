/*
 * Declares the view and presenter contracts for the pay-way sheet: the view takes rate results,
 * item selections and reload requests, and the presenter adds nothing to its base.
 */
package cn.torroria.wallet.ui.pay_center.pay_way;

import cn.torroria.wallet.ui.pay_center.base.PayBaseContract;

import java.util.List;

public interface PayCenterPayWayContract {
    interface V extends PayBaseContract.V {
        void getPayWayRateResult(boolean result, List<PayCenterWayAdapter.Bean> extraMsg, Object o);

        void onItemSelect(PayCenterWayAdapter.Bean bean, int position);

        void getData();
    }

    interface P extends PayBaseContract.P {

    }

}
