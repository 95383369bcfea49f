package com.mirorix.sxsdk.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * A SpannableStringBuilder whose appends chain and accept null (appended as nothing), with helpers
 * that append a piece of text carrying spans.
 */
public class SpannableBuilder extends SpannableStringBuilder {
    @Override
    public SpannableBuilder append(CharSequence text) {
        if (text != null) {
            super.append(text);
        }
        return this;
    }

    /** Appends text with every given span (colour, click...) over it. */
    public SpannableBuilder appendSpan(CharSequence text, Object... spans) {
        if (text == null) {
            return this;
        }
        int start = length();
        super.append(text);
        int end = length();
        if (spans != null) {
            for (Object span : spans) {
                if (span != null) {
                    setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return this;
    }

    public SpannableBuilder appendWithSpans(CharSequence text, Object... spans) {
        return appendSpan(text, spans);
    }
}
