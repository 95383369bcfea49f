/*
 * Holds one AMapLocation in a static field shared across the process.
 */
package com.torroria.publish.utlis;

import com.amap.api.location.AMapLocation;

public class SavaLocationUtils {
    public static AMapLocation aMapLocation;
}
