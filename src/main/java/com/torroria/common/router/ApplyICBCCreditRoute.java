/*
 * Declares a fixed-path route with no parameter keys or constructor data of its own.
 */
package com.torroria.common.router;

import com.pelvotia.base.router.RouterPath;

public class ApplyICBCCreditRoute extends RouterPath<ApplyICBCCreditRoute> {
    public static final String path = "/icbc/apply_icbcapply";

    @Override
    public String getPath() {
        return path;
    }
}
