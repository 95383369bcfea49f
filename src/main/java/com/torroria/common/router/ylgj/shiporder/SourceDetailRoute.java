/*
 * Route descriptor for a source detail that carries a request id and type under REQ_ID and
 * REQ_TYPE. getPath always returns PATH_NORMAL_GOODS, whatever dz type was given.
 */
package com.torroria.common.router.ylgj.shiporder;

import com.pelvotia.base.router.RouterPath;
import com.torroria.common.router.PathConstants;

public class SourceDetailRoute extends RouterPath<SourceDetailRoute> implements PathConstants {

    private String mDzType;

    /**
     * The varargs form forwards raw values and leaves mDzType null.
     */
    public SourceDetailRoute(Object... params) {
        super(params);
    }

    public SourceDetailRoute(String sourceId, String dzType) {
        mDzType = dzType;
        // The source id and dz type fill REQ_ID and REQ_TYPE in that order.
        putParams(getParamsKeyArray(), sourceId, dzType);
    }

    public static final String PATH = "/shiporder/source_detail_path";

    public static final String PATH_DZ_GOODS = "/shiporder/source_detail/dz_path";

    public static final String PATH_NORMAL_GOODS = "/shiporder/source_detail/normal_path";

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{
                "REQ_ID",
                "REQ_TYPE",
        };
    }

    @Override
    public String getPath() {
        return PATH_NORMAL_GOODS;
    }
}
