/*
 * Reports one tap as a request whose reply changes nothing: the params take the tab and entry
 * codes and the location, and both callbacks only write an info log. No event is posted, no
 * progress dialog is shown, and the caller gets no answer.
 */
package com.weldelio.common.logic;

import android.content.Context;

import com.weldelio.common.logic.base.BaseLogic;
import com.weldelio.common.net.handler.JsonHttpResponseHandler;
import com.weldelio.common.net.request.CommonRequest;
import com.weldelio.common.net.request.params.V5_AllClickParams;
import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.StringUtils;

/**
 * Click statistics: reports one tap on an entry of the home or personal-centre tab (the tab and
 * entry codes V5_AllClickUtils holds) with where the driver was. Nothing waits for the reply.
 */
public class V5_AllClickLogic extends BaseLogic {
    /**
     * The log tag that both callbacks write under.
     */
    private static final String TAG = "V5_AllClickLogic";

    public V5_AllClickLogic(Context context) {
        super(context);
    }

    public void requestAllClick(String rootAction, String forkAction, String cityId, String address,
                                String lng, String lat) {
        // A null cityId or address is sent as "". lng and lat are passed as given.
        V5_AllClickParams params = new V5_AllClickParams(rootAction, forkAction, StringUtils.nullToEmpty(cityId),
                StringUtils.nullToEmpty(address), lng, lat);
        new CommonRequest(mContext, params).request(new JsonHttpResponseHandler<BaseResponse>() {
            @Override
            public Class<BaseResponse> getResponseClazz() {
                return BaseResponse.class;
            }

            @Override
            public void onSuccessParsed(BaseResponse response, String responseString, String destination) {
                Logger.i(TAG, "click " + rootAction + "/" + forkAction + " counted");
            }

            @Override
            public void onGlobalFailure(FailureType type, String destination, BaseResponse response, int statusCode) {
                // The failure type goes only into the log, and nothing here sends the click again.
                Logger.i(TAG, "click " + rootAction + "/" + forkAction + " not counted: " + type);
            }
        });
    }
}
