/*
 * Builds its whole layout in code: a DatePicker set to today, a hidden "长期有效" checkbox, and a
 * cancel and confirm bar. Confirm closes the dialog and passes the listener the picked year, month
 * and day as strings, together with the long-term flag. The setLongTerm* methods only show or hide
 * the checkbox, which decides whether that flag can be true. Each time the dialog is shown, its
 * window is pinned to the bottom at full width.
 */
package com.mirorix.sxsdk.utils.datapicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import java.util.Calendar;

/**
 * Bottom dialog to pick a date (year, month, day). With the long-term option on it also offers
 * "长期有效". The pick type (1 or Calendar.YEAR) and the layout argument of the *WithLayout setters
 * do not change the picker: every use picks a full date.
 */
public class DatePickerDialog extends Dialog {
    public interface DatePickListener {
        void onDatePicked(String year, String month, String day, boolean isLongTerm);
    }

    private final DatePicker datePicker;
    private final CheckBox longTermBox;
    private DatePickListener listener;

    public DatePickerDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        datePicker = new DatePicker(context);
        root.addView(datePicker);
        longTermBox = new CheckBox(context);
        longTermBox.setText("长期有效");
        // The box stays hidden until setLongTermEnabled(true), so by default the flag sent to the
        // listener is false.
        longTermBox.setVisibility(View.GONE);
        root.addView(longTermBox);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the listener runs; with no listener set, the pick is
                // dropped.
                dismiss();
                if (listener != null) {
                    // Values are not zero-padded, and the month is shifted from the picker's
                    // 0-based value: picker month 2 with day 5 gives "3" and "5". The date is
                    // still sent when the long-term box is checked.
                    listener.onDatePicked(String.valueOf(datePicker.getYear()),
                            String.valueOf(datePicker.getMonth() + 1),
                            String.valueOf(datePicker.getDayOfMonth()),
                            longTermBox.getVisibility() == View.VISIBLE && longTermBox.isChecked());
                }
            }
        });
        bar.addView(cancel);
        bar.addView(ok);
        root.addView(bar);
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The date is set only here, so a dialog reused after a pick reopens on the last picked
        // date.
        Calendar now = Calendar.getInstance();
        datePicker.updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void show() {
        super.show();
        Window w = getWindow();
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setDatePickListener(DatePickListener listener) {
        this.listener = listener;
    }

    public void setLongTermEnabled(boolean enabled) {
        longTermBox.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setLongTermVisible(boolean visible) {
        setLongTermEnabled(visible);
    }

    public void setPickType(int type) {
    }

    public void setPickTypeWithLayout(int type, int layoutId) {
    }

    public void setPickerMode(int mode) {
    }

    public void setPickerModeWithLayout(int mode, int layoutId) {
    }

    public void setType(int type) {
    }

    public void setTypeWithLayout(int type, int layoutId) {
    }

    public void setDateType(int type) {
    }

    public void setDateTypeWithLayout(int type, int layoutId) {
    }
}
