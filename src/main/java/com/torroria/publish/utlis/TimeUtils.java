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
    /**
     * A millisecond time stamp in the given pattern (e.g. "yyyy年MM月dd日"); text that is no number
     * is returned unchanged.
     */
    public static String stampToDate(String stamp, String pattern) {
        if (TextUtils.isEmpty(stamp)) {
            return "";
        }
        long millis;
        try {
            millis = Long.parseLong(stamp.trim());
        } catch (NumberFormatException e) {
            return stamp;
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
    /**
     * Whole calendar days from startDate to endDate (endDate's day minus startDate's day): positive
     * when endDate is later, e.g. a card that ended yesterday gives getGapCount(end, today) = 1.
     */
    public static int getGapCount(Date startDate, Date endDate) {
        Calendar from = Calendar.getInstance();
        from.setTime(startDate);
        from.set(Calendar.HOUR_OF_DAY, 0);
        from.set(Calendar.MINUTE, 0);
        from.set(Calendar.SECOND, 0);
        from.set(Calendar.MILLISECOND, 0);
        Calendar to = Calendar.getInstance();
        to.setTime(endDate);
        to.set(Calendar.HOUR_OF_DAY, 0);
        to.set(Calendar.MINUTE, 0);
        to.set(Calendar.SECOND, 0);
        to.set(Calendar.MILLISECOND, 0);
        return (int) Math.round((to.getTimeInMillis() - from.getTimeInMillis()) / (24d * 60 * 60 * 1000));
    }
}
