/*
 * Declares a generic route whose path comes from the constructor rather than a constant, with no
 * parameter keys of its own.
 */
package com.torroria.common.router;

import com.pelvotia.base.router.RouterPath;

public class NormalRoute extends RouterPath<NormalRoute> implements PathConstants {
    protected String path;

    public NormalRoute(String path) {
        this.path = path;
    }

    @Override
    public String getPath() {
        return path;
    }
}
