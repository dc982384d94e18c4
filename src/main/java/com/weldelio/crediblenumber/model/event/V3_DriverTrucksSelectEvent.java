/*
 * Carries a driver's truck selection: the chosen type ids, the full list of truck entries, one
 * entry picked by the driver, a request flag and an untyped token. The five-argument constructor
 * fills all of these and calls BaseEvent's no-argument constructor implicitly. The two-argument
 * form passes only success and message and leaves every selection field null or false. Every field
 * also has a setter, so a receiver can alter the event it was given.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;
import com.weldelio.crediblenumber.model.V3_DriverTruckData;

import java.util.ArrayList;

/**
 * Class Note：
 * 司机选择车辆
 */

public class V3_DriverTrucksSelectEvent extends BaseEvent {
    //车辆类型Id（多选）
    private ArrayList<String> truckTypeIds;
    private ArrayList<V3_DriverTruckData> truckTypeIdsAll;
    private V3_DriverTruckData truckTypeSelectBySelf;
    /**
     * Set by whoever creates the event and read back through isRequest; this class itself never
     * acts on it.
     */
    private boolean isRequest;
    private Object tokenObj;



    public V3_DriverTrucksSelectEvent(ArrayList<String> truckTypeIds, ArrayList<V3_DriverTruckData> truckTypeIdsAll,
                                      V3_DriverTruckData truckTypeSelectBySelf, boolean isRequest, Object tokenObj) {
        this.truckTypeIds = truckTypeIds;
        this.truckTypeIdsAll = truckTypeIdsAll;
        this.truckTypeSelectBySelf = truckTypeSelectBySelf;
        this.isRequest = isRequest;
        this.tokenObj = tokenObj;
    }

    public boolean isRequest() {
        return isRequest;
    }

    public void setRequest(boolean request) {
        isRequest = request;
    }

    public V3_DriverTruckData getTruckTypeSelectBySelf() {
        return truckTypeSelectBySelf;
    }

    public void setTruckTypeSelectBySelf(V3_DriverTruckData truckTypeSelectBySelf) {
        this.truckTypeSelectBySelf = truckTypeSelectBySelf;
    }

    public V3_DriverTrucksSelectEvent(boolean success, String msg) {
        super(success, msg);
    }

    public ArrayList<String> getTruckTypeIds() {
        return truckTypeIds;
    }

    public void setTruckTypeIds(ArrayList<String> truckTypeIds) {
        this.truckTypeIds = truckTypeIds;
    }

    public ArrayList<V3_DriverTruckData> getTruckTypeIdsAll() {
        return truckTypeIdsAll;
    }

    public void setTruckTypeIdsAll(ArrayList<V3_DriverTruckData> truckTypeIdsAll) {
        this.truckTypeIdsAll = truckTypeIdsAll;
    }

    public Object getTokenObj() {
        return tokenObj;
    }

    public void setTokenObj(Object tokenObj) {
        this.tokenObj = tokenObj;
    }
}
