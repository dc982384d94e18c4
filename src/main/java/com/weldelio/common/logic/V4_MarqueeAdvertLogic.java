/*
 * Requests the marquee text for one type and posts V4_GetMarqueenAdvEvent with the caller's tag;
 * no progress dialog is shown. The success event carries the text. A failure event has null text
 * and a message taken from the server or from the network text.
 */
package com.weldelio.common.logic;

import android.content.Context;

import com.weldelio.common.logic.base.BaseLogic;
import com.weldelio.common.model.event.V4_GetMarqueenAdvEvent;
import com.weldelio.common.net.handler.JsonHttpResponseHandler;
import com.weldelio.common.net.request.CommonRequest;
import com.weldelio.common.net.request.params.V4_getMarqueeAdvertParams;
import com.weldelio.common.net.response.V4_GetMarqueeAdvertResponse;
import com.weldelio.common.net.response.base.BaseResponse;

/**
 * The scrolling advert text of a screen (marqueeAdvertCommand.queryMarqueeAdvert); the text, or
 * the failure, comes back as V4_GetMarqueenAdvEvent with the caller's tag.
 */
public class V4_MarqueeAdvertLogic extends BaseLogic {
    /** The marquee type of the smart goods search screen. */
    public final String AUTO_SEARCH_GOOD = "1";

    public V4_MarqueeAdvertLogic(Context context) {
        super(context);
    }

    /**
     * type goes straight into V4_getMarqueeAdvertParams, for example AUTO_SEARCH_GOOD "1" for the
     * smart goods search screen.
     */
    public void getMarqueeAdvert(String type, final String tag) {
        new CommonRequest(mContext, new V4_getMarqueeAdvertParams(type)).request(
                new JsonHttpResponseHandler<V4_GetMarqueeAdvertResponse>() {
                    @Override
                    public Class<V4_GetMarqueeAdvertResponse> getResponseClazz() {
                        return V4_GetMarqueeAdvertResponse.class;
                    }

                    @Override
                    public void onSuccessParsed(V4_GetMarqueeAdvertResponse response, String responseString,
                                                String destination) {
                        // The event carries response.getText() as it comes, and nothing here
                        // checks it.
                        postEvent(new V4_GetMarqueenAdvEvent(true, response.getErrorMsg(), response.getText(), tag));
                    }

                    @Override
                    public void onGlobalFailure(FailureType type, String destination, BaseResponse response,
                                                int statusCode) {
                        V4_GetMarqueenAdvEvent e = new V4_GetMarqueenAdvEvent(false, "", null, tag);
                        // Every failure type other than a refusal gets the network text from
                        // getMsg, so an empty or unparseable reply also reads as a network
                        // failure. Only a refusal also sets the server's message code.
                        if (type == FailureType.PARSE_SUCCESS_BUT_WRONG_RESULT) {
                            e.setMsgId(response.getErrorCode());
                            e.setMsg(response.getErrorMsg());
                        } else {
                            e.setMsg(getMsg(destination, statusCode));
                        }
                        postEvent(e);
                    }
                });
    }
}
