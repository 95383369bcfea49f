/*
 * Turns TextWatcher's three callbacks into one. After each edit, onTextUpdated gets the field's
 * full text, or an empty string when the editable is null. The before and during callbacks do
 * nothing.
 */
package com.mirorix.sxsdk.view.edit.watcher;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Reports the whole text after each change of a password field.
 */
public abstract class PasswordTextWatcher implements TextWatcher {
    public abstract void onTextUpdated(String text);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        onTextUpdated(s == null ? "" : s.toString());
    }
}
