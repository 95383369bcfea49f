/*
 * Cleans the text of an amount field after each change. fix() rebuilds the text character by
 * character, and when the result differs the watcher writes it back with the cursor at the end.
 * For example, "05" becomes "5", ".5" becomes "0.5", "1.234" becomes "1.23", "1..2" becomes "1.2"
 * and "a1" becomes "1".
 */
package com.torroria.ylgj.utils;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Makes an EditText take an amount of money: digits and one point, at most two decimals, no
 * leading zeros ("05" -> "5"), and a leading point becomes "0.".
 */
public class MoneyImportUtils {

    private MoneyImportUtils() {
    }

    public static void initMoneyEditText(final EditText editText) {
        if (editText == null) {
            return;
        }
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.addTextChangedListener(new TextWatcher() {
            // setText below fires afterTextChanged again; this flag makes that nested call return
            // at once instead of looping.
            private boolean mSelf;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mSelf) {
                    return;
                }
                String text = s.toString();
                String fixed = fix(text);
                if (!fixed.equals(text)) {
                    mSelf = true;
                    editText.setText(fixed);
                    editText.setSelection(fixed.length());
                    mSelf = false;
                }
            }
        });
    }

    /**
     * Any character other than a digit or the first point is dropped, and a point that comes first
     * gets a "0" in front of it.
     */
    static String fix(String text) {
        StringBuilder sb = new StringBuilder();
        boolean point = false;
        int decimals = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '.') {
                if (point) {
                    continue;
                }
                point = true;
                if (sb.length() == 0) {
                    sb.append('0');
                }
                sb.append(c);
            } else if (c >= '0' && c <= '9') {
                if (point) {
                    if (decimals >= 2) {
                        continue;
                    }
                    decimals++;
                } else if (sb.length() == 1 && sb.charAt(0) == '0') {
                    sb.setLength(0);
                }
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
