/*
 * Presenter for the ship order host screen; beyond the base class it keeps no state of its own and
 * creates a ShipOrderMImpl model on request.
 */
package com.torroria.shiporder.v.main;

import com.pelvotia.base.p.BasePImpl;
import com.torroria.shiporder.api.ShipOrderMImpl;

public class ShipOrderMainPImpl extends BasePImpl<ShipOrderMainContract.V> implements ShipOrderMainContract.P {
    public ShipOrderMainPImpl(ShipOrderMainContract.V v) {
        super(v);
    }

    private ShipOrderMImpl getShipOrderMImpl() {
        // The model is created on first use and stored in the base class, so later calls return
        // that same instance.
        if (getBindMImpl() == null) {
            putBindMImpl(new ShipOrderMImpl());
        }
        return (ShipOrderMImpl) getBindMImpl();
    }
}
