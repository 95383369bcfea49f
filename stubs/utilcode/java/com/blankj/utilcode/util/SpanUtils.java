// Stand-in for AndroidUtilCode 1.x (com.blankj.utilcode.util.SpanUtils): builds styled text piece by piece; each setter styles the piece appended last.
package com.blankj.utilcode.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.util.ArrayList;
import java.util.List;

public final class SpanUtils {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private final List<Object> pending = new ArrayList<>();
    private CharSequence text;

    private void flush() {
        if (text == null) return;
        int start = builder.length();
        builder.append(text);
        int end = builder.length();
        for (Object span : pending) builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        pending.clear();
        text = null;
    }

    public SpanUtils append(CharSequence text) {
        flush();
        this.text = text == null ? "null" : text;
        return this;
    }

    public SpanUtils appendLine(CharSequence text) {
        return append(text + System.getProperty("line.separator"));
    }

    public SpanUtils appendLine() {
        return append(System.getProperty("line.separator"));
    }

    public SpanUtils setForegroundColor(int color) {
        pending.add(new ForegroundColorSpan(color));
        return this;
    }

    public SpanUtils setFontSize(int size) {
        return setFontSize(size, false);
    }

    public SpanUtils setFontSize(int size, boolean isSp) {
        pending.add(new AbsoluteSizeSpan(size, isSp));
        return this;
    }

    public SpanUtils setBold() {
        pending.add(new StyleSpan(android.graphics.Typeface.BOLD));
        return this;
    }

    public SpannableStringBuilder create() {
        flush();
        return builder;
    }
}
