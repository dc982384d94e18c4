/*
 * Carries the result of a truck-detail request to the receiver. The inherited fields hold the
 * success flag, message and tag. This class adds the detail response and the truck id, list
 * position and audit status that came with the request. With these the receiver can match the
 * result to the row it asked about.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;
import com.weldelio.common.net.response.V3_TruckInfoDetailResponse;

public class V3_TruckDetailEvent extends BaseEvent {
    private V3_TruckInfoDetailResponse v3_TruckInfoDetailResponse;
    private int positon;
    private String truckid;
    private String auditStatus;

    /**
     * Sets all seven values directly and checks none of them, so the response may be null while
     * the truck id and position are still filled in.
     */
    public V3_TruckDetailEvent(boolean success, String msg, V3_TruckInfoDetailResponse v3_TruckInfoDetailResponse, String truckid, int positon, String tag, String auditStatus) {
        this.success = success;
        this.msg = msg;
        this.v3_TruckInfoDetailResponse = v3_TruckInfoDetailResponse;
        this.truckid = truckid;
        this.positon = positon;
        this.tag = tag;
        this.auditStatus = auditStatus;
    }

    public String getTruckid() {
        return truckid;
    }

    public void setTruckid(String truckid) {
        this.truckid = truckid;
    }

    public V3_TruckInfoDetailResponse getV3_TruckInfoDetailResponse() {
        return v3_TruckInfoDetailResponse;
    }

    public void setV3_TruckInfoDetailResponse(V3_TruckInfoDetailResponse v3_TruckInfoDetailResponse) {
        this.v3_TruckInfoDetailResponse = v3_TruckInfoDetailResponse;
    }

    public int getPositon() {
        return positon;
    }

    public void setPositon(int positon) {
        this.positon = positon;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }
}
