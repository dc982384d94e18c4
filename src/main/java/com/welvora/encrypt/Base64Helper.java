package com.welvora.encrypt;

import android.util.Base64;

/** Base64 of the SDK's envelope; decoding accepts the line breaks of Base64.DEFAULT. */
public final class Base64Helper {
    private Base64Helper() {
    }

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
