// Stand-in for QMUI 1.x (com.qmuiteam.qmui.util.QMUIKeyboardHelper): shows and hides the soft keyboard.
package com.qmuiteam.qmui.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class QMUIKeyboardHelper {
    public static void showKeyboard(final EditText editText, boolean delay) {
        showKeyboard(editText, delay ? 200 : 0);
    }

    public static void showKeyboard(final EditText editText, int delay) {
        if (editText == null) return;
        Runnable r = new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        };
        if (delay > 0) editText.postDelayed(r, delay);
        else r.run();
    }

    public static boolean hideKeyboard(View view) {
        if (view == null) return false;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm != null && imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
