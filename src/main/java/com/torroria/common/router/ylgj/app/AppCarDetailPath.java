/*
 * Route to the fleet detail screen. It takes up to seven positional values and also exposes string
 * constants for callers.
 */
package com.torroria.common.router.ylgj.app;

import com.pelvotia.base.router.RouterPath;

/**
 * @描述 调去车队详情界面
 */
public class AppCarDetailPath extends RouterPath<AppCarDetailPath> {

    public static final String PATH = "/freight/publisher/carDetailPath";
    /**
     * These three constants equal the first three keys below, which are written there as literals.
     */
    public static final String PARAMS_CAR_DETAILS_CYZID = "cyzId";
    public static final String PARAMS_CAR_DETAILS_ORDER_ID = "orderId";
    public static final String PARAMS_CAR_DETAILS_FLAG = "flag";
    /**
     * These four constants do not appear among the parameter keys.
     */
    public static final String Around = "around";
    public static final String CarTeam = "carteam";
    public static final String Follow = "follow";
    public static final String ChooseCyz = "chooseCyz";

    public AppCarDetailPath(Object... objects) {
        super(objects);
    }

    @Override
    public String[] getParamsKeyArray() {
        // Values must follow this order, so flag comes second even though its constant is declared
        // after orderId. For example, passing only an id and an order id would put the order id
        // under flag.
        return new String[]{
                "cyzId",
                "flag",
                "orderId",
                "bidweight",
                "paytotal",
                "reqType",
                "listFreightBeansBean",
        };
    }

    @Override
    public String getPath() {
        return PATH;
    }
}
