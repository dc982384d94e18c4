package com.weldelio.common.net.request.base;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

/** Owns the one AsyncHttpClient of the app; requests are tagged with the Context that sent them. */
public final class RequestManager {
    private static final int TIMEOUT_MS = 20000;
    private static AsyncHttpClient client;

    private RequestManager() {
    }

    public static synchronized AsyncHttpClient getClient() {
        if (client == null) {
            client = new AsyncHttpClient() {
                // Each request gets a context of its own over the client's shared one: in the shared
                // one, requests running at once overwrite each other's connection, and one fails.
                @Override
                protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient httpClient, HttpContext httpContext,
                        HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface handler, Context context) {
                    return super.newAsyncHttpRequest(httpClient, new BasicHttpContext(httpContext), uriRequest,
                            contentType, handler, context);
                }
            };
            client.setTimeout(TIMEOUT_MS);
            client.setMaxRetriesAndTimeout(0, TIMEOUT_MS);
        }
        return client;
    }

    public static void cancelAllRequests(Context context) {
        getClient().cancelRequests(context, true);
    }
}
