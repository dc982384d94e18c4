package com.welvora.util;

import org.json.JSONObject;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * The SDK's checks of what it sends (numbers, amounts, dates, mobiles, ID and bank card
 * numbers) and its helpers for results: random keys, reading a JSON value, today's date.
 */
public final class Utils {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");
    private static final Pattern BANK_NO = Pattern.compile("^\\d{12,19}$");
    private static final Pattern MONEY = Pattern.compile("^(0|[1-9]\\d{0,9})(\\.\\d{1,2})?$");
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");
    private static final String RANDOM_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private Utils() {
    }

    /** null, "" or only blanks. */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * Whether str is a whole number of the given sign: "+" greater than zero, "0" zero or more,
     * "-" less than zero, "" any.
     */
    public static boolean checkNumber(String str, String sign) {
        if (isEmpty(str) || !str.matches("^-?\\d{1,18}$")) {
            return false;
        }
        long value = Long.parseLong(str);
        if ("+".equals(sign)) {
            return value > 0;
        }
        if ("0".equals(sign)) {
            return value >= 0;
        }
        if ("-".equals(sign)) {
            return value < 0;
        }
        return true;
    }

    /** An amount above zero with at most two decimals. */
    public static boolean checkMoney(String str) {
        return !isEmpty(str) && MONEY.matcher(str).matches() && Double.parseDouble(str) > 0;
    }

    /** A date "yyyy-MM-dd", optionally followed by " HH:mm:ss". */
    public static boolean checkDate(String str) {
        if (isEmpty(str)) {
            return false;
        }
        String pattern = str.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setLenient(false);
        try {
            return format.format(format.parse(str)).equals(str);
        } catch (ParseException e) {
            return false;
        }
    }

    public static boolean isMobile(String str) {
        return !isEmpty(str) && MOBILE.matcher(str).matches();
    }

    /** 15 digits, or 17 digits and a digit or X. */
    public static boolean isIDCard(String str) {
        return !isEmpty(str) && ID_CARD.matcher(str).matches();
    }

    /** 12 to 19 digits. */
    public static boolean isBankNo(String str) {
        return !isEmpty(str) && BANK_NO.matcher(str).matches();
    }

    /** A bank card number whose last digit is its Luhn check digit. */
    public static boolean IsBankCard(String str) {
        if (!isBankNo(str)) {
            return false;
        }
        int sum = 0;
        boolean twice = false;
        for (int i = str.length() - 1; i >= 0; i--) {
            int digit = str.charAt(i) - '0';
            if (twice) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            twice = !twice;
        }
        return sum % 10 == 0;
    }

    /** Whether str holds a Chinese character. */
    public static boolean isInChinese(String str) {
        return str != null && CHINESE.matcher(str).find();
    }

    /** length random letters and digits (the envelope's one-time AES key). */
    public static String getStringRandom(int length) {
        StringBuilder out = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            out.append(RANDOM_CHARS.charAt(RANDOM.nextInt(RANDOM_CHARS.length())));
        }
        return out.toString();
    }

    /** The value of key as text, "" when json is null or has no such value. */
    public static String getJosnObjectValue(JSONObject json, String key) {
        if (json == null || key == null || !json.has(key) || json.isNull(key)) {
            return "";
        }
        return json.optString(key, "");
    }

    /** Now, in the given SimpleDateFormat pattern. */
    public static String getFormatTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }
}
