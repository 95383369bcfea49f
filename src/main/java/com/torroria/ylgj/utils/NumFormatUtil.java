package com.torroria.ylgj.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * Numbers for display.
 */
public class NumFormatUtil {

    private NumFormatUtil() {
    }

    /**
     * At most two decimals and no trailing zeros: "10.00" -> "10", "2.50" -> "2.5",
     * "3.456" -> "3.46". Text that is not a number comes back unchanged.
     */
    public static String format2num(String num) {
        if (TextUtils.isEmpty(num)) {
            return num;
        }
        try {
            BigDecimal d = new BigDecimal(num.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
            return d.compareTo(BigDecimal.ZERO) == 0 ? "0" : d.toPlainString();
        } catch (NumberFormatException e) {
            return num;
        }
    }
}
