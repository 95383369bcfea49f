/*
 * Route descriptor that carries an id and a type, matching the "id" and "type" keys in the same
 * order as the constructor arguments.
 */
package com.torroria.common.router.ylgj.insurance;

import com.pelvotia.base.router.RouterPath;
import com.torroria.common.router.PathConstants;

public class InsuranceDetailsRoute extends RouterPath<InsuranceDetailsRoute> implements PathConstants {
    public InsuranceDetailsRoute(String id, String type) {
        super(id, type);
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{
                "id",
                "type"
        };
    }

    /**
     * Public so callers can refer to the path without building an instance.
     */
    public static final String PATH = "/insurance/insurance_details";

    @Override
    public String getPath() {
        return PATH;
    }
}
