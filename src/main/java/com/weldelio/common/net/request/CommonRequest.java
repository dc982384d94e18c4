/*
 * Turns a CommonParams into a JSON POST. request() stamps the stored session onto the params and
 * serializes them with Gson. It then gives the handler the destination and passes the body to the
 * shared client, which calls the handler back. The params must be set, by constructor or by
 * setRequestParams, before request() runs; if they are not, mParams is null and request() throws.
 */
package com.weldelio.common.net.request;

import android.content.Context;

import com.google.gson.Gson;
import com.weldelio.common.config.CPersisData;
import com.weldelio.common.config.Config;
import com.weldelio.common.net.handler.JsonHttpResponseHandler;
import com.weldelio.common.net.request.base.RequestManager;
import com.weldelio.common.net.request.params.base.CommonParams;
import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.utils.Logger;

import org.apache.http.entity.StringEntity;

import java.nio.charset.StandardCharsets;

/**
 * Posts a CommonParams as JSON to Config.getBaseUrl(); the reply goes to the handler, which
 * knows the destination for its messages.
 */
public class CommonRequest {
    private static final String CONTENT_TYPE = "application/json; charset=UTF-8";
    private final Context mContext;
    /**
     * Not final, so one CommonRequest can be reused with new params. request() writes the session
     * into this same object.
     */
    private CommonParams mParams;

    public CommonRequest(Context context) {
        mContext = context;
    }

    public CommonRequest(Context context, CommonParams params) {
        mContext = context;
        mParams = params;
    }

    public void setRequestParams(CommonParams params) {
        mParams = params;
    }

    public <T extends BaseResponse> void request(JsonHttpResponseHandler<T> handler) {
        // Set on every call, so the body always carries the session stored at send time, not the
        // one stored when the params were built.
        mParams.setSessionId(CPersisData.getUserSession());
        String body = new Gson().toJson(mParams);
        Logger.i("CommonRequest", mParams.getDestination() + " " + body);
        // This has to come before the post, because the reply may arrive at any time after it. The
        // handler uses this destination in its log lines and failure reports.
        handler.setDestination(mParams.getDestination());
        StringEntity entity = new StringEntity(body, StandardCharsets.UTF_8);
        entity.setContentType(CONTENT_TYPE);
        // Every command goes to the same URL, and the server tells them apart by destination in
        // the body. mContext tags the request, so RequestManager.cancelAllRequests(context) can
        // cancel it.
        RequestManager.getClient().post(mContext, Config.getBaseUrl(), entity, CONTENT_TYPE, handler);
    }
}
