/*
 * Assembles a dialog's view tree in code: a vertical white card holding an optional title, a
 * content container that the subclass fills, and a horizontal bar of equal-width buttons. The
 * setters only store settings and actions; create reads them all at once, so changes made after
 * create do not reach a dialog already built. Each create builds a new TorroRiaDialog and records
 * it in mDialog. It calls onCreateContent before the buttons are added, and onAfter last, once the
 * content view is set.
 */
package cn.torroria.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.torroria.android.ylgj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a {@link TorroRiaDialog}: a white card with an optional title, the content a subclass
 * adds in {@link #onCreateContent}, and a row of buttons added with addAction (their listeners
 * get the button's index, 0 for the first). {@link #onAfter} runs once the whole dialog exists.
 * Subclasses fix the type parameter to themselves so the setters chain.
 */
@SuppressWarnings("unchecked")
public abstract class TorroRiaDialogBuilder<T extends TorroRiaDialogBuilder> {
    private final Context mContext;
    /**
     * Holds the dialog of the latest create call and stays null until create runs.
     */
    protected TorroRiaDialog mDialog;
    private CharSequence mTitle;
    private boolean mCancelable = true;
    private boolean mCanceledOnTouchOutside = true;
    /**
     * Kept in the order added; that order decides where each button sits, left to right, and the
     * index its listener is given.
     */
    private final List<Action> mActions = new ArrayList<>();

    public TorroRiaDialogBuilder(Context context) {
        this.mContext = context;
    }

    /**
     * The context the dialog is built in (usually the activity).
     */
    public Context getBaseContext() {
        return mContext;
    }

    public TorroRiaDialog getDialog() {
        return mDialog;
    }

    public T setTitle(CharSequence title) {
        this.mTitle = title;
        return (T) this;
    }

    public T setTitle(int resId) {
        return setTitle(mContext.getString(resId));
    }

    public T setCancelable(boolean cancelable) {
        this.mCancelable = cancelable;
        return (T) this;
    }

    public T setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.mCanceledOnTouchOutside = canceledOnTouchOutside;
        return (T) this;
    }

    /**
     * The button gets the neutral style, so it is not shown in red.
     */
    public T addAction(CharSequence text, QMUIDialogAction.ActionListener listener) {
        return addAction(text, QMUIDialogAction.ACTION_PROP_NEUTRAL, listener);
    }

    public T addAction(int textRes, QMUIDialogAction.ActionListener listener) {
        return addAction(mContext.getString(textRes), listener);
    }

    /**
     * prop is one of QMUIDialogAction.ACTION_PROP_*; a negative action is shown in red.
     */
    public T addAction(CharSequence text, int prop, QMUIDialogAction.ActionListener listener) {
        mActions.add(new Action(text, prop, listener));
        return (T) this;
    }

    public T addAction(int iconRes, CharSequence text, int prop, QMUIDialogAction.ActionListener listener) {
        return addAction(text, prop, listener);
    }

    /**
     * Adds the dialog's own content under the title.
     */
    protected abstract void onCreateContent(TorroRiaDialog dialog, ViewGroup parent, Context context);

    /**
     * Called when the dialog is complete (content and buttons added), before it is shown.
     */
    protected void onAfter(TorroRiaDialog dialog, LinearLayout root, Context context) {
    }

    public TorroRiaDialog create() {
        return create(0);
    }

    /**
     * Builds the dialog with the given theme (0 for the default one).
     */
    public TorroRiaDialog create(int style) {
        // Style 0 uses the dialog's default theme; any other value is passed on as the theme
        // resource.
        final TorroRiaDialog dialog = style == 0 ? new TorroRiaDialog(mContext) : new TorroRiaDialog(mContext, style);
        mDialog = dialog;
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);

        // A null or empty title leaves out the title view, so the content starts at the top of the
        // card.
        if (!TextUtils.isEmpty(mTitle)) {
            TextView title = new TextView(mContext);
            title.setText(mTitle);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            title.setTextColor(ContextCompat.getColor(mContext, R.color.cnshared_dialog_text));
            title.setGravity(Gravity.CENTER);
            title.setPadding(dp(20), dp(20), dp(20), dp(8));
            root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(LinearLayout.VERTICAL);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The content container is already attached to the root and no buttons exist yet, so
        // subclasses fill only their own section here.
        onCreateContent(dialog, content, mContext);

        // With no actions the card has no divider or button bar; such a dialog closes only by back
        // or an outside touch, as the cancel flags allow.
        if (!mActions.isEmpty()) {
            View line = new View(mContext);
            line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.cnshared_divider));
            // The height of 1 is in pixels, not dp, so the line is one pixel thick on every
            // screen.
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            LinearLayout bar = new LinearLayout(mContext);
            bar.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < mActions.size(); i++) {
                if (i > 0) {
                    View divider = new View(mContext);
                    divider.setBackgroundColor(ContextCompat.getColor(mContext, R.color.cnshared_divider));
                    bar.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                final Action action = mActions.get(i);
                // Copied into a final local so that the click listener made in this pass keeps
                // this button's index, e.g. 1 for the second button.
                final int index = i;
                TextView button = new TextView(mContext);
                button.setText(action.text);
                button.setGravity(Gravity.CENTER);
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                button.setTextColor(action.prop == QMUIDialogAction.ACTION_PROP_NEGATIVE
                        ? Color.parseColor("#FA3A3A")
                        : ContextCompat.getColor(mContext, R.color.cnshared_dialog_action));
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A button with a listener does not dismiss the dialog itself, so the
                        // listener must call dismiss if the dialog should close; a button without
                        // a listener just closes it.
                        if (action.listener != null) {
                            action.listener.onClick(dialog, index);
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
                // Width 0 with weight 1 gives every button an equal share of the bar; three
                // buttons, for example, each get a third of what the 1px dividers leave.
                bar.addView(button, new LinearLayout.LayoutParams(0, dp(48), 1f));
            }
            root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        dialog.setContentView(root);
        // Cancel flags are applied after the content is set and before onAfter, so onAfter can
        // still change them.
        dialog.setCancelable(mCancelable);
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        onAfter(dialog, root, mContext);
        return dialog;
    }

    /**
     * Creates and shows the dialog.
     */
    public TorroRiaDialog show() {
        TorroRiaDialog dialog = create();
        // Always uses the default theme; call create(style) and then show() for another theme.
        dialog.show();
        return dialog;
    }

    protected int dp(int value) {
        // Converts dp to pixels, rounded to the nearest: at density 1.5, dp(5) is 5 × 1.5 + 0.5 =
        // 8.0, giving 8, and dp(20) is 30.5, giving 30.
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static final class Action {
        final CharSequence text;
        final int prop;
        final QMUIDialogAction.ActionListener listener;

        Action(CharSequence text, int prop, QMUIDialogAction.ActionListener listener) {
            this.text = text;
            this.prop = prop;
            this.listener = listener;
        }
    }
}
