/*
 * Holds no payload of its own; success and message go straight to BaseEvent's constructor.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/**
 * 刷新车辆列表
 */

public class V3_RefreshTruckListEvent extends BaseEvent {

    public V3_RefreshTruckListEvent(boolean success, String msg) {
        super(success, msg);
    }
}
