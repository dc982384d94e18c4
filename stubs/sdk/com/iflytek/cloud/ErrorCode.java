/*
 * Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), which can't be had: only the
 * members the app calls. The stand-in reports what it would say instead of making sound.
 */
package com.iflytek.cloud;

/** The SDK's result codes: only success is read. */
public final class ErrorCode {
    public static final int SUCCESS = 0;

    private ErrorCode() {
    }
}
