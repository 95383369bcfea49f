/*
 * Describes a navigation route to a fixed publish-verification path; the constructor hands its
 * single value to the base class, and getParamsKeyArray names that value "fbzid".
 */
package com.torroria.common.router.ylgj.veriyid;

import com.pelvotia.base.router.RouterPath;
import com.torroria.common.router.PathConstants;

public class FreightVeriyInfoRouter extends RouterPath<FreightVeriyInfoRouter> implements PathConstants {
    public static final String PATH = "/mpublish/publish/veriy_id/veryinfo";

    public FreightVeriyInfoRouter(String fbzid) {
        super(fbzid);
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"fbzid"};
    }


    @Override
    public String getPath() {
        return PATH;
    }
}
