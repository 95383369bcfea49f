/*
 * Route descriptor for the driver introduction path with four slots: mode, cyzId, model and
 * position. Every constructor passes all four values and uses null for slots its mode leaves out,
 * so each value stays aligned with its key in getParamsKeyArray.
 */
package com.torroria.common.router.ylgj.shiporder;

import android.os.Parcelable;

import com.pelvotia.base.router.RouterPath;
import com.torroria.common.router.PathConstants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DriverIntroduceRoute extends RouterPath<DriverIntroduceRoute> implements PathConstants {

    public static final String MODE_SCAN = "MODE_SCAN";
    public static final String MODE_CAR_TEAM = "MODE_CAR_TEAM";
    public static final String PATH = "/shiporder/driver/driver_introduce_path";
    public static final String MODE_SELECT = "MODE_SELECT";

    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {
    }

    public DriverIntroduceRoute(@Mode String mode, String cyzId) {
        super(mode, cyzId, null, null);
    }

    /**
     * Shortcut that fixes the mode to MODE_SCAN and leaves model and position null.
     */
    public DriverIntroduceRoute(String cyzId) {
        super(MODE_SCAN, cyzId, null, null);
    }

    /**
     * Selection mode passes no cyzId, and gives the Parcelable and its position as the third and
     * fourth values.
     */
    public DriverIntroduceRoute(Parcelable model, int position) {
        super(MODE_SELECT, null, model, position);
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{
                "MODE",
                "CYZ_ID",
                "MODEL",
                "POSITION"
        };
    }

    @Override
    public String getPath() {
        return PATH;
    }
}
