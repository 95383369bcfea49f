/*
 * Pairs the selection screen's view and presenter. The presenter reads the search text from the
 * view and reports back through searchResult and addColletResult; addCollet takes the shipper and
 * receiver ids.
 */
package com.torroria.modulecollectioncharges.ui.person;

import com.pelvotia.base.p.SP;
import com.pelvotia.base.v.SV;
import com.torroria.modulecollectioncharges.model.CollectSearchModel;

import java.util.List;

public interface SearchFreightColletContract {
    public interface V extends SV {
        String getEditString();

        void searchResult(List<CollectSearchModel.DataBean.RowsBean> rowsBeans, boolean success, String msg);

        void addColletResult(boolean success);
    }

    public interface P extends SP {
        void search();
        void addCollet(String shipperId, String receiverId);
    }
}
