package com.weldelio.common.logic;

import android.content.Context;

import com.weldelio.common.logic.base.BaseLogic;
import com.weldelio.common.model.event.V3_AdvertiseAnnouncementEvent;
import com.weldelio.common.model.event.V3_AdvertiseRollEvent;
import com.weldelio.common.net.handler.JsonHttpResponseHandler;
import com.weldelio.common.net.request.CommonRequest;
import com.weldelio.common.net.request.params.V3_AdvertiseAnnouncementParams;
import com.weldelio.common.net.request.params.V3_AdvertiseRollParams;
import com.weldelio.common.net.response.V3_AdvertiseAnnouncementResponse;
import com.weldelio.common.net.response.V3_AdvertiseRollResponse;
import com.weldelio.common.net.response.base.BaseResponse;

/** The home tab's adverts: the banner's adverts and the rolling announcements with the near-truck line. */
public class V3_AdvertiseLogic extends BaseLogic {

    public V3_AdvertiseLogic(Context context) {
        super(context);
    }

    /** Posts V3_AdvertiseRollEvent with the banner's adverts. */
    public void getAdvertiseRoll() {
        new CommonRequest(mContext, new V3_AdvertiseRollParams()).request(new JsonHttpResponseHandler<V3_AdvertiseRollResponse>() {
            @Override
            public Class<V3_AdvertiseRollResponse> getResponseClazz() {
                return V3_AdvertiseRollResponse.class;
            }

            @Override
            public void onSuccessParsed(V3_AdvertiseRollResponse response, String responseString, String destination) {
                postEvent(new V3_AdvertiseRollEvent(true, response.getErrorMsg(), response.getAdvertisementInfoList()));
            }

            @Override
            public void onGlobalFailure(FailureType type, String destination, BaseResponse response, int statusCode) {
                postFailure(type, destination, response, statusCode, new V3_AdvertiseRollEvent(false, null, null));
            }
        });
    }

    /**
     * Posts V3_AdvertiseAnnouncementEvent with the announcements and the count of empty trucks
     * within distance km of (lat, lng).
     */
    public void getAdvertiseAnnouncement(String lat, String lng, String distance) {
        new CommonRequest(mContext, new V3_AdvertiseAnnouncementParams(lat, lng, distance))
                .request(new JsonHttpResponseHandler<V3_AdvertiseAnnouncementResponse>() {
                    @Override
                    public Class<V3_AdvertiseAnnouncementResponse> getResponseClazz() {
                        return V3_AdvertiseAnnouncementResponse.class;
                    }

                    @Override
                    public void onSuccessParsed(V3_AdvertiseAnnouncementResponse response, String responseString,
                                                String destination) {
                        postEvent(new V3_AdvertiseAnnouncementEvent(true, response.getErrorMsg(), response));
                    }

                    @Override
                    public void onGlobalFailure(FailureType type, String destination, BaseResponse response,
                                                int statusCode) {
                        postFailure(type, destination, response, statusCode,
                                new V3_AdvertiseAnnouncementEvent(false, null, null));
                    }
                });
    }
}
