/*
 * Formats a date with a caller-supplied SimpleDateFormat, which is not thread-safe.
 */
package com.mirorix.sxsdk.helper;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeHelper {
    public static String date2String(Date date, SimpleDateFormat format) {
        return format.format(date);
    }
}
