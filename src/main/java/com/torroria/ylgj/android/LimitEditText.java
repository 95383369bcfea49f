/*
 * Text field that filters what the input method commits. Its input connection wraps the default
 * one and passes a commit on only when the whole chunk matches one allowed character class. Key
 * events such as delete, and selection changes, reach the field unchanged.
 */
package com.torroria.ylgj.android;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

public class LimitEditText extends AppCompatEditText {
    public LimitEditText(Context context) {
        super(context);
    }

    public LimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Wraps the connection built by the base class, with mutable set to false; input methods
        // talk to the field through this wrapper.
        return new mInputConnecttion(super.onCreateInputConnection(outAttrs), false);
    }

    private class mInputConnecttion extends InputConnectionWrapper implements InputConnection {
        mInputConnecttion(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        // Only accepts text made of Chinese characters, or of letters, digits and slashes.
        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            // The check covers the whole chunk: "ab/12" passes, "ab 12" fails on the space, a
            // chunk mixing both classes fails, and empty text matches neither pattern. A rejected
            // commit returns false and inserts nothing.
            if (text.toString().matches("[\u4e00-\u9fa5]+")||text.toString().matches("[a-zA-Z0-9/]+")) {
                return super.commitText(text, newCursorPosition);
            } else {
                return false;
            }
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {

            return super.sendKeyEvent(event);
        }

        @Override
        public boolean setSelection(int start, int end) {
            return super.setSelection(start, end);
        }
    }
}
