/*
 * Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), which can't be had: only the
 * members the app calls. The stand-in reports what it would say instead of making sound.
 */
package com.iflytek.cloud;

/** Why speaking failed: a code and its description. */
public class SpeechError extends Exception {
    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    /** The description, followed by the code when withCode is true. */
    public String getPlainDescription(boolean withCode) {
        return withCode ? getMessage() + "(错误码:" + errorCode + ")" : getMessage();
    }
}
