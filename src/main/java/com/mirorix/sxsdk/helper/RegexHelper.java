package com.mirorix.sxsdk.helper;

import java.util.regex.Pattern;

/**
 * Text checks used by the forms.
 */
public class RegexHelper {
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isContainsChinese(String text) {
        return text != null && CHINESE.matcher(text).find();
    }

    /** An 11-digit mainland mobile number starting 13 to 19. */
    public static boolean isMoblie(String text) {
        return text != null && MOBILE.matcher(text.trim()).matches();
    }
}
