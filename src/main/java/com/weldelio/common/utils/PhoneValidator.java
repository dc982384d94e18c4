package com.weldelio.common.utils;

import java.util.regex.Pattern;

/** Checks the form of a mainland mobile number: 11 digits starting with 1[3-9]. */
public final class PhoneValidator {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private PhoneValidator() {
    }

    public static boolean validateMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
