package com.torroria.ylgj.utils;

import android.text.TextUtils;

/**
 * Short names of regions: "重庆市" -> "重庆", "广西壮族自治区" -> "广西", "四川省" -> "四川".
 */
public class ProvincesToStreamlineUtil {

    private static final String[] SUFFIXES = {"维吾尔自治区", "壮族自治区", "回族自治区", "自治区",
            "特别行政区", "省", "市"};

    private ProvincesToStreamlineUtil() {
    }

    public static String getSimplificationCity(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        String n = name.trim();
        if ("内蒙古自治区".equals(n)) {
            return "内蒙古";
        }
        if ("西藏自治区".equals(n)) {
            return "西藏";
        }
        for (String s : SUFFIXES) {
            // keep two-character names such as "沙市" whole
            if (n.endsWith(s) && n.length() - s.length() >= 2) {
                return n.substring(0, n.length() - s.length());
            }
        }
        return n;
    }
}
