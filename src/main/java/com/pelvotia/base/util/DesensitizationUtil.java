package com.pelvotia.base.util;

/**
 * Masks personal data for display.
 */
public final class DesensitizationUtil {

    private DesensitizationUtil() {
    }

    /**
     * "13812345678" becomes "138****5678"; shorter numbers keep only their ends.
     */
    public static String desMobilePhoneNumber(String phone) {
        if (phone == null) {
            return "";
        }
        String p = phone.trim();
        if (p.length() >= 11) {
            return p.substring(0, 3) + "****" + p.substring(p.length() - 4);
        }
        if (p.length() > 4) {
            return p.substring(0, 2) + "****" + p.substring(p.length() - 2);
        }
        return p;
    }

    /**
     * Keeps the first and last four characters of an ID or card number.
     */
    public static String desIdNumber(String id) {
        if (id == null || id.length() <= 8) {
            return id == null ? "" : id;
        }
        StringBuilder sb = new StringBuilder(id.substring(0, 4));
        for (int i = 0; i < id.length() - 8; i++) {
            sb.append('*');
        }
        return sb.append(id.substring(id.length() - 4)).toString();
    }
}
