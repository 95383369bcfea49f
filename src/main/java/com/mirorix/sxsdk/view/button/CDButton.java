/*
 * Disables the button and counts down once per second, showing each remaining value through a
 * format string, then re-enables it and restores the saved label. configure must be called before
 * start, because the task reads format, totalSeconds and originalText.
 */
package com.mirorix.sxsdk.view.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class CDButton extends Button {

    private String format;
    private int totalSeconds;
    private CharSequence originalText;
    private int remainingSeconds;

    /**
     * Example with totalSeconds 3: start runs this at once and shows 2, then 1 and 0 a second
     * apart; one second after 0 the label returns.
     */
    private final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (remainingSeconds > 0) {
                --remainingSeconds;
                setText(String.format(format, remainingSeconds));
                postDelayed(this, 1000);
            } else {
                setEnabled(true);
                setText(originalText);
            }
        }
    };

    public CDButton(Context context) {
        super(context);
    }

    public CDButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CDButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the task from reposting itself once the view leaves the window.
        removeCallbacks(countdownTask);
        super.onDetachedFromWindow();
    }

    public void configure(final String format,
                          final int totalSeconds,
                          CharSequence originalText) {
        this.format = format;
        this.totalSeconds = totalSeconds;
        this.originalText = originalText;
    }

    public void start() {
        // Cancels a countdown already running so two loops never tick together.
        removeCallbacks(countdownTask);
        remainingSeconds = totalSeconds;

        setEnabled(false);
        post(countdownTask);
    }


}
