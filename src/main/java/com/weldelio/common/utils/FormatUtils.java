package com.weldelio.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Null-safe conversions of the server's number strings, and number display formats. The one-argument
 * strToXxx forms give {@link #INVALID} (-100) for a null, blank or unparseable string; the
 * two-argument forms give the default passed in.
 */
public final class FormatUtils {
    /** What the one-argument strToXxx forms return when the string is no number. */
    public static final int INVALID = -100;

    private FormatUtils() {
    }

    public static int strToInt(String str) {
        return strToInt(str, INVALID);
    }

    /** "12" gives 12; a decimal such as "12.9" is cut toward zero (12). */
    public static int strToInt(String str, int defaultValue) {
        BigDecimal value = toBigDecimal(str);
        return value == null ? defaultValue : value.intValue();
    }

    public static long strToLong(String str) {
        return strToLong(str, INVALID);
    }

    public static long strToLong(String str, long defaultValue) {
        BigDecimal value = toBigDecimal(str);
        return value == null ? defaultValue : value.longValue();
    }

    public static float strToFloat(String str) {
        return strToFloat(str, INVALID);
    }

    public static float strToFloat(String str, float defaultValue) {
        BigDecimal value = toBigDecimal(str);
        return value == null ? defaultValue : value.floatValue();
    }

    public static double strToDouble(String str) {
        return strToDouble(str, INVALID);
    }

    public static double strToDouble(String str, double defaultValue) {
        BigDecimal value = toBigDecimal(str);
        return value == null ? defaultValue : value.doubleValue();
    }

    /**
     * The number without trailing decimal zeros: "12.50" gives "12.5", "3.00" gives "3". Null when
     * the string is no number.
     */
    public static String strToDoubleStr(String str) {
        BigDecimal value = toBigDecimal(str);
        return value == null ? null : plain(value);
    }

    /**
     * Like strToDoubleStr, but a string that is no number comes back unchanged (null as ""), so an
     * input field can show it: "1200.00" gives "1200".
     */
    public static String removeDecimalZero(String str) {
        BigDecimal value = toBigDecimal(str);
        return value == null ? StringUtils.nullToEmpty(str) : plain(value);
    }

    /**
     * A distance or amount for display, rounded to two decimals without trailing zeros: "12.345"
     * gives "12.35", "8.0" gives "8". A string that is no number gives "0".
     */
    public static String changeToStr(String str) {
        BigDecimal value = toBigDecimal(str);
        return value == null ? "0" : plain(value.setScale(2, RoundingMode.HALF_UP));
    }

    /** Exactly one decimal, rounded half up: "4.56" gives "4.6", "3" gives "3.0"; no number gives "0.0". */
    public static String formatDoubleToStrWithSingleDecimal(String str) {
        BigDecimal value = toBigDecimal(str);
        return value == null ? "0.0" : value.setScale(1, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Rounds to at most {@code scale} decimals (half up) and drops trailing zeros: (2.505, 2) gives
     * "2.51", (3.10, 2) gives "3.1". Null gives "".
     */
    public static String convertBigDecimalToString(BigDecimal value, int scale) {
        return value == null ? "" : plain(value.setScale(scale, RoundingMode.HALF_UP));
    }

    private static String plain(BigDecimal value) {
        if (value.signum() == 0) {
            return "0";
        }
        return value.stripTrailingZeros().toPlainString();
    }

    private static BigDecimal toBigDecimal(String str) {
        if (str == null) {
            return null;
        }
        String trimmed = str.trim();
        if (trimmed.length() == 0) {
            return null;
        }
        try {
            return new BigDecimal(trimmed);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
