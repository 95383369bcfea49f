/*
 * Small text helpers: a blank test that also treats the word "null" as empty, formatting through
 * resources or String.format, and joining and splitting with separators. stringToList uses isEmpty
 * and addPart, so blank or "null" input gives an empty list and every kept part is trimmed.
 */
package com.pelvotia.base.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * String helpers.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * True for null, "", blanks only, and the text "null".
     */
    public static boolean isEmpty(CharSequence str) {
        if (str == null) {
            return true;
        }
        String s = str.toString().trim();
        // Case and outer blanks are ignored, so " NULL " counts as empty too.
        return s.length() == 0 || "null".equalsIgnoreCase(s);
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    public static String formatString(Context context, int resId, Object... args) {
        return context.getResources().getString(resId, args);
    }

    public static String formatString(String format, Object... args) {
        return String.format(format, args);
    }

    /**
     * "a,b,c" from the items; null items are skipped.
     */
    public static String arrayToStringAsComma(Object[] array) {
        if (array == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Object o : array) {
            if (o == null) {
                continue;
            }
            // The comma goes in only before the second and later kept items, so [a, null, b] gives
            // "a,b" and an all-null array gives "".
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(o);
        }
        return sb.toString();
    }

    public static String arrayToStringAsComma(Collection<?> list) {
        return list == null ? "" : arrayToStringAsComma(list.toArray());
    }

    /**
     * The parts of str between separators (a plain string, not a pattern); empty parts dropped.
     */
    public static List<String> stringToList(String str, String separator) {
        List<String> list = new ArrayList<>();
        if (isEmpty(str)) {
            return list;
        }
        // With no separator the whole text is the single item, untrimmed.
        if (separator == null || separator.isEmpty()) {
            list.add(str);
            return list;
        }
        int start = 0;
        int index;
        // E.g. "a,,b ," with "," yields the parts "a", "", "b " and "", and the list [a, b].
        while ((index = str.indexOf(separator, start)) >= 0) {
            addPart(list, str.substring(start, index));
            // Skips the whole separator, so multi-character separators work.
            start = index + separator.length();
        }
        addPart(list, str.substring(start));
        return list;
    }

    private static void addPart(List<String> list, String part) {
        if (part.trim().length() > 0) {
            list.add(part.trim());
        }
    }

    public static String nullToEmpty(Object o) {
        return o == null ? "" : o.toString();
    }
}
