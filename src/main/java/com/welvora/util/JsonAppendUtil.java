package com.welvora.util;

/** Builds the SDK's result texts {"resultcode":"…","data":…}. */
public final class JsonAppendUtil {
    private JsonAppendUtil() {
    }

    /** {"resultcode":"code","data":""} */
    public static String getNoneDataResultJson(String code) {
        return "{\"resultcode\":\"" + code + "\",\"data\":\"\"}";
    }

    /** {"resultcode":"code","data":data}, data being JSON text put in as it is. */
    public static String getHaveDataResultJson(String code, String data) {
        return "{\"resultcode\":\"" + code + "\",\"data\":" + data + "}";
    }
}
