/*
 * Passes a single truck list entry and a tag to the receiver. The constructor sets no success
 * flag, so the flag keeps whatever value the base class starts with.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.PageRequestEvent;
import com.weldelio.crediblenumber.model.V3_TruckListInfo;

public class V3_TruckSetStatusSingleEvent extends PageRequestEvent {
    private V3_TruckListInfo info;

    public V3_TruckSetStatusSingleEvent(String tag,V3_TruckListInfo info){
        this.info = info;
        this.tag=tag;
    }

    public V3_TruckListInfo getInfo() {
        return info;
    }

    public void setInfo(V3_TruckListInfo info) {
        this.info = info;
    }
}
