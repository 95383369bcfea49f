/*
 * Route descriptor for address selection that passes a type and an optional title, named "type"
 * and "TITLE" in constructor order.
 */
package com.torroria.common.router.ylgj.fbzorder;

import com.pelvotia.base.router.RouterPath;
import com.torroria.common.router.PathConstants;

public class SelectAddressRouterPath extends RouterPath<SelectAddressRouterPath> implements PathConstants {
    public SelectAddressRouterPath(String type) {
        super(type);
    }

    /**
     * The title fills the second slot, TITLE, while the one-argument form supplies only the type.
     */
    public SelectAddressRouterPath(String type, String title) {
        super(type, title);
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{
                "type",
                "TITLE"
        };
    }

    @Override
    public String getPath() {
        return "/fbz_order/select_address";
    }
}
