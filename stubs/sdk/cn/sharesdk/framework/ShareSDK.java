/*
 * Stand-in for ShareSDK (cn.sharesdk), which can't be had: only the members the app calls.
 * Sharing does nothing but report what would be shared (OnekeyShare.show logs it).
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.util.Log;

/** The SDK's entry: initSDK only notes that sharing was set up. */
public class ShareSDK {
    private ShareSDK() {
    }

    public static void initSDK(Context context) {
        Log.i("ShareSDK", "initSDK (stand-in)");
    }
}
