/*
 * Route descriptor for the grouped order list that carries one mode value under the MODE key, and
 * getPath returns its own literal path string. The no-argument constructor defaults the mode to
 * MODE_GOODS_ORDER.
 */
package com.torroria.common.router.ylgj.fbzorder;

import com.pelvotia.base.router.RouterPath;
import com.torroria.common.router.PathConstants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FbzOrderGroupRoute extends RouterPath<FbzOrderGroupRoute> implements PathConstants {

    public static final String PATH = "/fbz_order/main_path";
    public static final String MODE_FREIGHT_ORDER = "mode_freight_order";
    public static final String MODE_GOODS_ORDER = "mode_goods_order";

    public static final String KEY_MODE = "MODE";

    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {
    }

    /**
     * Delegates to the mode constructor, so an unspecified route is always in goods-order mode.
     */
    public FbzOrderGroupRoute() {
        this(MODE_GOODS_ORDER);
    }

    /**
     * The mode is the single value passed to super, matched to KEY_MODE, the only entry in
     * getParamsKeyArray.
     */
    public FbzOrderGroupRoute(@Mode String mode) {
        super(mode);
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{
                KEY_MODE,
        };
    }

    @Override
    public String getPath() {
        return "/fbz_order/group_list";
    }
}
