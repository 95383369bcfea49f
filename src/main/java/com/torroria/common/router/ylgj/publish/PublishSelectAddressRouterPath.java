/*
 * Route descriptor for choosing an address while publishing. Varargs values map in order to type,
 * TITLE and initAddr.
 */
package com.torroria.common.router.ylgj.publish;

import com.pelvotia.base.router.RouterPath;
import com.torroria.common.router.PathConstants;

public class PublishSelectAddressRouterPath extends RouterPath<PublishSelectAddressRouterPath> implements PathConstants {
    public static final String PATH = "/hpublish/select/address";

    /**
     * Arguments are forwarded unchanged, so their order must follow getParamsKeyArray.
     */
    public PublishSelectAddressRouterPath(Object... params) {
        super(params);
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{
                "type",
                "TITLE",
                "initAddr",
        };
    }

    @Override
    public String getPath() {
        return PATH;
    }
}
