package com.mirorix.sxsdk.dialog.comm;

import android.app.Dialog;
import android.view.View;

/**
 * One button of a common dialog: its text, and what a click does after the dialog closes.
 */
public class DialogButtonListener {
    private final String text;

    public DialogButtonListener(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void onButtonClick(View v, Dialog dialog) {
    }
}
