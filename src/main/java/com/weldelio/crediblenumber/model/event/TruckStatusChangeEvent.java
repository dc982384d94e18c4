/*
 * Adds a mutable truckIsEmpty flag to the success flag and message held by BaseEvent.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

public class TruckStatusChangeEvent extends BaseEvent {

    /**
     * The constructor never sets this flag, so it reads false until setTruckIsEmpty is called.
     */
    private boolean truckIsEmpty; //是否有车，truckIsEmpty=true有车，false无车。

    public TruckStatusChangeEvent(boolean success, String msg) {
        super(success, msg);
    }

    public boolean isTruckIsEmpty() {
        return truckIsEmpty;
    }

    public void setTruckIsEmpty(boolean truckIsEmpty) {
        this.truckIsEmpty = truckIsEmpty;
    }
}
