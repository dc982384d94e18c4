/*
 * Requests the three advert feeds and posts each result as an event, all built the same way. A
 * CommonRequest is made from a params object, its handler names the response class to parse into,
 * a parsed success posts an event marked true with the server's message, and any failure goes to
 * postFailure with an event marked false whose message and payload are null. Nothing is stored
 * between calls, so the methods can be called in any order and more than once; each call posts its
 * own event.
 */
package com.weldelio.common.logic;

import android.content.Context;

import com.weldelio.common.logic.base.BaseLogic;
import com.weldelio.common.model.event.V3_AdvertiseAnnouncementEvent;
import com.weldelio.common.model.event.V3_AdvertiseRollEvent;
import com.weldelio.common.net.handler.JsonHttpResponseHandler;
import com.weldelio.common.net.request.CommonRequest;
import com.weldelio.common.net.request.params.V3_AdvertiseAnnouncementParams;
import com.weldelio.common.net.request.params.V3_AdvertiseFloatParams;
import com.weldelio.common.net.request.params.V3_AdvertiseRollParams;
import com.weldelio.common.net.response.V3_AdvertiseAnnouncementResponse;
import com.weldelio.common.net.response.V3_AdvertiseFloatResponse;
import com.weldelio.common.net.response.V3_AdvertiseRollResponse;
import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.crediblenumber.model.event.AdvertiseFloatInASActivityEvent;

/**
 * The adverts: the home tab's banner adverts and rolling announcements with the near-truck line,
 * and the search screen's float advert.
 */
public class V3_AdvertiseLogic extends BaseLogic {

    public V3_AdvertiseLogic(Context context) {
        super(context);
    }

    /** Posts V3_AdvertiseRollEvent with the banner's adverts. */
    public void getAdvertiseRoll() {
        // The handler's getResponseClazz tells the request which response type to parse the reply
        // into, so it must match the generic type of the handler.
        new CommonRequest(mContext, new V3_AdvertiseRollParams()).request(new JsonHttpResponseHandler<V3_AdvertiseRollResponse>() {
            @Override
            public Class<V3_AdvertiseRollResponse> getResponseClazz() {
                return V3_AdvertiseRollResponse.class;
            }

            @Override
            public void onSuccessParsed(V3_AdvertiseRollResponse response, String responseString, String destination) {
                // Only the advert list is passed on, not the whole response, so subscribers of
                // V3_AdvertiseRollEvent see the list and the message and nothing else.
                postEvent(new V3_AdvertiseRollEvent(true, response.getErrorMsg(), response.getAdvertisementInfoList()));
            }

            @Override
            public void onGlobalFailure(FailureType type, String destination, BaseResponse response, int statusCode) {
                // The failure event carries no message or list of its own; what a subscriber
                // finally sees is left to postFailure, which is given the failure type,
                // destination, response and status code with it.
                postFailure(type, destination, response, statusCode, new V3_AdvertiseRollEvent(false, null, null));
            }
        });
    }

    /**
     * Posts V3_AdvertiseAnnouncementEvent with the announcements and the count of empty trucks
     * within distance km of (lat, lng).
     */
    public void getAdvertiseAnnouncement(String lat, String lng, String distance) {
        // lat, lng and distance are passed through as strings unchanged; the params object builds
        // the request from them.
        new CommonRequest(mContext, new V3_AdvertiseAnnouncementParams(lat, lng, distance))
                .request(new JsonHttpResponseHandler<V3_AdvertiseAnnouncementResponse>() {
                    @Override
                    public Class<V3_AdvertiseAnnouncementResponse> getResponseClazz() {
                        return V3_AdvertiseAnnouncementResponse.class;
                    }

                    @Override
                    public void onSuccessParsed(V3_AdvertiseAnnouncementResponse response, String responseString,
                                                String destination) {
                        // Unlike the roll request, the whole response goes into the event, so both
                        // the announcements and the nearby truck count reach the subscriber
                        // through it.
                        postEvent(new V3_AdvertiseAnnouncementEvent(true, response.getErrorMsg(), response));
                    }

                    @Override
                    public void onGlobalFailure(FailureType type, String destination, BaseResponse response,
                                                int statusCode) {
                        // Same failure shape as the other two requests: success false, null
                        // message, null response, with the details handed to postFailure.
                        postFailure(type, destination, response, statusCode,
                                new V3_AdvertiseAnnouncementEvent(false, null, null));
                    }
                });
    }

    /** Posts AdvertiseFloatInASActivityEvent with the float advert (no picture when there is none). */
    public void getAdvertiseFloat() {
        // The float request takes no arguments; its params object is built empty.
        new CommonRequest(mContext, new V3_AdvertiseFloatParams()).request(new JsonHttpResponseHandler<V3_AdvertiseFloatResponse>() {
            @Override
            public Class<V3_AdvertiseFloatResponse> getResponseClazz() {
                return V3_AdvertiseFloatResponse.class;
            }

            @Override
            public void onSuccessParsed(V3_AdvertiseFloatResponse response, String responseString, String destination) {
                // The event class comes from the crediblenumber package while the logic lives in
                // common, so this event has a different set of subscribers from the two V3 events
                // above.
                postEvent(new AdvertiseFloatInASActivityEvent(true, response.getErrorMsg(), response));
            }

            @Override
            public void onGlobalFailure(FailureType type, String destination, BaseResponse response, int statusCode) {
                // On failure the subscriber gets a null response, so it has to check the success
                // flag before reading the float advert.
                postFailure(type, destination, response, statusCode,
                        new AdvertiseFloatInASActivityEvent(false, null, null));
            }
        });
    }
}
