package com.weldelio.common.model;

import com.weldelio.common.config.CMemoryData;

import java.io.Serializable;

/**
 * Where the driver was when a request was made, sent inside unload, GPS-upload and publish
 * requests; type says which action it belongs to (e.g. "4" unload). A new GpsInfo carries the
 * last fix (CMemoryData.getLocDetail): the app's id of its district or city, its coordinates and
 * address, and the remark 定位成功. Without a fix it carries an empty place and coordinates and
 * the remark 定位失败, as the other requests send when there is no location.
 */
public class GpsInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String type;
    private String addressCityId = "";
    private String longitude = "";
    private String latitude = "";
    private String detail = "";
    private String remark = "定位失败";

    public GpsInfo() {
        LocDetail fix = CMemoryData.getLocDetailUsedToRedPacket();
        if (fix != null) {
            addressCityId = AreaDataDict.getThirdCityIdOrSecondCityId();
            longitude = fix.getLng() + "";
            latitude = fix.getLat() + "";
            detail = AreaDataDict.getaddress();
            remark = "定位成功";
        }
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "GpsInfo{"
                + "type='" + type + '\''
                + ", addressCityId='" + addressCityId + '\''
                + ", longitude='" + longitude + '\''
                + ", latitude='" + latitude + '\''
                + ", detail='" + detail + '\''
                + ", remark='" + remark + '\''
                + "}";
    }
}
