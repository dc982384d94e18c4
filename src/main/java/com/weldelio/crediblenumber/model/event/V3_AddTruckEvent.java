/*
 * Pairs the BaseEvent success flag and message with an optional V3_AddTruckResponse.Result, which
 * the setter can replace.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;
import com.weldelio.crediblenumber.net.response.V3_AddTruckResponse;

public class V3_AddTruckEvent extends BaseEvent {

    private V3_AddTruckResponse.Result addTruckData;

    public V3_AddTruckResponse.Result getAddTruckData() {
        return addTruckData;
    }

    public void setAddTruckData(V3_AddTruckResponse.Result addTruckData) {
        this.addTruckData = addTruckData;
    }

    public V3_AddTruckEvent(boolean success, String msg, V3_AddTruckResponse.Result addTruckData) {
        super(success, msg);
        this.addTruckData = addTruckData;
    }

    /**
     * Leaves addTruckData null, so getAddTruckData must be null-checked.
     */
    public V3_AddTruckEvent(boolean success, String msg) {
        super(success, msg);
    }
}
