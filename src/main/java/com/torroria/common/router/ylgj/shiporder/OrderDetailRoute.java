/*
 * Route descriptor for an order detail whose getPath chooses one of three paths from the dz type.
 */
package com.torroria.common.router.ylgj.shiporder;

import com.pelvotia.base.router.RouterPath;
import com.torroria.common.router.PathConstants;

public class OrderDetailRoute extends RouterPath<OrderDetailRoute> implements PathConstants {

    /**
     * Set only by the two-argument constructor. The one-argument form leaves it null, so getPath
     * then returns PATH.
     */
    private String mDzType;

    public OrderDetailRoute(String orderId) {
        super(orderId);
    }

    public static final String PATH = "/shiporder/order_detail/path";

    public static final String PATH_DZ_GOODS = "/shiporder/order_detail/dz_goods_path";

    public static final String PATH_NORMAL_GOODS = "/shiporder/order_detail/normal_goods_path";


    public OrderDetailRoute(String orderId, String dzType) {
        mDzType = dzType;
        putParams(getParamsKeyArray(), orderId, dzType);
    }

    @Override
    public String getPath() {
        // Example: "2" gives PATH_DZ_GOODS, "1" gives PATH_NORMAL_GOODS, and null or any other
        // text gives PATH. Calling equals on the literal means a null mDzType needs no separate
        // check.
        if ("2".equals(mDzType)) {
            return PATH_DZ_GOODS;
        } else if ("1".equals(mDzType)) {
            return PATH_NORMAL_GOODS;
        } else {
            return PATH;
        }
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"ORDER_ID"};
    }
}
