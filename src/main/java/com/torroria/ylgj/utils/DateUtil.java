package com.torroria.ylgj.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text and time stamps (milliseconds).
 */
public class DateUtil {

    private static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private DateUtil() {
    }

    /**
     * The time stamp of date written in format, or 0 if it cannot be read.
     */
    public static long date2TimeStamp(String date, String format) {
        if (TextUtils.isEmpty(date)) {
            return 0;
        }
        try {
            Date d = new SimpleDateFormat(format, Locale.CHINA).parse(date);
            return d == null ? 0 : d.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String timeStamp2date(long timeStamp, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(timeStamp));
    }

    /**
     * seconds is a stamp as text (milliseconds, or seconds when it has 10 digits or fewer).
     * Text that is not a number is returned as it is.
     */
    public static String timeStamp2date(String seconds, String format) {
        if (TextUtils.isEmpty(seconds) || "null".equals(seconds)) {
            return "";
        }
        try {
            long t = Long.parseLong(seconds.trim());
            if (seconds.trim().length() <= 10) {
                t *= 1000;
            }
            return timeStamp2date(t, format);
        } catch (NumberFormatException e) {
            return seconds;
        }
    }

    /**
     * How long ago time was ("刚刚", "5分钟前", "3小时前", "2天前", else the date). time is
     * "yyyy-MM-dd HH:mm:ss" or a stamp as text.
     */
    public static String getHumanTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        long stamp = date2TimeStamp(time, DEFAULT_FORMAT);
        if (stamp == 0) {
            try {
                stamp = Long.parseLong(time.trim());
                if (time.trim().length() <= 10) {
                    stamp *= 1000;
                }
            } catch (NumberFormatException e) {
                return time;
            }
        }
        return getHumanTime(stamp);
    }

    public static String getHumanTime(long stamp) {
        long diff = System.currentTimeMillis() - stamp;
        if (diff < 0) {
            diff = 0;
        }
        long minute = 60 * 1000L;
        long hour = 60 * minute;
        long day = 24 * hour;
        if (diff < minute) {
            return "刚刚";
        } else if (diff < hour) {
            return diff / minute + "分钟前";
        } else if (diff < day) {
            return diff / hour + "小时前";
        } else if (diff < 30 * day) {
            return diff / day + "天前";
        }
        return timeStamp2date(stamp, "yyyy-MM-dd");
    }
}
