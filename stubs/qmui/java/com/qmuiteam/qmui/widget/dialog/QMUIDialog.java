// Stand-in for QMUI 1.x (com.qmuiteam.qmui.widget.dialog.QMUIDialog): a centred dialog, with builders for a
// message dialog, a message with a check box, a text input, and a list of items.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QMUIDialog extends Dialog {
    public QMUIDialog(Context context) {
        this(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
    }

    public QMUIDialog(Context context, int styleRes) {
        super(context, styleRes);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85f);
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
    }

    /**
     * Only calls show() in this stub, while the QMUI method also checks whether the activity is
     * full-screen and, if so, copies the activity's system UI flags onto the dialog window before
     * it takes focus.
     */
    public void showWithImmersiveCheck() {
        show();
    }

    // ------------------------------------------------------------------ builders

    @SuppressWarnings("unchecked")
    public abstract static class AutoResizeDialogBuilder<T extends AutoResizeDialogBuilder> {
        protected final Context mContext;
        protected QMUIDialog mDialog;
        protected String mTitle;
        protected boolean mCancelable = true;
        protected boolean mCanceledOnTouchOutside = true;
        protected final List<QMUIDialogAction> mActions = new ArrayList<>();

        public AutoResizeDialogBuilder(Context context) {
            mContext = context;
        }

        public T setTitle(String title) {
            mTitle = title;
            return (T) this;
        }

        public T setTitle(int resId) {
            return setTitle(mContext.getString(resId));
        }

        public T setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return (T) this;
        }

        public T setCanceledOnTouchOutside(boolean canceled) {
            mCanceledOnTouchOutside = canceled;
            return (T) this;
        }

        public T addAction(CharSequence str, QMUIDialogAction.ActionListener listener) {
            mActions.add(new QMUIDialogAction(str, listener));
            return (T) this;
        }

        public T addAction(int strRes, QMUIDialogAction.ActionListener listener) {
            return addAction(mContext.getString(strRes), listener);
        }

        /**
         * The icon resource is ignored here and only the text is shown, unlike QMUI, which draws
         * the icon beside the action text.
         */
        public T addAction(int iconRes, CharSequence str, int prop, QMUIDialogAction.ActionListener listener) {
            mActions.add(new QMUIDialogAction(str, prop, listener));
            return (T) this;
        }

        public T addAction(QMUIDialogAction action) {
            if (action != null) mActions.add(action);
            return (T) this;
        }

        protected int dp(int v) {
            return (int) (v * mContext.getResources().getDisplayMetrics().density + 0.5f);
        }

        /** the part between the title and the buttons */
        protected abstract View onCreateContent(QMUIDialog dialog, Context context);

        public QMUIDialog create() {
            final QMUIDialog dialog = new QMUIDialog(mContext);
            mDialog = dialog;
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(dp(6));
            root.setBackground(bg);
            if (!TextUtils.isEmpty(mTitle)) {
                TextView title = new TextView(mContext);
                title.setText(mTitle);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                title.setTextColor(Color.BLACK);
                title.setPadding(dp(24), dp(20), dp(24), dp(4));
                root.addView(title);
            }
            View content = onCreateContent(dialog, mContext);
            if (content != null) root.addView(content);
            if (!mActions.isEmpty()) {
                LinearLayout bar = new LinearLayout(mContext);
                bar.setGravity(Gravity.END);
                bar.setPadding(dp(12), dp(8), dp(12), dp(8));
                for (int i = 0; i < mActions.size(); i++) {
                    final QMUIDialogAction action = mActions.get(i);
                    final int index = i;
                    Button b = new Button(mContext);
                    b.setAllCaps(false);
                    b.setBackgroundColor(Color.TRANSPARENT);
                    b.setText(action.text);
                    // Action colours are fixed in this stub, negative red and all others blue,
                    // rather than taken from QMUI's dialog theme attributes.
                    b.setTextColor(action.prop == QMUIDialogAction.ACTION_PROP_NEGATIVE ? 0xFFFA3A3A : 0xFF2F76F6);
                    b.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (action.listener != null) action.listener.onClick(dialog, index);
                        }
                    });
                    bar.addView(b);
                }
                root.addView(bar);
            }
            dialog.setContentView(root);
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            return dialog;
        }

        public QMUIDialog show() {
            QMUIDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }

    public static class MessageDialogBuilder extends AutoResizeDialogBuilder<MessageDialogBuilder> {
        protected CharSequence mMessage;

        public MessageDialogBuilder(Context context) {
            super(context);
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public MessageDialogBuilder setMessage(int resId) {
            return setMessage(mContext.getString(resId));
        }

        @Override
        protected View onCreateContent(QMUIDialog dialog, Context context) {
            if (TextUtils.isEmpty(mMessage)) return null;
            ScrollView scroll = new ScrollView(context);
            TextView tv = new TextView(context);
            tv.setText(mMessage);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv.setTextColor(0xFF666666);
            tv.setPadding(dp(24), dp(12), dp(24), dp(12));
            scroll.addView(tv);
            return scroll;
        }
    }

    public static class CheckBoxMessageDialogBuilder extends AutoResizeDialogBuilder<CheckBoxMessageDialogBuilder> {
        protected CharSequence mMessage;
        private boolean mIsChecked = false;
        private CheckBox mCheckBox;

        public CheckBoxMessageDialogBuilder(Context context) {
            super(context);
        }

        public CheckBoxMessageDialogBuilder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public CheckBoxMessageDialogBuilder setMessage(int resId) {
            return setMessage(mContext.getString(resId));
        }

        public boolean isChecked() {
            return mCheckBox != null ? mCheckBox.isChecked() : mIsChecked;
        }

        public CheckBoxMessageDialogBuilder setChecked(boolean checked) {
            mIsChecked = checked;
            if (mCheckBox != null) mCheckBox.setChecked(checked);
            return this;
        }

        @Override
        protected View onCreateContent(QMUIDialog dialog, Context context) {
            mCheckBox = new CheckBox(context);
            mCheckBox.setText(mMessage);
            mCheckBox.setChecked(mIsChecked);
            mCheckBox.setPadding(dp(8), dp(8), dp(8), dp(8));
            LinearLayout box = new LinearLayout(context);
            box.setPadding(dp(20), dp(8), dp(20), dp(8));
            box.addView(mCheckBox);
            return box;
        }
    }

    public static class EditTextDialogBuilder extends AutoResizeDialogBuilder<EditTextDialogBuilder> {
        private String mPlaceholder;
        private CharSequence mDefaultText;
        private int mInputType = android.text.InputType.TYPE_CLASS_TEXT;
        private EditText mEditText;

        public EditTextDialogBuilder(Context context) {
            super(context);
        }

        public EditTextDialogBuilder setPlaceholder(String placeholder) {
            mPlaceholder = placeholder;
            return this;
        }

        public EditTextDialogBuilder setPlaceholder(int resId) {
            return setPlaceholder(mContext.getString(resId));
        }

        public EditTextDialogBuilder setDefaultText(CharSequence text) {
            mDefaultText = text;
            return this;
        }

        public EditTextDialogBuilder setInputType(int inputType) {
            mInputType = inputType;
            return this;
        }

        public EditText getEditText() {
            return mEditText;
        }

        @Override
        protected View onCreateContent(QMUIDialog dialog, Context context) {
            mEditText = new EditText(context);
            mEditText.setHint(mPlaceholder);
            mEditText.setInputType(mInputType);
            if (mDefaultText != null) mEditText.setText(mDefaultText);
            LinearLayout box = new LinearLayout(context);
            box.setPadding(dp(24), dp(8), dp(24), dp(8));
            box.addView(mEditText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return box;
        }
    }

    public static class MenuDialogBuilder extends AutoResizeDialogBuilder<MenuDialogBuilder> {
        private final List<CharSequence> mItems = new ArrayList<>();
        private final List<android.content.DialogInterface.OnClickListener> mListeners = new ArrayList<>();

        public MenuDialogBuilder(Context context) {
            super(context);
        }

        public MenuDialogBuilder addItem(CharSequence item, android.content.DialogInterface.OnClickListener listener) {
            mItems.add(item);
            mListeners.add(listener);
            return this;
        }

        public MenuDialogBuilder addItems(CharSequence[] items, android.content.DialogInterface.OnClickListener listener) {
            for (CharSequence item : items) addItem(item, listener);
            return this;
        }

        @Override
        protected View onCreateContent(final QMUIDialog dialog, Context context) {
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < mItems.size(); i++) {
                final int index = i;
                TextView tv = new TextView(context);
                tv.setText(mItems.get(i));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tv.setTextColor(Color.BLACK);
                tv.setPadding(dp(24), dp(14), dp(24), dp(14));
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        android.content.DialogInterface.OnClickListener l = mListeners.get(index);
                        if (l != null) l.onClick(dialog, index);
                    }
                });
                list.addView(tv);
            }
            return list;
        }
    }

    public static class CustomDialogBuilder extends AutoResizeDialogBuilder<CustomDialogBuilder> {
        private int mLayoutId;

        public CustomDialogBuilder(Context context) {
            super(context);
        }

        public CustomDialogBuilder setLayout(int layoutResId) {
            mLayoutId = layoutResId;
            return this;
        }

        @Override
        protected View onCreateContent(QMUIDialog dialog, Context context) {
            return android.view.LayoutInflater.from(context).inflate(mLayoutId, null);
        }
    }
}
