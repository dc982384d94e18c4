/*
 * Carries a driver's truck list for selection, optionally with a token object and a bidding order
 * count. The three-argument constructor leaves the token null and the count zero; the
 * five-argument one fills both. getResult returns the same list reference that was passed in.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;
import com.weldelio.crediblenumber.model.V3_DriverTruckData;

import java.util.ArrayList;

/**
 * Class Note：
 * 司机车辆选择列表
 */

public class V3_GetDriverTrucksListEvent extends BaseEvent {
    private ArrayList<V3_DriverTruckData> driverTruckList;
    private Object TokenObj;
    private int biddingOrderNumber;
    public V3_GetDriverTrucksListEvent(boolean success, String errmsg, ArrayList<V3_DriverTruckData> resultData) {
        super(success, errmsg);
        this.driverTruckList = resultData;
    }

    /**
     * The count is an int here, unlike the string count in V3_GetCountBiddingOrderEvent, so an
     * absent value reads as 0.
     */
    public V3_GetDriverTrucksListEvent(boolean success, String errmsg, ArrayList<V3_DriverTruckData> resultData, Object TockenObj, int biddingOrderNumber) {
        super(success, errmsg);
        this.driverTruckList = resultData;
        this.TokenObj = TockenObj;
        this.biddingOrderNumber  = biddingOrderNumber;
    }

    public Object getTokenObj() {
        return TokenObj;
    }

    public void setTokenObj(Object tokenObj) {
        TokenObj = tokenObj;
    }

    public ArrayList<V3_DriverTruckData> getResult() {
        return driverTruckList;
    }

    public int getBiddingOrderNumber() {
        return biddingOrderNumber;
    }

    @Override
    public String toString() {
        return "V3_GetDriverTrucksListEvent{" +
                "driverTruckList=" + driverTruckList +
                ", TokenObj=" + TokenObj +
                ", biddingOrderNumber=" + biddingOrderNumber +
                '}';
    }
}
