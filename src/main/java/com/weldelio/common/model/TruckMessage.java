package com.weldelio.common.model;

/**
 * Truck push notice body (Gson bean): what happened to truck truckId (businessType, e.g. its audit)
 * and the text shown.
 */
public class TruckMessage {
    private String businessType;
    private String truckId;
    private String content;

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getTruckId() {
        return truckId;
    }

    public void setTruckId(String truckId) {
        this.truckId = truckId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
