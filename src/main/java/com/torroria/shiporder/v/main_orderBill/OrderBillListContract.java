/*
 * Contract between the order-list presenter, which loads pages by type, search text and page
 * number, and the view receiving FreightResultBean results.
 */
package com.torroria.shiporder.v.main_orderBill;

import com.pelvotia.base.p.SP;
import com.pelvotia.base.v.SV;
import com.torroria.shiporder.model.FreightResultBean;

public interface OrderBillListContract {

    interface P extends SP {
        void getData(int type, String searchText, int pageNo);
    }

    interface V extends SV {
        void onResult(FreightResultBean bean);
    }
}
