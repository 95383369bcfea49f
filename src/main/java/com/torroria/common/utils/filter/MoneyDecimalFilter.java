/*
 * Rejects any keystroke or paste that would make the text something other than digits with one
 * point and at most mDecimals decimals. The candidate text is rebuilt as dest before the edit,
 * plus the typed source, plus dest after it.
 */
package com.torroria.common.utils.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter for money: digits and one decimal point, at most two decimals, no leading point.
 */
public class MoneyDecimalFilter implements InputFilter {
    private final int mDecimals;

    public MoneyDecimalFilter() {
        this(2);
    }

    public MoneyDecimalFilter(int decimals) {
        mDecimals = decimals;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length()).toString();
        if (result.isEmpty()) return null;
        // With the default of 2 decimals, typing "45" after "12.3" gives "12.345": the point is at
        // index 2, and 6 - 2 - 1 = 3 decimals exceeds 2, so "" drops the typed text.
        if (!result.matches("\\d*(\\.\\d*)?")) return "";
        if (result.startsWith(".")) return "";
        int point = result.indexOf('.');
        if (point >= 0 && result.length() - point - 1 > mDecimals) return "";
        return null;
    }
}
