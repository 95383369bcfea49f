/*
 * A number-only EditText capped at six characters by a length filter. Its text watcher calls the
 * registered listener with the text whenever a change leaves exactly six characters.
 */
package com.mirorix.sxsdk.utils;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Input of a 6-digit code; tells its listener once all digits are typed.
 */
public class PasswordInputView extends EditText {
    public interface InputListener {
        void onInputComplete(String text);
    }

    private static final int LENGTH = 6;
    private InputListener inputListener;

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter drops typed characters past the sixth, so the length can reach six but never
        // exceed it.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This fires again when a digit is replaced and the text stays at six; with no
                // listener set nothing happens.
                if (s.length() == LENGTH && inputListener != null) {
                    inputListener.onInputComplete(s.toString());
                }
            }
        });
    }

    public void setInputListener(InputListener listener) {
        this.inputListener = listener;
    }
}
