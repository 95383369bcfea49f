package com.torroria.common.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * A number field for bank card numbers that shows the digits in groups of four ("6222 0000 1234");
 * callers strip the spaces from getText().
 */
public class BankCardFormatEdit extends AppCompatEditText {
    private boolean mFormatting;
    private int mDeletedSpaceAt = -1;

    public BankCardFormatEdit(Context context) {
        this(context, null);
    }

    public BankCardFormatEdit(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public BankCardFormatEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // phone keyboard: digits, and the spaces the grouping adds are accepted
        if (attrs == null) setInputType(InputType.TYPE_CLASS_PHONE);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mDeletedSpaceAt = (!mFormatting && count == 1 && after == 0 && s.charAt(start) == ' ') ? start : -1;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mFormatting) return;
                mFormatting = true;
                int deletedSpaceAt = mDeletedSpaceAt;
                mDeletedSpaceAt = -1;
                if (deletedSpaceAt > 0 && deletedSpaceAt <= s.length()) {
                    // a lone group space was erased: erase the digit before it as well
                    s.delete(deletedSpaceAt - 1, deletedSpaceAt);
                }
                String digits = s.toString().replaceAll("[^0-9]", "");
                StringBuilder out = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    if (i > 0 && i % 4 == 0) out.append(' ');
                    out.append(digits.charAt(i));
                }
                if (!out.toString().equals(s.toString())) {
                    s.replace(0, s.length(), out);
                }
                mFormatting = false;
            }
        });
    }

    /** The card number without the spaces. */
    public String getBankCardText() {
        return getText() == null ? "" : getText().toString().replace(" ", "");
    }
}
