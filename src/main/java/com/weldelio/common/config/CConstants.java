package com.weldelio.common.config;

/**
 * Constants shared by the apps: the server's error codes, the size limits of uploaded photos and
 * the codes that screens hand back to each other.
 */
public final class CConstants {
    /** Result code of V3_InputNumericalActivty (pickup and delivery codes). */
    public static final int INPUT_NUMERICAL = 101;
    /** Delay before a screen looks again at an approval in progress, in milliseconds. */
    public static final long DELAYED_TIME_ApproveInfo = 2000L;

    private CConstants() {
    }

    /** The server's errorCode values that screens branch on; stubs/server sends the same. */
    public static final class ErrorCode {
        public static final String SUCCESS = "SUCCESS";
        public static final String HAVE_NOT_REGISTER = "HAVE_NOT_REGISTER";
        public static final String MA_WRONG = "MA_WRONG";
        public static final String PASSWORD_WRONG = "PASSWORD_WRONG";
        public static final String E_GOODS_3 = "E_GOODS_3";
        public static final String E_GOODS_35 = "E_GOODS_35";
        public static final String E_ORDER_16 = "E_ORDER_16";
        public static final String E_ORDER_19 = "E_ORDER_19";
        public static final String E_SYS_9 = "E_SYS_9";
        public static final String E_SYS_17 = "E_SYS_17";
        public static final String E_USER_29 = "E_USER_29";

        private ErrorCode() {
        }
    }

    /** Photos are scaled to at most reqWidth x reqHeight and compressed to bitmapMaxSize KB. */
    public static final class UploadBitmapSet {
        public static int reqWidth = 720;
        public static int reqHeight = 1280;
        public static int bitmapMaxSize = 200;

        private UploadBitmapSet() {
        }
    }
}
