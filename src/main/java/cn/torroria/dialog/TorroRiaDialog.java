/*
 * Provides the app's centred dialog class and a builder for a single-line text prompt. The dialog
 * only forwards its two constructors to QMUIDialog. The nested builder hooks into
 * TorroRiaDialogBuilder's create step, adding its EditText in onCreateContent, and keeps settings
 * made before that step so they are applied once the field exists.
 */
package cn.torroria.dialog;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.torroria.android.ylgj.R;

/**
 * The app's centred dialog (a QMUIDialog, so button listeners receive it as one). It is built with
 * a {@link TorroRiaDialogBuilder}; {@link EditTextDialogBuilder} builds one with a text field.
 */
public class TorroRiaDialog extends QMUIDialog {

    public TorroRiaDialog(Context context) {
        super(context);
    }

    /**
     * styleRes is the theme that TorroRiaDialogBuilder.create passes on when its style is
     * non-zero.
     */
    public TorroRiaDialog(Context context, int styleRes) {
        super(context, styleRes);
    }

    /**
     * A dialog with a title, one text field and buttons; read the text with
     * {@link #getInputText()} in a button's listener.
     */
    public static class EditTextDialogBuilder extends TorroRiaDialogBuilder<EditTextDialogBuilder> {
        private CharSequence mPlaceholder;
        private CharSequence mDefaultText;
        private int mInputType = InputType.TYPE_CLASS_TEXT;
        /**
         * Null until create runs onCreateContent; each create makes a new field, so getEditText
         * and getInputText refer to the dialog created last.
         */
        private EditText mEditText;

        public EditTextDialogBuilder(Context context) {
            super(context);
        }

        /**
         * Stored for the field made later and also applied at once when the field already exists,
         * so calls before or after create both take effect.
         */
        public EditTextDialogBuilder setPlaceholder(CharSequence placeholder) {
            this.mPlaceholder = placeholder;
            if (mEditText != null) mEditText.setHint(placeholder);
            return this;
        }

        public EditTextDialogBuilder setPlaceholder(int resId) {
            return setPlaceholder(getBaseContext().getString(resId));
        }

        public EditTextDialogBuilder setDefaultText(CharSequence text) {
            this.mDefaultText = text;
            if (mEditText != null) mEditText.setText(text);
            return this;
        }

        /**
         * An android.text.InputType value (e.g. TYPE_CLASS_NUMBER).
         */
        public EditTextDialogBuilder setInputType(int inputType) {
            this.mInputType = inputType;
            if (mEditText != null) mEditText.setInputType(inputType);
            return this;
        }

        public EditText getEditText() {
            return mEditText;
        }

        /**
         * The text typed so far, trimmed ("" before the dialog is created).
         */
        public String getInputText() {
            return mEditText == null ? "" : mEditText.getText().toString().trim();
        }

        @Override
        protected void onCreateContent(TorroRiaDialog dialog, ViewGroup parent, Context context) {
            // Settings stored before creation are applied here in one pass; the field is
            // single-line, so Enter adds no line breaks.
            mEditText = new EditText(context);
            mEditText.setSingleLine(true);
            mEditText.setInputType(mInputType);
            mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mEditText.setTextColor(ContextCompat.getColor(context, R.color.cnshared_dialog_text));
            mEditText.setHintTextColor(ContextCompat.getColor(context, R.color.cnshared_dialog_hint));
            if (mPlaceholder != null) mEditText.setHint(mPlaceholder);
            if (mDefaultText != null) {
                mEditText.setText(mDefaultText);
                // Puts the cursor after the default text, e.g. at 5 for "12.50", so typing
                // continues the text instead of starting before it.
                mEditText.setSelection(mEditText.getText().length());
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins go through the builder's dp helper, so the 20dp sides match the title's
            // padding on any screen density.
            lp.setMargins(dp(20), dp(8), dp(20), dp(16));
            parent.addView(mEditText, lp);
        }
    }
}
