package com.torroria.ylgj.sundry;

import java.util.regex.Pattern;

/**
 * Checks on text typed into forms.
 */
public class CharacterCheck {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    private CharacterCheck() {
    }

    /**
     * true for null, "", only blanks, or the text "null".
     */
    public static boolean isNull(String text) {
        return text == null || text.trim().length() == 0 || "null".equalsIgnoreCase(text.trim());
    }

    /**
     * true when the password and its confirmation are both filled in and equal.
     */
    public static boolean passwordCheck(String password, String confirm) {
        return !isNull(password) && password.equals(confirm);
    }

    /**
     * true for a mainland mobile number: 11 digits starting with 13-19.
     */
    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }
}
