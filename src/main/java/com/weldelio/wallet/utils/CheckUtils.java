package com.weldelio.wallet.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.weldelio.common.App;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Helpers of the wallet screens: checks and display forms of amounts, mobiles, card numbers and
 * dates, the clear button of an input, pop-up placement, keyboard, calls, and the one SMS-code
 * countdown the code screens share.
 */
public final class CheckUtils {
    /** Seconds an SMS code waits before it may be sent again. */
    public static final int COUNT_DOWN_SECONDS = 60;
    private static final long DOUBLE_CLICK_MS = 800;
    private static final Map<String, String> BANK_CODES = new LinkedHashMap<String, String>();
    private static int currentCount;
    private static CountDownTimer countDownTimer;
    private static long lastClickTime;

    static {
        BANK_CODES.put("工商银行", "ICBC");
        BANK_CODES.put("农业银行", "ABC");
        BANK_CODES.put("中国银行", "BOC");
        BANK_CODES.put("建设银行", "CCB");
        BANK_CODES.put("交通银行", "BCOM");
        BANK_CODES.put("招商银行", "CMB");
        BANK_CODES.put("邮政储蓄", "PSBC");
        BANK_CODES.put("民生银行", "CMBC");
        BANK_CODES.put("光大银行", "CEB");
        BANK_CODES.put("中信银行", "CITIC");
        BANK_CODES.put("兴业银行", "CIB");
        BANK_CODES.put("浦发银行", "SPDB");
        BANK_CODES.put("平安银行", "PAB");
        BANK_CODES.put("华夏银行", "HXB");
        BANK_CODES.put("广发银行", "GDB");
    }

    private CheckUtils() {
    }

    /** null, "", blanks or the text "null". */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    /** The code of a bank by its name ("中国工商银行" gives "ICBC"), "" when unknown. */
    public static String getBankAbbreviation(String bankName) {
        if (!isEmpty(bankName)) {
            for (Map.Entry<String, String> bank : BANK_CODES.entrySet()) {
                if (bankName.contains(bank.getKey())) {
                    return bank.getValue();
                }
            }
        }
        return "";
    }

