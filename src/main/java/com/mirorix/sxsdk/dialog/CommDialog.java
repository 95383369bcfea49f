/*
 * Builds a small dialog entirely in code: a white vertical panel holding a title line, a centred
 * message and a horizontal row of buttons. The setters return the dialog so calls chain, as in new
 * CommDialog(ctx).setTitleText(t).setMessage(m).addButton(s, a).showDialog(). Each button added
 * through addButton dismisses the dialog first and only then runs its action.
 */
package com.mirorix.sxsdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with an optional title, a message and up to two buttons. Each button closes the dialog
 * and then runs its action.
 */
public class CommDialog extends Dialog {
    /**
     * Action of one button, given the clicked view and this dialog, which has already been
     * dismissed when the action runs.
     */
    public interface ButtonAction {
        void onClick(View v, Dialog dialog);
    }

    private final LinearLayout buttons;
    private final TextView titleView;
    private final TextView messageView;

    public CommDialog(Context context) {
        super(context);
        // Window features must be requested before setContentView, which runs at the end of this
        // constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Base padding of 20dp in pixels; the panel bottom and the space above and below the
        // message use half of it.
        int pad = dp(context, 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad / 2);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(0xff333333);
        titleView.setGravity(Gravity.CENTER);
        titleView.setVisibility(View.GONE);
        root.addView(titleView);
        messageView = new TextView(context);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setTextColor(0xff666666);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(messageView);
        buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(buttons);
        // The panel is fixed at 280dp wide and its height follows the content.
        setContentView(root, new ViewGroup.LayoutParams(dp(context, 280), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public CommDialog setTitleText(String title) {
        titleView.setText(title);
        // A null or empty title keeps the title line gone, so the message sits at the top of the
        // panel.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CommDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    public CommDialog addButton(String text, final ButtonAction action) {
        Button b = new Button(getContext());
        b.setText(text);
        b.setTextColor(0xff2d97fb);
        b.setBackgroundColor(Color.TRANSPARENT);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing comes before the action; a null action makes the button only close
                // the dialog.
                dismiss();
                if (action != null) {
                    action.onClick(v, CommDialog.this);
                }
            }
        });
        // Zero width with weight 1 splits the row evenly, so two buttons get half each and a
        // single button fills the whole row.
        buttons.addView(b, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return this;
    }

    public CommDialog showDialog() {
        show();
        return this;
    }

    private static int dp(Context c, int dp) {
        // Converts dp to pixels, rounding to nearest: at density 1.5, 15dp gives 22.5 + 0.5 = 23,
        // and 20dp gives 30.5, which truncates to 30.
        return (int) (dp * c.getResources().getDisplayMetrics().density + 0.5f);
    }
}
