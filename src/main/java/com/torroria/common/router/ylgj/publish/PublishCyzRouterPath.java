/*
 * Route descriptor with three named slots: a publish body, an origin marker and a source id. The
 * PublishBody constructor sets only the first slot. The String constructor leaves the body null
 * and marks the origin as FROM_WAY_BILL.
 */
package com.torroria.common.router.ylgj.publish;

import com.pelvotia.base.router.RouterPath;
import com.torroria.common.model.PublishBody;
import com.torroria.common.router.PathConstants;

public class PublishCyzRouterPath extends RouterPath<PublishCyzRouterPath> implements PathConstants {

    public static final String PATH = "/mpublish/publishSH/cyzList";
    public static final String FROM_WAY_BILL = "FROM_WAY_BILL";

    public PublishCyzRouterPath(PublishBody publishBody) {
        super(publishBody);
    }

    /**
     * The null keeps the publishModel slot empty, so FROM_WHERE and SOURCE_ID stay in their
     * positions.
     */
    public PublishCyzRouterPath(String sourceId) {
        super(null, FROM_WAY_BILL, sourceId);
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{
                "publishModel",
                "FROM_WHERE",
                "SOURCE_ID",
        };
    }

    @Override
    public String getPath() {
        return PATH;
    }
}
