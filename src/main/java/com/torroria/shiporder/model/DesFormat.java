package com.torroria.shiporder.model;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Desc: 运单/货源模型里“xxxDes”显示文字的共用拼法（车长、重量、运价、里程、结算方式）。
 */
final class DesFormat {

    private DesFormat() {
    }

    /**
     * Parses a number sent as text or number; null, blank or bad text gives 0.
     */
    static double toDouble(Object value) {
        if (value == null) return 0;
        if (value instanceof Number) return ((Number) value).doubleValue();
        try {
            String s = value.toString().trim();
            return s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 12.0 → "12", 12.50 → "12.5", 3.456 → "3.46".
     */
    static String plain(double value) {
        // Example: 100 becomes 1E+2 after stripTrailingZeros, and toPlainString prints it back as
        // "100". The value must be finite, because BigDecimal.valueOf throws NumberFormatException
        // for NaN or infinity.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * 车长：只有最小值时 "9.6米"，有区间时 "9.6-13米"，都没有时 "车长不限"。
     */
    static String carLength(Object min, Object max) {
        double minLength = toDouble(min);
        double maxLength = toDouble(max);
        if (minLength <= 0 && maxLength <= 0) return "车长不限";
        // Equal bounds fall through to a single length, so 9.6 and 9.6 give "9.6米".
        if (minLength > 0 && maxLength > 0 && maxLength != minLength) return plain(minLength) + "-" + plain(maxLength) + "米";
        return plain(minLength > 0 ? minLength : maxLength) + "米";
    }

    /**
     * 运价单位："1" 元/吨, "2" 元/方, "3" 元/趟, "4" 电议。
     */
    static String price(Object price, String priceUnit) {
        if ("4".equals(priceUnit)) return "电议";
        double p = toDouble(price);
        if (p <= 0) return "电议";
        String unit;
        if ("2".equals(priceUnit)) unit = "元/方";
        else if ("3".equals(priceUnit)) unit = "元/趟";
        else unit = "元/吨";
        return plain(p) + unit;
    }

    /**
     * 里程（公里）。
     */
    static String distance(Object dist) {
        double d = toDouble(dist);
        return d <= 0 ? "--" : plain(d) + "公里";
    }

    /**
     * 大宗结算方式：payTotalType "1" 按原发结算，其他按实收结算。
     */
    static String dzSettleType(String payTotalType) {
        return "1".equals(payTotalType) ? "根据原发结算" : "根据实收结算";
    }

    /**
     * 大宗货源 dzType 为 2。
     */
    static boolean isDZ(Object dzType) {
        // Example: the number 2.0 prints as "2.0" and becomes "2" after the replace, so both
        // numeric and text codes match.
        return dzType != null && "2".equals(dzType.toString().replace(".0", ""));
    }
}
