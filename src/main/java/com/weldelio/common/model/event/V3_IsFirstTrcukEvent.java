package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/**
 * Answer of truckCommand.isFirstTruck (V3_IsFirstTruckDriverLogic) for the screen named by tag:
 * errcode is CConstants.ErrorCode.SUCCESS when the driver has an approved truck, "E_TRUCK_6" when
 * he has none to show, "E_TRUCK_7" when it is being reviewed and "E_TRUCK_8" when it was refused
 * (the last two with its driverTruckId); "" when the check itself failed.
 */
public class V3_IsFirstTrcukEvent extends BaseEvent {
    private final String errcode;
    private final String driverTruckId;

    public V3_IsFirstTrcukEvent(boolean success, String msg, String tag, String errcode, String driverTruckId) {
        super(success, msg);
        this.tag = tag;
        this.errcode = errcode;
        this.driverTruckId = driverTruckId;
    }

    public String getErrcode() {
        return errcode;
    }

    public String getDriverTruckId() {
        return driverTruckId;
    }
}
