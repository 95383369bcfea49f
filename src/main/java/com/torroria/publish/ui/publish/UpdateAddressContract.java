package com.torroria.publish.ui.publish;

import com.pelvotia.base.callback.FragmentActivitySVP;
import com.pelvotia.base.net.ApiModel;
import com.pelvotia.base.p.SP;
import com.pelvotia.base.v.SV;
import com.torroria.publish.model.OftenAddressListBean;
import com.torroria.publish.model.publish.UpdateAddress;

/**
 * The saved (often used) addresses: FillContractInfoActivity saves one, OfenAddressListActivity
 * lists and deletes them. Both use UpdateAddressPresenter.
 */
public interface UpdateAddressContract {

    interface V extends SV, FragmentActivitySVP<V, P> {
        /** Reply to saving an address. */
        void onAddressUpdateSuccess(ApiModel apiModel);

        /** Reply to deleting an address. */
        void onDeleteSuccess(ApiModel apiModel);

        /** The saved addresses of the asked type. */
        void onOftenList(OftenAddressListBean bean);
    }

    interface P extends SP {
        /** Saves a new address, or changes the one with address.getId(). */
        void updateAddress(UpdateAddress address);

        void deleteAddress(int id);

        /** The current user's saved addresses; addressType 1 loading, 2 unloading. */
        void getHistroyList(int addressType);
    }
}
