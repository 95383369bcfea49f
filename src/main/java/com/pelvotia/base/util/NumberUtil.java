package com.pelvotia.base.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number parsing and rounding.
 */
public final class NumberUtil {

    private NumberUtil() {
    }

    /**
     * True when the text is a decimal number (sign, digits, one dot, or an exponent).
     */
    public static boolean isNumber(Object text) {
        if (text == null) {
            return false;
        }
        String s = text.toString().trim();
        if (s.isEmpty()) {
            return false;
        }
        try {
            new BigDecimal(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static BigDecimal toBigDecimal(Object value) {
        if (value == null) {
            return BigDecimal.ZERO;
        }
        if (value instanceof BigDecimal) {
            return (BigDecimal) value;
        }
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            if (Double.isNaN(d) || Double.isInfinite(d)) {
                return BigDecimal.ZERO;
            }
            return new BigDecimal(Double.toString(d));
        }
        if (value instanceof Number) {
            return new BigDecimal(value.toString());
        }
        String s = value.toString().trim();
        return isNumber(s) ? new BigDecimal(s) : BigDecimal.ZERO;
    }

    /**
     * Plain text of value rounded to scale decimals with mode, all decimals shown ("500.00"); text
     * that is not a number counts as 0. The callers show it as an amount.
     */
    public static String roundByRoundingMode(Object value, int scale, RoundingMode mode) {
        return toBigDecimal(value).setScale(scale, mode).toPlainString();
    }

    public static String roundByRoundingMode(double value, int scale, RoundingMode mode) {
        return roundByRoundingMode((Object) value, scale, mode);
    }

    /**
     * Plain text (no "1.0E7") of value rounded half up to scale decimals.
     */
    public static String replacesSientificE(Object value, int scale) {
        return toBigDecimal(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String replacesSientificE(double value, int scale) {
        return replacesSientificE((Object) value, scale);
    }
}
