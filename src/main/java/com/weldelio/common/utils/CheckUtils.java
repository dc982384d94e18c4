package com.weldelio.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * String checks for values read from intents and server replies, and the number formats of the
 * route screen (hours, kilometres).
 */
public final class CheckUtils {
    private CheckUtils() {
    }

    /** True for null, a string of blanks only, and the text "null" that a JSON null can become. */
    public static boolean isEmpty(String str) {
        if (str == null) {
            return true;
        }
        String trimmed = str.trim();
        return trimmed.length() == 0 || "null".equalsIgnoreCase(trimmed);
    }

    /** The string without leading and trailing blanks; null gives "". */
    public static String trim(String str) {
        return str == null ? "" : str.trim();
    }

    /**
     * The number with two decimals, rounded half up: "1.5" gives "1.50", "12.345" gives "12.35". A
     * string that is no number comes back trimmed.
     */
    public static String FormatNumber(String str) {
        return format(str, 2);
    }

    /** The number rounded half up to a whole number: "7" gives "7", "7.5" gives "8". */
    public static String FormatNumber2(String str) {
        return format(str, 0);
    }

    private static String format(String str, int scale) {
        String trimmed = trim(str);
        try {
            return new BigDecimal(trimmed).setScale(scale, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return trimmed;
        }
    }
}
