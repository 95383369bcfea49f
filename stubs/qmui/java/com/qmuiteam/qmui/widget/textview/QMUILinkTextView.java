// Stand-in for QMUI 1.x (com.qmuiteam.qmui.widget.textview.QMUILinkTextView): a TextView that turns phone
// numbers, e-mail addresses and web addresses in its text into links and reports taps on them.
package com.qmuiteam.qmui.widget.textview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QMUILinkTextView extends TextView {
    public interface OnLinkClickListener {
        void onTelLinkClick(String phoneNumber);

        void onMailLinkClick(String mailAddress);

        void onWebUrlLinkClick(String url);
    }

    private static final Pattern WEB = Pattern.compile("(https?://|www\\.)[\\w\\-.~:/?#\\[\\]@!$&'()*+,;=%]+");
    private static final Pattern MAIL = Pattern.compile("[\\w.+\\-]+@[\\w\\-]+(\\.[\\w\\-]+)+");
    private static final Pattern TEL = Pattern.compile("(\\+?\\d[\\d\\-]{5,}\\d)");

    private OnLinkClickListener listener;
    private int linkColor = 0xFF2F76F6;
    private boolean linking;

    public QMUILinkTextView(Context context) {
        this(context, null);
    }

    public QMUILinkTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUILinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMovementMethod(LinkMovementMethod.getInstance());
        if (getText() != null && getText().length() > 0) setText(getText());
    }

    public void setOnLinkClickListener(OnLinkClickListener listener) {
        this.listener = listener;
    }

    public void setLinkColor(int color) {
        linkColor = color;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (linking || text == null || text.length() == 0) {
            super.setText(text, type);
            return;
        }
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        boolean[] taken = new boolean[sb.length()];
        mark(sb, taken, WEB, 2);
        mark(sb, taken, MAIL, 1);
        mark(sb, taken, TEL, 0);
        linking = true;
        super.setText(sb, BufferType.SPANNABLE);
        linking = false;
    }

    private void mark(SpannableStringBuilder sb, boolean[] taken, Pattern p, final int kind) {
        Matcher m = p.matcher(sb.toString());
        while (m.find()) {
            boolean free = true;
            for (int i = m.start(); i < m.end(); i++) if (taken[i]) { free = false; break; }
            if (!free) continue;
            for (int i = m.start(); i < m.end(); i++) taken[i] = true;
            final String value = m.group();
            sb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener == null) return;
                    if (kind == 0) listener.onTelLinkClick(value);
                    else if (kind == 1) listener.onMailLinkClick(value);
                    else listener.onWebUrlLinkClick(value);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(linkColor);
                    ds.setUnderlineText(false);
                }
            }, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
