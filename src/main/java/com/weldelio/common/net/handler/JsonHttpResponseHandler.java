package com.weldelio.common.net.handler;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.weldelio.common.config.CConstants;
import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.utils.Logger;

import org.apache.http.Header;

import java.nio.charset.StandardCharsets;

/**
 * Reads a reply body as the plain Gson JSON of getResponseClazz(): a reply whose errorCode is
 * CConstants.ErrorCode.SUCCESS goes to onSuccessParsed, everything else to onGlobalFailure with
 * its FailureType. Subclasses that override onSuccess call super first.
 */
public abstract class JsonHttpResponseHandler<T extends BaseResponse> extends AsyncHttpResponseHandler {
    private static final String TAG = "JsonHttpResponseHandler";
    private String destination;

    public enum FailureType {
        /** No reply: the connection failed or the server answered with an HTTP error. */
        REQUEST_FAILURE,
        /** The reply parsed, but its errorCode is not the success code. */
        PARSE_SUCCESS_BUT_WRONG_RESULT,
        /** The reply had no body. */
        EMPTY_RESPONSE,
        /** The body is not JSON of the expected class. */
        PARSE_EXCEPTION
    }

    public abstract Class<T> getResponseClazz();

    public abstract void onSuccessParsed(T response, String responseString, String destination);

    public abstract void onGlobalFailure(FailureType type, String destination, BaseResponse response, int statusCode);

    public void setDestination(String destination) {
        this.destination = destination;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
        String body = responseBytes == null ? "" : new String(responseBytes, StandardCharsets.UTF_8);
        Logger.i(TAG, destination + " <- " + body);
        if (body.trim().isEmpty()) {
            onGlobalFailure(FailureType.EMPTY_RESPONSE, destination, null, statusCode);
            return;
        }
        T response;
        try {
            response = new Gson().fromJson(body, getResponseClazz());
        } catch (JsonParseException | IllegalStateException e) {
            Logger.e(TAG, destination + ": " + e);
            onGlobalFailure(FailureType.PARSE_EXCEPTION, destination, null, statusCode);
            return;
        }
        if (response == null) {
            onGlobalFailure(FailureType.PARSE_EXCEPTION, destination, null, statusCode);
        } else if (!CConstants.ErrorCode.SUCCESS.equals(response.getErrorCode())) {
            onGlobalFailure(FailureType.PARSE_SUCCESS_BUT_WRONG_RESULT, destination, response, statusCode);
        } else {
            onSuccessParsed(response, body, destination);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        Logger.e(TAG, destination + " failed [" + statusCode + "]: " + error);
        onGlobalFailure(FailureType.REQUEST_FAILURE, destination, null, statusCode);
    }
}
