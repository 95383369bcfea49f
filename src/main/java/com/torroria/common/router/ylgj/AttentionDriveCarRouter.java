/*
 * Route to the followed-vehicles screen. It carries the values type, cyzid and resultcode in the
 * order the three-argument constructor takes them.
 */
package com.torroria.common.router.ylgj;

import com.pelvotia.base.router.RouterPath;
import com.torroria.common.router.PathConstants;

/**
 * @描述 关注车辆界面
 */
public class AttentionDriveCarRouter extends RouterPath<AttentionDriveCarRouter> implements PathConstants {

    public static final String PATH = "/fpublish/ylgj/attention";

    public AttentionDriveCarRouter(int type, String cyzid, int resultCode) {
        super(type, cyzid, resultCode);
    }

    public AttentionDriveCarRouter(Object... args) {
        super(args);
    }

    @Override
    public String[] getParamsKeyArray() {
        // The last key is the lower-case resultcode, while the constructor argument is named
        // resultCode. Readers must use the key's spelling.
        return new String[]{"type", "cyzid", "resultcode"};
    }

    @Override
    public String getPath() {
        return PATH;
    }
}
