// Stand-in for AndroidUtilCode 1.x (com.blankj.utilcode.util.StringUtils): string checks and string resources.
package com.blankj.utilcode.util;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isTrimEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isSpace(String s) {
        if (s == null) return true;
        for (int i = 0; i < s.length(); i++) if (!Character.isWhitespace(s.charAt(i))) return false;
        return true;
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        return a == null ? b == null : b != null && a.toString().equals(b.toString());
    }

    public static String null2Length0(String s) {
        return s == null ? "" : s;
    }

    public static String getString(int id) {
        return Utils.getApp().getString(id);
    }

    public static String getString(int id, Object... formatArgs) {
        return Utils.getApp().getString(id, formatArgs);
    }
}
