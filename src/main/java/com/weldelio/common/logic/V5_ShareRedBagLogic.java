/*
 * Sends the red bag id and share type, then posts V5_ShareRedBagEvent with the whole parsed
 * response on success, so the listener reads any further red bag from it. No progress dialog is
 * shown.
 */
package com.weldelio.common.logic;

import android.content.Context;

import com.weldelio.common.logic.base.BaseLogic;
import com.weldelio.common.model.event.V5_ShareRedBagEvent;
import com.weldelio.common.net.handler.JsonHttpResponseHandler;
import com.weldelio.common.net.request.CommonRequest;
import com.weldelio.common.net.request.params.V5_ShareRedBagParams;
import com.weldelio.common.net.response.V5_ShareRedBagResponse;
import com.weldelio.common.net.response.base.BaseResponse;

/**
 * Tells the server a red bag was shared (ownerOrderCommandV220.getShareRedPacket); the answer, a
 * further red bag or none, comes as V5_ShareRedBagEvent.
 */
public class V5_ShareRedBagLogic extends BaseLogic {

    public V5_ShareRedBagLogic(Context context) {
        super(context);
    }

    public void requestShareRedBag(String redBagId, String shareType) {
        CommonRequest request = new CommonRequest(mContext, new V5_ShareRedBagParams(redBagId, shareType));
        request.request(new JsonHttpResponseHandler<V5_ShareRedBagResponse>() {
            @Override
            public Class<V5_ShareRedBagResponse> getResponseClazz() {
                return V5_ShareRedBagResponse.class;
            }

            @Override
            public void onSuccessParsed(V5_ShareRedBagResponse response, String responseString, String destination) {
                // The full response object goes into the event, not single fields taken from it.
                postEvent(new V5_ShareRedBagEvent(true, response.getErrorMsg(), response));
            }

            @Override
            public void onGlobalFailure(FailureType type, String destination, BaseResponse response, int statusCode) {
                // A refusal gives the server's message, and any other failure gives the network
                // text from getMsg. No message code is set, and the failure event carries no
                // response.
                String msg = type == FailureType.PARSE_SUCCESS_BUT_WRONG_RESULT ? response.getErrorMsg()
                        : getMsg(destination, statusCode);
                postEvent(new V5_ShareRedBagEvent(false, msg, null));
            }
        });
    }
}
