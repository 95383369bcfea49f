/*
 * Reduces TextWatcher to a single hook. onTextChange receives the complete text once each edit has
 * been applied, with null mapped to an empty string. The earlier two callbacks are empty.
 */
package com.mirorix.sxsdk.view.edit.watcher;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Reports the whole text after each change.
 */
public abstract class SimpleTextWatcher implements TextWatcher {
    public abstract void onTextChange(String text);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        onTextChange(s == null ? "" : s.toString());
    }
}
