/*
 * Route descriptor for the publish source path. Varargs constructor values are named, in order,
 * type, id, shiperId, shiperName and shipperTel.
 */
package com.torroria.common.router.ylgj.publish;

import com.pelvotia.base.router.RouterPath;
import com.torroria.common.router.PathConstants;

public class PublishRouterPath extends RouterPath<PublishRouterPath> implements PathConstants {
    public static final String PATH = "/hpublish/publishth/source";

    /**
     * Candidate values for the first argument, type, which this class itself never reads.
     */
    public static final int PUBLISH_DEFAULT = 0;
    public static final int PUBLISH_MODIFY = 1;
    public static final int PUBLISH_AGAIN = 2;
    public static final int PUBLISH_CYZ = 3;

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{
                "type",
                "id",
                "shiperId",
                "shiperName",
                "shipperTel",
        };
    }

    @Override
    public String getPath() {
        return PATH;
    }

    public PublishRouterPath(Object... params) {
        super(params);
    }
}
