/*
 * Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), which can't be had: only the
 * members the app calls. The stand-in reports what it would say instead of making sound.
 */
package com.iflytek.cloud;

/** Told when a synthesizer is ready: ErrorCode.SUCCESS or the failure's code. */
public interface InitListener {
    void onInit(int code);
}
