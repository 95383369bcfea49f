/*
 * Route to the freight order list screen. It can carry a tab index under the INDEX key.
 */
package com.torroria.common.router.hcdh.app;

import com.pelvotia.base.router.RouterPath;

/**
 * @描述 货运单列表界面
 */
public class HCDHAppOrderListRoute extends
        RouterPath<HCDHAppOrderListRoute> {
    public static final String PATH = "/app/order/order_list";

    public HCDHAppOrderListRoute() {
    }

    /**
     * The index goes to the base class as the single value that pairs with the INDEX key.
     */
    public HCDHAppOrderListRoute(int index) {
        super(index);
    }


    @Override
    public String getPath() {
        return PATH;
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"INDEX"};
    }
}
