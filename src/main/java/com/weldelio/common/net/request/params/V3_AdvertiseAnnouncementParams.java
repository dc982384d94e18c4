package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 首页上下滚动公告: the driver's position (lat, lng; "0.0" without a fix) and the distance in km
 * within which empty trucks are counted for the near-truck line.
 */
public class V3_AdvertiseAnnouncementParams extends CommonParams {
    private Parameter parameter = new Parameter();

    public V3_AdvertiseAnnouncementParams(String lat, String lng, String distance) {
        parameter.lat = lat;
        parameter.lng = lng;
        parameter.distance = distance;
        setDestination("advertiseCommand.getAnnouncementMsg");
    }

    public Parameter getParameter() {
        return parameter;
    }

    public class Parameter {
        private String lat;
        private String lng;
        private String distance;
    }
}
