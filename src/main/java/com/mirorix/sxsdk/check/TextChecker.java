package com.mirorix.sxsdk.check;

/**
 * Empty means null, "" or only blanks.
 */
public class TextChecker {
    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