    /** Thousands commas in the whole part: "1234567.8" gives "1,234,567.8". */
    public static String addComma(String amount) {
        if (isEmpty(amount)) {
            return "0.00";
        }
        String sign = amount.startsWith("-") ? "-" : "";
        String digits = sign.isEmpty() ? amount : amount.substring(1);
        int dot = digits.indexOf('.');
        String whole = dot < 0 ? digits : digits.substring(0, dot);
        String fraction = dot < 0 ? "" : digits.substring(dot);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < whole.length(); i++) {
            if (i > 0 && (whole.length() - i) % 3 == 0) {
                out.append(',');
            }
            out.append(whole.charAt(i));
        }
        return sign + out + fraction;
    }

    /** An amount with two decimals, rounded ("12.345" gives "12.35"); "0.00" when not a number. */
    public static String FormatNumber(String amount) {
        try {
            return new DecimalFormat("0.00").format(new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP));
        } catch (RuntimeException e) {
            return "0.00";
        }
    }

    /** An amount cut to two decimals ("12.349" gives "12.34"); "0.00" when not a number. */
    public static String holdTwoDecimal(String amount) {
        try {
            return new BigDecimal(amount.trim()).setScale(2, RoundingMode.DOWN).toPlainString();
        } catch (RuntimeException e) {
            return "0.00";
        }
    }

    /** A server time "yyyy-MM-dd HH:mm:ss" (or with a T) shown as "yyyy-MM-dd HH:mm". */
    public static String GetDateStr(String time) {
        if (isEmpty(time)) {
            return "";
        }
        String shown = time.replace('T', ' ');
        return shown.length() > 16 ? shown.substring(0, 16) : shown;
    }

    /** A mobile in groups, "138 0000 0001"; other texts unchanged. */
    public static String getMobile(String mobile) {
        if (isEmpty(mobile) || mobile.length() != 11) {
            return isEmpty(mobile) ? "" : mobile;
        }
        return mobile.substring(0, 3) + " " + mobile.substring(3, 7) + " " + mobile.substring(7);
    }

    /** A mobile with its middle four digits hidden, "138****0001". */
    public static String MobileMiddleUseAsterisk(String mobile) {
        if (isEmpty(mobile) || mobile.length() < 11) {
            return isEmpty(mobile) ? "" : mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    /** The carrier of a mainland mobile by its first three digits. */
    public static String getMobileAttribution(String mobile) {
        String type = getMobilType(mobile);
        if ("1".equals(type)) {
            return "中国移动";
        } else if ("2".equals(type)) {
            return "中国联通";
        } else if ("3".equals(type)) {
            return "中国电信";
        }
        return "";
    }

    /**
     * The carrier as a type, "1" mobile, "2" unicom, "3" telecom, "" unknown, from a mobile or
     * from a carrier name.
     */
    public static String getMobilType(String text) {
        if (isEmpty(text)) {
            return "";
        }
        if (text.contains("移动")) {
            return "1";
        } else if (text.contains("联通")) {
            return "2";
        } else if (text.contains("电信")) {
            return "3";
        }
        String digits = text.replace(" ", "").replace("-", "");
        if (digits.length() < 3) {
            return "";
        }
        String prefix = digits.substring(0, 3);
        if ("134 135 136 137 138 139 147 150 151 152 157 158 159 178 182 183 184 187 188 198".contains(prefix)) {
            return "1";
        } else if ("130 131 132 145 155 156 166 175 176 185 186".contains(prefix)) {
            return "2";
        } else if ("133 149 153 173 177 180 181 189 199".contains(prefix)) {
            return "3";
        }
        return "";
    }

    /** A card number shown by its last four digits, "**** **** **** 0128". */
    public static String GetStrBankCardNo(String cardNo) {
        if (isEmpty(cardNo)) {
            return "";
        }
        String last = cardNo.length() > 4 ? cardNo.substring(cardNo.length() - 4) : cardNo;
        return "**** **** **** " + last;
    }

    /**
     * Limits input to maxLength characters and shows clear (which empties the input) while it
     * holds text; showAlways keeps clear shown while the input is empty too.
     */
    public static void addlistenerForEditText(final EditText input, final ImageView clear, int maxLength,
                                              final boolean showAlways) {
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        clear.setVisibility(showAlways || input.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clear.setVisibility(showAlways || s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                input.setText("");
            }
        });
    }

    /** Starts the shared SMS-code countdown of COUNT_DOWN_SECONDS (restarting a running one). */
    public static void startCountDown() {
        Runnable start = new Runnable() {
            @Override
            public void run() {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                currentCount = COUNT_DOWN_SECONDS;
                countDownTimer = new CountDownTimer(COUNT_DOWN_SECONDS * 1000L, 1000L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        currentCount = (int) (millisUntilFinished / 1000L);
                    }

                    @Override
                    public void onFinish() {
                        currentCount = 0;
                    }
                }.start();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start.run();
        } else {
            new Handler(Looper.getMainLooper()).post(start);
        }
    }

    /** Seconds left of the shared SMS-code countdown, 0 when none runs. */
    public static int getCurrentCount() {
        return currentCount;
    }

    /** true for a second click within 0.8 s of the last one. */
    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < DOUBLE_CLICK_MS;
        lastClickTime = now;
        return fast;
    }

    public static void hideIme(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager ime = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && ime != null) {
            ime.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static int dip2px(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /** Shows popup above anchor: height is the pop-up's height, x and y the offsets. */
    public static void showAsUp(View anchor, PopupWindow popup, int height, int x, int y) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + x, location[1] - height + y);
    }

    /** Shows popup below the top of the screen by offsetY pixels, over the whole width. */
    public static void show(View anchor, PopupWindow popup, int offsetY) {
        popup.showAtLocation(anchor, Gravity.TOP | Gravity.LEFT, 0, offsetY);
    }

    /** Opens the dialer with number. */
    public static void directCallPhone(String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().startActivity(intent);
    }
}
