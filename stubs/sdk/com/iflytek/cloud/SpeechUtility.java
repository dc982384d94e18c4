/*
 * Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), which can't be had: only the
 * members the app calls. The stand-in reports what it would say instead of making sound.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.util.Log;

/** The SDK's set-up with the app's id ("appid=..."); the stand-in only notes it. */
public class SpeechUtility {
    private static SpeechUtility utility;
    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null || !utility.params.equals(params)) {
            Log.i(SpeechSynthesizer.LOG_TAG, "createUtility " + params + " (stand-in)");
            utility = new SpeechUtility(params);
        }
        return utility;
    }
}
