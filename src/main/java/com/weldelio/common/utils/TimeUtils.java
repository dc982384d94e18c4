package com.weldelio.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Dates for display: formatting, "x分钟前"-style labels for server times (epoch milliseconds as
 * strings), durations in milliseconds and dates some days ahead.
 */
public final class TimeUtils {
    private static final String[] TEXT_FORMATS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
            "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"};

    private TimeUtils() {
    }

    public static String getFormatDate(long millis, String pattern) {
        return getFormatDate(new Date(millis), pattern);
    }

    public static String getFormatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static long minutesToMills(int minutes) {
        return TimeUnit.MINUTES.toMillis(minutes);
    }

    public static long daysToMills(long days) {
        return TimeUnit.DAYS.toMillis(days);
    }

    /** Now plus the given number of days, in the pattern ("yyyy-MM-dd HH:mm:ss"). */
    public static String GetDateAdd(int days, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return getFormatDate(calendar.getTime(), pattern);
    }

    /**
     * How long ago a time (epoch milliseconds) was: "刚刚" under a minute, "5分钟前" under an
     * hour, "3小时前" under a day, "2天前" under a week, else the date "yyyy-MM-dd". A time in the
     * future (a client clock behind the server's) counts as "刚刚"; "" for no time.
     */
    public static String showTime(String millis) {
        long time = parse(millis);
        if (time <= 0) {
            return "";
        }
        long ago = System.currentTimeMillis() - time;
        if (ago < TimeUnit.MINUTES.toMillis(1)) {
            return "刚刚";
        } else if (ago < TimeUnit.HOURS.toMillis(1)) {
            return TimeUnit.MILLISECONDS.toMinutes(ago) + "分钟前";
        } else if (ago < TimeUnit.DAYS.toMillis(1)) {
            return TimeUnit.MILLISECONDS.toHours(ago) + "小时前";
        } else if (ago < TimeUnit.DAYS.toMillis(7)) {
            return TimeUnit.MILLISECONDS.toDays(ago) + "天前";
        }
        return getFormatDate(time, "yyyy-MM-dd");
    }

    /**
     * An update time as "yyyy-MM-dd HH:mm", or "HH:mm" when it is today; the time may be epoch
     * milliseconds or text such as "2017-06-26 17:42:00". Text that is neither is shown as it is.
     */
    public static String showUpdateTime(String time) {
        long millis = parse(time);
        if (millis <= 0) {
            return StringUtils.nullToEmpty(time);
        }
        String today = getFormatDate(new Date(), "yyyy-MM-dd");
        String day = getFormatDate(millis, "yyyy-MM-dd");
        return today.equals(day) ? getFormatDate(millis, "HH:mm") : getFormatDate(millis, "yyyy-MM-dd HH:mm");
    }

    /** The day of an update time (as in showUpdateTime) as "yyyy-MM-dd". */
    public static String showUpdateTimeDay(String time) {
        long millis = parse(time);
        return millis <= 0 ? StringUtils.nullToEmpty(time) : getFormatDate(millis, "yyyy-MM-dd");
    }

    /** Epoch milliseconds of digits (10 digits taken as seconds) or of a date text; 0 when neither. */
    private static long parse(String time) {
        if (StringUtils.isBlank(time)) {
            return 0;
        }
        String trimmed = time.trim();
        if (trimmed.matches("\\d+")) {
            long value = FormatUtils.strToLong(trimmed, 0L);
            return trimmed.length() == 10 ? TimeUnit.SECONDS.toMillis(value) : value;
        }
        for (String format : TEXT_FORMATS) {
            try {
                SimpleDateFormat parser = new SimpleDateFormat(format, Locale.CHINA);
                parser.setLenient(false);
                return parser.parse(trimmed).getTime();
            } catch (ParseException ignored) {
                // next format
            }
        }
        return 0;
    }
}
