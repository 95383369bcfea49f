package com.pelvotia.base.router;

/**
 * Keys shared by every route; the app's PathConstants extends it.
 */
public interface BaseRouterConstants {

    /**
     * Extra under which SRouter passes a RouterPath's key order, so the target can read it back.
     */
    String KEY_ROUTER_PARAMS_KEYS = "KEY_ROUTER_PARAMS_KEYS";
}
