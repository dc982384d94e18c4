/*
 * Sends the driver's position to the server with no screen to report to, so both success and
 * failure end only in the log.
 */
package com.weldelio.common.logic;

import android.content.Context;

import com.weldelio.common.logic.base.BaseLogic;
import com.weldelio.common.net.handler.JsonHttpResponseHandler;
import com.weldelio.common.net.request.CommonRequest;
import com.weldelio.common.net.request.params.UploadLocationParams;
import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.utils.Logger;

/** Requests made without a screen: the driver's position sent to the server (gpsCommand.uploadGps). */
public class BackGroundLogic extends BaseLogic {
    private static final String TAG = "BackGroundLogic";

    public BackGroundLogic(Context context) {
        super(context);
    }

    /** Sends the current position; type tells why ("1" after login, null from the services). */
    public void uploadLocation(String type) {
        UploadLocationParams params = new UploadLocationParams();
        params.setType(type);
        // CommonRequest sends the request asynchronously, and getResponseClazz has the reply
        // parsed as a plain BaseResponse, since nothing beyond success is read.
        new CommonRequest(mContext, params).request(new JsonHttpResponseHandler<BaseResponse>() {
            @Override
            public Class<BaseResponse> getResponseClazz() {
                return BaseResponse.class;
            }

            @Override
            public void onSuccessParsed(BaseResponse response, String responseString, String destination) {
                Logger.i(TAG, "location uploaded");
            }

            // Nothing is retried or shown to the user. Type tells whether the request failed, the
            // reply was empty or unparseable, or the server returned a wrong result.
            @Override
            public void onGlobalFailure(FailureType type, String destination, BaseResponse response, int statusCode) {
                Logger.i(TAG, "location upload failed: " + type + " [" + statusCode + "]");
            }
        });
    }
}
