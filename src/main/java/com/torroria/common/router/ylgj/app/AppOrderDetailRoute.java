/*
 * Route to the order detail screen. It carries a single bid id string under the key bidId.
 */
package com.torroria.common.router.ylgj.app;

import com.pelvotia.base.router.RouterPath;
import com.torroria.common.router.PathConstants;

/**
 * @描述 订单详情界面
 */
public class AppOrderDetailRoute extends
        RouterPath<AppOrderDetailRoute> implements PathConstants {

    public static final String PATH = "/app/order/order_detail_path";

    /**
     * The only constructor requires the bid id, so this route cannot be built without one.
     */
    public AppOrderDetailRoute(String bidId) {
        super(bidId);
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"bidId"};
    }


    @Override
    public String getPath() {
        return PATH;
    }
}
