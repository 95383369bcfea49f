/*
 * Helpers for emptiness checks, decimal display and timestamp formatting.
 */
package com.torroria.ylgj.utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StringUtil {
    public static boolean isEmpty(String str) {
        // The literal text "null" counts as empty too.
        if (str == null || "null".equals(str) || str.length() <= 0) return true;
        return false;
    }

    public static String double2String(Double d) {
        // Shows at most one decimal, drops a trailing zero, and rounds half-even: 3.0 gives "3",
        // 3.25 gives "3.2".
        DecimalFormat decimalFormat = new DecimalFormat("###.#");
        return decimalFormat.format(d);
    }

    public static String to2Double(Double d) {
        // Uses the default locale, so the decimal separator may be a comma.
        return String.format("%.2f", d);
    }

    public static String to1Double(Double d) {
        return String.format("%.1f", d);
    }

    /**
     * 日期格式化
     *
     * @param time   毫秒值
     * @param format 格式
     */
    public static String dateFormat(Long time, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            Date date = new Date(time);
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
