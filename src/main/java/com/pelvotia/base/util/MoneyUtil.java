/*
 * Rounds money values to a fixed number of decimals and returns them as plain text or as a double.
 * Every public method picks a RoundingMode and goes through scaled, which turns the input into a
 * BigDecimal with NumberUtil.toBigDecimal and then sets the scale. NumberUtil.toBigDecimal turns
 * null, NaN, infinities and non-numeric text into 0. The double overloads box the value, so it is
 * read through Double.toString: 2.675 stays 2.675, and rounding it half up to 2 decimals gives
 * "2.68" rather than a binary-rounding result.
 */
package com.pelvotia.base.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money formatting: values (numbers or numeric text) to a fixed number of decimals. Text that is
 * not a number counts as 0.
 */
public final class MoneyUtil {

    private MoneyUtil() {
    }

    /**
     * A negative scale is treated as 0, so no call rounds to tens or hundreds: scale -1 on "15.5"
     * half up gives "16".
     */
    private static BigDecimal scaled(Object value, int scale, RoundingMode mode) {
        return NumberUtil.toBigDecimal(value).setScale(Math.max(scale, 0), mode);
    }

    /**
     * Half up ("1.005" to 2 decimals gives "1.01").
     */
    public static String formatToString(Object value, int scale) {
        return formatToStringHalfUp(value, scale);
    }

    public static String formatToString(double value, int scale) {
        return formatToStringHalfUp(value, scale);
    }

    public static String formatToStringHalfUp(Object value, int scale) {
        return scaled(value, scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatToStringHalfUp(double value, int scale) {
        return formatToStringHalfUp((Object) value, scale);
    }

    /**
     * Half down: "1.005" to 2 decimals gives "1.00", while "1.006" gives "1.01".
     */
    public static String formatToStringHalfDown(Object value, int scale) {
        return scaled(value, scale, RoundingMode.HALF_DOWN).toPlainString();
    }

    public static String formatToStringHalfDown(double value, int scale) {
        return formatToStringHalfDown((Object) value, scale);
    }

    /**
     * Away from zero ("1.001" to 2 decimals gives "1.01").
     */
    public static String formatToStringUp(Object value, int scale) {
        return scaled(value, scale, RoundingMode.UP).toPlainString();
    }

    public static String formatToStringUp(double value, int scale) {
        return formatToStringUp((Object) value, scale);
    }

    public static String formatToStringDown(Object value, int scale) {
        return scaled(value, scale, RoundingMode.DOWN).toPlainString();
    }

    /**
     * The double result drops trailing zeros: "1.10" comes back as 1.1.
     */
    public static double formatToDoubleHalfUp(Object value, int scale) {
        return scaled(value, scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static double formatToDoubleHalfUp(double value, int scale) {
        return formatToDoubleHalfUp((Object) value, scale);
    }

    public static double formatToDoubleHalfDown(Object value, int scale) {
        return scaled(value, scale, RoundingMode.HALF_DOWN).doubleValue();
    }

    public static double formatToDoubleHalfDown(double value, int scale) {
        return formatToDoubleHalfDown((Object) value, scale);
    }
}
