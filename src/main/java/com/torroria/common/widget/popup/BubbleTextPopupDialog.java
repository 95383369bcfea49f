/*
 * Shows one message inside a bubble dialog built around a TextView that the constructor creates
 * with white 15sp text and padding. That TextView is also set as the dialog's clicked view. The
 * setters only store the text, size and colour, and show() copies them onto the TextView just
 * before showing, so a change made while the dialog is open appears on the next show.
 */
package com.torroria.common.widget.popup;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.torroria.common.R;
import com.xujiaji.happybubble.BubbleDialog;

public class BubbleTextPopupDialog extends BubbleDialog {
    private TextView tvMessage;

    public BubbleTextPopupDialog(Context context) {
        super(context);
        initDefault();
    }

    private void initDefault() {
        tvMessage = new TextView(getContext());
        tvMessage.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tvMessage.setTextSize(15);
        // Adds 10 extra pixels between lines, with a spacing multiplier of 1.
        tvMessage.setLineSpacing(10, 1);
        tvMessage.setPadding(10, 10, 10, 10);
        addContentView(tvMessage);
        setClickedView(tvMessage);
    }

    @Override
    public void create() {
        super.create();
    }

    /**
     * A size or colour left at 0 means the default from initDefault is kept.
     */
    private CharSequence mMessageText;
    private float mMessageTextSize;
    @ColorRes
    private int mMessageTextColor;

    @Override
    public void show() {
        setMessageTextAttr();
        super.show();
    }

    private void setMessageTextAttr() {
        // Appending "" turns the text into a plain String, so any styling spans are dropped and a
        // null message is shown as the word null.
        tvMessage.setText(mMessageText + "");
        if (mMessageTextColor != 0) {
            tvMessage.setTextColor(ContextCompat.getColor(getContext(), mMessageTextColor));
        }
        if (mMessageTextSize != 0) {
            tvMessage.setTextSize(mMessageTextSize);
        }
    }

    public BubbleTextPopupDialog setMessageText(CharSequence messageText) {
        this.mMessageText = messageText;
        return this;
    }

    public BubbleTextPopupDialog setMessageTextSize(float messageTextSize) {
        this.mMessageTextSize = messageTextSize;
        return this;
    }

    public BubbleTextPopupDialog setMessageTextColor(@ColorRes int messageTextColor) {
        this.mMessageTextColor = messageTextColor;
        return this;
    }
}
