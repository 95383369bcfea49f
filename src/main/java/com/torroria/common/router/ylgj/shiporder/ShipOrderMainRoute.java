/*
 * Route descriptor for the main ship-order path that carries a mode under MODE and an int index
 * under INDEX.
 */
package com.torroria.common.router.ylgj.shiporder;

import com.pelvotia.base.router.RouterPath;
import com.torroria.common.router.PathConstants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ShipOrderMainRoute extends RouterPath<ShipOrderMainRoute> implements PathConstants {
    public static final String PATH = "/shiporder/main_path";
    /**
     * The constant names differ from their values: MODE_WAY_BILL holds "MODE_SHIP_ORDER" and
     * MODE_ORDER_BILL holds "MODE_WAY_BILL_ORDER", so compare by constant rather than by name.
     */
    public static final String MODE_WAY_BILL = "MODE_SHIP_ORDER";
    public static final String MODE_ORDER_BILL = "MODE_WAY_BILL_ORDER";
    public static final String KEY_MODE = "MODE";

    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {
    }

    /**
     * Defaults to MODE_WAY_BILL with index 0.
     */
    public ShipOrderMainRoute() {
        this(MODE_WAY_BILL, 0);
    }

    public ShipOrderMainRoute(@Mode String mode, int currentIndex) {
        super(mode, currentIndex);
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{
                KEY_MODE,
                "INDEX",
        };
    }

    @Override
    public String getPath() {
        return PATH;
    }
}
