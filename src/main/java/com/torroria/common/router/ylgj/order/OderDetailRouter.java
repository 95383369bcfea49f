/*
 * Route descriptor that passes one id under the "id" key and always resolves to the PATH constant.
 */
package com.torroria.common.router.ylgj.order;

import com.pelvotia.base.router.RouterPath;
import com.torroria.common.router.PathConstants;

public class OderDetailRouter extends RouterPath<OderDetailRouter> implements PathConstants {

    /**
     * The id is the only value passed to super, matching the single key.
     */
    public OderDetailRouter(String id) {
        super(id);
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"id"};
    }

    public static final String PATH = "/com/torroria/common/orderRouter";

    @Override
    public String getPath() {
        return PATH;
    }
}
