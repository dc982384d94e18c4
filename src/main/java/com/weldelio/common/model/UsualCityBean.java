package com.weldelio.common.model;

/** One of the driver's usual cities (business lines): its city id and the name shown. */
public class UsualCityBean {
    private final String businessLineCityId;
    private final String businessLine;

    public UsualCityBean(String businessLineCityId, String businessLine) {
        this.businessLineCityId = businessLineCityId;
        this.businessLine = businessLine;
    }

    public String getBusinessLineCityId() {
        return businessLineCityId;
    }

    public String getBusinessLine() {
        return businessLine;
    }
}
