/*
 * Reports a truck deletion result by writing BaseEvent's success, msg and msgId fields directly
 * after the implicit no-argument super call.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/**
 * 删除车辆的响应结果
 */

public class V3_DeleteTruckEvent extends BaseEvent{


    public V3_DeleteTruckEvent(boolean success, String errmsg, String msgId) {
        this.success = success;
        this.msg = errmsg;
        this.msgId = msgId;
    }
}
