package com.weldelio.common.net.request.base;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;

/** Owns the one AsyncHttpClient of the app; requests are tagged with the Context that sent them. */
public final class RequestManager {
    private static final int TIMEOUT_MS = 20000;
    private static AsyncHttpClient client;

    private RequestManager() {
    }

    public static synchronized AsyncHttpClient getClient() {
        if (client == null) {
            client = new AsyncHttpClient();
            client.setTimeout(TIMEOUT_MS);
            client.setMaxRetriesAndTimeout(0, TIMEOUT_MS);
        }
        return client;
    }

    public static void cancelAllRequests(Context context) {
        getClient().cancelRequests(context, true);
    }
}
