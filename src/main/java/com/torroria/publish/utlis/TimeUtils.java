package com.torroria.publish.utlis;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers of the publish screens. Times are shown as "yyyy-MM-dd HH:mm" and settlement dates
 * as "yyyy-MM-dd".
 */
public class TimeUtils {
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    private TimeUtils() {
    }

    /**
     * Parses a date text in one of the patterns above. Empty or unreadable text gives the current
     * time, so a picker always has a start date.
     */
    public static Date getStringForDate(String time) {
        if (!TextUtils.isEmpty(time)) {
            String text = time.trim();
            for (String pattern : PATTERNS) {
                if (text.length() != pattern.length()) {
                    continue;
                }
                try {
                    SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                    format.setLenient(false);
                    return format.parse(text);
                } catch (ParseException ignored) {
                }
            }
        }
        return new Date();
    }

    /**
     * The date day days after date (before it for a negative day).
     */
    public static Date getDateAfter(Date date, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date == null ? new Date() : date);
        calendar.add(Calendar.DAY_OF_MONTH, day);
        return calendar.getTime();
    }

    /**
     * A millisecond time stamp as "yyyy-MM-dd". Text that is no number is returned unchanged,
     * since it is already a date.
     */
    public static String stampToDate(String stamp) {
        if (TextUtils.isEmpty(stamp)) {
            return "";
        }
        long millis;
        try {
            millis = Long.parseLong(stamp.trim());
        } catch (NumberFormatException e) {
            return stamp;
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }
}
